/*
 * Binds the activity_add_point_to_route layout, a CoordinatorLayout root holding a
 * FloatingActionButton and a Toolbar that are both required. The inflate overloads build the tree
 * and send its root to bind. bind checks the button and then the Toolbar, throwing a
 * NullPointerException named after the first missing id; otherwise it returns a binding whose
 * fields are all set.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import renbevio.app.com.renbevio.R;

public final class ActivityAddPointToRouteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabConfirm;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances come only from bind, with both views already checked.
   */
  private ActivityAddPointToRouteBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityAddPointToRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPointToRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent here, so parent
    // cannot be null in that case.
    View root = inflater.inflate(R.layout.activity_add_point_to_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPointToRouteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.fab_confirm;
      FloatingActionButton fabConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fabConfirm == null) {
        break missingId;
      }

      // Reached only when fab_confirm was found; if the Toolbar is then missing, id now names
      // toolbar for the message.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddPointToRouteBinding((CoordinatorLayout) rootView, fabConfirm, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
