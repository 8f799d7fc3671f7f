/*
 * Binds a PromoActionsVM to the promo actions screen, driving only the progress overlay: its
 * visibility from the view model's loading flag and its background color from loadingFill. The two
 * ObservableFields occupy listener slots 0 and 1, and a change sets bit 0x1 or 0x2 in mDirtyFlags
 * and schedules a rebind. Setting the view model sets 0x4, and invalidateAll sets 0x8.
 * executeBindings takes a snapshot of those bits, re-reads only the affected fields and then
 * updates flProgress.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public class ActivityPromoActionsBindingImpl extends ActivityPromoActionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2–5 of the bindings array hold these id-only views. Slot 0 is the root and slot 1
        // is flProgress, found by its tag, which is why the public constructor asks for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rvActionsList, 4);
        sViewsWithIds.put(R.id.tvDoNotExistPromo, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityPromoActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPromoActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching the two cases in onFieldChange; each cast reads a fixed
        // slot index.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that marked flProgress for mapBindings; the root's tag is cleared the
        // same way below.
        this.flProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is in both masks, 0xd and 0xe, so it alone makes executeBindings refresh both the
     * overlay's visibility and its background.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Only variable id 1, the view model, is handled; any other id returns false, and a value of
     * the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 is in both masks, so a new or null view model re-fetches both fields and moves both
     * listener slots to the new model.
     */
    @Override
    public void setViewModel(@Nullable renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Case numbers equal the slot numbers passed to updateRegistration; returning true schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingFill((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id sent when an ObservableField's value is set, counts; loading marks
     * bit 0x1 and loadingFill below marks 0x2.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFill(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoadingFill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock so changes made during binding schedule a new
     * pass. Example: if only loadingFill changed, the snapshot is 0x2. Then 0x2 & 0xd is 0 and 0x2
     * & 0xe is not, so only the background is reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingVALUEVISIBLEGONE = 0;
        android.graphics.drawable.ColorDrawable viewModelLoadingFillDrawable = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Integer viewModelLoadingFillGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoadingFill = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Passing null when there is no view model drops the old listener on slot 0.
                    updateRegistration(0, viewModelLoading);


                    // A null field or value stays false, so the overlay is hidden with View.GONE.
                    if (viewModelLoading != null) {
                        // read safeUnbox(viewModel.loading.get())
                        viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading.get());
                    }
                // 0x20 and 0x10 record the chosen branch only in the local snapshot and are not
                // written back to mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingVALUEVISIBLEGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingFill
                        viewModelLoadingFill = viewModel.getLoadingFill();
                    }
                    // Slot 1 is re-pointed the same way, tracking loadingFill.
                    updateRegistration(1, viewModelLoadingFill);


                    if (viewModelLoadingFill != null) {
                        // read viewModel.loadingFill.get()
                        viewModelLoadingFillGet = viewModelLoadingFill.get();
                    }
                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(viewModel.loadingFill.get())
                    viewModelLoadingFillDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(viewModelLoadingFillGet));
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // recomputed; a null fill gives a transparent ColorDrawable of color 0.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.flProgress, viewModelLoadingFillDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.flProgress.setVisibility(viewModelLoadingVALUEVISIBLEGONE);
        }
    }
}
