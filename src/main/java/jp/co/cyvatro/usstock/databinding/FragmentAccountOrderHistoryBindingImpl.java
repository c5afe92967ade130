/*
 * Binds the order history layout, which has no data expressions: it maps the inflated views once
 * into the parent's fields and afterwards only clears dirty flags. The public constructor calls
 * mapBindings, and the private constructor stores the views, clears the root's tag and calls
 * invalidateAll. That schedules an executeBindings pass that does nothing but reset mDirtyFlags.
 * setVariable sends id 78 to setHistoryModel.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.account.detail.OrderListViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

public class FragmentAccountOrderHistoryBindingImpl extends FragmentAccountOrderHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id table gives each view that has an id a fixed slot in the array mapBindings
        // returns; slot 0 goes to the root, which the private constructor reads as refreshView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderHistoryRv, 1);
        sViewsWithIds.put(R.id.emptyLil, 2);
        sViewsWithIds.put(R.id.showAllHistoryTv, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the flags to 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes its array to 4: the root at slot 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for id 78, so the caller can tell this layout declares that variable;
        // any other id returns false.
        if (78 == variableId) {
            setHistoryModel((OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistoryModel(@Nullable OrderListViewModel HistoryModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false and
        // never requests a rebind.
        return false;
    }

    private FragmentAccountOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (ControlledRefresh) bindings[0]
            , (SmartTextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find the root view.
        this.refreshView.setTag(null);
        setRootTag(root);
        // Flags a full rebind, which also keeps hasPendingBindings true until the first pass runs.
        invalidateAll();
    }

}
