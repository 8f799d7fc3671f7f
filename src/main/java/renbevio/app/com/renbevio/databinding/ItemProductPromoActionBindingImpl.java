/*
 * Connects a product promo card layout to its binding class by index. The static table gives each
 * of twelve view ids a slot from 1 to 12, and slot 0 holds the root card. The constructor casts
 * each slot to its widget type and hands them to the superclass. The layout binds no variables or
 * observables, so the single dirty flag only records whether a rebind is due: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reports it.
 */
package renbevio.app.com.renbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public class ItemProductPromoActionBindingImpl extends ItemProductPromoActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slots must
        // stay below the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvPrice, 2);
        sViewsWithIds.put(R.id.tvUnitCount, 3);
        sViewsWithIds.put(R.id.clControll, 4);
        sViewsWithIds.put(R.id.tvProductsInOrder, 5);
        sViewsWithIds.put(R.id.ivInOrderLeft, 6);
        sViewsWithIds.put(R.id.ivFromOrderRight, 7);
        sViewsWithIds.put(R.id.tvMultiply, 8);
        sViewsWithIds.put(R.id.tvProgress, 9);
        sViewsWithIds.put(R.id.ivMultiplyUp, 10);
        sViewsWithIds.put(R.id.ivMultiplyDown, 11);
        sViewsWithIds.put(R.id.pbProgress, 12);
    }
    /**
     * Starts with every bit set, so a new instance counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemProductPromoActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the root slot plus the twelve mapped ids. Adding a view to the table
        // means raising this size to one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemProductPromoActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the superclass
        // parameter order, not slot order, so the first argument is bindings[4] (clControll) and
        // the second is bindings[0] (the card).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (CardView) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ProgressBar) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // Clears the tag the layout placed on the root card to mark it for binding, so the view no
        // longer carries that marker.
        this.cvItem.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this lock, because executeBindings can clear them
        // while another call sets them.
        synchronized(this) {
                // 0x1 is the only flag this layout has. Setting it means "rebind everything".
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
        // Reports every variable id as handled, although nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass here, since no expressions update any
            // view.
            mDirtyFlags = 0;
        }
    }
}
