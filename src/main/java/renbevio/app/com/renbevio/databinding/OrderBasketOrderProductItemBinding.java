/*
 * Declares the typed view fields of the order_basket_order_product_item row, six TextViews, on top
 * of ViewDataBinding. A concrete subclass supplies the binding logic and the observable handling.
 * The static inflate and bind overloads all lead to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this row's layout id. The overloads without a component argument pass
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

public abstract class OrderBasketOrderProductItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView prodDisc;

  @NonNull
  public final TextView prodEan;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final TextView prodPrice;

  @NonNull
  public final TextView prodQuantity;

  @NonNull
  public final TextView summary;

  /**
   * _localFieldCount is the number of observables the concrete subclass tracks, and it goes
   * straight to ViewDataBinding. The six views are stored as given.
   */
  protected OrderBasketOrderProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView prodDisc, TextView prodEan, TextView prodName,
      TextView prodPrice, TextView prodQuantity, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prodDisc = prodDisc;
    this.prodEan = prodEan;
    this.prodName = prodName;
    this.prodPrice = prodPrice;
    this.prodQuantity = prodQuantity;
    this.summary = summary;
  }

  @NonNull
  public static OrderBasketOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderBasketOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout into root and returns its binding. When attachToRoot
    // is true, the view is also added to root.
    return ViewDataBinding.<OrderBasketOrderProductItemBinding>inflateInternal(inflater, renbevio.app.com.renbevio.R.layout.order_basket_order_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, suited to creating a row before it is placed in a list or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderBasketOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller has to add getRoot() to a
    // container itself.
    return ViewDataBinding.<OrderBasketOrderProductItemBinding>inflateInternal(inflater, renbevio.app.com.renbevio.R.layout.order_basket_order_product_item, null, false, component);
  }

  public static OrderBasketOrderProductItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this row layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OrderBasketOrderProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the row's layout id lets the library choose the binding class to create for this
    // view.
    return (OrderBasketOrderProductItemBinding)bind(component, view, renbevio.app.com.renbevio.R.layout.order_basket_order_product_item);
  }
}
