/*
 * Binds the fragment_task_list layout, a RelativeLayout root holding a LinearLayout, a
 * ProgressBar, a RecyclerView and a TextView, into one object with a public final field per view.
 * inflate builds the tree and hands it to bind. bind resolves the four ids in order and fails with
 * a NullPointerException that names the first one it cannot find. The root is kept private and
 * returned by getRoot.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class FragmentTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressWheelList;

  @NonNull
  public final RecyclerView tasksList;

  @NonNull
  public final TextView textPointsCount;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null.
   */
  private FragmentTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressWheelList,
      @NonNull RecyclerView tasksList, @NonNull TextView textPointsCount) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.progressWheelList = progressWheelList;
    this.tasksList = tasksList;
    this.textPointsCount = textPointsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the returned root is detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control: parent only shapes layout
    // params, and addView attaches when asked. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run top to bottom and stop at the first null. If both progress_wheelList and
    // tasks_list are missing, the exception names progress_wheelList.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_wheelList;
      ProgressBar progressWheelList = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelList == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      RecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      id = R.id.text_points_count;
      TextView textPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (textPointsCount == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentTaskListBinding((RelativeLayout) rootView, linearLayout,
          progressWheelList, tasksList, textPointsCount);
    }
    // Converts the failing int id to its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
