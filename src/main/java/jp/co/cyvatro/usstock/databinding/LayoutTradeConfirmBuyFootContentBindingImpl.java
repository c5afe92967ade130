/*
 * Binds a constraint-layout footer whose only data-driven view is a UnitLinearTextView, fed two
 * strings from an OrderDetailViewModel. setViewModel stores the model and sets a dirty bit.
 * executeBindings then reads the model's currencyLabel and settlementDetail LiveData, registers
 * observers on them as local fields 0 and 1, and passes their current values to
 * UnitLinearTextView.bindTexts. A change to either LiveData comes back through onFieldChange, sets
 * its own bit and leads to another pass. All pending work is held in mDirtyFlags, which is only
 * read or written under the instance lock.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;

public class LayoutTradeConfirmBuyFootContentBindingImpl extends UnitTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array built by mapBindings; slots 2 to 5 hold
     * views with ids but no expressions, slot 0 is the root and slot 1 is the unit text view,
     * which is not in this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView20, 2);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline, 3);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline1, 4);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    /**
     * Starts as all ones, but the constructor's invalidateAll narrows it to 0x8 before the first
     * pass; any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutTradeConfirmBuyFootContentBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: root, unit text view and the four id-only views in
        // slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTradeConfirmBuyFootContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching the two updateLiveDataRegistration
        // ids used in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[1]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view, now that the binding holds a direct
        // reference.
        this.mRootLayout.setTag(null);
        this.unitLinearTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first pass so the text view is filled even if setViewModel is never
        // called; with no model both values go through as null.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 126 is the variable id for the view model; any other id leaves state untouched and
        // reports false.
        if (126 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits set by LiveData changes that have not been bound yet.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        // Schedules executeBindings so the new model's LiveData are read and registered.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the currencyLabel LiveData and 1 is settlementDetail. These must match
                // the ids passed to updateLiveDataRegistration.
                return onChangeViewModelPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChange((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrice, int fieldId) {
        // Only fieldId 0 marks the binding dirty; a true return makes the base class request a
        // rebind, false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChange(androidx.lifecycle.LiveData<java.lang.String> ViewModelChange, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while binding sets a fresh
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelGetPriceValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelGetChangeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelChange = null;

        // 0xf covers all four flags, so any change, for example settlementDetail alone (0x2),
        // re-reads both LiveData values and rebinds both texts.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.currencyLabel, the settlement currency
                    viewModelPrice = viewModel.getCurrencyLabel();
                    // read ViewModel.settlementDetail, the buying power the confirmation returned
                    viewModelChange = viewModel.getSettlementDetail();
                }
                // Registration runs on every pass so a replaced view model is followed; a null
                // LiveData drops the earlier observer.
                updateLiveDataRegistration(0, viewModelPrice);
                updateLiveDataRegistration(1, viewModelChange);


                    // read ViewModel.currencyLabel.getValue()
                    viewModelGetPriceValue = viewModelPrice != null ? viewModelPrice.getValue() : null;


                    // read ViewModel.settlementDetail.getValue()
                    viewModelGetChangeValue = viewModelChange != null ? viewModelChange.getValue() : null;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // currencyLabel's value goes first and settlementDetail's second; either is null when
            // the model, its LiveData or the LiveData's value is null.
            jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView.bindTexts(this.unitLinearTextView, viewModelGetPriceValue, viewModelGetChangeValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.currencyLabel
        flag 1 (0x2L): ViewModel.settlementDetail
        flag 2 (0x4L): variable ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
