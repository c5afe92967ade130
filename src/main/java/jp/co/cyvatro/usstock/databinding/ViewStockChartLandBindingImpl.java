/*
 * Binds the landscape chart layout, forwarding one ChartViewModel to three included bindings.
 * setChart, or setVariable with id 18, stores the model, sets flag 0x8 and requests a rebind;
 * invalidateAll sets flag 0x10 and invalidates every include. executeBindings takes and clears the
 * flags under the lock and hands the model to all three includes whenever 0x8 or 0x10 was set. It
 * then always runs each include's pending bindings. hasPendingBindings, invalidateAll and
 * setLifecycleOwner cover the three includes as well as this binding.
 */
package jp.co.cyvatro.usstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewStockChartLandBindingImpl extends ViewStockChartLandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Five slots: the root (0), the panel (1) and three includes. The root holds the includes
        // in slots 2 and 4, and the panel holds the one in slot 3.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"layout_chart_actions_vertical", "layout_chat_horizontal"}, new int[]{2, 4}, new int[]{jp.co.cyvatro.fstock.R.layout.layout_chart_actions_vertical, jp.co.cyvatro.fstock.R.layout.layout_chat_horizontal});
        INCLUDES.setIncludes(1, new String[]{"layout_chart_actions_drop_down_vertical"}, new int[]{3}, new int[]{jp.co.cyvatro.fstock.R.layout.layout_chart_actions_drop_down_vertical});
        // There is no id table: every mapped view is reached by binding tag or as an include.
        VIEWS_WITH_IDS = null;
    }
    /**
     * Starts at -1, so every bit reads as pending before the first invalidateAll.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewStockChartLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Sets the chart variable and schedules a rebind.
     */
    public void setChart(@Nullable jp.co.cyvatro.usstock.base.chart.ChartViewModel chartViewModel1) {
        // The model is stored before the flag is set, so a pass triggered by this call reads the
        // new value.
        this.chartViewModel = chartViewModel1;
        synchronized (this) {
            // Bit 0x8 marks the model as changed; executeBindings tests it with mask 0x18.
            dirtyFlags |= 0x8L;
        }
        // Observers of property id 18, the same id setVariable handles, are told before the rebind
        // is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableWasSet = true;
        // Only id 18 is accepted and other ids return false; a value that is not a ChartViewModel
        // throws ClassCastException.
        if (18 == variableId) {
            this.setChart((jp.co.cyvatro.usstock.base.chart.ChartViewModel) variable);
        } else {
            variableWasSet = false;
        }
        return variableWasSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so an include with pending work still reports
        // this binding as pending.
        if (this.chartActions.hasPendingBindings()) {
            return true;
        }
        if (this.dropDown.hasPendingBindings()) {
            return true;
        }
        if (this.chartContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR discards earlier bits; 0x10 alone is enough because
            // executeBindings pushes the model whenever 0x8 or 0x10 is set.
            dirtyFlags = 0x10L;
        }
        // Each include is invalidated too, so its own pass runs in full when executeBindingsOn
        // reaches it.
        this.chartActions.invalidateAll();
        this.dropDown.invalidateAll();
        this.chartContent.invalidateAll();
        requestRebind();
    }

    private ViewStockChartLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // 3 is the local field count, one per include handled in onFieldChange; slots 2, 4 and 3
        // are passed as actions, content and drop-down.
        super(bindingComponent, root, 3
                , (ChartActionsBinding) bindings[2]
                , (ChartScrollBinding) bindings[4]
                , (ChartControlsBinding) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]);
        // Clears the mapping tags on the panel and the root before setRootTag tags the root with
        // this binding.
        this.panelLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets the lifecycle owner on this binding and its included bindings.
     *
     * @param lifecycleOwner The lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so any LiveData it observes follows that lifecycle.
        this.chartActions.setLifecycleOwner(lifecycleOwner);
        this.dropDown.setLifecycleOwner(lifecycleOwner);
        this.chartContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the drop-down, 1 the chart content and 2 the actions include; any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onDropDownChanged(
                        (jp.co.cyvatro.usstock.databinding.ChartControlsBinding) object, fieldId);
            case 1:
                return onChatChanged(
                        (jp.co.cyvatro.usstock.databinding.ChartScrollBinding) object, fieldId);
            case 2:
                return onActionsChanged(
                        (jp.co.cyvatro.usstock.databinding
                                .ChartActionsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onDropDownChanged(jp.co.cyvatro.usstock.databinding.ChartControlsBinding dropDown,
            int fieldId) {
        // Only field id 0 of the include marks this binding dirty; other ids return false and
        // leave the flags alone.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    // Bits 0x1, 0x2 and 0x4 record which include changed. They fall outside mask
                    // 0x18, so they don't re-push the model, but they still leave the binding
                    // pending.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChatChanged(jp.co.cyvatro.usstock.databinding.ChartScrollBinding chat,
            int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onActionsChanged(jp.co.cyvatro.usstock.databinding.ChartActionsBinding actions,
            int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change made during the pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, after the flags are cleared; a null model is passed on as null.
        jp.co.cyvatro.usstock.base.chart.ChartViewModel chartViewModel1 = this.chartViewModel;

        // Example: setChart gives 0x8, and 0x8 & 0x18 is nonzero, so all three includes get the
        // model. A flag of 0x2 alone gives 0, so only the include passes below run.
        if ((dirtyFlags & 0x18L) != 0) {
            this.chartActions.setChart(chartViewModel1);
            this.chartContent.setChartData(chartViewModel1);
            this.dropDown.setChartState(chartViewModel1);
        }
        // Runs regardless of the flags, so each include flushes its own pending work in this pass.
        executeBindingsOn(this.chartActions);
        executeBindingsOn(this.dropDown);
        executeBindingsOn(this.chartContent);
    }
}
