/*
 * Binds the order basket layout, whose root is a ConstraintLayout, to an OrderBasketVM. The
 * constructor maps nine views, one of them an included promo-row binding, and then invalidates
 * everything so that the first rebind runs. Three things each OR a bit into mDirtyFlags and
 * request a rebind: setting the view model, a change reported by its loading ObservableField, and
 * a change in the included binding. executeBindings takes and clears those bits under the lock and
 * re-registers the loading field. It then shows flProgress as VISIBLE while loading is true and
 * GONE otherwise, and lets the included binding run its own bindings. Every read and write of
 * mDirtyFlags is synchronized on this instance.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderBasketOrderFragmentBindingImpl extends OrderBasketOrderFragmentBinding {

    /**
     * Describes the single include in this layout. The view in slot 1 contains
     * order_basket_order_promo_item_bold, and the binding for that include is stored in slot 3 of
     * the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine matches the slot count passed to mapBindings, covering slots 0 through 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"order_basket_order_promo_item_bold"},
            new int[] {3},
            new int[] {renbevio.app.com.renbevio.R.layout.order_basket_order_promo_item_bold});
        // Lists the views found by resource id, each with the slot it fills. Slots 4 to 8 reach
        // the super constructor as rvPrograms, vDividerDiscountBottom, tlForms,
        // lloProductsContainer and vpContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(renbevio.app.com.renbevio.R.id.rvPrograms, 4);
        sViewsWithIds.put(renbevio.app.com.renbevio.R.id.vDividerDiscountBottom, 5);
        sViewsWithIds.put(renbevio.app.com.renbevio.R.id.tlForms, 6);
        sViewsWithIds.put(renbevio.app.com.renbevio.R.id.lloProductsContainer, 7);
        sViewsWithIds.put(renbevio.app.com.renbevio.R.id.vpContent, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and fills the nine-slot array using the two tables above.
     * The private constructor then unpacks that array.
     */
    public OrderBasketOrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderBasketOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields. Slot 0 is viewModel.loading and slot 1 is
        // the included lloProgramsTitle binding, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBoldBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the tags used during mapping on the views this binding owns.
        this.flProgress.setTag(null);
        this.lloDiscountsContainer.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.lloProgramsTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can later be found from the view.
        setRootTag(root);
        // Makes the first executeBindings apply the current loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it lies inside the 0xd mask that
                // executeBindings tests, so flProgress visibility is recomputed. Plain assignment
                // replaces any bits already set.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        lloProgramsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still count as pending while the included binding has work, even when this one
        // has none.
        if (lloProgramsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM ViewModel) {
        // Null is allowed. executeBindings then finds no loading field, treats loading as false
        // and sets flProgress to GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model and is one of the bits in the 0xd mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner.
        lloProgramsTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the loading field and 1 the included binding, matching the count of 2 given to
        // super. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLloProgramsTitle((renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBoldBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 means the loading value changed. Returning true asks the base class
                    // to schedule a rebind, while other field ids are ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLloProgramsTitle(renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBoldBinding LloProgramsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is not in the 0xd mask, so it never touches flProgress. The included
                    // binding is instead rebound on every pass through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a change that arrives during
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetLoading = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM viewModel = mViewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;

        // 0xd is 0x1 | 0x4 | 0x8: the loading value changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // The field is registered on each recompute, so after a view model swap only the
                // new loading field triggers rebinds. Passing null drops the registration.
                updateRegistration(0, viewModelLoading);


                // safeUnbox turns a null Boolean into false, so an unset value hides the progress
                // view. For example, loading true gives VISIBLE, while false or null gives GONE.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelGetLoading = safeUnbox(viewModelLoading.get());
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelGetLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelGetLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Skipped when only bit 0x2 is set, so a change in the included binding alone leaves
            // flProgress as it was.
            this.flProgress.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Runs on every pass so that the included promo-title row applies its own pending changes
        // in the same pass.
        executeBindingsOn(lloProgramsTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): lloProgramsTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
