/*
 * Wraps a view tree inflated from R.layout.layout_dialog_recognition_images and exposes its six
 * required children as typed final fields. Both inflate overloads end in bind, which finds each
 * child by ID under the root and hands them to the private constructor, so a returned instance
 * never holds a null view. If any child is absent, bind throws NullPointerException naming that
 * resource ID instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutDialogRecognitionImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAddPhoto;

  /**
   * Looked up under R.id.photo_listView, whose spelling differs from the field name; renaming the
   * ID in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final RecyclerView photoListView;

  @NonNull
  public final TextView textAvailablePhotoCount;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleAddPhoto;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * succeeded.
   */
  private LayoutDialogRecognitionImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAddPhoto, @NonNull RecyclerView photoListView,
      @NonNull TextView textAvailablePhotoCount, @NonNull TextView textDescription,
      @NonNull TextView textTitle, @NonNull TextView textTitleAddPhoto) {
    this.rootView = rootView;
    this.imageAddPhoto = imageAddPhoto;
    this.photoListView = photoListView;
    this.textAvailablePhotoCount = textAvailablePhotoCount;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.textTitleAddPhoto = textTitleAddPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRecognitionImagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRecognitionImagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent yet return the
    // layout's own root, which bind needs; attachment is done separately below.
    View root = inflater.inflate(R.layout.layout_dialog_recognition_images, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRecognitionImagesBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the first missing ID is reported.
    int id;
    // A break leaves this labeled block and skips the return below, so control reaches the throw
    // with id set to the failed lookup.
    missingId: {
      id = R.id.imageAddPhoto;
      ImageView imageAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageAddPhoto == null) {
        break missingId;
      }

      id = R.id.photo_listView;
      RecyclerView photoListView = ViewBindings.findChildViewById(rootView, id);
      if (photoListView == null) {
        break missingId;
      }

      id = R.id.textAvailablePhotoCount;
      TextView textAvailablePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (textAvailablePhotoCount == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleAddPhoto;
      TextView textTitleAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textTitleAddPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutDialogRecognitionImagesBinding((LinearLayout) rootView, imageAddPhoto,
          photoListView, textAvailablePhotoCount, textDescription, textTitle, textTitleAddPhoto);
    }
    // id still holds the failed lookup, so the message names it, e.g.
    // "renbevio.app.com.renbevio:id/photo_listView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
