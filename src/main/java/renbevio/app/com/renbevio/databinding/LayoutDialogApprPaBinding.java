/*
 * Binds the layout_dialog_appr_pa layout, whose root is a LinearLayout. bind finds four child
 * views by id, takes the root by cast as lay, and then finds one more child by id. A missing id
 * stops binding and throws, naming that id. The result exposes a comment input field with its
 * TextInputLayout and three TextViews.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import renbevio.app.com.renbevio.R;

/**
 * Holds only view references. Reading input and setting texts is left to the caller.
 */
public final class LayoutDialogApprPaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView execBy;

  @NonNull
  public final TextView inputComments;

  /**
   * Lives inside inputCommentsTitle in a typical Material text field. The two are bound
   * separately, so one gives the text and the other the hint or error.
   */
  @NonNull
  public final AutoCompleteTextView inputCommentsAdd;

  @NonNull
  public final TextInputLayout inputCommentsTitle;

  /**
   * The same view as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final TextView textC;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private LayoutDialogApprPaBinding(@NonNull LinearLayout rootView, @NonNull TextView execBy,
      @NonNull TextView inputComments, @NonNull AutoCompleteTextView inputCommentsAdd,
      @NonNull TextInputLayout inputCommentsTitle, @NonNull LinearLayout lay,
      @NonNull TextView textC) {
    this.rootView = rootView;
    this.execBy = execBy;
    this.inputComments = inputComments;
    this.inputCommentsAdd = inputCommentsAdd;
    this.inputCommentsTitle = inputCommentsTitle;
    this.lay = lay;
    this.textC = textC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogApprPaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogApprPaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is this layout's root. Any attach happens
    // afterwards by addView.
    View root = inflater.inflate(R.layout.layout_dialog_appr_pa, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs exec_by, input_comments, input_comments_add, input_comments_title and text_c in the
   * tree, and a LinearLayout root.
   */
  @NonNull
  public static LayoutDialogApprPaBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Checked in declaration order. With exec_by and text_c both absent, only exec_by is
      // reported.
      id = R.id.exec_by;
      TextView execBy = ViewBindings.findChildViewById(rootView, id);
      if (execBy == null) {
        break missingId;
      }

      id = R.id.input_comments;
      TextView inputComments = ViewBindings.findChildViewById(rootView, id);
      if (inputComments == null) {
        break missingId;
      }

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

      // The cast sits between the lookups, so a root of the wrong type fails here with
      // ClassCastException and text_c is never checked.
      LinearLayout lay = (LinearLayout) rootView;

      id = R.id.text_c;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      // rootView appears twice: once as the root and once as lay.
      return new LayoutDialogApprPaBinding((LinearLayout) rootView, execBy, inputComments,
          inputCommentsAdd, inputCommentsTitle, lay, textC);
    }
    // Turns the failed id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
