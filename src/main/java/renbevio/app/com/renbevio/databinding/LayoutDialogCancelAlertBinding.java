/*
 * Binds the layout_dialog_cancel_alert layout, whose root is a LinearLayout. bind finds two views
 * by id: an AutoCompleteTextView for input and the TextInputLayout around it. It throws, naming
 * the id, if either is absent.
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
 * Only stores view references. Reading the entered text is done by the caller through
 * inputCommentsAdd.
 */
public final class LayoutDialogCancelAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the entered text. Its hint or error state is shown by inputCommentsTitle.
   */
  @NonNull
  public final AutoCompleteTextView inputCommentsAdd;

  @NonNull
  public final TextInputLayout inputCommentsTitle;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private LayoutDialogCancelAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView inputCommentsAdd,
      @NonNull TextInputLayout inputCommentsTitle) {
    this.rootView = rootView;
    this.inputCommentsAdd = inputCommentsAdd;
    this.inputCommentsTitle = inputCommentsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCancelAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCancelAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the LinearLayout root is returned and bound. addView below
    // does any attach.
    View root = inflater.inflate(R.layout.layout_dialog_cancel_alert, parent, false);
    // Throws NullPointerException when attaching is requested and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both required ids must exist under the root, and the root must be a LinearLayout.
   */
  @NonNull
  public static LayoutDialogCancelAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Checked first, so a tree missing both views reports input_comments_add.
      id = R.id.input_comments_add;
      AutoCompleteTextView inputCommentsAdd = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentsAdd == null) {
        break missingId;
      }

      id = R.id.input_comments_title;
      TextInputLayout inputCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentsTitle == null) {
        break missingId;
      }

      // The cast runs after both lookups. A root that is not a LinearLayout fails with
      // ClassCastException.
      return new LayoutDialogCancelAlertBinding((LinearLayout) rootView, inputCommentsAdd,
          inputCommentsTitle);
    }
    // Maps the failed id to its package:id/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
