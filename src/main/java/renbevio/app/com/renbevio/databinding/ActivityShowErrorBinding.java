/*
 * Binds the views of the activity_show_error layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. A
 * caller with an already inflated root can call bind directly. bind looks up each required child
 * in a fixed order, stops at the first one that is absent and throws an exception naming it;
 * otherwise it passes every view to the private constructor. An instance therefore only exists
 * with all its fields set.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityShowErrorBinding implements ViewBinding {
  /**
   * Holds the root that bind received; getRoot returns it, and it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final Button btnViewInfoWork;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView textViewInfoWork;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, and every argument here has already
   * been found.
   */
  private ActivityShowErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnSync, @NonNull Button btnViewInfoWork,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineHorizontal,
      @NonNull TextView message, @NonNull TextView textViewInfoWork, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnSync = btnSync;
    this.btnViewInfoWork = btnViewInfoWork;
    this.container = container;
    this.guidelineHorizontal = guidelineHorizontal;
    this.message = message;
    this.textViewInfoWork = textViewInfoWork;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and the parent only supplies layout parameters. When attachToParent is true, parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_show_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.btn_view_info_work;
      Button btnViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInfoWork == null) {
        break missingId;
      }

      // container is the root itself, cast rather than looked up. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.text_view_info_work;
      TextView textViewInfoWork = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoWork == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityShowErrorBinding((ConstraintLayout) rootView, btnExit, btnSync,
          btnViewInfoWork, container, guidelineHorizontal, message, textViewInfoWork, title);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, if
    // btn_sync is absent, the message ends in a name of the form package:id/btn_sync, and the
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
