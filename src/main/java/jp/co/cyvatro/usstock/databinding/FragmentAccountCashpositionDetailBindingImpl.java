/*
 * Binds the cash position detail screen, looking up 32 views and passing them to
 * CashPositionDetailBinding. With the AccountDetailViewModel set under variable id 13,
 * executeBindings fetches three LiveData from it and registers each in its own observable slot. It
 * uses their values to enable or disable three buttons and to refresh both header views. LiveData
 * changes, a new view model or invalidateAll each set a bit in mDirtyFlags, and the bit pattern
 * decides which of the two updates the next pass repeats.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.account.detail.AccountDetailViewModel;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView;
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader;
import jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

public class FragmentAccountCashpositionDetailBindingImpl extends CashPositionDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits 1, 2 and 4 track the observed LiveData fields, 8 the view model and 16 a full rebind.
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentAccountCashpositionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: 0 is the root, 1 to 5 are the headers and buttons whose tags are cleared
        // below, and 6 to 31 are found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentAccountCashpositionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the slot the view was mapped to and the parameter position in
        // CashPositionDetailBinding. The 3 is the number of LiveData slots observed in onFieldChange.
        super(bindingComponent, root, 3, (SmartTextView) bindings[9], (SmartTextView) bindings[20], (UnitLinearTextView) bindings[21], (SmartTextView) bindings[16], (UnitLinearTextView) bindings[17], (SmartButton) bindings[2], (ControlledRefresh) bindings[6], (BaseScaleHeaderLinearLayout) bindings[7], (SmartTextView) bindings[24], (UnitLinearTextView) bindings[25], (SmartTextView) bindings[29], (UnitLinearTextView) bindings[31], (UnitLinearTextView) bindings[30], (SmartTextView) bindings[8], (ScaleHeaderView) bindings[5], (SmartTextView) bindings[18], (UnitLinearTextView) bindings[19], (SmartTextView) bindings[14], (UnitLinearTextView) bindings[15], (SmartTextView) bindings[22], (UnitLinearTextView) bindings[23], (SmartTextView) bindings[26], (UnitLinearTextView) bindings[28], (UnitLinearTextView) bindings[27], (ScaleHeaderView) bindings[1], (SmartTextView) bindings[10], (UnitLinearTextView) bindings[11], (SmartButton) bindings[3], (SmartTextView) bindings[12], (UnitLinearTextView) bindings[13], (SmartButton) bindings[4]);
        // Slots 1 to 5 have no entry in sViewsWithIds; their tags are reset to null once they are
        // mapped.
        this.sellOrderButton.setTag((Object) null);
        this.headerView.setTag((Object) null);
        // The root is kept in this class's own private field, apart from the views stored by the
        // superclass.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.headerViewSecondary.setTag((Object) null);
        this.sellFixedOrderButton.setTag((Object) null);
        this.sellFixedSecondaryButton.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is the full-rebind bit. With it, both masks in executeBindings (29 and 26) match,
            // so every LiveData is fetched and registered again.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            this.setViewModel((AccountDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable AccountDetailViewModel viewModel) {
        this.stockHeaderViewModel = viewModel;
        synchronized(this) {
            // 8 also matches both masks, so a new model, even null, re-registers all three slots
            // and rebinds the buttons and headers.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // getRateFlag, 1 getLoadingLiveData, 2 getHeaderState. Returning true asks for a rebind,
        // while any other fieldId or slot is ignored.
        switch(localFieldId) {
            case 0:
                return this.onValidChanged((MutableLiveData) object, fieldId);
            case 1:
                return this.onBusyChanged((MutableLiveData) object, fieldId);
            case 2:
                return this.onHeaderDataChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 1 is only in mask 29, so a change here refreshes the headers with freshly read rate flag
     * and header state and leaves the buttons alone.
     */
    private boolean onValidChanged(MutableLiveData<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Bit 2 is only in mask 26, so a change to the loading LiveData re-enables or disables the
     * buttons and leaves the headers alone.
     */
    private boolean onBusyChanged(MutableLiveData<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Bit 4, like bit 1, falls only in mask 29.
     */
    private boolean onHeaderDataChanged(MutableLiveData<StockHeader> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so changes arriving during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AccountDetailViewModel viewModel = this.stockHeaderViewModel;
        StockHeader headerState = null;
        Boolean rateFlag = null;
        boolean hasValidOrder = false;
        // 31 covers all five bits; 29 is 1, 4, 8 and 16 (rate flag, header, model, full), and 26
        // is 2, 8 and 16 (loading, model, full). For example, a change only to the slot 2 LiveData
        // gives dirtyFlags 4, so the header branch runs and the button branch is skipped.
        if ((31L & dirtyFlags) != 0L) {
            if ((29L & dirtyFlags) != 0L) {
                LiveData<Boolean> rateFlagData = null;
                LiveData<StockHeader> headerStateData = null;
                if (viewModel != null) {
                    rateFlagData = viewModel.getRateFlag();
                    headerStateData = viewModel.getHeaderState();
                }

                // Registration runs even with a null model; passing null releases whatever
                // LiveData the slot observed before, so a dropped model stops driving this screen.
                this.updateLiveDataRegistration(0, rateFlagData);
                this.updateLiveDataRegistration(2, headerStateData);
                if (rateFlagData != null) {
                    // getValue may be null before the LiveData holds a value; both nulls are
                    // passed straight to bindHeaderRefresh.
                    rateFlag = (Boolean) rateFlagData.getValue();
                }

                if (headerStateData != null) {
                    headerState = (StockHeader) headerStateData.getValue();
                }
            }

            if ((26L & dirtyFlags) != 0L) {
                LiveData<Boolean> hasValidOrderData = null;
                if (viewModel != null) {
                    hasValidOrderData = viewModel.getLoadingLiveData();
                }

                this.updateLiveDataRegistration(1, hasValidOrderData);
                // safeUnbox turns a missing LiveData or a null value into false, so the buttons
                // stay disabled until the loading LiveData holds true.
                hasValidOrder = ViewDataBinding.safeUnbox(hasValidOrderData != null ? (Boolean) hasValidOrderData.getValue() : null);
                if ((26L & dirtyFlags) != 0L) {
                    dirtyFlags |= hasValidOrder ? 64L : 32L;
                }
            }
        }

        if ((26L & dirtyFlags) != 0L) {
            // One flag drives all three buttons, which the superclass also exposes as buyBtn,
            // sellBtn and stockDetailBtn.
            this.sellOrderButton.setEnabled(hasValidOrder);
            this.sellFixedOrderButton.setEnabled(hasValidOrder);
            this.sellFixedSecondaryButton.setEnabled(hasValidOrder);
        }

        if ((29L & dirtyFlags) != 0L) {
            // Both headers get the same header state and rate flag, and both calls pass false as
            // the last argument.
            ScaleHeaderView.bindHeaderRefresh(this.headerView, headerState, rateFlag, false);
            ScaleHeaderView.bindHeaderRefresh(this.headerViewSecondary, headerState, rateFlag, false);
        }

    }

    static {
        // Placed at the end of the class, but as a static initializer it has filled both tables
        // before any constructor runs.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cashPositionDetailCr, 6);
        sViewsWithIds.put(R.id.cashPositionDetailLl, 7);
        sViewsWithIds.put(R.id.exchangeRateTv, 8);
        sViewsWithIds.put(R.id.accountKindTv, 9);
        sViewsWithIds.put(R.id.securitiesQuantityLabelTv, 10);
        sViewsWithIds.put(R.id.securitiesQuantityUltv, 11);
        sViewsWithIds.put(R.id.sellFixedOrderQuantityLabelTv, 12);
        sViewsWithIds.put(R.id.sellFixedOrderQuantityUltv, 13);
        sViewsWithIds.put(R.id.frnAcquisitionPriceLabelTv, 14);
        sViewsWithIds.put(R.id.frnAcquisitionPriceTv, 15);
        sViewsWithIds.put(R.id.acquisitionPriceLabelTv, 16);
        sViewsWithIds.put(R.id.acquisitionPriceTv, 17);
        sViewsWithIds.put(R.id.frnAcquisitionAmountLabelTv, 18);
        sViewsWithIds.put(R.id.frnAcquisitionAmountTv, 19);
        sViewsWithIds.put(R.id.acquisitionAmountLabelTv, 20);
        sViewsWithIds.put(R.id.acquisitionAmountTv, 21);
        sViewsWithIds.put(R.id.frnEvaluationAmountLabelTv, 22);
        sViewsWithIds.put(R.id.frnEvaluationAmountTv, 23);
        sViewsWithIds.put(R.id.evaluationAmountLabelTv, 24);
        sViewsWithIds.put(R.id.evaluationAmountTv, 25);
        sViewsWithIds.put(R.id.frnEvaluationProfitLossLabelTv, 26);
        sViewsWithIds.put(R.id.frnEvaluationProfitLossTv, 27);
        sViewsWithIds.put(R.id.frnEvaluationProfitLossPercentTv, 28);
        sViewsWithIds.put(R.id.evaluationProfitLossLabelTv, 29);
        sViewsWithIds.put(R.id.evaluationProfitLossTv, 30);
        sViewsWithIds.put(R.id.evaluationProfitLossPercentTv, 31);
    }
}
