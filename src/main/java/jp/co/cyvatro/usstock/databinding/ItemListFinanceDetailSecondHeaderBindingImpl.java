/*
 * Binds a FinanceDetailBean to a second-header row. setStockInfo stores the bean in viewModel and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings consumes those bits and pushes
 * the title, appoint value and current value to three text views. The bean's own properties are
 * not observed, so only a new setStockInfo call or invalidateAll brings new values to the screen.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.stockmodel.FinanceDetailBean;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListFinanceDetailSecondHeaderBindingImpl extends FinanceDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemListFinanceDetailSecondHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots; sViewsWithIds is null, so no view is looked up by id alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemListFinanceDetailSecondHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AutoSizeTextView) bindings[3], (AutoSizeTextView) bindings[2], (ConstraintLayout) bindings[0], (SmartTextView) bindings[1]);
        this.smartTextView.setTag(null);
        this.valueTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.subValueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so that a bit set by a concurrent setter is seen.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 35 is rejected with false; a value that is not a FinanceDetailBean
        // throws ClassCastException at the cast.
        if (35 != variableId) {
            return false;
        }
        setStockInfo((FinanceDetailBean) variable);
        return true;
    }

    public void setStockInfo(@Nullable FinanceDetailBean stockInfo) {
        this.viewModel = stockInfo;
        synchronized (this) {
            // OR so that a pending full refresh from invalidateAll is not dropped.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String str;
        String subTitle;
        String value;
        long dirtyFlags;
        // Snapshot and clear together, so bits set by a setter during binding survive for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FinanceDetailBean stockInfo = this.viewModel;
        String info = null;
        // When neither bit 0x1 nor 0x2 is set, or the bean is null, all three values stay null; in
        // the first case the block below is skipped entirely.
        if ((dirtyFlags & 3) == 0 || stockInfo == null) {
            str = null;
            subTitle = null;
            value = null;
        } else {
            // The title travels through value2, info and value to smartTextView, the appoint value
            // through str to valueTextView, and the current value through subTitle2 and subTitle
            // to subValueTextView.
            String value2 = stockInfo.getTitle();
            String subTitle2 = stockInfo.getCurrentValue();
            str = stockInfo.getAppointValue();
            info = value2;
            subTitle = subTitle2;
            value = info;
        }
        if ((dirtyFlags & 3) != 0) {
            jp.co.cyvatro.usstock.ui.finance.FinanceBindingAdapters.bindListItem(this.smartTextView, value);
            jp.co.cyvatro.usstock.ui.finance.FinanceBindingAdapters.bindListItem(this.valueTextView, str);
            TextViewBindingAdapter.setText(this.subValueTextView, subTitle);
        }
    }
}
