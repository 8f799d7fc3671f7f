/*
 * Binds the activity_products_cards layout, a CoordinatorLayout root with one toolbar, to a typed
 * holder. inflate creates the views, and bind checks that the toolbar is present before building
 * the holder. Without the toolbar, bind throws an exception naming toolbar_products_cards.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ActivityProductsCardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbarProductsCards;

  /**
   * Reached only from bind, so toolbarProductsCards is never null in a built instance.
   */
  private ActivityProductsCardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbarProductsCards) {
    this.rootView = rootView;
    this.toolbarProductsCards = toolbarProductsCards;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_products_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsCardsBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labeled block has one exit: the toolbar lookup failing.
    // That leaves id at toolbar_products_cards for the message below.
    missingId: {
      id = R.id.toolbar_products_cards;
      Toolbar toolbarProductsCards = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProductsCards == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityProductsCardsBinding((CoordinatorLayout) rootView, toolbarProductsCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
