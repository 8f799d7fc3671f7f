/*
 * Binds the promotion reward item layout. The root card is slot 0, and four id-mapped views fill
 * slots 1 to 4. The constructor passes them to the superclass in parameter order, not slot order.
 * With no variables or observed fields, the single dirty flag only marks that a rebind was
 * requested. executeBindings clears it without touching any view.
 */
package renbevio.app.com.renbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public class ItemPromotionsRewardBindingImpl extends ItemPromotionsRewardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 4. Slot 0 is reserved for the root, and the size given to
        // mapBindings must be one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCount, 1);
        sViewsWithIds.put(R.id.ivBtnUp, 2);
        sViewsWithIds.put(R.id.ivBtnDown, 3);
        sViewsWithIds.put(R.id.tvProductLabel, 4);
    }
    /**
     * Every bit is set at first, so the instance reports pending bindings from construction on.
     */
    private long mDirtyFlags = -1L;

    public ItemPromotionsRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPromotionsRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, hence 0. The cast order follows the superclass: for example,
        // bindings[3] is ivBtnDown and bindings[2] is ivBtnUp.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the marker tag the layout put on the root card.
        this.cvRewardItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the layout's only flag, then schedules a pass through requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims every variable as handled but keeps none.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags ends the pass. There are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
}
