/*
 * Wraps a list row that has a single RelativeLayout and shows no bean data. setVariable accepts id
 * 28, but setItemModel stores nothing and schedules nothing. The only flag changes come from the
 * constructor's invalidateAll, which sets bit 0x2 and requests a rebind, and from executeBindings,
 * which just resets the flags to zero.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemListDistributionHistoryNormalTitleBindingImpl extends ViewOnlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootRelative;

    public ItemListDistributionHistoryNormalTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 1 slot, index 0, which holds the root RelativeLayout kept as rootRelative.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemListDistributionHistoryNormalTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootRelative = (RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only place that sets a flag after construction, so
                // hasPendingBindings stays true only until the next executeBindings.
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
        // Id 28 is reported as handled and returns true, even though nothing is stored.
        if (28 == variableId) {
            setItemModel((jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The body is empty, so a bean passed here sets no dirty bit, triggers no rebind and leaves
     * the row unchanged.
     */
    public void setItemModel(@Nullable jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean itemModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so a pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
