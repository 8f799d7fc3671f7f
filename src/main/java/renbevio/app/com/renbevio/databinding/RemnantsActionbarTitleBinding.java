/*
 * Binds the remnants_actionbar_title layout: a LinearLayout root holding a title TextView and a
 * subtitle TextView. The root is also exposed as actionBar, so actionBar and getRoot return the
 * same view. bind checks the subtitle first and then the title, and throws with the resource name
 * of the first one missing.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class RemnantsActionbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView actionbarSubTitle;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * bind, the only caller, passes the same LinearLayout as rootView and actionBar.
   */
  private RemnantsActionbarTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextView actionbarSubTitle,
      @NonNull TextView actionbarTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionbarSubTitle = actionbarSubTitle;
    this.actionbarTitle = actionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemnantsActionbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemnantsActionbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added by hand when asked, so the parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.remnants_actionbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemnantsActionbarTitleBinding bind(@NonNull View rootView) {
    // Unlike the child lookups, this cast runs before the labelled block. A root that is not a
    // LinearLayout therefore throws ClassCastException before any child is searched.
    LinearLayout actionBar = (LinearLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The subtitle is checked before the title; if both are missing, only actionbarSubTitle is
    // named in the error.
    missingId: {
      id = R.id.actionbarSubTitle;
      TextView actionbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSubTitle == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      return new RemnantsActionbarTitleBinding((LinearLayout) rootView, actionBar,
          actionbarSubTitle, actionbarTitle);
    }
    // The id left by the break is turned into its full resource name for the NullPointerException
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
