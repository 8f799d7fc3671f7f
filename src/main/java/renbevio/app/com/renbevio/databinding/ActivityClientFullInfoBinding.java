/*
 * Gives typed access to the views of the activity_client_full_info layout: a ViewPager, a
 * TabLayout and a toolbar. inflate creates the tree from the layout resource and calls bind. bind
 * looks each view up by id in that order and passes them to the private constructor only when all
 * three exist. The first missing view ends binding with a NullPointerException that names its id.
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

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;

public final class ActivityClientFullInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager containerPager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityClientFullInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager containerPager, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerPager = containerPager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientFullInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientFullInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back for bind while parent still
    // supplies layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_client_full_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientFullInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A view whose id matches but whose class differs throws ClassCastException on assignment
    // instead of reaching the missing-id message.
    missingId: {
      id = R.id.container_pager;
      ViewPager containerPager = ViewBindings.findChildViewById(rootView, id);
      if (containerPager == null) {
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

      // The root must be a CoordinatorLayout; otherwise this cast throws after all three lookups
      // have succeeded.
      return new ActivityClientFullInfoBinding((CoordinatorLayout) rootView, containerPager, tabs,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
