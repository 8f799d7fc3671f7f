/*
 * Wraps the order_basket_remnants_fragment layout, whose root is a RelativeLayout, in a
 * view-binding object with typed references to a LinearLayout, a RecyclerView and a TextView. Both
 * inflate overloads inflate the layout without attaching it and then run bind. bind looks up each
 * child by id and fails with a NullPointerException that names the first id it cannot find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class OrderBasketRemnantsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout basketOrder1Lay;

  @NonNull
  public final RecyclerView orderListBasketForm1;

  @NonNull
  public final TextView tvCountRemnants;

  private OrderBasketRemnantsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout basketOrder1Lay, @NonNull RecyclerView orderListBasketForm1,
      @NonNull TextView tvCountRemnants) {
    this.rootView = rootView;
    this.basketOrder1Lay = basketOrder1Lay;
    this.orderListBasketForm1 = orderListBasketForm1;
    this.tvCountRemnants = tvCountRemnants;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBasketRemnantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBasketRemnantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that bind receives the layout root itself; a given
    // parent only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.order_basket_remnants_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBasketRemnantsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched. For example, if only tvCountRemnants is absent, id holds R.id.tvCountRemnants when
    // the block exits.
    missingId: {
      id = R.id.basket_order1_lay;
      LinearLayout basketOrder1Lay = ViewBindings.findChildViewById(rootView, id);
      if (basketOrder1Lay == null) {
        break missingId;
      }

      id = R.id.order_list_basket_form1;
      RecyclerView orderListBasketForm1 = ViewBindings.findChildViewById(rootView, id);
      if (orderListBasketForm1 == null) {
        break missingId;
      }

      id = R.id.tvCountRemnants;
      TextView tvCountRemnants = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRemnants == null) {
        break missingId;
      }

      // The cast relies on the layout's top element being a RelativeLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new OrderBasketRemnantsFragmentBinding((RelativeLayout) rootView, basketOrder1Lay,
          orderListBasketForm1, tvCountRemnants);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
