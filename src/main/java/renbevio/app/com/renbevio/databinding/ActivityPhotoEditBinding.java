/*
 * Wraps the photo-edit layout, whose root must be a CoordinatorLayout, and exposes its one
 * ImageView. inflate builds the views and then calls bind, which looks the image up by id. A
 * binding is created only when that view exists; otherwise a NullPointerException names the
 * missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityPhotoEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imagePhotoView;

  private ActivityPhotoEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imagePhotoView) {
    this.rootView = rootView;
    this.imagePhotoView = imagePhotoView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root for bind, while a given
    // parent still supplies layout params. addView then does the attaching. Passing true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.imagePhotoView;
      ImageView imagePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityPhotoEditBinding((CoordinatorLayout) rootView, imagePhotoView);
    }
    // Reached only through the break. getResourceName turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
