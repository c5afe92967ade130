/*
 * Wires the technical indicator settings layout into its parent binding; the layout has no data
 * expressions. The constructor maps five slots, hands the two titles and two lists to the parent,
 * clears the root's tag and calls invalidateAll. The resulting executeBindings pass only clears
 * mDirtyFlags. setVariable sends id 115 to setViewModel, and no LiveData is observed because the
 * local field count is 0.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class FragmentChartTechnicalIndicatorsSettingBindingImpl extends RecyclerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the titles and lists; slot 0 is the scroll view root, so mapBindings
        // is asked for 5 slots.
        sViewsWithIds.put(R.id.mainTechTitle, 1);
        sViewsWithIds.put(R.id.mainTechnicalsRv, 2);
        sViewsWithIds.put(R.id.subTechTitle, 3);
        sViewsWithIds.put(R.id.subTechnicalsRv, 4);
    }
    // views
    @NonNull
    private final NestedScrollView mRootScrollView;

    public FragmentChartTechnicalIndicatorsSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChartTechnicalIndicatorsSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
            , (jp.co.cyvatro.usstock.view.view.MaxRecyclerView) bindings[2]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.view.MaxRecyclerView) bindings[4]
            );
        this.mRootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the marker that mapBindings used to locate the root.
        this.mRootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only mapped flag; any nonzero value keeps hasPendingBindings true
                // until executeBindings runs.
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
        // Returns true only for 115; every other id returns false.
        if (115 == variableId) {
            setViewModel((jp.co.cyvatro.usstock.chart.viewmodel.ChartItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.cyvatro.usstock.chart.viewmodel.ChartItemsViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only resets the flags, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
