package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the portrait chart body: the click catcher over the chart scroll frame, the labels and the minute notice.
 * The chart model is accepted; the layout binds nothing from it.
 */
public class LayoutChatVerticalBindingImpl extends ChartBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.ccFrame, 1);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.chartFrameCsf, 2);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.labelsLl, 3);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.minuteDisableStv, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutChatVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutChatVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renlazo.chart.chart.ui.core.ClickCatcherFrame) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.renlazo.chart.chart.ui.core.ChartScrollFrame) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[4]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        this.chartModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
