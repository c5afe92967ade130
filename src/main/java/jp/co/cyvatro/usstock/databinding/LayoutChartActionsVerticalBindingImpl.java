/*
 * Shows a chart view model's current ashi unit on a button, in one direction only. Setting the
 * model (bit 2) or a change in the unit LiveData (bit 1) sets dirty bits and requests a rebind.
 * executeBindings then reads the unit and hands it, possibly null, to a binding adapter.
 * invalidateAll sets bit 4 so the first pass always runs.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.view.LeftArrowButton;
import com.renlazo.chart.chart.ui.model.AshiTypeUnit;

public class LayoutChartActionsVerticalBindingImpl extends ChartActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 are listed here. Slots 0 and 1, the container and the unit button, come through
     * the same array and have their tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceChartCustomLineAb, 2);
        sViewsWithIds.put(R.id.technicalAb, 3);
        sViewsWithIds.put(R.id.compareAb, 4);
        sViewsWithIds.put(R.id.priceChartDividedIv, 5);
        sViewsWithIds.put(R.id.priceChartRotationIv, 6);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public LayoutChartActionsVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, matching indexes 0 to 6 used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutChartActionsVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the current-unit LiveData under local id 0.
        super(bindingComponent, root, 1
                , (LeftArrowButton) bindings[1], (SmartButton) bindings[4]
                , (LeftArrowButton) bindings[2], (ImageView) bindings[5]
                , (ImageView) bindings[6], (LinearLayout) bindings[0]
                , (SmartButton) bindings[3]
        );
        this.ashiUnitAb.setTag(null);
        this.priceChartTechnicalContainerLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits, but 4 lies inside the mask 7 used by
            // executeBindings, so the button is still rebound.
            mDirtyFlags = 4;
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
        // Only id 18 is consumed; other ids return false.
        if (18 == variableId) {
            setChart((jp.co.cyvatro.usstock.base.chart.ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChart(@Nullable jp.co.cyvatro.usstock.base.chart.ChartViewModel Chart) {
        // Bit 2 makes the next pass call getCurrentUnit on the new model and move the observation
        // to its LiveData.
        this.mChart = Chart;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because local id 0 is registered only with the current-unit
                // LiveData.
                return onChangeData((MutableLiveData<AshiTypeUnit>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(MutableLiveData<AshiTypeUnit> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LiveData<AshiTypeUnit> chartData = null;
        AshiTypeUnit dataGetValue = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.cyvatro.usstock.base.chart.ChartViewModel chart = this.mChart;

        if ((dirtyFlags & 7L) != 0) {
                if (chart != null) {
                    // read chart.data
                    chartData = chart.getCurrentUnit();
                }
                // Registering null, when there is no chart or no unit LiveData, removes the
                // observer from any earlier LiveData.
                updateLiveDataRegistration(0, chartData);


                if (chartData != null) {
                    // read chart.data.getValue()
                    dataGetValue = chartData.getValue();
                }
        }
        if ((dirtyFlags & 7L) != 0) {
            // Every dirty bit falls under mask 7, so any change rebinds the button. dataGetValue
            // stays null when the model, its LiveData or the value is missing.
            jp.co.cyvatro.usstock.ui.finance.FinanceBindingAdapters.bindAshiUnit(this.ashiUnitAb, dataGetValue);
        }
    }
}
