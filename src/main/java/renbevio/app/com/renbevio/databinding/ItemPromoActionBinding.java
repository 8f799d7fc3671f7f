/*
 * Base class for the promo action card binding. It declares the card's views as public final
 * fields, including vInnerDivider, the binding of an included divider layout. The subclass
 * constructor supplies these fields after mapping the inflated views. The static inflate and bind
 * methods route through ViewDataBinding using the item_promo_action layout id, so callers never
 * name the subclass. Overloads without a component use DataBindingUtil's default component. The
 * deprecated ones take a component explicitly.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public abstract class ItemPromoActionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnSynchBalances;

    @NonNull
    public final CardView cvContent;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivMultiplyDown;

    @NonNull
    public final ImageView ivMultiplyUp;

    @NonNull
    public final LinearLayout layoutBalancesAll;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvBalancesAll;

    @NonNull
    public final TextView tvBalancesInPoint;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMultiply;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProgress;

    /**
     * A nested binding, not a view. It owns the views of the included divider layout, and the
     * subclass forwards invalidation, pending checks and lifecycle owner to it.
     */
    @NonNull
    public final ItemDiscountItemTargetDividerBinding vInnerDivider;

    /**
     * The parameter order here is the contract the subclass constructor casts its slots against.
     * Reordering means changing both together.
     */
    protected ItemPromoActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnSynchBalances, CardView cvContent, ImageView imageView3,
        ImageView ivMultiplyDown, ImageView ivMultiplyUp, LinearLayout layoutBalancesAll,
        ProgressBar pbProgress, TextView tvBalancesAll, TextView tvBalancesInPoint, TextView tvDate,
        TextView tvDescription, TextView tvMultiply, TextView tvName, TextView tvProgress,
        ItemDiscountItemTargetDividerBinding vInnerDivider) {
        // _localFieldCount sets how many observed fields the parent class tracks for this binding.
        // The subclass passes 1, for the included divider.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSynchBalances = btnSynchBalances;
        this.cvContent = cvContent;
        this.imageView3 = imageView3;
        this.ivMultiplyDown = ivMultiplyDown;
        this.ivMultiplyUp = ivMultiplyUp;
        this.layoutBalancesAll = layoutBalancesAll;
        this.pbProgress = pbProgress;
        this.tvBalancesAll = tvBalancesAll;
        this.tvBalancesInPoint = tvBalancesInPoint;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvMultiply = tvMultiply;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.vInnerDivider = vInnerDivider;
    }

    @NonNull
    public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding that data binding
        // creates for it, cast to this type. attachToRoot has the same meaning as in
        // LayoutInflater.
        return ViewDataBinding.<ItemPromoActionBinding>inflateInternal(inflater, R.layout.item_promo_action, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPromoActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root is fixed at null and attaching is fixed at false. Only the component varies.
        return ViewDataBinding.<ItemPromoActionBinding>inflateInternal(inflater, R.layout.item_promo_action, null, false, component);
    }
    public static ItemPromoActionBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from item_promo_action, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPromoActionBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's lookup for this layout id. If the view already carries a
        // binding, that binding is returned; otherwise one is built. The cast assumes the view
        // came from this layout.
        return (ItemPromoActionBinding)bind(component, view, R.layout.item_promo_action);
    }
}
