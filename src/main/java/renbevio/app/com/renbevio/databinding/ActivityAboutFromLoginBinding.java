/*
 * Binds the activity_about_from_login layout: a CoordinatorLayout root with one Toolbar under the
 * id toolbar. Instances come from inflate or bind; bind finds the Toolbar beneath the root and
 * either returns the binding or throws a NullPointerException carrying the id's resource name.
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

public final class ActivityAboutFromLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind constructs instances, after the Toolbar lookup succeeds.
   */
  private ActivityAboutFromLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutFromLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so placing getRoot into a view hierarchy is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutFromLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is done by hand after inflating, the view passed to bind is the layout's
    // own root, never the parent.
    View root = inflater.inflate(R.layout.activity_about_from_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutFromLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAboutFromLoginBinding((CoordinatorLayout) rootView, toolbar);
    }
    // With a single lookup, reaching here always means R.id.toolbar was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
