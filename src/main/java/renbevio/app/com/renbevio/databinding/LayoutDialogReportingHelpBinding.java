/*
 * Wraps a view tree inflated from R.layout.layout_dialog_reporting_help and exposes one CheckBox
 * and eleven TextViews as typed final fields. The inflate overloads build the tree and pass its
 * root to bind, which looks each child up by ID and constructs the binding only when all twelve
 * are found. A missing child makes bind throw NullPointerException naming the first absent ID, so
 * no partly filled instance exists. getRoot returns the same LinearLayout the children were found
 * under.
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

public final class LayoutDialogReportingHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxNotShowAgain;

  @NonNull
  public final TextView textAimTitle;

  @NonNull
  public final TextView textAimValue;

  @NonNull
  public final TextView textCommentTitle;

  @NonNull
  public final TextView textCommentValue;

  @NonNull
  public final TextView textDetailsTitle;

  @NonNull
  public final TextView textDetailsValue;

  @NonNull
  public final TextView textPhotoTitle;

  @NonNull
  public final TextView textPhotoValue;

  @NonNull
  public final TextView textQuest;

  @NonNull
  public final TextView textRecommendTitle;

  @NonNull
  public final TextView textRecommendValue;

  /**
   * Eleven of the parameters are TextViews, so swapping two in the call at the end of bind would
   * still compile but bind a field to the wrong view; argument order must match the lookup
   * variables.
   */
  private LayoutDialogReportingHelpBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxNotShowAgain, @NonNull TextView textAimTitle,
      @NonNull TextView textAimValue, @NonNull TextView textCommentTitle,
      @NonNull TextView textCommentValue, @NonNull TextView textDetailsTitle,
      @NonNull TextView textDetailsValue, @NonNull TextView textPhotoTitle,
      @NonNull TextView textPhotoValue, @NonNull TextView textQuest,
      @NonNull TextView textRecommendTitle, @NonNull TextView textRecommendValue) {
    this.rootView = rootView;
    this.checkboxNotShowAgain = checkboxNotShowAgain;
    this.textAimTitle = textAimTitle;
    this.textAimValue = textAimValue;
    this.textCommentTitle = textCommentTitle;
    this.textCommentValue = textCommentValue;
    this.textDetailsTitle = textDetailsTitle;
    this.textDetailsValue = textDetailsValue;
    this.textPhotoTitle = textPhotoTitle;
    this.textPhotoValue = textPhotoValue;
    this.textQuest = textQuest;
    this.textRecommendTitle = textRecommendTitle;
    this.textRecommendValue = textRecommendValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogReportingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogReportingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: false keeps the return value as the inflated root, which
    // bind casts to LinearLayout, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_dialog_reporting_help, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogReportingHelpBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the first missing ID is reported.
    int id;
    // Every break jumps past the return at the end of this block to the exception code, carrying
    // the id of the lookup that failed.
    missingId: {
      // Lookups run top to bottom, so if both checkboxNotShowAgain and textQuest are missing, only
      // checkboxNotShowAgain is named in the exception.
      id = R.id.checkboxNotShowAgain;
      CheckBox checkboxNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotShowAgain == null) {
        break missingId;
      }

      id = R.id.textAimTitle;
      TextView textAimTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAimTitle == null) {
        break missingId;
      }

      id = R.id.textAimValue;
      TextView textAimValue = ViewBindings.findChildViewById(rootView, id);
      if (textAimValue == null) {
        break missingId;
      }

      id = R.id.textCommentTitle;
      TextView textCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCommentTitle == null) {
        break missingId;
      }

      id = R.id.textCommentValue;
      TextView textCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (textCommentValue == null) {
        break missingId;
      }

      id = R.id.textDetailsTitle;
      TextView textDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDetailsTitle == null) {
        break missingId;
      }

      id = R.id.textDetailsValue;
      TextView textDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (textDetailsValue == null) {
        break missingId;
      }

      id = R.id.textPhotoTitle;
      TextView textPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoTitle == null) {
        break missingId;
      }

      id = R.id.textPhotoValue;
      TextView textPhotoValue = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoValue == null) {
        break missingId;
      }

      id = R.id.textQuest;
      TextView textQuest = ViewBindings.findChildViewById(rootView, id);
      if (textQuest == null) {
        break missingId;
      }

      id = R.id.textRecommendTitle;
      TextView textRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendTitle == null) {
        break missingId;
      }

      id = R.id.textRecommendValue;
      TextView textRecommendValue = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutDialogReportingHelpBinding((LinearLayout) rootView, checkboxNotShowAgain,
          textAimTitle, textAimValue, textCommentTitle, textCommentValue, textDetailsTitle,
          textDetailsValue, textPhotoTitle, textPhotoValue, textQuest, textRecommendTitle,
          textRecommendValue);
    }
    // Reached only through a break. getResourceName gives a form like
    // "renbevio.app.com.renbevio:id/textQuest".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that want to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
