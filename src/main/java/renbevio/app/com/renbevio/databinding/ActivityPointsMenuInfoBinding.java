/*
 * Binds the activity_points_menu_info layout, a CoordinatorLayout root with a ViewPager, a
 * TabLayout and a toolbar, to typed fields. inflate builds the tree from the layout resource and
 * passes it to bind. bind resolves the three children by id, and the holder is created only if all
 * three are found.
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

public final class ActivityPointsMenuInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager containerMenuAllInfo;

  @NonNull
  public final TabLayout tabsMenuInfoT2;

  @NonNull
  public final Toolbar toolbarPoints2;

  private ActivityPointsMenuInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager containerMenuAllInfo, @NonNull TabLayout tabsMenuInfoT2,
      @NonNull Toolbar toolbarPoints2) {
    this.rootView = rootView;
    this.containerMenuAllInfo = containerMenuAllInfo;
    this.tabsMenuInfoT2 = tabsMenuInfoT2;
    this.toolbarPoints2 = toolbarPoints2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsMenuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMenuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still giving the parent keeps the parent's layout
    // parameters on the root. The explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_points_menu_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsMenuInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return. Control falls
    // through to the exception with id still set to that child's id.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root would not match.
      id = R.id.container_menu_all_info;
      ViewPager containerMenuAllInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuAllInfo == null) {
        break missingId;
      }

      id = R.id.tabs_menu_info_t2;
      TabLayout tabsMenuInfoT2 = ViewBindings.findChildViewById(rootView, id);
      if (tabsMenuInfoT2 == null) {
        break missingId;
      }

      id = R.id.toolbar_points2;
      Toolbar toolbarPoints2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPoints2 == null) {
        break missingId;
      }

      return new ActivityPointsMenuInfoBinding((CoordinatorLayout) rootView, containerMenuAllInfo,
          tabsMenuInfoT2, toolbarPoints2);
    }
    // For example, a layout without tabs_menu_info_t2 reaches here with id set to that entry, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
