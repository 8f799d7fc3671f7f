/*
 * Binds the views of the tasks screen layout to typed fields. A caller either inflates the layout
 * through one of the two inflate methods or hands an existing root to bind, and every path ends in
 * bind, which looks up each child and builds the instance. The instance holds nothing beyond the
 * final view references set at construction. If the layout lacks any required child, bind throws
 * instead of returning a partly filled object.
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
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;

/**
 * Every field is final and set once in the private constructor, and that constructor is called
 * only from bind.
 */
public final class ActivityTasksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final FloatingActionButton fabAddTask;

  @NonNull
  public final FloatingActionButton finishRoute;

  @NonNull
  public final FloatingActionMenu paMenuFinger;

  @NonNull
  public final FloatingActionButton syncTasks;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTasksBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager container,
      @NonNull FloatingActionButton fabAddTask, @NonNull FloatingActionButton finishRoute,
      @NonNull FloatingActionMenu paMenuFinger, @NonNull FloatingActionButton syncTasks,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.fabAddTask = fabAddTask;
    this.finishRoute = finishRoute;
    this.paMenuFinger = paMenuFinger;
    this.syncTasks = syncTasks;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the view is added afterwards only when
    // attachToParent is true, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasksBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labelled block
    // leaves id naming the first view that was not found. Views after that one are never checked.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab_add_task;
      FloatingActionButton fabAddTask = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTask == null) {
        break missingId;
      }

      id = R.id.finish_route;
      FloatingActionButton finishRoute = ViewBindings.findChildViewById(rootView, id);
      if (finishRoute == null) {
        break missingId;
      }

      id = R.id.pa_menu_finger;
      FloatingActionMenu paMenuFinger = ViewBindings.findChildViewById(rootView, id);
      if (paMenuFinger == null) {
        break missingId;
      }

      id = R.id.sync_tasks;
      FloatingActionButton syncTasks = ViewBindings.findChildViewById(rootView, id);
      if (syncTasks == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityTasksBinding((CoordinatorLayout) rootView, container, fabAddTask,
          finishRoute, paMenuFinger, syncTasks, tabs, toolbar);
    }
    // For example, if only the tabs view is absent, id holds R.id.tabs and the message ends with
    // its resource name, which ends in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
