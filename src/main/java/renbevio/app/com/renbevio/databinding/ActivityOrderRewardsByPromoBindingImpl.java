/*
 * Binds an OrderRewardsByPromoVM to an order-rewards layout. The label's text and text color
 * follow two observable fields on the view model; the app bar, toolbar and RecyclerView are only
 * exposed as views. setViewModel, invalidateAll and the field callbacks each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the label properties whose bits are set. Bit 0x1 is the color field, 0x2
 * the text field, 0x4 the view model and 0x8 a full refresh.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.BR;
import renbevio.app.com.renbevio.R;

public class ActivityOrderRewardsByPromoBindingImpl extends ActivityOrderRewardsByPromoBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. The root (slot 0) and the label (slot 1)
        // have no entry here; they are reached through their layout tags, which the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rvRewardsList, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the views into a five-slot array (root, label and the three id-mapped views) and
     * hands it to the private constructor.
     */
    public ActivityOrderRewardsByPromoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrderRewardsByPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable fields this binding can register,
        // matching local ids 0 and 1 in onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate the root and label are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-refresh bit and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone already satisfies both the 0xd and 0xe
                // masks in executeBindings, so the other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel variable, the same id passed to notifyPropertyChanged.
        // Any other id is ignored and reported as false, and a value of another type fails the
        // cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM ViewModel) {
        // The reference is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks, so a new view model re-reads both fields and moves both
            // registrations to the new objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the color field, 1 for the
        // text field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlreadyDoneColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAlreadyDone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDoneColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAlreadyDoneColor, int fieldId) {
        // Only BR._all, which is sent when the ObservableField's value is replaced, marks the
        // color dirty. Other ids return false as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDone(androidx.databinding.ObservableField<java.lang.String> ViewModelAlreadyDone, int fieldId) {
        // Same rule for the text field, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while the views are
        // being updated therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the view model or a field is null: color 0 and null
        // text.
        int viewModelAlreadyDoneColorGet = 0;
        java.lang.String viewModelAlreadyDoneGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAlreadyDoneColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlreadyDone = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM viewModel = mViewModel;

        // 0xf covers every bit, and the inner masks choose which field to refresh.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the color bit 0x1 plus 0x4 plus 0x8. For example, if only the text field
            // changed, flags are 0x2, 0x2 & 0xd is 0, and the color is neither re-read nor
            // reapplied.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.alreadyDoneColor
                    viewModelAlreadyDoneColor = viewModel.getAlreadyDoneColor();
                }
                // Registration runs even when the field is null, which drops any listener left on
                // a previous view model's field.
                updateRegistration(0, viewModelAlreadyDoneColor);

                // safeUnbox turns a null Integer into 0.
                if (viewModelAlreadyDoneColor != null) {
                    // read viewModel.alreadyDoneColor.get()
                    viewModelAlreadyDoneColorGet = safeUnbox(viewModelAlreadyDoneColor.get());
                }
            }
            // 0xe is the text bit 0x2 plus 0x4 plus 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.alreadyDone
                    viewModelAlreadyDone = viewModel.getAlreadyDone();
                }
                updateRegistration(1, viewModelAlreadyDone);

                if (viewModelAlreadyDone != null) {
                    // read viewModel.alreadyDone.get()
                    viewModelAlreadyDoneGet = viewModelAlreadyDone.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Null text, when there is no view model or field, clears the label instead of leaving
            // old text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelAlreadyDoneGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Without a view model or color value this applies color int 0, which is fully
            // transparent.
            this.textView4.setTextColor(viewModelAlreadyDoneColorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alreadyDoneColor
        flag 1 (0x2L): viewModel.alreadyDone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
