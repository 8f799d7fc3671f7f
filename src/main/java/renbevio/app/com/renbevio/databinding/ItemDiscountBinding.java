/*
 * Declares the typed view fields of the item_discount layout and the static ways to get a binding
 * for it. Each inflate or bind overload without a component argument fills in DataBindingUtil's
 * default component and forwards to its matching overload. That overload hands
 * R.layout.item_discount to ViewDataBinding, which inflates or binds the tree and returns the
 * concrete subclass. The two divider fields hold nested bindings for included layouts, not plain
 * views, so their own views are reached through them.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public abstract class ItemDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSynchBalances;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final LinearLayout layoutBalancesAll;

  @NonNull
  public final LinearLayout lloListDiscountTargets;

  @NonNull
  public final TextView tvBalancesAll;

  @NonNull
  public final TextView tvBalancesInPoint;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvType;

  /**
   * Nested binding for an included divider layout. The concrete subclass observes it as local
   * field 1.
   */
  @NonNull
  public final ItemDiscountItemTargetDividerBinding vDivider;

  /**
   * Second nested divider binding, observed by the concrete subclass as local field 0.
   */
  @NonNull
  public final ItemDiscountItemTargetDividerBinding vInnerDivider;

  /**
   * Only a subclass can call this, with every view already found. _localFieldCount goes straight
   * to ViewDataBinding as the number of observed local fields.
   */
  protected ItemDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSynchBalances, CheckBox cbTitle, LinearLayout layoutBalancesAll,
      LinearLayout lloListDiscountTargets, TextView tvBalancesAll, TextView tvBalancesInPoint,
      TextView tvDate, TextView tvDescription, TextView tvType,
      ItemDiscountItemTargetDividerBinding vDivider,
      ItemDiscountItemTargetDividerBinding vInnerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSynchBalances = btnSynchBalances;
    this.cbTitle = cbTitle;
    this.layoutBalancesAll = layoutBalancesAll;
    this.lloListDiscountTargets = lloListDiscountTargets;
    this.tvBalancesAll = tvBalancesAll;
    this.tvBalancesInPoint = tvBalancesInPoint;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvType = tvType;
    this.vDivider = vDivider;
    this.vInnerDivider = vInnerDivider;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return ViewDataBinding.<ItemDiscountBinding>inflateInternal(inflater, R.layout.item_discount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned binding's root belongs to no view group until
    // a caller adds it.
    return ViewDataBinding.<ItemDiscountBinding>inflateInternal(inflater, R.layout.item_discount, null, false, component);
  }

  public static ItemDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind with the layout id. The cast holds only for a view
    // inflated from item_discount.
    return (ItemDiscountBinding)bind(component, view, R.layout.item_discount);
  }
}
