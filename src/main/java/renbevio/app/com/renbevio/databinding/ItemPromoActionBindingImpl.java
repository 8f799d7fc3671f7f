/*
 * Builds the promo action card binding. It maps sixteen slots from the inflated view tree, one of
 * which is the binding of an included divider layout in slot 2, inside the ConstraintLayout in
 * slot 1. The card itself binds no variables. Its dirty flags record either a full invalidation
 * (0x2) or a change reported by the included binding (0x1). Invalidation, pending-binding checks,
 * lifecycle owner and binding passes are all forwarded to vInnerDivider, so the include stays in
 * step with this binding.
 */
package renbevio.app.com.renbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import renbevio.app.com.renbevio.R;

public class ItemPromoActionBindingImpl extends ItemPromoActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the slot count, matching the size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The view in slot 1 holds one include of item_discount_item_target_divider, whose binding
        // goes into slot 2. The three arrays pair up by position.
        sIncludes.setIncludes(1, 
            new String[] {"item_discount_item_target_divider"},
            new int[] {2},
            new int[] {R.layout.item_discount_item_target_divider});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 15 go to views with ids. Slot 0 is the root and slots 1 and 2 are claimed by
        // the include, so no id entry may use those.
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.tvBalancesInPoint, 5);
        sViewsWithIds.put(R.id.layoutBalancesAll, 6);
        sViewsWithIds.put(R.id.tvBalancesAll, 7);
        sViewsWithIds.put(R.id.btnSynchBalances, 8);
        sViewsWithIds.put(R.id.tvDate, 9);
        sViewsWithIds.put(R.id.tvProgress, 10);
        sViewsWithIds.put(R.id.ivMultiplyUp, 11);
        sViewsWithIds.put(R.id.tvMultiply, 12);
        sViewsWithIds.put(R.id.ivMultiplyDown, 13);
        sViewsWithIds.put(R.id.imageView3, 14);
        sViewsWithIds.put(R.id.pbProgress, 15);
    }
    /**
     * All bits start set, so the binding is pending before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * The view in slot 1 that holds the include. It has no id, so it is kept here only to clear
     * its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    public ItemPromoActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemPromoActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count for the included divider, which onFieldChange sees as
        // localFieldId 0. The casts follow the superclass parameter order, for example bindings[8]
        // first, for btnSynchBalances.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (CardView) bindings[0]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (ItemDiscountItemTargetDividerBinding) bindings[2]
            );
        this.cvContent.setTag(null);
        // Slot 1 is the include container, so it is typed as ConstraintLayout and not passed to
        // the superclass.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the included one. Without it, the include would be
        // treated as a standalone binding.
        setContainedBinding(this.vInnerDivider);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full-invalidation bit, so any earlier 0x1 from the divider is
                // overwritten.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so a full rebind covers the divider views too.
        vInnerDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while the divider still has work, even if this binding's own
        // flags are 0.
        if (vInnerDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so both bindings observe under one lifecycle.
        vInnerDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included divider, the only observed field. Any other id returns
            // false.
            case 0 :
                return onChangeVInnerDivider((ItemDiscountItemTargetDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVInnerDivider(ItemDiscountItemTargetDividerBinding VInnerDivider, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all: any change in the included layout
            case 0: {
                synchronized(this) {
                        // ORs in bit 0x1, so a pending 0x2 invalidation is not lost.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the parent class that this binding needs a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything, since this layout declares none.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs, so a change it reports during its
            // pass sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the divider's pending bindings as part of this pass.
        executeBindingsOn(vInnerDivider);
    }
}
