/*
 * Wraps the order_basket_order_product_item_bold layout, which exposes one TextView, priceHeader,
 * on top of ViewDataBinding. A concrete subclass carries the actual binding logic. Each static
 * inflate or bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the bold product layout id. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class OrderBasketOrderProductItemBoldBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceHeader;

  /**
   * _localFieldCount is the subclass's observable count and goes unchanged to ViewDataBinding.
   * priceHeader is stored as given.
   */
  protected OrderBasketOrderProductItemBoldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView priceHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceHeader = priceHeader;
  }

  @NonNull
  public static OrderBasketOrderProductItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderBasketOrderProductItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the bold product layout into root. When attachToRoot is true, the view is added to
    // root as well.
    return ViewDataBinding.<OrderBasketOrderProductItemBoldBinding>inflateInternal(inflater, renbevio.app.com.renbevio.R.layout.order_basket_order_product_item_bold, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderProductItemBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderBasketOrderProductItemBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root has to be added to a container by the caller.
    return ViewDataBinding.<OrderBasketOrderProductItemBoldBinding>inflateInternal(inflater, renbevio.app.com.renbevio.R.layout.order_basket_order_product_item_bold, null, false, component);
  }

  public static OrderBasketOrderProductItemBoldBinding bind(@NonNull View view) {
    // Binds an existing view from the bold product layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OrderBasketOrderProductItemBoldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for the given view.
    return (OrderBasketOrderProductItemBoldBinding)bind(component, view, renbevio.app.com.renbevio.R.layout.order_basket_order_product_item_bold);
  }
}
