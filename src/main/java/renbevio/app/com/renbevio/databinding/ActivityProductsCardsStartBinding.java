/*
 * Binds the activity_products_cards_start layout to typed fields: a DrawerLayout root containing a
 * linear layout, a navigation view and a list view. inflate creates the views and passes the root
 * to bind. bind takes the drawer from the root itself and looks up the other three children by id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import renbevio.app.com.renbevio.R;

public final class ActivityProductsCardsStartBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, exposed under a public name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout linL;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ListView treeview;

  private ActivityProductsCardsStartBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout linL,
      @NonNull NavigationView navView, @NonNull ListView treeview) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.linL = linL;
    this.navView = navView;
    this.treeview = treeview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsCardsStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsCardsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_products_cards_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsCardsStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the drawer layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Only the three children below need a lookup, because findChildViewById searches below the
      // root, never the root itself. A root that is not a DrawerLayout would already have thrown a
      // ClassCastException at the cast above.
      id = R.id.lin_l;
      LinearLayout linL = ViewBindings.findChildViewById(rootView, id);
      if (linL == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.treeview;
      ListView treeview = ViewBindings.findChildViewById(rootView, id);
      if (treeview == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public drawerLayout.
      return new ActivityProductsCardsStartBinding((DrawerLayout) rootView, drawerLayout, linL,
          navView, treeview);
    }
    // id names the first missing child in the order lin_l, nav_view, treeview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
