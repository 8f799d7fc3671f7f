/*
 * Binds the content_my_photos layout, a RelativeLayout root holding one GridView, to the field
 * gridPhotos. inflate builds the tree and bind checks that single id before constructing.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentMyPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No adapter is set here, so the grid stays empty until the caller provides one.
   */
  @NonNull
  public final GridView gridPhotos;

  private ContentMyPhotosBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridPhotos) {
    this.rootView = rootView;
    this.gridPhotos = gridPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.content_my_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only children of rootView are searched, so the root itself never matches gridPhotos.
      id = R.id.gridPhotos;
      GridView gridPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridPhotos == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ContentMyPhotosBinding((RelativeLayout) rootView, gridPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
