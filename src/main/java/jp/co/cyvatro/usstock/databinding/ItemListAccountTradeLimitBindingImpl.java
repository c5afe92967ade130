/*
 * Binds a TradeLimit row into five views that this class holds in its own fields, while the
 * RelativeLayoutBinding base keeps the root RelativeLayout, a top LinearLayout and a divider.
 * setViewModel, or setVariable with id 51, stores the row in mRowViewModel, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock, reads five strings from the row and writes each one to its view. The views named for
 * price and change receive the trade date and the value date, and the value view receives the
 * deficit balance amount.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class ItemListAccountTradeLimitBindingImpl extends RelativeLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the top layout and the divider are looked up by id, in slots 6 and 7; slots 1 to 5
        // come from binding tags, so eight slots are used in all.
        sViewsWithIds.put(R.id.topLil, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final jp.co.cyvatro.usstock.view.smart.SmartTextView mTitleText;
    /**
     * The five view fields are assigned once in the constructor from slots 1 to 5 and are written
     * only by executeBindings.
     */
    @NonNull
    private final jp.co.cyvatro.usstock.view.smart.SmartTextView mSubtitleText;
    @NonNull
    private final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView mValueText;
    @NonNull
    private final jp.co.cyvatro.usstock.view.smart.SmartTextView mPriceText;
    @NonNull
    private final jp.co.cyvatro.usstock.view.smart.SmartTextView mChangeText;

    public ItemListAccountTradeLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemListAccountTradeLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets only the divider, the root and the top layout; the five bound views
        // stay in this class.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.rootLayout.setTag(null);
        // Each view is cast out of its slot and has its binding tag cleared right away, so the
        // tree is not mapped a second time.
        this.mTitleText = (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2];
        this.mSubtitleText.setTag(null);
        this.mValueText = (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[3];
        this.mValueText.setTag(null);
        this.mPriceText = (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[4];
        this.mPriceText.setTag(null);
        this.mChangeText = (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[5];
        this.mChangeText.setTag(null);
        // invalidateAll runs after all five fields are set, so the first pass never sees an
        // unassigned view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The dirty-flag field is declared at the bottom of the class, but its all-ones initializer
     * still runs before the constructor body, so this method's 0x2 is the value the first pass
     * sees.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces a pending 0x1 bit, which is harmless because executeBindings
                // checks both bits with one mask.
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
        // Any other id returns false so that a caller can tell this binding did not take the
        // variable.
        if (51 == variableId) {
            setViewModel((jp.co.cyvatro.usstock.account.beans.TradeLimit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.cyvatro.usstock.account.beans.TradeLimit ViewModel) {
        // The row is stored outside the lock, and only the flag change is synchronized.
        this.mRowViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all five values in this pass come from the same
        // row even if setViewModel runs meanwhile.
        jp.co.cyvatro.usstock.account.beans.TradeLimit rowViewModel = mRowViewModel;
        java.lang.String rowViewModelDeficitBalanceAmount = null;
        java.lang.String rowViewModelSecuritiesCode = null;
        java.lang.String rowViewModelTradeDate = null;
        java.lang.String rowViewModelValueDate = null;
        java.lang.String rowViewModelSecuritiesName = null;

        // Bit 0x1 from setViewModel or bit 0x2 from invalidateAll makes the masked value non-zero,
        // for example 0x2 & 0x3 = 2, so all five strings are reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null row the five strings stay null, and null is what each view is given.
                if (rowViewModel != null) {
                    // read rowViewModel.deficitBalanceAmount
                    rowViewModelDeficitBalanceAmount = rowViewModel.getDeficitBalanceAmount();
                    // read rowViewModel.securitiesCode
                    rowViewModelSecuritiesCode = rowViewModel.getSecuritiesCode();
                    // read rowViewModel.tradeDate
                    rowViewModelTradeDate = rowViewModel.getTradeDate();
                    // read rowViewModel.valueDate
                    rowViewModelValueDate = rowViewModel.getValueDate();
                    // read rowViewModel.securitiesName
                    rowViewModelSecuritiesName = rowViewModel.getSecuritiesName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, rowViewModelSecuritiesName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleText, rowViewModelSecuritiesCode);
            // The amount is set directly on the custom view through setValueText, and no unit
            // string is passed with it.
            this.mValueText.setValueText(rowViewModelDeficitBalanceAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceText, rowViewModelTradeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mChangeText, rowViewModelValueDate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowViewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
