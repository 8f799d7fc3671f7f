/*
 * Wraps the plans layout, exposing its CoordinatorLayout root and the toolbar with id
 * toolbar_plans. inflate builds the views and calls bind. bind returns a binding only if that
 * toolbar is found and otherwise throws NullPointerException naming the missing id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityPlansBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbarPlans;

  private ActivityPlansBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbarPlans) {
    this.rootView = rootView;
    this.toolbarPlans = toolbarPlans;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root; the parent, if any, only supplies layout
    // params until addView attaches it. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is found by toolbar_plans, not the toolbar id the other layouts use, so
      // renaming it in the layout must be matched here.
      id = R.id.toolbar_plans;
      Toolbar toolbarPlans = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlans == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityPlansBinding((CoordinatorLayout) rootView, toolbarPlans);
    }
    // Reached only through the break; getResourceName turns the id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
