/*
 * Binds the content_dashboard layout, a RelativeLayout root holding a RecyclerView and a
 * ProgressWheel, to typed fields. inflate builds the tree and calls bind, which looks up both
 * children by id. If either is absent, bind throws a NullPointerException naming it.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import renbevio.app.com.renbevio.R;

public final class ContentDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dashboardList;

  /**
   * If the view at progress_wheel is of another class, the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  private ContentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dashboardList, @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.dashboardList = dashboardList;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout parameters; with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.content_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dashboard_list is checked before progress_wheel, so when both are missing the message
      // names dashboard_list.
      id = R.id.dashboard_list;
      RecyclerView dashboardList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardList == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ContentDashboardBinding((RelativeLayout) rootView, dashboardList, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
