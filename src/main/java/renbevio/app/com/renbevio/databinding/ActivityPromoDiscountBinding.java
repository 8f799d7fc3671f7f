/*
 * Declares the typed binding for the activity_promo_discount layout. It keeps final references to
 * the app bar, progress overlay, discount list, toolbar and empty-state text view, plus the
 * bindable PromoDiscountVM that a concrete subclass applies through setViewModel. The static
 * inflate and bind methods go through ViewDataBinding with R.layout.activity_promo_discount and
 * return this type. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountVM;

public abstract class ActivityPromoDiscountBinding extends ViewDataBinding {

    @Bindable
    protected PromoDiscountVM mViewModel;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout flProgress;
    @NonNull
    public final RecyclerView rvDiscountList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDoNotExistPromo;
    /**
     * _localFieldCount tells the base class how many observable slots to track; the views come
     * already cast from the subclass's bindings array and are stored once.
     */
    protected ActivityPromoDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout flProgress, RecyclerView rvDiscountList, Toolbar toolbar, TextView tvDoNotExistPromo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.flProgress = flProgress;
        this.rvDiscountList = rvDiscountList;
        this.toolbar = toolbar;
        this.tvDoNotExistPromo = tvDoNotExistPromo;
    }
    public abstract void setViewModel(@Nullable PromoDiscountVM viewModel);
    @Nullable
    public PromoDiscountVM getViewModel() {
        return mViewModel;
    }
    /**
     * root and attachToRoot pass through unchanged, so the layout joins root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityPromoDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPromoDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_promo_discount, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, leaving the caller to attach the binding's
     * root view.
     */
    @NonNull
    public static ActivityPromoDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPromoDiscountBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_promo_discount, null, false, component);
    }
    /**
     * view is expected to be the root of an inflated activity_promo_discount layout; the default
     * component is used for binding.
     */
    public static ActivityPromoDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPromoDiscountBinding bind(@NonNull View view, Object component) {
        return (ActivityPromoDiscountBinding)bind(component, view, R.layout.activity_promo_discount);
    }
}
