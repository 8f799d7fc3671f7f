/*
 * Holds typed references to the views of the dialog_get_last_remnants layout: a ProgressBar and
 * five TextViews under a LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds each of the six children in a fixed order and either returns the holder
 * or throws an exception naming the first missing id, so callers never see a holder with a null
 * field.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogGetLastRemnantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonOk;

  @NonNull
  public final TextView tvButtonRetry;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInternetDoNotExists;

  /**
   * Private, so every instance is built by bind after all six lookups succeed.
   */
  private DialogGetLastRemnantsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull TextView textDialogTitle,
      @NonNull TextView tvButtonOk, @NonNull TextView tvButtonRetry, @NonNull TextView tvError,
      @NonNull TextView tvInternetDoNotExists) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonOk = tvButtonOk;
    this.tvButtonRetry = tvButtonRetry;
    this.tvError = tvError;
    this.tvInternetDoNotExists = tvInternetDoNotExists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetLastRemnantsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params; the caller attaches
    // it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetLastRemnantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than the parent. Attaching happens on
    // the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_last_remnants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetLastRemnantsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go in a fixed order and the first null jumps past the return. The lookup order
    // therefore decides which id the exception names when more than one view is missing.
    missingId: {
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvButtonOk;
      TextView tvButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonOk == null) {
        break missingId;
      }

      id = R.id.tvButtonRetry;
      TextView tvButtonRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonRetry == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvInternetDoNotExists;
      TextView tvInternetDoNotExists = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetDoNotExists == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new DialogGetLastRemnantsBinding((LinearLayout) rootView, pbProgress, textDialogTitle,
          tvButtonOk, tvButtonRetry, tvError, tvInternetDoNotExists);
    }
    // Only reachable by a break, so id is the lookup that failed. For example, if pbProgress and
    // textDialogTitle are found but tvButtonOk is not, the message names tvButtonOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
