/*
 * Binds the order_basket_order_promo_name_item layout through the data-binding library and exposes
 * its one text view, tvProductName. Every inflate and bind overload ends in ViewDataBinding,
 * either inflateInternal or the static bind, with this layout's id. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent().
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

import renbevio.app.com.renbevio.R;

public abstract class OrderBasketOrderPromoNameItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProductName;

  /**
   * Root view, binding component and local field count go straight to ViewDataBinding; the text
   * view is only stored here, as the caller found it.
   */
  protected OrderBasketOrderPromoNameItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static OrderBasketOrderPromoNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component, so every binding made through
    // this path shares whatever component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBasketOrderPromoNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderBasketOrderPromoNameItemBinding>inflateInternal(inflater, R.layout.order_basket_order_promo_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderPromoNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBasketOrderPromoNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false mean the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return ViewDataBinding.<OrderBasketOrderPromoNameItemBinding>inflateInternal(inflater, R.layout.order_basket_order_promo_name_item, null, false, component);
  }

  @NonNull
  public static OrderBasketOrderPromoNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBasketOrderPromoNameItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for this layout id, so the cast relies on the
    // view having come from order_basket_order_promo_name_item.
    return (OrderBasketOrderPromoNameItemBinding)bind(component, view, R.layout.order_basket_order_promo_name_item);
  }
}
