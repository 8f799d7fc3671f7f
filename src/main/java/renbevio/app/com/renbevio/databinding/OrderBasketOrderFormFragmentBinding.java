/*
 * Declares the data-binding type for the order_basket_order_form_fragment layout and exposes its
 * product RecyclerView and the divider under the products title. Every inflate and bind overload
 * ends in ViewDataBinding with this layout ID. The overloads without a component argument pass
 * DataBindingUtil's default component. The class declares no bindable variables, only these two
 * view fields.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;

public abstract class OrderBasketOrderFormFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final View vDividerProductsTitle;

  protected OrderBasketOrderFormFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvProducts, View vDividerProductsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProducts = rvProducts;
    this.vDividerProductsTitle = vDividerProductsTitle;
  }

  @NonNull
  public static OrderBasketOrderFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBasketOrderFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class. root and attachToRoot behave as they do for LayoutInflater.
    return ViewDataBinding.<OrderBasketOrderFormFragmentBinding>inflateInternal(inflater, R.layout.order_basket_order_form_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBasketOrderFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so container layout params are not applied to the root.
    return ViewDataBinding.<OrderBasketOrderFormFragmentBinding>inflateInternal(inflater, R.layout.order_basket_order_form_fragment, null, false, component);
  }

  public static OrderBasketOrderFormFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderBasketOrderFormFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout by passing the layout ID to ViewDataBinding.
    return (OrderBasketOrderFormFragmentBinding)bind(component, view, R.layout.order_basket_order_form_fragment);
  }
}
