/*
 * Holds the views of a cash-position row, a LinearLayout of text views for security details,
 * amounts, profit and loss, and prices, and binds no data to any of them. Apart from the root,
 * each view is found by resource id through the id map and handed to the AccountInfoBinding base
 * class, which gives callers direct access to them. The dirty flag only records whether the first,
 * empty pass has run: invalidateAll in the constructor sets it, and executeBindings clears it.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class ItemListAccountCashPositionBindingImpl extends AccountInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are all filled by id lookup and slot 0 is the root, which is why
        // mapBindings is given a count of 12.
        sViewsWithIds.put(R.id.specificAccountTv, 1);
        sViewsWithIds.put(R.id.securitiesNameTv, 2);
        sViewsWithIds.put(R.id.securitiesCodeTv, 3);
        sViewsWithIds.put(R.id.securitiesQuantityTv, 4);
        sViewsWithIds.put(R.id.evaluationAmountTv, 5);
        sViewsWithIds.put(R.id.evaluationProfitLossTv, 6);
        sViewsWithIds.put(R.id.evaluationProfitLossPercentTv, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.lastPriceTv, 9);
        sViewsWithIds.put(R.id.acquisitionPriceTagTv, 10);
        sViewsWithIds.put(R.id.acquisitionPriceTv, 11);
    }

    public ItemListAccountCashPositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemListAccountCashPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor fixes the argument order, so the slots arrive mixed, for example
        // slot 10 first and slot 1 last.
        super(bindingComponent, root, 0
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[10]
                , (jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView) bindings[11]
                , (android.view.View) bindings[8]
                , (jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView) bindings[5]
                , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[7]
                , (jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView) bindings[6]
                , (jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView) bindings[9]
                , (android.widget.LinearLayout) bindings[0]
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[3]
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2]
                , (jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView) bindings[4]
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
                );
        // Only the root container carried a binding tag; the other eleven views were found by id,
        // so there are no tags to clear on them.
        this.infoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 1 keeps hasPendingBindings true until the first executeBindings pass
            // clears it.
            mDirtyFlags = 1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag and writes to no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
