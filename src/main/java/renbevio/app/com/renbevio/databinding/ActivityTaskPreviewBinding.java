/*
 * Binds the activity_task_preview layout, which must contain a FloatingActionButton with id
 * fab_add_child_task and a toolbar under a CoordinatorLayout root. inflate hands the root to bind,
 * which checks both children in that order. It throws a NullPointerException naming the first one
 * it cannot find.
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

import com.github.clans.fab.FloatingActionButton;

import renbevio.app.com.renbevio.R;

public final class ActivityTaskPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddChildTask;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTaskPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAddChildTask, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabAddChildTask = fabAddChildTask;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_task_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fab_add_child_task;
      // The view must be the FloatingActionButton class imported from com.github.clans.fab; a
      // different class with this id fails with ClassCastException.
      FloatingActionButton fabAddChildTask = ViewBindings.findChildViewById(rootView, id);
      if (fabAddChildTask == null) {
        break missingId;
      }

      // Runs only after fab_add_child_task was found; if both views are missing, the message names
      // fab_add_child_task.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTaskPreviewBinding((CoordinatorLayout) rootView, fabAddChildTask, toolbar);
    }
    // id here is whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
