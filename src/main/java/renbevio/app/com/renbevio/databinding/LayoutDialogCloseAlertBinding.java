/*
 * Binds the layout_dialog_close_alert layout, whose LinearLayout root must hold an
 * AutoCompleteTextView and a TextInputLayout under the ids read in bind. Either inflate overload
 * hands the inflated root to bind. bind returns a binding only when both lookups succeed and
 * otherwise throws a NullPointerException naming the missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

/**
 * A view binding for the {@code layout_dialog_close_alert.xml} layout resource file.
 */
public final class LayoutDialogCloseAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView inputComments;

  @NonNull
  public final TextInputLayout inputCommentsTitle;

  private LayoutDialogCloseAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView inputComments, @NonNull TextInputLayout inputCommentsTitle) {
    this.rootView = rootView;
    this.inputComments = inputComments;
    this.inputCommentsTitle = inputCommentsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCloseAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_* attributes have no container to form layout
    // params from, so they take effect only once the caller adds getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCloseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_close_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCloseAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names input_comments and never
      // input_comments_title.
      id = R.id.input_comments;
      AutoCompleteTextView inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

      id = R.id.input_comments_title;
      TextInputLayout inputCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutDialogCloseAlertBinding((LinearLayout) rootView, inputComments,
          inputCommentsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
