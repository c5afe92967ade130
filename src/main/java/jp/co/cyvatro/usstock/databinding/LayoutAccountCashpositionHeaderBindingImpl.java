/*
 * Binds the account cash-position header layout to an AccountListViewModel and shows the view
 * model's selectedAccountLabel LiveData text in the summary text view. The constructor maps 15
 * view slots, passes most of them to the AccountSummaryBinding superclass and requests a first
 * full rebind. setViewModel and LiveData change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, re-registers the LiveData observer
 * and writes the label. Every read and write of mDirtyFlags is synchronized on this binding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class LayoutAccountCashpositionHeaderBindingImpl extends AccountSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slots 0 and 1 are not
     * listed here; the constructor takes them as the root layout and the summary text view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sumTv, 2);
        sViewsWithIds.put(R.id.evaluationProfitLossTv, 3);
        sViewsWithIds.put(R.id.evaluationProfitLossPercentTv, 4);
        sViewsWithIds.put(R.id.accountDetail, 5);
        sViewsWithIds.put(R.id.arrowDownFl, 6);
        sViewsWithIds.put(R.id.arrowDownIv, 7);
        sViewsWithIds.put(R.id.exchangeRateTv, 8);
        sViewsWithIds.put(R.id.accountSelectRl, 9);
        sViewsWithIds.put(R.id.selectClassificationIv, 10);
        sViewsWithIds.put(R.id.rvTitleRl, 11);
        sViewsWithIds.put(R.id.medium, 12);
        sViewsWithIds.put(R.id.assessmentAmountTv, 13);
        sViewsWithIds.put(R.id.profitLossTv, 14);
    }
    // views
    @NonNull
    private final SmartTextView mSummaryText;

    public LayoutAccountCashpositionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 through 14, and 14 is the highest
        // slot in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutAccountCashpositionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks. It matches the single
        // LiveData slot 0 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[4]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[2]
            );
        // The binding tags on these views are only needed while mapBindings collects them, so they
        // are cleared here. setRootTag then marks the root so the binding can be found from it.
        this.valueLayout.setTag(null);
        this.mSummaryText = (SmartTextView) bindings[1];
        this.mSummaryText.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings writes the summary text even if no view model is ever
        // set; in that case it writes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because executeBindings tests the 0x7 mask, any of the
                // three bits causes a full rebind.
                mDirtyFlags = 0x4L;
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
        // Only variable id 14 is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (14 == variableId) {
            setViewModel((jp.co.cyvatro.usstock.account.detail.AccountListViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selectedAccountLabel LiveData registered in executeBindings. No
        // other local field exists, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onSummaryChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSummaryChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Summary, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the label dirty. Returning true tells the framework that a
            // rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable jp.co.cyvatro.usstock.account.detail.AccountListViewModel ViewModel) {
        // The model is stored before the flag is set, so executeBindings, which reads mViewModel
        // after taking the flags, sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // setters can share one pass.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the flags under one lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedAccountLabel = null;
        jp.co.cyvatro.usstock.account.detail.AccountListViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedAccountLabelGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedAccountLabel
                    viewModelSelectedAccountLabel = viewModel.getSelectedAccountLabel();
                }
                // Called even with null, so the LiveData of a previous view model stops being
                // observed. For example, after setViewModel(null) slot 0 watches nothing and the
                // text becomes null.
                updateLiveDataRegistration(0, viewModelSelectedAccountLabel);


                if (viewModelSelectedAccountLabel != null) {
                    // read viewModel.selectedAccountLabel.getValue()
                    viewModelSelectedAccountLabelGetValue = viewModelSelectedAccountLabel.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null label, from a missing model, LiveData or value, clears the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSummaryText, viewModelSelectedAccountLabelGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedAccountLabel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
