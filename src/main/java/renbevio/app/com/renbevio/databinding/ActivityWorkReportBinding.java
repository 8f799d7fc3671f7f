/*
 * Binds the work report screen layout, which has a CoordinatorLayout root holding an app bar, a
 * toolbar and a FrameLayout. Callers inflate through either inflate method or pass a ready root to
 * bind. Both routes end in bind, which resolves the three children in order and either returns a
 * fully filled instance or throws.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;

public final class ActivityWorkReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutSettings;

  @NonNull
  public final FrameLayout contentMainFrame;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWorkReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayoutSettings, @NonNull FrameLayout contentMainFrame,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayoutSettings = appBarLayoutSettings;
    this.contentMainFrame = contentMainFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_work_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkReportBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step leaves id holding the id of the view just searched. For example, if
    // the toolbar is absent, the code reaches the throw with id equal to R.id.toolbar, after the
    // app bar and frame were already found.
    missingId: {
      id = R.id.app_bar_layout_settings;
      AppBarLayout appBarLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutSettings == null) {
        break missingId;
      }

      id = R.id.content_main_frame;
      FrameLayout contentMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentMainFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; otherwise this cast throws ClassCastException even
      // though every lookup succeeded.
      return new ActivityWorkReportBinding((CoordinatorLayout) rootView, appBarLayoutSettings,
          contentMainFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
