/*
 * Binds the fragment_route layout: a CoordinatorLayout root and ten required children, among them
 * five FloatingActionButtons and a FloatingActionMenu from the com.github.clans.fab library and a
 * ProgressWheel, each kept as a public final field. Both inflate overloads create the tree and
 * pass it to bind, which returns a complete binding or throws. The object holds no state beyond
 * these view references.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pnikosis.materialishprogress.ProgressWheel;

import renbevio.app.com.renbevio.R;

public final class FragmentRouteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The FloatingActionButton fields are the com.github.clans.fab class, not the Android Material
   * class of the same name, so code setting them up must use that library's API.
   */
  @NonNull
  public final FloatingActionButton addPointFromMap;

  @NonNull
  public final FloatingActionButton addPointToRoute;

  @NonNull
  public final FloatingActionButton buildRouteByLocation;

  @NonNull
  public final FloatingActionButton finishRoute;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Kept separate from the buttons; bind finds each button by its own ID and does not check
   * whether the buttons sit inside this menu.
   */
  @NonNull
  public final FloatingActionMenu routeMenuFinger;

  @NonNull
  public final RecyclerView routeTodayList;

  @NonNull
  public final FloatingActionButton syncAdditionalPoints;

  @NonNull
  public final TextView textPointsCount;

  /**
   * Private; only bind calls it, after checking every argument for null.
   */
  private FragmentRouteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addPointFromMap, @NonNull FloatingActionButton addPointToRoute,
      @NonNull FloatingActionButton buildRouteByLocation,
      @NonNull FloatingActionButton finishRoute, @NonNull LinearLayout linearLayout,
      @NonNull ProgressWheel progressWheel, @NonNull FloatingActionMenu routeMenuFinger,
      @NonNull RecyclerView routeTodayList,
      @NonNull FloatingActionButton syncAdditionalPoints, @NonNull TextView textPointsCount) {
    this.rootView = rootView;
    this.addPointFromMap = addPointFromMap;
    this.addPointToRoute = addPointToRoute;
    this.buildRouteByLocation = buildRouteByLocation;
    this.finishRoute = finishRoute;
    this.linearLayout = linearLayout;
    this.progressWheel = progressWheel;
    this.routeMenuFinger = routeMenuFinger;
    this.routeTodayList = routeTodayList;
    this.syncAdditionalPoints = syncAdditionalPoints;
    this.textPointsCount = textPointsCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the parent only supplies layout params and
    // addView attaches, throwing NullPointerException for a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Assigning id before each lookup leaves the failing ID in place on break; e.g. if the four
      // buttons and linearLayout are found but progress_wheel is not, the message names
      // progress_wheel and the later lookups are skipped.
      id = R.id.add_point_from_map;
      FloatingActionButton addPointFromMap = ViewBindings.findChildViewById(rootView, id);
      if (addPointFromMap == null) {
        break missingId;
      }

      id = R.id.add_point_to_route;
      FloatingActionButton addPointToRoute = ViewBindings.findChildViewById(rootView, id);
      if (addPointToRoute == null) {
        break missingId;
      }

      id = R.id.build_route_by_location;
      FloatingActionButton buildRouteByLocation = ViewBindings.findChildViewById(rootView, id);
      if (buildRouteByLocation == null) {
        break missingId;
      }

      id = R.id.finish_route;
      FloatingActionButton finishRoute = ViewBindings.findChildViewById(rootView, id);
      if (finishRoute == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The lookup's type comes from the variable, so a view with this ID but of another class
      // fails with ClassCastException rather than the missing-view message.
      id = R.id.route_menu_finger;
      FloatingActionMenu routeMenuFinger = ViewBindings.findChildViewById(rootView, id);
      if (routeMenuFinger == null) {
        break missingId;
      }

      id = R.id.route_today_list;
      RecyclerView routeTodayList = ViewBindings.findChildViewById(rootView, id);
      if (routeTodayList == null) {
        break missingId;
      }

      id = R.id.sync_additional_points;
      FloatingActionButton syncAdditionalPoints = ViewBindings.findChildViewById(rootView, id);
      if (syncAdditionalPoints == null) {
        break missingId;
      }

      id = R.id.text_points_count;
      TextView textPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (textPointsCount == null) {
        break missingId;
      }

      // Runs only when all ten children exist; the CoordinatorLayout cast comes last, so a root of
      // another class throws ClassCastException here.
      return new FragmentRouteBinding((CoordinatorLayout) rootView, addPointFromMap, addPointToRoute,
          buildRouteByLocation, finishRoute, linearLayout, progressWheel, routeMenuFinger,
          routeTodayList, syncAdditionalPoints, textPointsCount);
    }
    // Reached only through a break; getResourceName gives the package:id/name form of whichever ID
    // is left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
