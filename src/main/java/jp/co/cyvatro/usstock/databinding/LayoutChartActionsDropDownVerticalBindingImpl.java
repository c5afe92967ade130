/*
 * Binds a chart view model's position LiveData to a vertical seek bar in both directions.
 * executeBindings pushes 8 minus the position into the bar, and the inverse listener writes 8
 * minus the bar's progress back into the position. Setting the view model or a change in the
 * observed LiveData sets dirty bits and requests a rebind. executeBindings then takes and clears
 * those bits and applies them. The listener is attached only on a full invalidation, which the
 * constructor triggers.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.VerticalSeekBar;

public class LayoutChartActionsDropDownVerticalBindingImpl extends ChartControlsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 are listed here. Slots 0 and 1, the dropdown frame and the seek bar, arrive in
     * the same bindings array, and the constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customLineContainer, 2);
        sViewsWithIds.put(R.id.ashiUnitContainerRl, 3);
        sViewsWithIds.put(R.id.priceChartUnitContainerRg, 4);
        sViewsWithIds.put(R.id.seekerContainerFl, 5);
    }
    // listeners
        private androidx.databinding.InverseBindingListener zoomSeekBarprogressAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the seek bar progress back to the chart position
                int callbackArgItemProgress = jp.co.cyvatro.usstock.config.BindingAdapters.getAshiProgress(LayoutChartActionsDropDownVerticalBindingImpl.this.ashUnitSb);
                jp.co.cyvatro.usstock.base.chart.ChartViewModel viewModel = LayoutChartActionsDropDownVerticalBindingImpl.this.chartViewModel;
                if ((viewModel != null ? true : false)) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemPosition = viewModel.getPosition();
                    if ((ItemPosition != null ? true : false)) {
                        // the position runs opposite to the progress
                        ItemPosition.setValue(
                            ((8) - (callbackArgItemProgress)));
                    }
                }
            }
        };  

    /**
     * Bit 0x1 means the position LiveData changed, 0x2 means a new view model was set, and 0x4
     * means a full invalidation. The value -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1l;

    public LayoutChartActionsDropDownVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, matching indexes 0 to 5 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutChartActionsDropDownVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the position LiveData under local id 0.
        super(bindingComponent, root, 1
            , (VerticalSeekBar) bindings[1]
            , (RelativeLayout) bindings[3]
            , (View) bindings[2]
            , (FrameLayout) bindings[0]
            , (RadioGroup) bindings[4]
            , (FrameLayout) bindings[5]
            );
        this.ashUnitSb.setTag(null);
        this.dropDownFl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits. That is harmless because
                // 0x4 falls under the 0x7 mask, so every binding runs, and it also triggers the
                // listener setup.
                mDirtyFlags = 0x4l;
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
    public boolean setVariable(int anInt, @Nullable Object o) {
        boolean variableSet = true;
        // Only variable id 18 is consumed; any other id returns false so the caller knows it was
        // not handled.
        if (18 == anInt) {
            setChartState((jp.co.cyvatro.usstock.base.chart.ChartViewModel) o);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setChartState(@Nullable jp.co.cyvatro.usstock.base.chart.ChartViewModel chartState) {
         // Bit 0x2 makes the next pass re-read getPosition from the new model and move the
         // LiveData observation to it.
         this.chartViewModel = chartState;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object  observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 only ever holds the position LiveData registered in executeBindings,
                // which is what makes the cast hold.
                return onChangeChartData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeChartData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ChartData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during binding set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemDynamicProgressItemPosition = 0;
        jp.co.cyvatro.usstock.base.chart.ChartViewModel Item = this.chartViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemPosition = null;
        java.lang.Integer ItemPositionValue = null;

        if ((dirtyFlags & 0x7l) != 0) {


                if (Item != null) {
                    // read Item.position
                    ItemPosition = Item.getPosition();
                }
                // This is called even with null, which drops the observer on an earlier LiveData
                // when the view model or its position goes away.
                updateLiveDataRegistration(0, ItemPosition);


                if (ItemPosition != null) {
                    // read Item.position.value
                    ItemPositionValue = ItemPosition.getValue();
                }

            // safeUnbox turns a missing value into 0, so with no view model the bar gets 8 - 0 =
            // 8.
            ItemDynamicProgressItemPosition = ViewDataBinding.safeUnbox(ItemPositionValue);
        }

        if ((dirtyFlags & 0x7l) != 0) {

            // For example, position 2 sets progress 6; this is the inverse of the listener's
            // mapping, so a round trip keeps the value.
            jp.co.cyvatro.usstock.config.BindingAdapters.setAshiProgress(this.ashUnitSb, (8) - ItemDynamicProgressItemPosition);
        }
        // Only the full-invalidation bit attaches the listener. A new view model alone keeps the
        // existing listener, which reads the current chartViewModel field on each change anyway.
        if ((dirtyFlags & 0x4l) != 0) {

            jp.co.cyvatro.usstock.config.BindingAdapters.setAshiProgressAttrChanged(this.ashUnitSb
                    , zoomSeekBarprogressAttrChanged);
        }
    }

}
