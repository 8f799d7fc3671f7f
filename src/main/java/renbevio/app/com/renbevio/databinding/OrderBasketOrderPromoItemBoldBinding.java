/*
 * Declares the four promo TextViews (name, form I, form II and total) for the
 * order_basket_order_promo_item_bold layout over ViewDataBinding.
 * OrderBasketOrderFragmentBindingImpl holds an instance of this type as its included
 * lloProgramsTitle binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the bold promo layout id, and every bind overload ends in ViewDataBinding.bind with that id. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrderBasketOrderPromoItemBoldBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPromoFormI;

  @NonNull
  public final TextView tvPromoFormII;

  @NonNull
  public final TextView tvPromoName;

  @NonNull
  public final TextView tvPromoTotal;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observables the concrete subclass
   * tracks. The four views are stored unchanged.
   */
  protected OrderBasketOrderPromoItemBoldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPromoFormI, TextView tvPromoFormII, TextView tvPromoName,
      TextView tvPromoTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPromoFormI = tvPromoFormI;
    this.tvPromoFormII = tvPromoFormII;
    this.tvPromoName = tvPromoName;
    this.tvPromoTotal = tvPromoTotal;
  }

  @NonNull
  public static OrderBasketOrderPromoItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent registered, and null
    // if nothing was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderBasketOrderPromoItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the bold promo layout into root, and also adds it to root when attachToRoot is
    // true.
    return ViewDataBinding.<OrderBasketOrderPromoItemBoldBinding>inflateInternal(inflater, renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item_bold, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderPromoItemBoldBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form, useful for creating the row on its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderBasketOrderPromoItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller adds the returned root to a container.
    return ViewDataBinding.<OrderBasketOrderPromoItemBoldBinding>inflateInternal(inflater, renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item_bold, null, false, component);
  }

  public static OrderBasketOrderPromoItemBoldBinding bind(@NonNull View view) {
    // Binds an already inflated bold promo view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OrderBasketOrderPromoItemBoldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for the given view.
    return (OrderBasketOrderPromoItemBoldBinding)bind(component, view, renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item_bold);
  }
}
