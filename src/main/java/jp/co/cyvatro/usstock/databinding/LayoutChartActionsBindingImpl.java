/*
 * Binds the chart action bar to a ChartViewModel and passes the view model's currentUnit LiveData
 * value, an AshiTypeUnit, to FinanceBindingAdapters.bindAshiUnit for the ashiUnitAb button.
 * setChartModel sets bit 0x2, a LiveData change sets bit 0x1 and invalidateAll sets 0x4. Each of
 * these requests a rebind. executeBindings takes the bits under the lock, re-registers the
 * LiveData at local slot 0 and hands the current unit, possibly null, to the adapter.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.base.chart.ChartViewModel;
import com.renlazo.chart.chart.ui.model.AshiTypeUnit;
import jp.co.cyvatro.usstock.view.view.ArrowButton;

public class LayoutChartActionsBindingImpl extends ArrowButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 come from view ids; the root in slot 0 and ashiUnitAb in slot 1 have no id
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceChartRotationIv, 2);
        sViewsWithIds.put(R.id.priceChartDividedIv, 3);
        sViewsWithIds.put(R.id.compareAb, 4);
        sViewsWithIds.put(R.id.technicalAb, 5);
        sViewsWithIds.put(R.id.priceChartCustomLineAb, 6);
    }

    public LayoutChartActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent sBindingComponent, @NonNull View root) {
        // Seven slots, 0 through 6.
        this(sBindingComponent, root, ViewDataBinding.mapBindings(sBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutChartActionsBindingImpl(androidx.databinding.DataBindingComponent sBindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching LiveData slot 0.
        super(sBindingComponent, root, 1
            , (ArrowButton) bindings[1]
            , (ArrowButton) bindings[4]
            , (ArrowButton) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ArrowButton) bindings[5]
            );
        this.ashiUnitAb.setTag(null);
        this.priceChartTechnicalContainerLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. Any of the three bits passes the 0x7 mask in
                // executeBindings.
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
        // Only variable id 18 is accepted; any other id returns false.
        if (18 == variableId) {
            setChartModel((ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChartModel(@Nullable ChartViewModel ChartModel) {
        // The model is stored before bit 0x2 is set, so the scheduled pass reads it.
        this.mChartModel = ChartModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the currentUnit LiveData; no other field is observed.
                return onChangeChartModelCurrentUnitLive((MutableLiveData<AshiTypeUnit>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChartModelCurrentUnitLive(MutableLiveData<AshiTypeUnit> ChartModelCurrentUnitLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Only fieldId 0 marks the unit dirty; returning true requests a rebind.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        LiveData<AshiTypeUnit> chartModelCurrentUnitLive = null;
        AshiTypeUnit chartModelCurrentUnit = null;
        ChartViewModel chartModel = mChartModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (chartModel != null) {
                    // read chartModel.currentUnit
                    chartModelCurrentUnitLive = chartModel.getCurrentUnit();
                }
                // Re-registered on every pass, so replacing or clearing the chart model stops
                // observation of the old LiveData.
                updateLiveDataRegistration(0, chartModelCurrentUnitLive);

                // A missing model or LiveData, or a LiveData with no value yet, leaves the unit
                // null.
                if (chartModelCurrentUnitLive != null) {
                    // read chartModel.currentUnit.value
                    chartModelCurrentUnit = chartModelCurrentUnitLive.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called on every dirty pass, including with a null unit.
            jp.co.cyvatro.usstock.ui.finance.FinanceBindingAdapters.bindAshiUnit(this.ashiUnitAb, chartModelCurrentUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chartModel.currentUnit
        flag 1 (0x2L): chartModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
