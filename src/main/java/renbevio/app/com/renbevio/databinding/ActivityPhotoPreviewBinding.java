/*
 * Wraps the photo-preview layout and exposes its delete button, image view and toolbar under a
 * CoordinatorLayout root. inflate creates the views and delegates to bind. bind finds each child
 * by id in turn and returns a binding only once all three are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final ImageView imagePhotoView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPhotoPreviewBinding(@NonNull CoordinatorLayout rootView, @NonNull Button delete,
      @NonNull ImageView imagePhotoView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.delete = delete;
    this.imagePhotoView = imagePhotoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root rather than the parent. The optional
    // addView attaches it afterwards, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the view that was not found.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first in this
      // order is reported.
      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imagePhotoView;
      ImageView imagePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityPhotoPreviewBinding((CoordinatorLayout) rootView, delete, imagePhotoView,
          toolbar);
    }
    // getResourceName converts the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
