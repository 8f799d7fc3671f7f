/*
 * Declares the data-binding type for the order_basket_order_fragment layout. It exposes a progress
 * frame, discount and product containers, a programs list under an included promo title binding,
 * and a tab layout paired with a view pager. One bindable variable, an OrderBasketVM, is stored in
 * the protected mViewModel. The abstract setViewModel is left to the concrete subclass, and
 * getViewModel reads the field back. The inflate and bind overloads call ViewDataBinding with this
 * layout ID, defaulting to DataBindingUtil's default component.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM;

public abstract class OrderBasketOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final LinearLayout lloDiscountsContainer;

  @NonNull
  public final LinearLayout lloProductsContainer;

  /**
   * lloProgramsTitle is a binding for an included layout, not a view. Reach its views through its
   * own fields or its getRoot().
   */
  @NonNull
  public final OrderBasketOrderPromoItemBoldBinding lloProgramsTitle;

  @NonNull
  public final RecyclerView rvPrograms;

  @NonNull
  public final TabLayout tlForms;

  @NonNull
  public final View vDividerDiscountBottom;

  @NonNull
  public final ViewPager vpContent;

  // variables
  @Bindable
  protected OrderBasketVM mViewModel;

  protected OrderBasketOrderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flProgress, LinearLayout lloDiscountsContainer,
      LinearLayout lloProductsContainer, OrderBasketOrderPromoItemBoldBinding lloProgramsTitle,
      RecyclerView rvPrograms, TabLayout tlForms, View vDividerDiscountBottom,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProgress = flProgress;
    this.lloDiscountsContainer = lloDiscountsContainer;
    this.lloProductsContainer = lloProductsContainer;
    this.lloProgramsTitle = lloProgramsTitle;
    this.rvPrograms = rvPrograms;
    this.tlForms = tlForms;
    this.vDividerDiscountBottom = vDividerDiscountBottom;
    this.vpContent = vpContent;
  }

  /**
   * Implemented by the concrete subclass; the argument may be null.
   */
  public abstract void setViewModel(@Nullable OrderBasketVM viewModel);

  /**
   * Returns the last stored model, or null if none has been set.
   */
  @Nullable
  public OrderBasketVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderBasketOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBasketOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is the one created for this layout ID. root and attachToRoot follow
    // LayoutInflater semantics.
    return ViewDataBinding.<OrderBasketOrderFragmentBinding>inflateInternal(inflater, R.layout.order_basket_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBasketOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBasketOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout params are applied.
    return ViewDataBinding.<OrderBasketOrderFragmentBinding>inflateInternal(inflater, R.layout.order_basket_order_fragment, null, false, component);
  }

  public static OrderBasketOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderBasketOrderFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by this layout ID and casts the result to this type.
    return (OrderBasketOrderFragmentBinding)bind(component, view, R.layout.order_basket_order_fragment);
  }
}
