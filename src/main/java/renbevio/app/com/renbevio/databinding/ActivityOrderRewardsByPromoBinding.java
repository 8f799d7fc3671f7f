/*
 * Abstract data-binding class for activity_order_rewards_by_promo: it holds four views from the
 * layout plus an OrderRewardsByPromoVM field. Setting the view model is left to a subclass through
 * setViewModel, and getViewModel reads the field back. The static methods pass the layout id to
 * ViewDataBinding to create the concrete binding. Those without a component argument use
 * DataBindingUtil's default one.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM;

/**
 * Holds the views of the screen that picks the rewards of a promo and the view model they display.
 * A subclass writes the values into the views.
 */
public abstract class ActivityOrderRewardsByPromoBinding extends ViewDataBinding {

    /**
     * Protected so the subclass implementing setViewModel can store into it; null until a view
     * model is set.
     */
    @Bindable
    protected OrderRewardsByPromoVM mViewModel;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final RecyclerView rvRewardsList;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the view arguments are
     * stored in the order given.
     */
    protected ActivityOrderRewardsByPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, RecyclerView rvRewardsList, TextView textView4, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.rvRewardsList = rvRewardsList;
        this.textView4 = textView4;
        this.toolbar = toolbar;
    }

    /**
     * Abstract: the concrete binding decides how a new or null view model is stored and shown.
     */
    public abstract void setViewModel(@Nullable OrderRewardsByPromoVM viewModel);

    /**
     * Returns mViewModel as it stands, so callers get null before any view model has been set.
     */
    @Nullable
    public OrderRewardsByPromoVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOrderRewardsByPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderRewardsByPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component; the others forward here with
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<ActivityOrderRewardsByPromoBinding>inflateInternal(inflater, R.layout.activity_order_rewards_by_promo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderRewardsByPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderRewardsByPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivityOrderRewardsByPromoBinding>inflateInternal(inflater, R.layout.activity_order_rewards_by_promo, null, false, component);
    }

    public static ActivityOrderRewardsByPromoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderRewardsByPromoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id through ViewDataBinding's protected bind and
        // casts it to this class.
        return (ActivityOrderRewardsByPromoBinding) bind(component, view, R.layout.activity_order_rewards_by_promo);
    }
}
