/*
 * Binds the activity_points_find_map layout to typed fields: a RelativeLayout root containing
 * clear, finish and radius buttons and a points text view. Callers either inflate the layout or
 * pass an existing root to bind. bind checks the four children in a fixed order and fails at the
 * first one that is missing.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityPointsFindMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonFinish;

  @NonNull
  public final Button buttonRadius;

  @NonNull
  public final TextView textViewPoints;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * makes the NonNull fields hold.
   */
  private ActivityPointsFindMapBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonClear, @NonNull Button buttonFinish, @NonNull Button buttonRadius,
      @NonNull TextView textViewPoints) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonFinish = buttonFinish;
    this.buttonRadius = buttonRadius;
    this.textViewPoints = textViewPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsFindMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsFindMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_points_find_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsFindMapBinding bind(@NonNull View rootView) {
    // Lookups run in the order buttonClear, buttonFinish, buttonRadius, textViewPoints. If both
    // buttonFinish and textViewPoints were absent, id would still be buttonFinish when the block
    // is left, so only that one is reported.
    int id;
    missingId: {
      id = R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonFinish;
      Button buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.buttonRadius;
      Button buttonRadius = ViewBindings.findChildViewById(rootView, id);
      if (buttonRadius == null) {
        break missingId;
      }

      id = R.id.textViewPoints;
      TextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type would fail
      // here with a ClassCastException.
      return new ActivityPointsFindMapBinding((RelativeLayout) rootView, buttonClear, buttonFinish,
          buttonRadius, textViewPoints);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
