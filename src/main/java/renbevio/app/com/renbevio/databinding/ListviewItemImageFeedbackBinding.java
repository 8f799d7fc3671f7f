/*
 * Binds the listview_item_image_feedback layout to a ConstraintLayout root plus the same two child
 * IDs that ListviewItemImageBinding uses: imageButton_delete_photo and photo_item_edit. inflate
 * builds the view tree without attaching it, optionally adds it to the parent, and hands it to
 * bind. bind resolves the two views in order and returns a new binding holding final references.
 * If a child is missing, it throws NullPointerException with that child's resource name instead of
 * returning a partly filled object.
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

public final class ListviewItemImageFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButtonDeletePhoto;

  @NonNull
  public final ImageView photoItemEdit;

  private ListviewItemImageFeedbackBinding(@NonNull ConstraintLayout rootView,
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
  public static ListviewItemImageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller receives an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemImageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root. addView then attaches
    // that root only on request, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.listview_item_image_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemImageFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null jumps past the return to the error path.
    missingId: {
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

      // bind can also be called on an already inflated view, and that view must be a
      // ConstraintLayout for this cast to succeed.
      return new ListviewItemImageFeedbackBinding((ConstraintLayout) rootView,
          imageButtonDeletePhoto, photoItemEdit);
    }
    // The numeric id left by the failed lookup is resolved to a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
