/*
 * Binds the activity_points_by_order layout, a CoordinatorLayout root holding a confirm floating
 * action button and a toolbar, to typed fields. The inflate overloads create the view tree and
 * hand it to bind. bind looks up each required child by id and either builds the holder or throws
 * an exception naming the first id it could not find.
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

public final class ActivityPointsByOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabConfirm;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPointsByOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabConfirm, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabConfirm = fabConfirm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsByOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsByOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_points_by_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsByOrderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break out of the block it names the child that was
    // absent.
    int id;
    missingId: {
      id = R.id.fab_confirm;
      FloatingActionButton fabConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fabConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPointsByOrderBinding((CoordinatorLayout) rootView, fabConfirm, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
