/*
 * Binds the layout_dialog_close_pa layout: a LinearLayout root holding an AutoCompleteTextView, a
 * LinearLayout, an ImageView, a RecyclerView and two TextViews, each exposed as a non-null public
 * field. Inflation always ends in bind, which resolves the six ids in declaration order. It either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first id it could not find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding for the {@code layout_dialog_close_pa.xml} layout resource file.
 */
public final class LayoutDialogClosePaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView inputComments;

  @NonNull
  public final LinearLayout layPinkNeedPhoto;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final RecyclerView photoListDone;

  @NonNull
  public final TextView textNeedPhoto;

  @NonNull
  public final TextView textTakePhoto;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private LayoutDialogClosePaBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView inputComments, @NonNull LinearLayout layPinkNeedPhoto,
      @NonNull ImageView photoImg, @NonNull RecyclerView photoListDone,
      @NonNull TextView textNeedPhoto, @NonNull TextView textTakePhoto) {
    this.rootView = rootView;
    this.inputComments = inputComments;
    this.layPinkNeedPhoto = layPinkNeedPhoto;
    this.photoImg = photoImg;
    this.photoListDone = photoListDone;
    this.textNeedPhoto = textNeedPhoto;
    this.textTakePhoto = textTakePhoto;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers receive the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogClosePaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogClosePaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not parent; attaching is done
    // by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_close_pa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogClosePaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_comments;
      AutoCompleteTextView inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.lay_pink_need_photo;
      LinearLayout layPinkNeedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layPinkNeedPhoto == null) {
        break missingId;
      }

      id = R.id.photo_img;
      // The declared type ImageView fixes what findChildViewById casts to, so a view with this id
      // but an unrelated class throws ClassCastException instead of being reported as missing.
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.photo_list_done;
      RecyclerView photoListDone = ViewBindings.findChildViewById(rootView, id);
      if (photoListDone == null) {
        break missingId;
      }

      id = R.id.textNeedPhoto;
      TextView textNeedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textNeedPhoto == null) {
        break missingId;
      }

      id = R.id.textTakePhoto;
      TextView textTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textTakePhoto == null) {
        break missingId;
      }

      return new LayoutDialogClosePaBinding((LinearLayout) rootView, inputComments,
          layPinkNeedPhoto, photoImg, photoListDone, textNeedPhoto, textTakePhoto);
    }
    // getResourceName maps the numeric id left by the failed step to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
