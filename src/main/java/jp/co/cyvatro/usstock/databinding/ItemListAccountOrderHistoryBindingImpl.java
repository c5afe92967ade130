/*
 * Holds the views of an order-history row, nine text and value views under a LinearLayout, and
 * binds no data to them. The views found by id are passed to the AutoFitTextBinding base class,
 * and callers fill them directly. The dirty flag only marks the first, empty pass: the constructor
 * sets it through invalidateAll, and executeBindings clears it.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListAccountOrderHistoryBindingImpl extends AutoFitTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 are all filled by id lookup and slot 0 is the root, which gives the count
        // of 10 used by mapBindings.
        sViewsWithIds.put(R.id.tradeRecordTypeTv, 1);
        sViewsWithIds.put(R.id.orderPriceKindTv, 2);
        sViewsWithIds.put(R.id.securitiesNameTv, 3);
        sViewsWithIds.put(R.id.securitiesCodeTv, 4);
        sViewsWithIds.put(R.id.amountTv, 5);
        sViewsWithIds.put(R.id.quantityTv, 6);
        sViewsWithIds.put(R.id.priceTv, 7);
        sViewsWithIds.put(R.id.tradeDateTv, 8);
        sViewsWithIds.put(R.id.valueDateTv, 9);
    }

    private long mDirtyFlags = -1L;

    public ItemListAccountOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every variable id is reported as accepted, and the value is discarded.
            return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flags inside the lock means a value written by invalidateAll on another
            // thread is seen here.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, because this binding has no variable bit to keep
                // apart from it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ItemListAccountOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so slots come out of
        // sequence, starting with slot 5.
        super(bindingComponent, root, 0
            , (UnitLinearTextView) bindings[5]
            , (LinearLayout) bindings[0]
            , (SmartTextView) bindings[2]
            , (AutoFitTextView) bindings[7]
            , (AutoFitTextView) bindings[6]
            , (SmartTextView) bindings[4]
            , (SmartTextView) bindings[3]
            , (SmartTextView) bindings[8]
            , (SmartTextView) bindings[1]
            , (SmartTextView) bindings[9]
            );
        // Only the root container had a binding tag to clear; the nine other views were found by
        // id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written in the pass; clearing the flag is enough to make
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
