/*
 * Binds the listview_item_image layout, whose root is a ConstraintLayout, to two typed fields:
 * imageButtonDeletePhoto and photoItemEdit. Both inflate overloads inflate without attaching and
 * then delegate to bind. bind looks up the two children by ID and builds the object only when both
 * exist. If either is absent, it throws a NullPointerException naming the resource of the first
 * one missing.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ListviewItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButtonDeletePhoto;

  @NonNull
  public final ImageView photoItemEdit;

  private ListviewItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButtonDeletePhoto, @NonNull ImageView photoItemEdit) {
    this.rootView = rootView;
    this.imageButtonDeletePhoto = imageButtonDeletePhoto;
    this.photoItemEdit = photoItemEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach leaves the root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root. Attaching happens separately below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delete button is checked first, so if both views are absent the error names
      // imageButton_delete_photo.
      id = R.id.imageButton_delete_photo;
      ImageButton imageButtonDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeletePhoto == null) {
        break missingId;
      }

      id = R.id.photo_item_edit;
      ImageView photoItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoItemEdit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even when both children are present.
      return new ListviewItemImageBinding((ConstraintLayout) rootView, imageButtonDeletePhoto,
          photoItemEdit);
    }
    // id holds whichever lookup broke out of the block, and that ID is turned into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
