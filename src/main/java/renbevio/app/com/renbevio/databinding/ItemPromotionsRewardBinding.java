/*
 * Base class for the reward item binding. It exposes the card, two arrow images, a count text and
 * a product label as public final fields. The subclass constructor fills these fields from the
 * mapped views. The static inflate and bind methods resolve the item_promotions_reward layout
 * through ViewDataBinding and cast the result. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public abstract class ItemPromotionsRewardBinding extends ViewDataBinding {

    /**
     * The card at the root of the layout. The subclass takes it from slot 0.
     */
    @NonNull
    public final CardView cvRewardItem;

    @NonNull
    public final ImageView ivBtnDown;

    @NonNull
    public final ImageView ivBtnUp;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvProductLabel;

    /**
     * The subclass casts mapped slots in exactly this parameter order, so a change here must be
     * mirrored there.
     */
    protected ItemPromotionsRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvRewardItem, ImageView ivBtnDown, ImageView ivBtnUp, TextView tvCount,
        TextView tvProductLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvRewardItem = cvRewardItem;
        this.ivBtnDown = ivBtnDown;
        this.ivBtnUp = ivBtnUp;
        this.tvCount = tvCount;
        this.tvProductLabel = tvProductLabel;
    }

    @NonNull
    public static ItemPromotionsRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component can be null when none has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPromotionsRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_promotions_reward, attaching to root only when attachToRoot is true, and
        // returns its binding cast to this type.
        return ViewDataBinding.<ItemPromotionsRewardBinding>inflateInternal(inflater, R.layout.item_promotions_reward, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPromotionsRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the row detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPromotionsRewardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form, with the parent fixed at null and attaching off.
        return ViewDataBinding.<ItemPromotionsRewardBinding>inflateInternal(inflater, R.layout.item_promotions_reward, null, false, component);
    }
    public static ItemPromotionsRewardBinding bind(@NonNull View view) {
        // For a view that was already inflated from item_promotions_reward.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPromotionsRewardBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for this layout id on the given view, reusing one already stored on
        // the view. The cast assumes the view came from this layout.
        return (ItemPromotionsRewardBinding)bind(component, view, R.layout.item_promotions_reward);
    }
}
