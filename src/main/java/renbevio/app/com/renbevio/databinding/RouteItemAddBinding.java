/*
 * Binds the route_item_add layout: a LinearLayout root holding a CheckBox, three TextViews, an
 * inner LinearLayout and an ImageView. inflate builds the tree and calls bind, and bind can also
 * wrap a view inflated elsewhere. bind looks up the six children by id in a fixed order and throws
 * naming the first one missing, so a returned binding has all six fields and the root set. The
 * layout ids use underscores (such as tt_client), while the fields use the matching camel-case
 * names.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class RouteItemAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxAddAs;

  @NonNull
  public final TextView ttAdress;

  @NonNull
  public final TextView ttAttributes;

  @NonNull
  public final TextView ttClient;

  @NonNull
  public final LinearLayout ttLayoutClicker;

  @NonNull
  public final ImageView ttMapIndicator;

  /**
   * The constructor is private; bind passes in all six children only after each lookup has
   * returned a non-null view.
   */
  private RouteItemAddBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxAddAs,
      @NonNull TextView ttAdress, @NonNull TextView ttAttributes, @NonNull TextView ttClient,
      @NonNull LinearLayout ttLayoutClicker, @NonNull ImageView ttMapIndicator) {
    this.rootView = rootView;
    this.checkBoxAddAs = checkBoxAddAs;
    this.ttAdress = ttAdress;
    this.ttAttributes = ttAttributes;
    this.ttClient = ttClient;
    this.ttLayoutClicker = ttLayoutClicker;
    this.ttMapIndicator = ttMapIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added by hand when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.route_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteItemAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run checkBoxAddAs, tt_adress, tt_attributes, tt_client, tt_layout_clicker and
    // tt_map_indicator. The first null breaks out with id on that view; for example, a missing
    // tt_client leaves id as R.id.tt_client and skips the last two lookups.
    missingId: {
      id = R.id.checkBoxAddAs;
      CheckBox checkBoxAddAs = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddAs == null) {
        break missingId;
      }

      // The layout id tt_adress is bound to the field ttAdress, and each underscored id below is
      // paired with its camel-case field in the same way.
      id = R.id.tt_adress;
      TextView ttAdress = ViewBindings.findChildViewById(rootView, id);
      if (ttAdress == null) {
        break missingId;
      }

      id = R.id.tt_attributes;
      TextView ttAttributes = ViewBindings.findChildViewById(rootView, id);
      if (ttAttributes == null) {
        break missingId;
      }

      id = R.id.tt_client;
      TextView ttClient = ViewBindings.findChildViewById(rootView, id);
      if (ttClient == null) {
        break missingId;
      }

      id = R.id.tt_layout_clicker;
      // ttLayoutClicker is itself a LinearLayout found by id inside the root, so it is a separate
      // object from rootView.
      LinearLayout ttLayoutClicker = ViewBindings.findChildViewById(rootView, id);
      if (ttLayoutClicker == null) {
        break missingId;
      }

      id = R.id.tt_map_indicator;
      ImageView ttMapIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ttMapIndicator == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new RouteItemAddBinding((LinearLayout) rootView, checkBoxAddAs, ttAdress, ttAttributes,
          ttClient, ttLayoutClicker, ttMapIndicator);
    }
    // getResourceName turns the id left by the break into its full name, and that name is what the
    // NullPointerException reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
