/*
 * Abstract data-binding class for activity_order_basket that keeps its tab strip, toolbar and
 * pager. The static inflate and bind methods hand the layout id to ViewDataBinding, which creates
 * the concrete binding and fills these fields. The overloads without a component use
 * DataBindingUtil's default component.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;

/**
 * Holds the views of the order basket screen: its toolbar and the tabs over the pages of the
 * basket.
 */
public abstract class ActivityOrderBasketBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpContent;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityOrderBasketBindingImpl passes 0.
   */
  protected ActivityOrderBasketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tlTabs, Toolbar toolbar, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTabs = tlTabs;
    this.toolbar = toolbar;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityOrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others forward here with
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ActivityOrderBasketBinding>inflateInternal(inflater, R.layout.activity_order_basket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityOrderBasketBinding>inflateInternal(inflater, R.layout.activity_order_basket, null, false, component);
  }

  public static ActivityOrderBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind, which looks up the binding for this layout id; the
    // cast expects that binding to be of this class.
    return (ActivityOrderBasketBinding)bind(component, view, R.layout.activity_order_basket);
  }
}
