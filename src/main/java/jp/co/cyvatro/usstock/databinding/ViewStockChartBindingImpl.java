/*
 * Concrete binding for a layout whose root ConstraintLayout contains three included child
 * bindings. One chart model, set as variable 18, is pushed to all three children. Dirty-flag bit
 * 0x1 marks a new model and bit 0x2 marks a full invalidation. executeBindings forwards the model
 * when either bit is set, then runs each child's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all cascade to the three children.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the portrait stock chart: actions, chart body and drop-down, each an included layout that gets the chart model.
 */
public class ViewStockChartBindingImpl extends ViewStockChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Four slots in all. setIncludes(0, ...) places the three included layouts inside the root
        // in slot 0 and maps them to slots 1, 2 and 3, in the order of the names.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_chart_actions", "layout_chat_vertical", "layout_chart_actions_drop_down"}, new int[] {1, 2, 3}, new int[] {jp.co.cyvatro.fstock.R.layout.layout_chart_actions, jp.co.cyvatro.fstock.R.layout.layout_chat_vertical, jp.co.cyvatro.fstock.R.layout.layout_chart_actions_drop_down});
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewStockChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null sViewsWithIds means no view is found by id alone; slots 1 to 3 hold the child
        // bindings, not plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewStockChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: slot 1 holds the actions, slot 2 the
        // chart body, slot 3 the drop-down.
        super(bindingComponent, root, 0
            , (ArrowButtonBinding) bindings[1]
            , (ChartBinding2) bindings[2]
            , (ChartSeekBinding) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending 0x1 is replaced, and 0x2 still
                // falls inside the 0x3 mask, so the model is pushed again on the next pass.
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated as well, so a full rebind also reapplies each child's own
        // expressions.
        this.chartActions.invalidateAll();
        this.chartContent.invalidateAll();
        this.dropDown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The panel counts as pending while any child still has work, even when its own flags are
        // clear.
        if (this.chartActions.hasPendingBindings()) {
            return true;
        }
        if (this.chartContent.hasPendingBindings()) {
            return true;
        }
        if (this.dropDown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is handled; any other id returns false and leaves chartData unchanged.
        if (18 == variableId) {
            setChartData((jp.co.cyvatro.usstock.base.chart.ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChartData(@Nullable jp.co.cyvatro.usstock.base.chart.ChartViewModel value) {
        this.chartData = value;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so any lifecycle-aware values the children observe
        // follow the same lifecycle as this panel.
        this.chartActions.setLifecycleOwner(lifecycleOwner);
        this.chartContent.setLifecycleOwner(lifecycleOwner);
        this.dropDown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A setChartData arriving during the pass
            // sets 0x1 again and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.cyvatro.usstock.base.chart.ChartViewModel chartDataValue = this.chartData;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after construction the flags are 0x2 and chartData is null, so each
            // child is first given null. A later setChartData makes the flags 0x1, and 0x1 & 0x3
            // is non-zero, so the new model is forwarded.
            this.chartActions.setChartModel(chartDataValue);
            this.chartContent.setChartModel(chartDataValue);
            this.dropDown.setChartViewModel(chartDataValue);
        }
        // These calls run on every pass, even when no flag was set, so children with their own
        // pending changes are still updated.
        executeBindingsOn(this.chartActions);
        executeBindingsOn(this.chartContent);
        executeBindingsOn(this.dropDown);
    }
}
