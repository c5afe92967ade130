package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the portrait chart drop-down: unit seek bar, unit radio group and the custom-line and seeker frames.
 * The chart model is accepted; the layout binds nothing from it.
 */
public class LayoutChartActionsDropDownBindingImpl extends ChartSeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.ashUnitSb, 1);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.ashiUnitContainerRl, 2);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.customLineContainer, 3);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.seekerContainerFl, 4);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.priceChartUnitContainerRg, 5);
    }

    private long mDirtyFlags = -1L;

    public LayoutChartActionsDropDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutChartActionsDropDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.NoClickSeekBarWithActionUp) bindings[1]
            , (jp.co.cyvatro.usstock.view.view.NestedRelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.FrameLayout) bindings[0]);
        this.dropDownFl.setTag(null);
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
            setChartViewModel((jp.co.cyvatro.usstock.base.chart.ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChartViewModel(@Nullable jp.co.cyvatro.usstock.base.chart.ChartViewModel value) {
        this.mChartViewModel = value;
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
