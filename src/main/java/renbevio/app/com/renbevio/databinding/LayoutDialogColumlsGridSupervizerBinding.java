/*
 * Binds the layout_dialog_columls_grid_supervizer layout, exposing five CheckBoxes and one
 * TextView under a LinearLayout root. The inflate overloads inflate the resource and delegate to
 * bind, which resolves each id in turn inside the labelled block. On success it returns a fully
 * populated binding; otherwise it falls through to a NullPointerException naming the first absent
 * id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding for the {@code layout_dialog_columls_grid_supervizer.xml} layout resource file.
 */
public final class LayoutDialogColumlsGridSupervizerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxAim;

  @NonNull
  public final CheckBox checkBoxAnswerAndComment;

  @NonNull
  public final CheckBox checkBoxLastAnswer;

  @NonNull
  public final CheckBox checkBoxPercentComplete;

  @NonNull
  public final CheckBox checkBoxPersonalAssignment;

  @NonNull
  public final TextView textQuest;

  /**
   * Reached only from bind, so every argument is already known to be non-null.
   */
  private LayoutDialogColumlsGridSupervizerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxAim, @NonNull CheckBox checkBoxAnswerAndComment,
      @NonNull CheckBox checkBoxLastAnswer, @NonNull CheckBox checkBoxPercentComplete,
      @NonNull CheckBox checkBoxPersonalAssignment, @NonNull TextView textQuest) {
    this.rootView = rootView;
    this.checkBoxAim = checkBoxAim;
    this.checkBoxAnswerAndComment = checkBoxAnswerAndComment;
    this.checkBoxLastAnswer = checkBoxLastAnswer;
    this.checkBoxPercentComplete = checkBoxPercentComplete;
    this.checkBoxPersonalAssignment = checkBoxPersonalAssignment;
    this.textQuest = textQuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogColumlsGridSupervizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a container, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogColumlsGridSupervizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_columls_grid_supervizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogColumlsGridSupervizerBinding bind(@NonNull View rootView) {
    // checkBoxAim, checkBoxLastAnswer and textQuest are also looked up by
    // LayoutDialogColumlsGridBinding, since R.id values are shared across layouts. The view they
    // resolve to depends only on the rootView passed in. A root lacking any of the six ids fails
    // at the first absent one.
    int id;
    missingId: {
      id = R.id.checkBoxAim;
      CheckBox checkBoxAim = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAim == null) {
        break missingId;
      }

      id = R.id.checkBoxAnswerAndComment;
      CheckBox checkBoxAnswerAndComment = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAnswerAndComment == null) {
        break missingId;
      }

      id = R.id.checkBoxLastAnswer;
      CheckBox checkBoxLastAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLastAnswer == null) {
        break missingId;
      }

      id = R.id.checkBoxPercentComplete;
      CheckBox checkBoxPercentComplete = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPercentComplete == null) {
        break missingId;
      }

      id = R.id.checkBoxPersonalAssignment;
      CheckBox checkBoxPersonalAssignment = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPersonalAssignment == null) {
        break missingId;
      }

      id = R.id.textQuest;
      TextView textQuest = ViewBindings.findChildViewById(rootView, id);
      if (textQuest == null) {
        break missingId;
      }

      // The LinearLayout cast succeeds only if rootView really is one; otherwise it throws
      // ClassCastException.
      return new LayoutDialogColumlsGridSupervizerBinding((LinearLayout) rootView, checkBoxAim,
          checkBoxAnswerAndComment, checkBoxLastAnswer, checkBoxPercentComplete,
          checkBoxPersonalAssignment, textQuest);
    }
    // Only the break path reaches here, with id still holding the failing lookup's value; for
    // example, it is R.id.checkBoxPercentComplete when that checkbox is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
