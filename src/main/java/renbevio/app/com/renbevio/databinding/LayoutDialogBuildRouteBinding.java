/*
 * Binds the layout_dialog_build_route layout. inflate builds a LinearLayout tree, and bind finds a
 * ProgressBar and a TextView in it by id. If either is absent, bind throws with the missing id's
 * resource name. The fields let the caller show progress and a message.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Holds only references. The progress state and message text are driven by the caller.
 */
public final class LayoutDialogBuildRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textMessage;

  /**
   * Called only from bind, with both children already found.
   */
  private LayoutDialogBuildRouteBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.progress = progress;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBuildRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBuildRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout root that bind needs, while
    // parent, if given, supplies layout params.
    View root = inflater.inflate(R.layout.layout_dialog_build_route, parent, false);
    // Throws NullPointerException if attaching is requested without a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires progress and textMessage under the root. It throws instead of returning a half-filled
   * binding.
   */
  @NonNull
  public static LayoutDialogBuildRouteBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // progress is checked first, so if both views are absent the message names progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another type then fails with
      // ClassCastException.
      return new LayoutDialogBuildRouteBinding((LinearLayout) rootView, progress, textMessage);
    }
    // Converts the failed id into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
