/*
 * Gives typed access to the layout_pager_photo_preview layout, whose LinearLayout root holds a
 * single PhotoView from the uk.co.senab.photoview library. The inflate methods inflate the layout
 * and then call bind, and bind can also be given a root that already exists. bind requires the
 * PhotoView child to be present and throws, naming the id, when it is not. The holder keeps the
 * root and the PhotoView for its whole life.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

import uk.co.senab.photoview.PhotoView;

public final class LayoutPagerPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imagePhotoView;

  private LayoutPagerPhotoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imagePhotoView) {
    this.rootView = rootView;
    this.imagePhotoView = imagePhotoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view; the explicit addView attaches it
    // instead, and a null parent combined with attachToParent true throws on that call.
    View root = inflater.inflate(R.layout.layout_pager_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagePhotoView;
      // findChildViewById infers its return type from this assignment, so a view with id
      // imagePhotoView that is not a PhotoView throws ClassCastException here instead of reaching
      // the null check.
      PhotoView imagePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutPagerPhotoPreviewBinding((LinearLayout) rootView, imagePhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
