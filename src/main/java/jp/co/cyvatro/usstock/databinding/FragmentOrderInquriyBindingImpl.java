/*
 * Attaches a refresh container, a RecyclerView and a SmartTextView from the inflated layout to the
 * binding base class, and tracks only whether a pass is pending. mapBindings places the views in a
 * three-slot array: the root at index 0 and the two ids in sViewsWithIds at 1 and 2. The model
 * variable it accepts is never stored or read, so executeBindings has nothing to write and only
 * clears the dirty flags.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class FragmentOrderInquriyBindingImpl extends OrderHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 1 is passed as
        // the RecyclerView and slot 2 as the SmartTextView.
        sViewsWithIds.put(R.id.orderHistoryRv, 1);
        sViewsWithIds.put(R.id.emptyTv, 2);
    }

    public FragmentOrderInquriyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOrderInquriyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (jp.co.cyvatro.usstock.view.view.ControlledRefresh) bindings[0]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Together with requestRebind,
                // this schedules a pass that clears them.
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
        // Only id 82 is handled. Any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        // 82: id of the orderHistoryModel variable
        if (82 == variableId) {
            setOrderHistoryModel((jp.co.cyvatro.usstock.order.inquiry.detail.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The body is empty, so the model passed in is dropped and setting it triggers no rebind.
     */
    public void setOrderHistoryModel(@Nullable jp.co.cyvatro.usstock.order.inquiry.detail.OrderListViewModel OrderHistoryModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
