/*
 * Keeps the portrait chart's text label in step with the chart model. Calling setChartModel, or a
 * new value in the bottom label LiveData, sets a dirty bit and requests a rebind. executeBindings
 * then reads the LiveData, registers it again as observed field 0 and writes its value to the
 * label. The dirty bits live in mDirtyFlags and are read and written under the object's lock. The
 * constructor's invalidateAll makes the first pass a full bind.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the portrait chart body: the click catcher over the chart scroll frame, the labels and the minute notice.
 * The labels show the chart model's bottom label and follow its LiveData.
 */
public class LayoutChatVerticalBindingImpl extends ChartBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.ccFrame, 2);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.chartFrameCsf, 3);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.labelsLl, 4);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.minuteDisableStv, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final jp.co.cyvatro.usstock.view.AutoSizeTextView mboundView1;

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root frame at 0, the label at 1, and the four views found by id at 2 to
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutChatVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the bottom label LiveData at slot
        // 0. Slot 0 of the array also goes to the base constructor and to mboundView0.
        super(bindingComponent, root, 1
            , (com.renlazo.chart.chart.ui.core.ClickCatcherFrame) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.renlazo.chart.chart.ui.core.ChartScrollFrame) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[5]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 is a new bottom label value, 0x2 a replaced chart model and 0x4 a full
                // rebind. The 0x7 mask in executeBindings covers all three.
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
        // Only variable id 18 is accepted; any other id returns false and changes nothing.
        if (18 == variableId) {
            setChartModel((jp.co.cyvatro.usstock.base.chart.ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChartModel(@Nullable jp.co.cyvatro.usstock.base.chart.ChartViewModel value) {
        // No observer is attached here, so the new model's LiveData is observed only after the
        // next executeBindings pass.
        this.chartModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bottom label LiveData; a change of its value marks it dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<String> chartModelBottomLabel = null;
        String chartModelBottomLabelGetValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (chartModel != null) {
                // read chartModel.bottomLabel
                chartModelBottomLabel = chartModel.getBottomLabel();
            }
            // This runs even with a null LiveData, so a replaced or cleared model stops being
            // observed. Value changes arrive only while a lifecycle owner is set.
            updateLiveDataRegistration(0, chartModelBottomLabel);
            if (chartModelBottomLabel != null) {
                chartModelBottomLabelGetValue = chartModelBottomLabel.getValue();
            }
            // A null model, a null LiveData or a null value all set null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, chartModelBottomLabelGetValue);
        }
    }
}
