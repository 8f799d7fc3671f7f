/*
 * Binds the tree dialog layout's two buttons, progress bar and list view to typed fields, with a
 * LinearLayout as the root. Both inflate methods end in bind, which checks the four children in a
 * fixed order and throws on the first one absent, so a returned instance never holds a null view.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityTreeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonApplyTree;

  @NonNull
  public final AppCompatButton buttonCancelTree;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ListView treeview;

  private ActivityTreeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonApplyTree, @NonNull AppCompatButton buttonCancelTree,
      @NonNull ProgressBar pbProgress, @NonNull ListView treeview) {
    this.rootView = rootView;
    this.buttonApplyTree = buttonApplyTree;
    this.buttonCancelTree = buttonCancelTree;
    this.pbProgress = pbProgress;
    this.treeview = treeview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so a given parent only supplies layout
    // parameters and the binding itself decides whether to add the view. If attachToParent is true
    // and parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_tree_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it still names the view that was not
    // found. For example, a layout without pbProgress stops at the third lookup, and the apply and
    // cancel buttons found before it are dropped.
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

      id = R.id.treeview;
      ListView treeview = ViewBindings.findChildViewById(rootView, id);
      if (treeview == null) {
        break missingId;
      }

      return new ActivityTreeDialogBinding((LinearLayout) rootView, buttonApplyTree,
          buttonCancelTree, pbProgress, treeview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
