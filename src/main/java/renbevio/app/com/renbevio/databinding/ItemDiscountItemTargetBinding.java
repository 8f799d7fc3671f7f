/*
 * Typed holder for the three views of the item_discount_item_target layout; item_discount uses two
 * of these as nested bindings in its target list. The overloads without a component argument
 * supply DataBindingUtil's default component and forward to the overloads that take one. Those
 * hand R.layout.item_discount_item_target to ViewDataBinding, which inflates or binds the tree and
 * returns the concrete subclass.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public abstract class ItemDiscountItemTargetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lloView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only a concrete subclass builds it, with the three views already found.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemDiscountItemTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lloView, TextView tvDiscount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lloView = lloView;
    this.tvDiscount = tvDiscount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDiscountItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was ever set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscountItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return ViewDataBinding.<ItemDiscountItemTargetBinding>inflateInternal(inflater, R.layout.item_discount_item_target, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscountItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root gets no layout parameters from a parent and is left
    // unattached.
    return ViewDataBinding.<ItemDiscountItemTargetBinding>inflateInternal(inflater, R.layout.item_discount_item_target, null, false, component);
  }

  public static ItemDiscountItemTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscountItemTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_discount_item_target.
    return (ItemDiscountItemTargetBinding)bind(component, view, R.layout.item_discount_item_target);
  }
}
