/*
 * Binds the marker_point_map layout, a LinearLayout root, to buttonRadius, ttAdress and ttClient.
 * inflate creates the tree without attaching it, adds it to the parent only when attachToParent is
 * true, and passes it to bind. bind looks up the three children in that order and builds the
 * binding only if all are present. Otherwise it throws NullPointerException naming the first
 * missing ID.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class MarkerPointMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRadius;

  @NonNull
  public final TextView ttAdress;

  @NonNull
  public final TextView ttClient;

  private MarkerPointMapBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRadius,
      @NonNull TextView ttAdress, @NonNull TextView ttClient) {
    this.rootView = rootView;
    this.buttonRadius = buttonRadius;
    this.ttAdress = ttAdress;
    this.ttClient = ttClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerPointMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerPointMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.marker_point_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerPointMapBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null exits the block, and any lookups after it are skipped.
    missingId: {
      id = R.id.buttonRadius;
      Button buttonRadius = ViewBindings.findChildViewById(rootView, id);
      if (buttonRadius == null) {
        break missingId;
      }

      // The field name ttAdress follows the ID tt_adress exactly, so renaming the ID in the layout
      // changes this field name too.
      id = R.id.tt_adress;
      TextView ttAdress = ViewBindings.findChildViewById(rootView, id);
      if (ttAdress == null) {
        break missingId;
      }

      id = R.id.tt_client;
      TextView ttClient = ViewBindings.findChildViewById(rootView, id);
      if (ttClient == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a LinearLayout.
      return new MarkerPointMapBinding((LinearLayout) rootView, buttonRadius, ttAdress, ttClient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
