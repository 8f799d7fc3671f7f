/*
 * Binds a PromoActionOneActivityVM to the promo action screen. It drives a progress overlay's
 * visibility and background color, two text views showing an already-done value and its units,
 * their shared text color, and the units view's visibility. Each of the six ObservableField
 * properties is registered in a listener slot 0–5. A change to one sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes a snapshot of those bits, re-reads only the
 * affected properties and pushes them to the views, while setting the view model or invalidating
 * everything sets bits that cover every property at once.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import renbevio.app.com.renbevio.R;

public class ActivityPromoActionOneBindingImpl extends ActivityPromoActionOneBinding  {

    /**
     * Null because the layout pulls in no other bound layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the array that mapBindings fills. Slots 4–12 come
        // from here; slot 0 is the root and slots 1–3 are the tagged expression views. Each index
        // must match a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvPromoTypeName, 6);
        sViewsWithIds.put(R.id.tvPromoName, 7);
        sViewsWithIds.put(R.id.lloAlreadyDone, 8);
        sViewsWithIds.put(R.id.tvInOrder, 9);
        sViewsWithIds.put(R.id.tvInPromo, 10);
        sViewsWithIds.put(R.id.imageViewShadow, 11);
        sViewsWithIds.put(R.id.rvProductsList, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for 13 slots, indices 0–12, since the highest index in sViewsWithIds is 12,
     * and hands the filled array to the private constructor.
     */
    public ActivityPromoActionOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPromoActionOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots the base class tracks, matching slots 0–5 in
        // updateRegistration and onFieldChange. Each cast pulls a view out of a fixed slot, so
        // changing an index in sViewsWithIds without changing its cast here would bind the wrong
        // view.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that marked this expression-bound view for mapBindings; the same is done
        // for the root and both text views below.
        this.flProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlreadyDone.setTag(null);
        this.tvAlreadyDoneUnits.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Sets every property dirty so the first executeBindings pass fills all views.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in, because that single bit is part of every mask tested
     * in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0). On its own it forces every property
     * to be re-read, re-registered and written to its view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is after construction, invalidateAll,
     * setViewModel or a field change, until executeBindings clears the bits.
     */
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
     * Variable id 1 is the only id this layout handles, and any other id returns false so callers
     * can tell it was ignored. A value that is not a PromoActionOneActivityVM fails the cast with
     * a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every executeBindings mask, so a new view model, or null, makes every
     * property be fetched again and every listener slot move to the new model's fields.
     * notifyPropertyChanged(1) tells observers of this binding that its viewModel variable
     * changed.
     */
    @Override
    public void setViewModel(@Nullable renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so these
     * case numbers must stay in step with those calls. Returning true makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAlreadyDoneColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAlreadyDoneUnitsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAlreadyDoneUnits((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingFill((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelAlreadyDone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id an ObservableField reports when its value is set, and
     * records the change as bit 0x1. The handlers below follow the same pattern with bits 0x2,
     * 0x4, 0x8, 0x10 and 0x20, in slot order.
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
    private boolean onChangeViewModelAlreadyDoneColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAlreadyDoneColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDoneUnitsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAlreadyDoneUnitsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDoneUnits(androidx.databinding.ObservableField<java.lang.String> ViewModelAlreadyDoneUnits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFill(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoadingFill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyDone(androidx.databinding.ObservableField<java.lang.String> ViewModelAlreadyDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives while views are being
     * updated sets a fresh bit and schedules another pass instead of being wiped. Example: after
     * only alreadyDone changes, the snapshot is 0x20. It passes the 0xe0 test but fails 0xc1,
     * 0xc2, 0xc4, 0xc8 and 0xd0, so only tvAlreadyDone's text is reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlreadyDoneGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAlreadyDoneColor = null;
        int viewModelLoadingVALUEVISIBLEGONE = 0;
        android.graphics.drawable.ColorDrawable viewModelLoadingFillDrawable = null;
        boolean viewModelLoadingGet = false;
        int viewModelAlreadyDoneUnitsVisibleVALUEVISIBLEGONE = 0;
        java.lang.String viewModelAlreadyDoneUnitsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Integer viewModelAlreadyDoneColorGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAlreadyDoneUnitsVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoadingFill = null;
        boolean viewModelAlreadyDoneUnitsVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlreadyDoneUnits = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM viewModel = mViewModel;
        java.lang.Integer viewModelLoadingFillGet = null;
        int viewModelAlreadyDoneColorSafeUnbox = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlreadyDone = null;

        // 0xff covers bits 0x1 through 0x80, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-points listener slot 0 at the current loading field. When the view model
                    // is null, null is passed and the old listener is dropped, so a replaced
                    // model's changes stop triggering rebinds.
                    updateRegistration(0, viewModelLoading);


                    // safeUnbox turns a null Boolean into false, so a missing or unset loading
                    // value hides the overlay with View.GONE.
                    if (viewModelLoading != null) {
                        // read safeUnbox(viewModel.loading.get())
                        viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading.get());
                    }
                // Records in the local snapshot only which visibility branch was chosen (0x800
                // shown, 0x400 hidden); these bits are never written back to mDirtyFlags.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingVALUEVISIBLEGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.alreadyDoneColor
                        viewModelAlreadyDoneColor = viewModel.getAlreadyDoneColor();
                    }
                    updateRegistration(1, viewModelAlreadyDoneColor);


                    if (viewModelAlreadyDoneColor != null) {
                        // read viewModel.alreadyDoneColor.get()
                        viewModelAlreadyDoneColorGet = viewModelAlreadyDoneColor.get();
                    }
                    // read safeUnbox(viewModel.alreadyDoneColor.get())
                    viewModelAlreadyDoneColorSafeUnbox = ViewDataBinding.safeUnbox(viewModelAlreadyDoneColorGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.alreadyDoneUnitsVisible
                        viewModelAlreadyDoneUnitsVisible = viewModel.getAlreadyDoneUnitsVisible();
                    }
                    // Slot 2 follows the same registration rule as slot 0, tracking the
                    // units-visibility field.
                    updateRegistration(2, viewModelAlreadyDoneUnitsVisible);


                    if (viewModelAlreadyDoneUnitsVisible != null) {
                        // read safeUnbox(viewModel.alreadyDoneUnitsVisible.get())
                        viewModelAlreadyDoneUnitsVisibleGet = ViewDataBinding.safeUnbox(viewModelAlreadyDoneUnitsVisible.get());
                    }
                // As with loading, 0x200 and 0x100 mark the chosen branch in the local snapshot
                // only.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelAlreadyDoneUnitsVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.alreadyDoneUnitsVisible.get() ? View.VISIBLE : View.GONE
                    viewModelAlreadyDoneUnitsVisibleVALUEVISIBLEGONE = ((viewModelAlreadyDoneUnitsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.alreadyDoneUnits
                        viewModelAlreadyDoneUnits = viewModel.getAlreadyDoneUnits();
                    }
                    updateRegistration(3, viewModelAlreadyDoneUnits);


                    // If the units field or its value is null, the text stays null and the units
                    // view shows no text.
                    if (viewModelAlreadyDoneUnits != null) {
                        // read viewModel.alreadyDoneUnits.get()
                        viewModelAlreadyDoneUnitsGet = viewModelAlreadyDoneUnits.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingFill
                        viewModelLoadingFill = viewModel.getLoadingFill();
                    }
                    updateRegistration(4, viewModelLoadingFill);


                    if (viewModelLoadingFill != null) {
                        // read viewModel.loadingFill.get()
                        viewModelLoadingFillGet = viewModelLoadingFill.get();
                    }
                    // read androidx.databinding.adapters.Converters.convertColorToDrawable(viewModel.loadingFill.get())
                    viewModelLoadingFillDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(viewModelLoadingFillGet));
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.alreadyDone
                        viewModelAlreadyDone = viewModel.getAlreadyDone();
                    }
                    updateRegistration(5, viewModelAlreadyDone);


                    if (viewModelAlreadyDone != null) {
                        // read viewModel.alreadyDone.get()
                        viewModelAlreadyDoneGet = viewModelAlreadyDone.get();
                    }
            }
        }
        // View writes come after all reads and use the same mask as the matching read, so a view
        // is touched only when the value it shows was recomputed in this pass.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.flProgress, viewModelLoadingFillDrawable);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.flProgress.setVisibility(viewModelLoadingVALUEVISIBLEGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlreadyDone, viewModelAlreadyDoneGet);
        }
        // One color drives both text views, so a change to alreadyDoneColor (bit 0x2) recolors the
        // value and its units together.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvAlreadyDone.setTextColor(viewModelAlreadyDoneColorSafeUnbox);
            this.tvAlreadyDoneUnits.setTextColor(viewModelAlreadyDoneColorSafeUnbox);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlreadyDoneUnits, viewModelAlreadyDoneUnitsGet);
        }
        // Visibility is applied only to the units view; tvAlreadyDone's visibility is not bound
        // here.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvAlreadyDoneUnits.setVisibility(viewModelAlreadyDoneUnitsVisibleVALUEVISIBLEGONE);
        }
    }
}
