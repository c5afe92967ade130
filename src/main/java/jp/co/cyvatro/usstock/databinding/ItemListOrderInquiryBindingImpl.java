/*
 * Sets up the binding for an order-inquiry list row. It locates the root LinearLayout and eleven
 * child views by resource id and hands the children to the base binding. An order item arrives
 * through variable id 81. The binding pass writes no views; it only clears the pending flags.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListOrderInquiryBindingImpl extends AccountFieldsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 11 are filled by resource id and index 0 is the root, so mapBindings is
        // told to expect 12 views.
        sViewsWithIds.put(R.id.orderTypeTv, 1);
        sViewsWithIds.put(R.id.orderStatusTv, 2);
        sViewsWithIds.put(R.id.orderTimeTv, 3);
        sViewsWithIds.put(R.id.orderNameTv, 4);
        sViewsWithIds.put(R.id.orderLabelTv, 5);
        sViewsWithIds.put(R.id.orderQuantityTv, 6);
        sViewsWithIds.put(R.id.orderPriceTagTv, 7);
        sViewsWithIds.put(R.id.orderPriceTv, 8);
        sViewsWithIds.put(R.id.orderUnexecutionQuantityTv, 9);
        sViewsWithIds.put(R.id.orderExecutionAveragePriceTagTv, 10);
        sViewsWithIds.put(R.id.orderExecutionAveragePriceTv, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLinear;

    public ItemListOrderInquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemListOrderInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order. Two
        // SmartTextView or two AutoFitTextView arguments could be swapped without a compile error,
        // so each index must stay with its parameter.
        super(bindingComponent, root, 0
            , (SmartTextView) bindings[10]
            , (AutoFitTextView) bindings[11]
            , (SmartTextView) bindings[5]
            , (SmartTextView) bindings[4]
            , (SmartTextView) bindings[7]
            , (AutoFitTextView) bindings[8]
            , (AutoFitTextView) bindings[6]
            , (SmartTextView) bindings[2]
            , (SmartTextView) bindings[3]
            , (SmartTextView) bindings[1]
            , (AutoFitTextView) bindings[9]
            );
        this.rootLinear = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared, because the children were found by id.
        this.rootLinear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full rebind; here it keeps hasPendingBindings true until the next
                // pass clears it.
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
        // 81 is routed to setOrderModel; any other id returns false.
        if (81 == variableId) {
            setOrderModel((jp.co.cyvatro.usstock.order.detail.OrderInquiryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderModel(@Nullable jp.co.cyvatro.usstock.order.detail.OrderInquiryItem orderModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is what lets hasPendingBindings return false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
