/*
 * Holds typed references to the two text views of order_basket_remnants_item, a row whose root is
 * a LinearLayout. inflate builds the layout and passes it to bind. bind returns a binding only
 * when both children are found; otherwise it throws with the resource name of the missing id.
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

public final class OrderBasketRemnantsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final TextView prodQuantity;

  private OrderBasketRemnantsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView prodName, @NonNull TextView prodQuantity) {
    this.rootView = rootView;
    this.prodName = prodName;
    this.prodQuantity = prodQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBasketRemnantsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBasketRemnantsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching by hand afterwards keeps the inflated
    // root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.order_basket_remnants_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBasketRemnantsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run prod_name first, then prod_quantity, so when both are absent the exception names
    // prod_name.
    missingId: {
      id = R.id.prod_name;
      TextView prodName = ViewBindings.findChildViewById(rootView, id);
      if (prodName == null) {
        break missingId;
      }

      id = R.id.prod_quantity;
      TextView prodQuantity = ViewBindings.findChildViewById(rootView, id);
      if (prodQuantity == null) {
        break missingId;
      }

      // The cast relies on the row's root being a LinearLayout.
      return new OrderBasketRemnantsItemBinding((LinearLayout) rootView, prodName, prodQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
