/*
 * Turns the grid_photo_item_layout tree, a RelativeLayout root with three ImageViews and a
 * TextView, into an object with one public final field per view. inflate builds the tree and calls
 * bind. bind resolves image, imageViewIsSend, imageViewShare and text in that order. It throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has all
 * four.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class GridPhotoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageViewIsSend;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final TextView text;

  /**
   * Private, and fed only by bind after all null checks, so none of the four view fields can be
   * null.
   */
  private GridPhotoItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageViewIsSend, @NonNull ImageView imageViewShare,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.imageViewIsSend = imageViewIsSend;
    this.imageViewShare = imageViewShare;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must add getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView attaches on
    // request. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_photo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPhotoItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. If imageViewShare and text are both missing, the exception
    // names imageViewShare.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageViewIsSend;
      ImageView imageViewIsSend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIsSend == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new GridPhotoItemLayoutBinding((RelativeLayout) rootView, image, imageViewIsSend,
          imageViewShare, text);
    }
    // Gives the message the package:id/entry name of the failing id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
