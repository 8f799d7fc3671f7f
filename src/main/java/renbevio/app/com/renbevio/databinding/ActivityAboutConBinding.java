/*
 * Binds the activity_about_con layout, a CoordinatorLayout root with one required Toolbar under
 * the id toolbar_about; inflate builds the views and hands the root to bind, which either wraps
 * the root and Toolbar or throws a NullPointerException naming the missing id.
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

public final class ActivityAboutConBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot returns that type and the caller does not need a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbarAbout;

  private ActivityAboutConBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbarAbout) {
    this.rootView = rootView;
    this.toolbarAbout = toolbarAbout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached; a given parent only affects layout params, and attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutConBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.toolbar_about;
      Toolbar toolbarAbout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAbout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException even
      // when the Toolbar was found.
      return new ActivityAboutConBinding((CoordinatorLayout) rootView, toolbarAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
