/*
 * Concrete binding for item_discount. It finds its views once, wires six nested bindings for
 * included layouts, and passes invalidation, pending checks, the lifecycle owner and execution on
 * to them. The static tables tell mapBindings which array slots hold includes and which view ids
 * map to which slots; the constructor then reads fixed slots from that array. A dirty-flag word
 * records which observed divider changed. executeBindings clears it and then runs the nested
 * bindings, since this layout binds no variables of its own.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public class ItemDiscountBindingImpl extends ItemDiscountBinding {

    /**
     * Slot table sized 16. Slot 0, the root, includes two divider layouts in slots 2 and 3. Slot
     * 1, the targets list, includes target, divider, target and divider in slots 4 to 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"item_discount_item_target_divider", "item_discount_item_target_divider"},
            new int[] {2, 3},
            new int[] {R.layout.item_discount_item_target_divider, R.layout.item_discount_item_target_divider});
        sIncludes.setIncludes(1, 
            new String[] {"item_discount_item_target", "item_discount_item_target_divider", "item_discount_item_target", "item_discount_item_target_divider"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.item_discount_item_target, R.layout.item_discount_item_target_divider,
                R.layout.item_discount_item_target, R.layout.item_discount_item_target_divider});
        // Maps each listed view id to its slot, 8 through 15, so mapBindings can place views that
        // are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cbTitle, 8);
        sViewsWithIds.put(R.id.tvDescription, 9);
        sViewsWithIds.put(R.id.tvType, 10);
        sViewsWithIds.put(R.id.tvBalancesInPoint, 11);
        sViewsWithIds.put(R.id.layoutBalancesAll, 12);
        sViewsWithIds.put(R.id.tvBalancesAll, 13);
        sViewsWithIds.put(R.id.btnSynchBalances, 14);
        sViewsWithIds.put(R.id.tvDate, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Nested bindings inside the targets list. Their names do not match their slots: mboundView1
     * is slot 4, mboundView11 slot 5, mboundView12 slot 6 and mboundView13 slot 7.
     */
    @NonNull
    private final renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetBinding mboundView1;
    @NonNull
    private final renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding mboundView11;
    @NonNull
    private final renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetBinding mboundView12;
    @NonNull
    private final renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding mboundView13;

    public ItemDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array from the view tree using the two static tables. The
        // private constructor reads views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields. Id 0 is vInnerDivider and id 1 is vDivider,
        // matching onFieldChange. Slot 3 becomes vDivider and slot 2 becomes vInnerDivider.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[14]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding) bindings[3]
            , (renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding) bindings[2]
            );
        // Views captured during mapping have their tags reset to null.
        this.lloListDiscountTargets.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetBinding) bindings[4];
        // Linking each nested binding to this one makes its rebinds run through this binding's
        // pass.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding) bindings[7];
        setContainedBinding(this.mboundView13);
        setContainedBinding(this.vDivider);
        setContainedBinding(this.vInnerDivider);
        // Storing this binding on the root lets later lookups of the view find it. invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, which has no field behind it, so the next pass runs even if
                // neither divider reported a change.
                mDirtyFlags = 0x4L;
        }
        // Each nested binding is invalidated as well, so one call refreshes the whole included
        // tree. requestRebind comes last, after every flag is set.
        vInnerDivider.invalidateAll();
        vDivider.invalidateAll();
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then each nested binding in turn, and returns
        // true at the first one with work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vInnerDivider.hasPendingBindings()) {
            return true;
        }
        if (vDivider.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables. This returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so every nested binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vInnerDivider.setLifecycleOwner(lifecycleOwner);
        vDivider.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the count given to the super constructor: 0 is vInnerDivider and 1 is
        // vDivider. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVInnerDivider((renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding) object, fieldId);
            case 1 :
                return onChangeVDivider((renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this binding dirty, by setting bit 0x1. Any other field id returns
     * false and schedules nothing.
     */
    private boolean onChangeVInnerDivider(renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding VInnerDivider, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the inner divider, but for bit 0x2.
     */
    private boolean onChangeVDivider(renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding VDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the nested passes run. A change flagged while they run sets a
        // bit again and is kept for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nested bindings run in the same order that invalidateAll visits them.
        executeBindingsOn(vInnerDivider);
        executeBindingsOn(vDivider);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vInnerDivider
        flag 1 (0x2L): vDivider
        flag 2 (0x4L): null
    flag mapping end*/
}
