/*
 * Binds the buying power fragment: a ControlledRefresh root, a NestedScrollView with a
 * RecyclerView, an empty-state text, a divider, and three layouts included inside an inner
 * LinearLayout. The BuyingPowerViewModel set under variable id 12 is stored and marked dirty. On
 * the next executeBindings pass it is handed to all three included bindings, each through its own
 * setter. Invalidation, pending checks and the lifecycle owner are forwarded to the includes, and
 * each pass ends by running their bindings at once.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

public class FragmentAccountBuypowerBindingImpl extends RecyclerRefreshBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the LinearLayout hosting the includes, 2 to 4 the included
        // bindings in the order of the names below, and 5 to 8 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"layout_account_buypower_summary_info", "layout_account_buypower_magic_indicator", "layout_account_buypower_date_selector"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.layout_account_buypower_summary_info,
                R.layout.layout_account_buypower_magic_indicator,
                R.layout.layout_account_buypower_date_selector});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyTv, 5);
        sViewsWithIds.put(R.id.nestedSV, 6);
        sViewsWithIds.put(R.id.dividerStv, 7);
        sViewsWithIds.put(R.id.buyingPowerRv, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentAccountBuypowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBuypowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's parameter order, not slot order: slot 4, the date
        // selector include, arrives as a RelativeRecyclerBinding, and slot 2, the summary include,
        // as an OrderSummaryBinding. The 3 reserves observable slots 0 to 2 for onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[8]
            , (ControlledRefresh) bindings[0]
            , (RelativeRecyclerBinding) bindings[4]
            , (SmartTextView) bindings[7]
            , (SmartTextView) bindings[5]
            , (TabIndicatorBinding) bindings[3]
            , (NestedScrollView) bindings[6]
            , (OrderSummaryBinding) bindings[2]
            );
        this.refreshLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone marks a full rebind; executeBindings treats it like a newly set
                // view model.
                mDirtyFlags = 0x10L;
        }
        summaryInfoLayout.invalidateAll();
        magicIndicatorLayout.invalidateAll();
        dateSelectorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending while any included layout has work, even when this
        // binding's own flags are clear.
        if (summaryInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (magicIndicatorLayout.hasPendingBindings()) {
            return true;
        }
        if (dateSelectorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((BuyingPowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BuyingPowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes the next executeBindings hand the model to the three includes;
            // requestRebind only schedules that pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the included bindings observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        summaryInfoLayout.setLifecycleOwner(lifecycleOwner);
        magicIndicatorLayout.setLifecycleOwner(lifecycleOwner);
        dateSelectorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 each set one low bit, and none of those bits is in the 0x18 mask. Such a
        // change therefore only leads to the includes being re-executed, with no model pushed to
        // them.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryInfo((TabIndicatorBinding) object, fieldId);
            case 1 :
                return onChangeMagicIndicator((RelativeRecyclerBinding) object, fieldId);
            case 2 :
                return onChangeDateSelector((OrderSummaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryInfo(TabIndicatorBinding SummaryInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeMagicIndicator(RelativeRecyclerBinding MagicIndicator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeDateSelector(OrderSummaryBinding DateSelector, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        BuyingPowerViewModel viewModel = mViewModel;
        // 0x18 is the view model bit 0x8 or the full-rebind bit 0x10; a null model is passed on as
        // null to every include.
        if ((dirtyFlags & 0x18L) != 0) {
            this.dateSelectorLayout.setItemModel(viewModel);
            this.magicIndicatorLayout.setTabModel(viewModel);
            this.summaryInfoLayout.setViewModel(viewModel);
        }
        // Runs the includes' pending bindings now, inside this pass, instead of leaving them to
        // their own scheduled rebinds.
        executeBindingsOn(summaryInfoLayout);
        executeBindingsOn(magicIndicatorLayout);
        executeBindingsOn(dateSelectorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorState
        flag 1 (0x2L): listEmptyState
        flag 2 (0x4L): summaryBinding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
