/*
 * Holds typed references to the ProgressBar and title TextView of the dialog_loading layout under
 * its LinearLayout root. Both inflate overloads pass the inflated root to bind, which finds the
 * two children in order and either builds the holder or throws an exception naming the first
 * missing id.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView textDialogTitle;

  /**
   * Private, so instances come only from bind once both views have been found.
   */
  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbProgress,
      @NonNull TextView textDialogTitle) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent. Attaching is done
    // by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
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

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new DialogLoadingBinding((LinearLayout) rootView, pbProgress, textDialogTitle);
    }
    // id holds the lookup that broke out. If pbProgress is missing, textDialogTitle is never
    // checked and the message names pbProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
