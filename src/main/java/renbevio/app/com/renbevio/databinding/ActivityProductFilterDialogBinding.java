/*
 * Binds the activity_product_filter_dialog layout to public fields. Its LinearLayout root holds
 * apply and cancel buttons, a progress bar, a RecyclerView for content and an empty-list text
 * view. The static inflate methods create the view hierarchy from that layout and call bind. bind
 * finds the five children by id in a fixed order and constructs the holder only when every one is
 * present.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityProductFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonApplyTree;

  @NonNull
  public final AppCompatButton buttonCancelTree;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvEmptyList;

  /**
   * Stores the views as given; the only caller is bind, which passes them after null checks.
   */
  private ActivityProductFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonApplyTree, @NonNull AppCompatButton buttonCancelTree,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvContent,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.buttonApplyTree = buttonApplyTree;
    this.buttonCancelTree = buttonCancelTree;
    this.pbProgress = pbProgress;
    this.rvContent = rvContent;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws after addView has
    // already added the root to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductFilterDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so its value at a break is the id of the first child
    // not found. For example, it is pbProgress when both buttons exist but the progress bar does
    // not.
    int id;
    missingId: {
      id = R.id.button_apply_tree;
      AppCompatButton buttonApplyTree = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyTree == null) {
        break missingId;
      }

      id = R.id.button_cancel_tree;
      AppCompatButton buttonCancelTree = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelTree == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new ActivityProductFilterDialogBinding((LinearLayout) rootView, buttonApplyTree,
          buttonCancelTree, pbProgress, rvContent, tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
