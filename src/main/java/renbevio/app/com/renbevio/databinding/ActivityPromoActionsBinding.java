/*
 * Declares the typed binding for the activity_promo_actions layout. It keeps final references to
 * the app bar, progress overlay, action list, toolbar and empty-state text view, plus the bindable
 * PromoActionsVM that a concrete subclass applies through setViewModel. The static inflate and
 * bind methods resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_promo_actions and return this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM;

public abstract class ActivityPromoActionsBinding extends ViewDataBinding {

    @Bindable
    protected PromoActionsVM mViewModel;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout flProgress;
    @NonNull
    public final RecyclerView rvActionsList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDoNotExistPromo;
    /**
     * _localFieldCount sets how many observable slots the base class tracks. The views arrive
     * already cast from the bindings array built by the subclass and are stored once, never
     * reassigned.
     */
    protected ActivityPromoActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout flProgress, RecyclerView rvActionsList, Toolbar toolbar, TextView tvDoNotExistPromo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.flProgress = flProgress;
        this.rvActionsList = rvActionsList;
        this.toolbar = toolbar;
        this.tvDoNotExistPromo = tvDoNotExistPromo;
    }
    public abstract void setViewModel(@Nullable PromoActionsVM viewModel);
    @Nullable
    public PromoActionsVM getViewModel() {
        return mViewModel;
    }
    /**
     * Passes root and attachToRoot through unchanged, so the inflated layout is added to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static ActivityPromoActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPromoActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_promo_actions, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the binding's root
     * view itself.
     */
    @NonNull
    public static ActivityPromoActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPromoActionsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_promo_actions, null, false, component);
    }
    /**
     * view is expected to be the root of an already inflated activity_promo_actions layout; the
     * default component is used for binding.
     */
    public static ActivityPromoActionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPromoActionsBinding bind(@NonNull View view, Object component) {
        return (ActivityPromoActionsBinding)bind(component, view, R.layout.activity_promo_actions);
    }
}
