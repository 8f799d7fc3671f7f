/*
 * Binds the oos_item_free layout to a photo ImageView and EAN and name TextViews under a
 * LinearLayout root, using the same child IDs as oos_item. inflate creates the views from this
 * layout and passes the root to bind, which resolves the children in order and stores them in
 * final fields. bind checks only those IDs and the root type, so it would also accept a view
 * inflated from oos_item.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class OosItemFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewPhotoOos;

  @NonNull
  public final TextView itemEan;

  @NonNull
  public final TextView itemName;

  private OosItemFreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewPhotoOos,
      @NonNull TextView itemEan, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.imageViewPhotoOos = imageViewPhotoOos;
    this.itemEan = itemEan;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OosItemFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OosItemFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root, which bind needs.
    // The later addView throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.oos_item_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OosItemFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_photo_oos;
      ImageView imageViewPhotoOos = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoOos == null) {
        break missingId;
      }

      id = R.id.item_ean;
      TextView itemEan = ViewBindings.findChildViewById(rootView, id);
      if (itemEan == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new OosItemFreeBinding((LinearLayout) rootView, imageViewPhotoOos, itemEan, itemName);
    }
    // Reached only through a break. getResourceName turns the failed ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
