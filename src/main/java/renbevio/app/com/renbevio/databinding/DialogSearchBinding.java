/*
 * Binds the dialog_search layout, whose ConstraintLayout root holds an EditText, three ImageViews,
 * a LinearLayout and a RecyclerView. The inflate methods only produce a root view and forward it
 * to bind. bind resolves the six views in a fixed order and builds the binding only when all of
 * them are found. If any is absent, it throws a NullPointerException that names the missing
 * resource.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogSearchBinding implements ViewBinding {
  /**
   * Unlike most of the bindings here, the root is a ConstraintLayout, so getRoot returns that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDialogTitle;

  @NonNull
  public final ImageView imageViewShadow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lloToolbar;

  @NonNull
  public final RecyclerView rvItems;

  private DialogSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDialogTitle,
      @NonNull ImageView imageViewShadow, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout lloToolbar, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.etDialogTitle = etDialogTitle;
    this.imageViewShadow = imageViewShadow;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.lloToolbar = lloToolbar;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own root instead of the parent.
    // addView then attaches it when the caller asked for that.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run etDialogTitle, imageViewShadow, ivBack, ivSearch, lloToolbar, rvItems. If both
    // ivBack and rvItems were missing, only ivBack would be reported, because the block stops at
    // the first failure.
    missingId: {
      id = R.id.etDialogTitle;
      EditText etDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (etDialogTitle == null) {
        break missingId;
      }

      id = R.id.imageViewShadow;
      ImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lloToolbar;
      LinearLayout lloToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lloToolbar == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed to bind is a ConstraintLayout.
      return new DialogSearchBinding((ConstraintLayout) rootView, etDialogTitle, imageViewShadow,
          ivBack, ivSearch, lloToolbar, rvItems);
    }
    // id still holds the last id tried, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
