/*
 * Holds typed references to the oos_item layout's LinearLayout root, its photo ImageView, and its
 * EAN and name TextViews. The static inflate methods create the views and delegate to bind. bind
 * resolves each child by ID in a fixed order: photo, EAN, name. The first lookup that returns null
 * ends the search, and its resource name goes into the NullPointerException message.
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

public final class OosItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewPhotoOos;

  @NonNull
  public final TextView itemEan;

  @NonNull
  public final TextView itemName;

  private OosItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewPhotoOos,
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
  public static OosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OosItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID just tried, which is the missing one. If both the photo
    // and the name are absent, only the photo's ID is reported.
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

      // The cast requires the bound view to be a LinearLayout, or ClassCastException follows.
      return new OosItemBinding((LinearLayout) rootView, imageViewPhotoOos, itemEan, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
