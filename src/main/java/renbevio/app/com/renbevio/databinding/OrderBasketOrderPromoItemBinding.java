/*
 * Declares the four TextViews of the order_basket_order_promo_item row (name, form I, form II and
 * total) over ViewDataBinding. Its concrete subclass performs the binding. All inflate overloads
 * reach ViewDataBinding.inflateInternal with this promo layout id, and both bind overloads reach
 * ViewDataBinding.bind with the same id. The component-free overloads substitute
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

public abstract class OrderBasketOrderPromoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPromoFormI;

  @NonNull
  public final TextView tvPromoFormII;

  @NonNull
  public final TextView tvPromoName;

  @NonNull
  public final TextView tvPromoTotal;

  /**
   * Passes _localFieldCount, the subclass's number of tracked observables, to ViewDataBinding,
   * then keeps the four text views.
   */
  protected OrderBasketOrderPromoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPromoFormI, TextView tvPromoFormII, TextView tvPromoName,
      TextView tvPromoTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPromoFormI = tvPromoFormI;
    this.tvPromoFormII = tvPromoFormII;
    this.tvPromoName = tvPromoName;
    this.tvPromoTotal = tvPromoTotal;
  }

  @NonNull
  public static OrderBasketOrderPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderBasketOrderPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the promo row into root. With attachToRoot true, the row is also added to root, and
    // the binding is returned in either case.
    return ViewDataBinding.<OrderBasketOrderPromoItemBinding>inflateInternal(inflater, renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless variant for building a promo row before it is placed anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OrderBasketOrderPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller places getRoot() into its container.
    return ViewDataBinding.<OrderBasketOrderPromoItemBinding>inflateInternal(inflater, renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item, null, false, component);
  }

  public static OrderBasketOrderPromoItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from the promo row layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OrderBasketOrderPromoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view.
    return (OrderBasketOrderPromoItemBinding)bind(component, view, renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item);
  }
}
