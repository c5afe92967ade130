/*
 * Shows two pairs of amounts from four LiveData strings on a BuyingPowerViewModel: the JrNisa pair
 * on nisaAmount and the General pair on generalAmount. setViewModel stores the model and sets bit
 * 0x10. During executeBindings each LiveData is registered at its own local id, so a new value
 * reaches onFieldChange, which sets that LiveData's bit. The bits form two groups, 0x36 for
 * nisaAmount and 0x39 for generalAmount, so a change in one pair re-reads and redraws only that
 * pair. Bits 0x10 and 0x20 are in both groups and redraw both views.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel;
import jp.co.cyvatro.usstock.view.accountmanagement.DoubleAutoTextSizeView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class LayoutAccountBuypowerSummaryInfoBindingImpl extends OrderSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views with no binding expression are found by id and placed in slots 3 to 8. Slot 0 is
        // the root, and slots 1 and 2 are the two amount views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.jrNisa, 3);
        viewsWithIds.put(R.id.jrNisaSummaryTv, 4);
        viewsWithIds.put(com.renlazo.push.R.id.normal, 5);
        viewsWithIds.put(R.id.generalSummaryTv, 6);
        viewsWithIds.put(R.id.dividerV, 7);
        viewsWithIds.put(R.id.nisaLimitLil, 8);
    }
    // views
    @NonNull
    private final DoubleAutoTextSizeView nisaAmount;
    @NonNull
    private final DoubleAutoTextSizeView generalAmount;


    public LayoutAccountBuypowerSummaryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 slots, indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private LayoutAccountBuypowerSummaryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, one per LiveData, with ids 0 to 3 as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (SmartTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (SmartTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.nisaAmount = (DoubleAutoTextSizeView) bindings[1];
        this.nisaAmount.setTag(null);
        this.generalAmount = (DoubleAutoTextSizeView) bindings[2];
        this.generalAmount.setTag(null);
        this.summaryInfoLil.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. It is in both 0x39 and 0x36, so both amount
                // views rebind.
                mDirtyFlags = 0x20L;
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
        if (12 == variableId) {
            setViewModel((BuyingPowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyingPowerViewModel ViewModel) {
        // Nothing is registered here. The model's LiveData are picked up and observed on the next
        // executeBindings.
        this.fVm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration calls in executeBindings, not getter order: 0 is
        // getGeneralBuyingPower, 1 getJrNisaAvailable, 2 getJrNisaBuyingPower and 3
        // getGeneralAvailable.
        switch (localFieldId) {
            case 0 :
                return onDataAChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onDataCChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onDataDChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDataBChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDataAChanged(androidx.lifecycle.MutableLiveData<java.lang.String> dataA, int fieldId) {
        // Only field id 0 sets the bit; any other id is ignored and returns false. The three
        // handlers below follow the same rule for their own bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDataCChanged(androidx.lifecycle.MutableLiveData<java.lang.String> dataC, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDataDChanged(androidx.lifecycle.MutableLiveData<java.lang.String> dataD, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDataBChanged(androidx.lifecycle.MutableLiveData<java.lang.String> dataB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a LiveData change during the pass sets bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataBGetStringValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataC = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataB = null;
        java.lang.String dataDGetStringValue = null;
        java.lang.String dataCGetStringValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataA = null;
        BuyingPowerViewModel fVm = this.fVm;
        java.lang.String dataAGetStringValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataD = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 combines dataA (0x1), dataB (0x8), fVm (0x10) and invalidate-all (0x20).
            if ((dirtyFlags & 0x39L) != 0) {

                    if (fVm != null) {
                        // read fVm.secondCashBuyingPower
                        dataA = fVm.getGeneralBuyingPower();
                        // read fVm.cashAvailable
                        dataB = fVm.getGeneralAvailable();
                    }
                    // Registering on every pass swaps the listener to whatever LiveData the model
                    // now returns. If fVm is null, the nulls passed here drop the old listeners.
                    // LiveData updates reach onFieldChange only while a lifecycle owner is set on
                    // the binding.
                    updateLiveDataRegistration(0, dataA);
                    updateLiveDataRegistration(3, dataB);


                    if (dataA != null) {
                        // read fVm.secondCashBuyingPower.value
                        dataAGetStringValue = dataA.getValue();
                    }


                    if (dataB != null) {
                        // read fVm.cashAvailable.value
                        dataBGetStringValue = dataB.getValue();
                    }
            }
            // 0x36 combines dataC (0x2), dataD (0x4), fVm (0x10) and invalidate-all (0x20).
            if ((dirtyFlags & 0x36L) != 0) {

                    if (fVm != null) {
                        // read fVm.secondCashAvailable
                        dataC = fVm.getJrNisaAvailable();
                        // read fVm.cashBuyingPower
                        dataD = fVm.getJrNisaBuyingPower();
                    }
                    updateLiveDataRegistration(1, dataC);
                    updateLiveDataRegistration(2, dataD);


                    if (dataC != null) {
                        // read fVm.secondCashAvailable.value
                        dataCGetStringValue = dataC.getValue();
                    }


                    if (dataD != null) {
                        // read fVm.cashBuyingPower.value
                        dataDGetStringValue = dataD.getValue();
                    }
            }
        }
        // Example: a new value on getJrNisaAvailable sets 0x2. 0x36 matches and 0x39 does not, so
        // only nisaAmount is redrawn, with both of its values re-read.
        if ((dirtyFlags & 0x36L) != 0) {

            // Both calls pass the available value first and the buying power second: (C, D) here
            // and (B, A) for generalAmount.
            DoubleAutoTextSizeView.bindValueTexts(this.nisaAmount, dataCGetStringValue, dataDGetStringValue);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            DoubleAutoTextSizeView.bindValueTexts(this.generalAmount, dataBGetStringValue, dataAGetStringValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataA
        flag 1 (0x2L): dataC
        flag 2 (0x4L): dataD
        flag 3 (0x8L): dataB
        flag 4 (0x10L): fVm
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
