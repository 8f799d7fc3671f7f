/*
 * Data-binding class for the menu_order_promo_variants layout that exposes tvDiscount and tvPromo
 * as typed fields. Unlike the ViewBinding classes here, it extends ViewDataBinding and is
 * abstract, so inflate and bind return an instance created by the data binding library through
 * inflateInternal and the inherited bind. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its overload that takes one explicitly.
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

public abstract class MenuOrderPromoVariantsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPromo;

  /**
   * The constructor is protected, so an instance comes only from a concrete subclass;
   * _localFieldCount is handed to ViewDataBinding so it can size its tracking of observed fields.
   */
  protected MenuOrderPromoVariantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDiscount, TextView tvPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvPromo = tvPromo;
  }

  @NonNull
  public static MenuOrderPromoVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null if none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuOrderPromoVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding. With attachToRoot true, the
    // root is added to the given parent.
    return ViewDataBinding.<MenuOrderPromoVariantsBinding>inflateInternal(inflater, R.layout.menu_order_promo_variants, root, attachToRoot, component);
  }

  @NonNull
  public static MenuOrderPromoVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuOrderPromoVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the binding's root comes back detached.
    return ViewDataBinding.<MenuOrderPromoVariantsBinding>inflateInternal(inflater, R.layout.menu_order_promo_variants, null, false, component);
  }

  public static MenuOrderPromoVariantsBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuOrderPromoVariantsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is passed this layout's ID and the result is cast down to this type; the
    // view must have been inflated from menu_order_promo_variants.
    return (MenuOrderPromoVariantsBinding)bind(component, view, R.layout.menu_order_promo_variants);
  }
}
