/*
 * Gives typed, non-null references to the views of the route_item_by_order layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind finds ten required descendants by
 * id, stops at the first absent one, and hands the found views and the root (cast to LinearLayout)
 * to the private constructor. All references are final and set once, and getRoot returns the root
 * so it can be placed in a container.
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
import renbevio.app.com.renbevio.main.ui.widgets.ListViewFullHeight;

public final class RouteItemByOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxAddAs;

  @NonNull
  public final ListViewFullHeight listViewClients;

  @NonNull
  public final TextView ttAdress;

  @NonNull
  public final TextView ttClient;

  @NonNull
  public final TextView ttLastOrder;

  @NonNull
  public final LinearLayout ttLastOrderL;

  @NonNull
  public final TextView ttLastVisit;

  @NonNull
  public final LinearLayout ttLastVisitL;

  @NonNull
  public final LinearLayout ttLayoutClicker;

  @NonNull
  public final ImageView ttMapIndicator;

  /**
   * Private, so instances come only from bind. It stores each argument without checks and relies
   * on bind having already rejected missing views.
   */
  private RouteItemByOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxAddAs,
      @NonNull ListViewFullHeight listViewClients, @NonNull TextView ttAdress,
      @NonNull TextView ttClient, @NonNull TextView ttLastOrder,
      @NonNull LinearLayout ttLastOrderL, @NonNull TextView ttLastVisit,
      @NonNull LinearLayout ttLastVisitL, @NonNull LinearLayout ttLayoutClicker,
      @NonNull ImageView ttMapIndicator) {
    this.rootView = rootView;
    this.checkBoxAddAs = checkBoxAddAs;
    this.listViewClients = listViewClients;
    this.ttAdress = ttAdress;
    this.ttClient = ttClient;
    this.ttLastOrder = ttLastOrder;
    this.ttLastOrderL = ttLastOrderL;
    this.ttLastVisit = ttLastVisit;
    this.ttLastVisitL = ttLastVisitL;
    this.ttLayoutClicker = ttLayoutClicker;
    this.ttMapIndicator = ttMapIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated standalone and left unattached, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static RouteItemByOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it. Attaching
   * stays false there because inflating with attach true returns the parent, not the layout root
   * that bind needs. When attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static RouteItemByOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_item_by_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view, which must be the layout's root, because its descendants
   * are searched and it is cast to LinearLayout.
   */
  @NonNull
  public static RouteItemByOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break leaves id holding the id just tried, which the code after the block names in the
    // error. A full match returns from inside the block and never reaches that code.
    missingId: {
      // Lookups run in the order written. If tt_client and tt_map_indicator are both absent, only
      // tt_client is reported.
      id = R.id.checkBoxAddAs;
      CheckBox checkBoxAddAs = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddAs == null) {
        break missingId;
      }

      id = R.id.listViewClients;
      ListViewFullHeight listViewClients = ViewBindings.findChildViewById(rootView, id);
      if (listViewClients == null) {
        break missingId;
      }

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

      id = R.id.tt_last_order;
      TextView ttLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (ttLastOrder == null) {
        break missingId;
      }

      id = R.id.tt_last_order_l;
      LinearLayout ttLastOrderL = ViewBindings.findChildViewById(rootView, id);
      if (ttLastOrderL == null) {
        break missingId;
      }

      id = R.id.tt_last_visit;
      TextView ttLastVisit = ViewBindings.findChildViewById(rootView, id);
      if (ttLastVisit == null) {
        break missingId;
      }

      id = R.id.tt_last_visit_l;
      LinearLayout ttLastVisitL = ViewBindings.findChildViewById(rootView, id);
      if (ttLastVisitL == null) {
        break missingId;
      }

      id = R.id.tt_layout_clicker;
      LinearLayout ttLayoutClicker = ViewBindings.findChildViewById(rootView, id);
      if (ttLayoutClicker == null) {
        break missingId;
      }

      id = R.id.tt_map_indicator;
      ImageView ttMapIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ttMapIndicator == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new RouteItemByOrderBinding((LinearLayout) rootView, checkBoxAddAs, listViewClients,
          ttAdress, ttClient, ttLastOrder, ttLastOrderL, ttLastVisit, ttLastVisitL,
          ttLayoutClicker, ttMapIndicator);
    }
    // getResourceName returns the full resource name, so a missing tt_client gives a message
    // ending in :id/tt_client.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
