/*
 * Binds the single-chart header layout to a ToggleViewModel and passes its header data and visible
 * flag into LandHeaderView.bindHeader. setStockChartController stores the model and sets 0x4.
 * executeBindings reads both LiveData, registers them as observed fields 0 and 1, and binds their
 * current values. Changes to those LiveData come back through onFieldChange as flags 0x1 and 0x2,
 * and invalidateAll uses 0x10; the pass mask 0x17 (16 + 4 + 2 + 1 = 23) covers all four. Flags are
 * read and written only under synchronized(this).
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.base.chart.ChartViewModel;
import jp.co.cyvatro.usstock.chart.viewmodel.ToggleViewModel;
import jp.co.cyvatro.usstock.view.stockheader.LandHeaderView;
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader;
import jp.co.cyvatro.usstock.view.view.StockChartView;

public class FragmentChartSingleChartBindingImpl extends StockChartHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 go to the title container and the chart view; slot 0 is the root container
        // and slot 1 the header, which mapBindings finds by its binding tag.
        sViewsWithIds.put(R.id.priceChartTitleContainer, 2);
        sViewsWithIds.put(R.id.chartScv, 3);
    }

    @NonNull
    private final RelativeLayout mContainer;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 16, so
     * hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentChartSingleChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the header and the two views that have ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts ids 89 and 18 and returns true; any other id returns false, so the caller knows
        // the layout lacks that variable.
        if (89 == variableId) {
            setStockChartController((ToggleViewModel) variable);
        } else if (18 == variableId) {
            setChartCondition((ChartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and observer callbacks use when they
            // write them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    private FragmentChartSingleChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields and matches the registrations in slots 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2
            , (StockChartView) bindings[3]
            , (LandHeaderView) bindings[1]
            , (ConstraintLayout) bindings[2]
            );
        // Clears the markers mapBindings used to locate the header and the root container.
        this.header.setTag(null);
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is headerData and slot 1 the visible flag, as registered in executeBindings; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderData((MutableLiveData<StockHeader>) object, fieldId);
            case 1 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderData(MutableLiveData<StockHeader> HeaderData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Despite its name, this handles the visibleFlag LiveData registered in slot 1, and it sets
     * flag 0x2.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> visibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setChartCondition(@Nullable ChartViewModel chartCondition) {
    }

    public void setStockChartController(@Nullable ToggleViewModel stockChartController) {
        // mStockModel is the parent's field; flag 0x4 makes the next pass re-read both LiveData
        // from this model, and notifyPropertyChanged(89) uses the same id that setVariable
        // accepts.
        this.mStockModel = stockChartController;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so changes that arrive
            // mid-pass leave bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToggleViewModel stockModel = this.mStockModel;
        LiveData<StockHeader> headerData = null;
        LiveData<Boolean> loading = null;
        Boolean loadingGetValue = null;
        StockHeader headerDataValue = null;

        // Example: a visible flag change sets 0x2, 0x2 & 0x17 is nonzero, so both values are
        // re-read and the header is bound again.
        if ((dirtyFlags & 0x17L) != 0) {
            if(stockModel != null) {
                // read StockChartController.headerData
                headerData = stockModel.getHeaderData();
                // read StockChartController.visibleFlag
                loading = stockModel.getVisibleFlag();
            }
            // Registering on each pass moves the observers to the current model's LiveData, or
            // drops them when the model is null.
            updateLiveDataRegistration(0, headerData);
            updateLiveDataRegistration(1, loading);

            if (headerData != null) {
                // read StockChartController.headerData.getValue()
                headerDataValue = headerData.getValue();
            }
            if (loading != null) {
                // read StockChartController.visibleFlag.getValue()
                loadingGetValue = loading.getValue();
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // Either argument may be null when the model is unset or a LiveData holds no
                // value.
                LandHeaderView.bindHeader(this.header, headerDataValue, loadingGetValue);
        }
    }
}
