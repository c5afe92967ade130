/*
 * Shows a chart view model's status label LiveData in a text view inside a chart scroll layout.
 * setChartData sets bit 0x2, a label change sets 0x1 and invalidateAll sets 0x4, and each one
 * requests a rebind. executeBindings then moves the observation to the current model's label and
 * writes its value into the text view.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renlazo.chart.chart.ui.core.ChartScrollFrame;
import com.renlazo.chart.chart.ui.core.ClickCatcherFrame;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.base.chart.ChartViewModel;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class LayoutChatHorizontalBindingImpl extends ChartScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ccFrame, 2);
        sViewsWithIds.put(R.id.chartFrameCsf, 3);
        sViewsWithIds.put(R.id.labelsLl, 4);
        sViewsWithIds.put(R.id.minuteDisableStv, 5);
    }
    // views
    @NonNull
    private final AutoSizeTextView valueText;

    public LayoutChatHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the root frame at 0, the text view at 1, and the ids above at 2 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 18 is consumed; other ids return false.
        if (18 == variableId) {
            setChartData((ChartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits. 0x4 lies in the 0x7 mask, so the next pass still
            // rebinds the label.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // The cast relies on local id 0 only ever holding the status-label LiveData.
            return onDataChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(MutableLiveData<String> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private LayoutChatHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 reserves one observable slot, used for the label LiveData under local id 0.
        super(bindingComponent, root, 1
            , (ClickCatcherFrame) bindings[2]
            , (FrameLayout) bindings[0]
            , (ChartScrollFrame) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (SmartTextView) bindings[5]
            );
        this.container.setTag(null);
        // Its tag is cleared like the container's before setRootTag and the first invalidateAll.
        this.valueText = (AutoSizeTextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChartData(@Nullable ChartViewModel ChartData) {
        // Bit 0x2 makes the next pass call getStatusLabel on the new model.
        this.mChartData = ChartData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChartViewModel chartData = mChartData;
        String chartDataStatusLabelGetValue = null;
        LiveData<String> chartDataStatusLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (chartData != null) {
                    // read chartData.statusLabel
                    chartDataStatusLabel = chartData.getStatusLabel();
                }
                // Registering null, when there is no model or no label LiveData, removes the
                // observer from any earlier LiveData.
                updateLiveDataRegistration(0, chartDataStatusLabel);

                if (chartDataStatusLabel != null) {
                    // read chartData.statusLabel.getValue()
                    chartDataStatusLabelGetValue = chartDataStatusLabel.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null label, from a missing model, LiveData or value, is passed straight to
            // setText.
            TextViewBindingAdapter.setText(this.valueText, chartDataStatusLabelGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
