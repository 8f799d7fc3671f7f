/*
 * Binds the layout_dialog_sync_tasks layout to a holder with two TextViews, textCountRecTask and
 * textCountSend, under a LinearLayout root. Both inflate methods inflate the layout and then
 * delegate to bind. bind looks the children up in a fixed order and stops at the first one that is
 * missing. A holder exists only if both views were found. getRoot and the two public fields stay
 * fixed for the holder's life.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class LayoutDialogSyncTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCountRecTask;

  @NonNull
  public final TextView textCountSend;

  private LayoutDialogSyncTasksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCountRecTask, @NonNull TextView textCountSend) {
    this.rootView = rootView;
    this.textCountRecTask = textCountRecTask;
    this.textCountSend = textCountSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSyncTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSyncTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent contributes only layout params; when attachToParent is true the
    // view is added by hand below, and a null parent then throws on addView.
    View root = inflater.inflate(R.layout.layout_dialog_sync_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSyncTasksBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, textCountRecTask then textCountSend, and id is reassigned before
    // each one. If both views are absent, the break leaves id at textCountRecTask, and that is the
    // name the error reports.
    missingId: {
      id = R.id.textCountRecTask;
      TextView textCountRecTask = ViewBindings.findChildViewById(rootView, id);
      if (textCountRecTask == null) {
        break missingId;
      }

      id = R.id.textCountSend;
      TextView textCountSend = ViewBindings.findChildViewById(rootView, id);
      if (textCountSend == null) {
        break missingId;
      }

      // The constructor receives rootView cast to LinearLayout, so a layout with another root type
      // throws ClassCastException at this point.
      return new LayoutDialogSyncTasksBinding((LinearLayout) rootView, textCountRecTask,
          textCountSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
