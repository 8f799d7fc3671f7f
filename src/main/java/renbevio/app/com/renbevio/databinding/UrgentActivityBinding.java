/*
 * Binds a screen layout rooted at a CoordinatorLayout holding a FrameLayout, a toolbar and a text
 * view. Both inflate overloads route through bind. bind resolves the three children by id in turn
 * and throws on the first one missing. The binding is built only when all three are found, and
 * callers reach them through the public fields.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * A view binding class for the {@code urgent_activity.xml} layout.
 */
public final class UrgentActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGuideModeIndicator;

  private UrgentActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull Toolbar toolbar,
      @NonNull TextView tvGuideModeIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.tvGuideModeIndicator = tvGuideModeIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrgentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrgentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root, not parent. parent is added to
    // by hand below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.urgent_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrgentActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If container is found but toolbar is not, id is left at R.id.toolbar. The block exits before
    // tvGuideModeIndicator is looked up, so only the toolbar is named in the exception.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGuideModeIndicator;
      TextView tvGuideModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideModeIndicator == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every child lookup has succeeded. A
      // wrong root type therefore surfaces as ClassCastException, not as the missing-view
      // exception.
      return new UrgentActivityBinding((CoordinatorLayout) rootView, container, toolbar,
          tvGuideModeIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
