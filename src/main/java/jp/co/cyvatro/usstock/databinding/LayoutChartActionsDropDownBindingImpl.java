/*
 * Connects a chart model's position LiveData to the unit seek bar in both directions; the other
 * five views are only found by id. A new model sets 0x2, an emitted position reaches onFieldChange
 * and sets 0x1, and invalidateAll sets 0x4. Each pass moves observer slot 0 to the current
 * position LiveData and pushes its value into the bar, and only a full rebind installs the
 * listener that writes progress back. That write makes the LiveData emit, which returns as 0x1 and
 * sets the progress again.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the portrait chart drop-down: unit seek bar, unit radio group and the custom-line and seeker frames.
 * Two-way binds the unit seek bar to the chart model's position LiveData, with progress = position.
 */
public class LayoutChartActionsDropDownBindingImpl extends ChartSeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 go to views that carry no expression; slot 0 is the root frame.
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.ashUnitSb, 1);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.ashiUnitContainerRl, 2);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.customLineContainer, 3);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.seekerContainerFl, 4);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.priceChartUnitContainerRg, 5);
    }

    // writes the seek bar progress back to the chart position
    private androidx.databinding.InverseBindingListener ashUnitSbprogressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            int progress = jp.co.cyvatro.usstock.config.BindingAdapters.getAshiProgress(ashUnitSb);
            // With no model or a null position LiveData, the progress is dropped and nothing is
            // written.
            if (mChartViewModel != null && mChartViewModel.getPosition() != null) {
                mChartViewModel.getPosition().setValue(progress);
            }
        }
    };

    /**
     * Bits: 0x1 is a change in the position value, 0x2 a replaced view model, 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public LayoutChartActionsDropDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five id-only views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutChartActionsDropDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observer slots; slot 0 holds the position LiveData.
        super(bindingComponent, root, 1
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
                // Overwriting is enough because 0x4 alone passes the 0x7 mask and also the 0x4
                // check that attaches the listener.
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
        // Id 18 is also the id the chart actions binding uses for its ChartViewModel, so the same
        // call fits both layouts.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the position LiveData and field id 0 is a whole-value change; any other pair
        // is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> position = mChartViewModel != null ? mChartViewModel.getPosition() : null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Registering null, when the model or its LiveData is null, drops the observer left on
            // the previous model's position.
            updateLiveDataRegistration(0, position);
            // A null position binds as 0.
            jp.co.cyvatro.usstock.config.BindingAdapters.setAshiProgress(this.ashUnitSb, ViewDataBinding.safeUnbox(position != null ? position.getValue() : null));
        }
        // Only a full rebind attaches the listener, not a model swap; the listener still follows a
        // new model because it reads mChartViewModel each time it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            jp.co.cyvatro.usstock.config.BindingAdapters.setAshiProgressAttrChanged(this.ashUnitSb, ashUnitSbprogressAttrChanged);
        }
    }
}
