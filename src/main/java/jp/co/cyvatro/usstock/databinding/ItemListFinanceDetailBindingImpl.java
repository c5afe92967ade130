/*
 * Binds one FinanceDetailBean to a finance detail row. setStockSummary stores the bean and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings then reads the appoint value, current
 * value and title and pushes them through FinanceBindingAdapters.bindListItem and
 * TextViewBindingAdapter.setText. mDirtyFlags is the only shared state: writers set bits under the
 * object lock, and executeBindings takes and clears them in one step. No property of the bean is
 * observed, so edits made inside a bean appear only after setStockSummary or invalidateAll runs
 * again.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.stockmodel.FinanceDetailBean;

public class ItemListFinanceDetailBindingImpl extends AutoSizeTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ItemListFinanceDetailBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots; with no includes and no id-only views, these are the root
        // container and three text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListFinanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
        );
        this.valueText.setTag(null);
        this.on3Value.setTag(null);
        this.mainContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction, because invalidateAll
            // leaves 0x2 pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is accepted; any other id returns false and changes nothing, and a
        // value of another type fails the cast with ClassCastException.
        if (35 == variableId) {
            setStockSummary((FinanceDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStockSummary(@Nullable FinanceDetailBean StockSummary) {
        this.mDetailBean = StockSummary;
        synchronized(this) {
            // OR keeps a pending full refresh (0x2) instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks a bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during binding sets a fresh
        // bit and requests another pass, so its change is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextJavaLangObjectNullStockSummaryTitleValue = null;
        FinanceDetailBean stockSummary = this.mDetailBean;
        java.lang.String stockSummaryAppointValue = null;
        java.lang.String stockSummaryCurrentValue = null;

        // Mask 0x3 covers both the new-bean bit and the full-refresh bit; with a null bean, all
        // three strings stay null and the adapters receive null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (stockSummary != null) {
                    // read StockSummary.appointValue
                    stockSummaryAppointValue = stockSummary.getAppointValue();
                    // read StockSummary.title
                    titleTextJavaLangObjectNullStockSummaryTitleValue = stockSummary.getTitle();
                    // read StockSummary.currentValue
                    stockSummaryCurrentValue = stockSummary.getCurrentValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.cyvatro.usstock.ui.finance.FinanceBindingAdapters.bindListItem(this.valueText, stockSummaryAppointValue);
            jp.co.cyvatro.usstock.ui.finance.FinanceBindingAdapters.bindListItem(this.on3Value, stockSummaryCurrentValue);
            TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangObjectNullStockSummaryTitleValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): StockSummary
        flag 1 (0x2L): null
    flag mapping end*/
}
