/*
 * Binds the layout_summary_question_item layout to typed view fields. inflate builds the view tree
 * from the layout resource, adds it to the parent only if asked, then passes the root to bind.
 * bind finds layoutQsummary, textViewName and textViewRecommendValue by ID in that order and casts
 * the root to RelativeLayout, so the layout must have a RelativeLayout at its root or a
 * ClassCastException follows. The object keeps final references, so each view is found once and
 * then reused.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutSummaryQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutQsummary;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewRecommendValue;

  private LayoutSummaryQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutQsummary, @NonNull TextView textViewName,
      @NonNull TextView textViewRecommendValue) {
    this.rootView = rootView;
    this.layoutQsummary = layoutQsummary;
    this.textViewName = textViewName;
    this.textViewRecommendValue = textViewRecommendValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build the root's layout parameters from, so
    // a caller that adds this view somewhere later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root and not the
    // parent. The parent is used only to work out layout parameters, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_summary_question_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that was not found,
    // so the code after the block can name it in the error.
    missingId: {
      id = R.id.layoutQsummary;
      LinearLayout layoutQsummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutQsummary == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewRecommendValue;
      TextView textViewRecommendValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendValue == null) {
        break missingId;
      }

      return new LayoutSummaryQuestionItemBinding((RelativeLayout) rootView, layoutQsummary,
          textViewName, textViewRecommendValue);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // first view that was absent, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
