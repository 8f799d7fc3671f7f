/*
 * Binding base for item_discount_item_target_divider, a layout that exposes no fields, so the
 * class holds nothing beyond ViewDataBinding's own state. Its short inflate and bind forms add
 * DataBindingUtil's default component and forward to the forms that hand the layout id to
 * ViewDataBinding. ItemDiscountBinding holds two of these as vDivider and vInnerDivider.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public abstract class ItemDiscountItemTargetDividerBinding extends ViewDataBinding {
  /**
   * No views are passed in; only the component, the root and the count of observed fields reach
   * ViewDataBinding.
   */
  protected ItemDiscountItemTargetDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDiscountItemTargetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscountItemTargetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated divider is added to root.
    return ViewDataBinding.<ItemDiscountItemTargetDividerBinding>inflateInternal(inflater, R.layout.item_discount_item_target_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountItemTargetDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscountItemTargetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated divider is unattached and gets no parent layout parameters.
    return ViewDataBinding.<ItemDiscountItemTargetDividerBinding>inflateInternal(inflater, R.layout.item_discount_item_target_divider, null, false, component);
  }

  public static ItemDiscountItemTargetDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscountItemTargetDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the divider layout.
    return (ItemDiscountItemTargetDividerBinding)bind(component, view, R.layout.item_discount_item_target_divider);
  }
}
