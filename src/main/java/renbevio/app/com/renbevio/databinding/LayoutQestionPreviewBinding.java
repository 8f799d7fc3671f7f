/*
 * Binds the three widgets of the layout_qestion_preview layout to typed final fields, building the
 * binding only after every child id was found under a root that is then cast to RelativeLayout.
 * Both inflate methods delegate to bind, and a missing id ends in a NullPointerException that
 * names it.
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

public final class LayoutQestionPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout questionInfoItem;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewRecommendValue;

  /**
   * Private, so only bind creates instances, and every field holds a found view.
   */
  private LayoutQestionPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout questionInfoItem, @NonNull TextView textViewName,
      @NonNull TextView textViewRecommendValue) {
    this.rootView = rootView;
    this.questionInfoItem = questionInfoItem;
    this.textViewName = textViewName;
    this.textViewRecommendValue = textViewRecommendValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQestionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutQestionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qestion_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQestionPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves id at the lookup that failed; for example, a missing textViewName skips
    // textViewRecommendValue and reports textViewName.
    missingId: {
      id = R.id.question_info_item;
      LinearLayout questionInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (questionInfoItem == null) {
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

      // The RelativeLayout cast comes after the child lookups, so a wrong root class shows up only
      // when all three children exist.
      return new LayoutQestionPreviewBinding((RelativeLayout) rootView, questionInfoItem,
          textViewName, textViewRecommendValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
