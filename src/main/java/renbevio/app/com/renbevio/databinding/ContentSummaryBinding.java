/*
 * Gives typed access to the content_summary layout. inflate builds the view tree, and bind checks
 * that both required children, containerSummary and question_info_item, exist before wrapping them
 * together with the root.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ContentSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerSummary;

  @NonNull
  public final LinearLayout questionInfoItem;

  private ContentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerSummary, @NonNull LinearLayout questionInfoItem) {
    this.rootView = rootView;
    this.containerSummary = containerSummary;
    this.questionInfoItem = questionInfoItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.content_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSummaryBinding bind(@NonNull View rootView) {
    // Every required view must exist; on the first missing one, report its id.
    int id;
    // id is updated before each lookup, so when question_info_item is missing the break carries
    // that id to the throw. containerSummary is checked first, so it is reported first if both are
    // missing.
    missingId: {
      id = R.id.containerSummary;
      RelativeLayout containerSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerSummary == null) {
        break missingId;
      }

      id = R.id.question_info_item;
      LinearLayout questionInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (questionInfoItem == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout runs only after both lookups pass, so a missing
      // child is reported before a wrong root type.
      return new ContentSummaryBinding((RelativeLayout) rootView, containerSummary,
          questionInfoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
