/*
 * Binds a BuyingPowerDateSelectorBean to a date cell made of a month-day text, a year text and a
 * divider view, all three styled by the bean's selected state. setDateInfo, or setVariable with id
 * 50, stores the bean in viewModel, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, reads monthDay, year
 * and selected once, then sets both texts and calls three color adapters. The LinearLayout with id
 * dateContentLl is found through the id map and passed to the base class, but nothing is bound to
 * it.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.account.beans.BuyingPowerDateSelectorBean;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListAccountBuypowerDateSelectorBindingImpl extends TwoTextBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This view has no binding tag, so slot 4 is filled by looking up its id; the count of 5
        // given to mapBindings covers slots 0 to 4.
        sViewsWithIds.put(R.id.dateContentLl, 4);
    }
    /**
     * Field initializers run after the super constructor returns, so this -1 is set first and then
     * replaced by the constructor's invalidateAll with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemListAccountBuypowerDateSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelYear = null;
        String viewModelMonthDay = null;
        BuyingPowerDateSelectorBean viewModel = this.viewModel;
        // When the bean is null, selected stays false and the three color adapters get the
        // unselected state.
        boolean viewModelSelected = false;

        // Either bit triggers a full pass: after setDateInfo the flags are 0x1, after
        // invalidateAll 0x2, and both give a non-zero result with mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.monthDay
                    viewModelMonthDay = viewModel.getMonthDay();
                    // read viewModel.getSelected()
                    viewModelSelected = viewModel.getSelected();
                    // read viewModel.year
                    viewModelYear = viewModel.getYear();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, viewModelMonthDay);
            // All three color adapters get the same snapshot of selected, so within one pass the
            // day text, the year text and the divider always show the same state.
            jp.co.cyvatro.usstock.binding.BindingAdapters.bindDateDayTextColor(this.firstTextView, viewModelSelected);
            TextViewBindingAdapter.setText(this.secondTextView, viewModelYear);
            jp.co.cyvatro.usstock.binding.BindingAdapters.bindDateYearTextColor(this.secondTextView, viewModelSelected);
            jp.co.cyvatro.usstock.binding.BindingAdapters.bindDateSelectorMarginBgColor(this.dividerView, viewModelSelected);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending 0x1, which is harmless because executeBindings checks
            // both bits with one mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setDateInfo((BuyingPowerDateSelectorBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDateInfo(@Nullable BuyingPowerDateSelectorBean DateInfo) {
        // The field is written outside the lock; only the flag change is synchronized.
        this.viewModel = DateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemListAccountBuypowerDateSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the base constructor's parameters, not slot order, so
        // slot 4, the id-mapped layout, comes first.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (SmartTextView) bindings[2]
            , (SmartTextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (View) bindings[3]
            );
        // Only the views that carried binding tags are cleared here; the dateContentLl layout was
        // found by id and has no tag to clear.
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.relativeLayout.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
