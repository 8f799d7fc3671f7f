/*
 * Binds the map_custom_infowindow_for_pos layout, a LinearLayout root, to seven typed children:
 * address, buildRoute, name, pic, startVisit, tvType and type. inflate builds the tree detached,
 * optionally adds it to the parent, and hands it to bind. bind resolves each child by ID in a
 * fixed order, and the first null stops the search. The error then names only that first missing
 * view, so a layout lacking both pic and type reports pic. The binding is built only when all
 * seven are found, and it keeps final references so callers can fill the window without repeated
 * lookups.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class MapCustomInfowindowForPosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Typed as ImageButton, so the view with ID build_route in the layout must be an ImageButton, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton buildRoute;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  /**
   * Typed as Button; the start_visit view must be a Button or a subclass of it.
   */
  @NonNull
  public final Button startVisit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView type;

  private MapCustomInfowindowForPosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull ImageButton buildRoute, @NonNull TextView name,
      @NonNull ImageView pic, @NonNull Button startVisit, @NonNull TextView tvType,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.buildRoute = buildRoute;
    this.name = name;
    this.pic = pic;
    this.startVisit = startVisit;
    this.tvType = tvType;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCustomInfowindowForPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCustomInfowindowForPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root, and attaching is done only by the
    // addView call below.
    View root = inflater.inflate(R.layout.map_custom_infowindow_for_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCustomInfowindowForPosBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so when the block is left early id is the ID that
    // failed.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.build_route;
      ImageButton buildRoute = ViewBindings.findChildViewById(rootView, id);
      if (buildRoute == null) {
        break missingId;
      }

      // name is the same ID that MapCustomInfowindowForMyBinding looks up, but this lookup
      // searches only under this binding's own root.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.start_visit;
      Button startVisit = ViewBindings.findChildViewById(rootView, id);
      if (startVisit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, so a different root type fails here even if all
      // seven children exist.
      return new MapCustomInfowindowForPosBinding((LinearLayout) rootView, address, buildRoute,
          name, pic, startVisit, tvType, type);
    }
    // The stored id is converted to its resource name, so the message identifies the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
