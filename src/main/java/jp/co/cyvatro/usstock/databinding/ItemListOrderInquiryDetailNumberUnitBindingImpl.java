/*
 * Binds an order-inquiry detail row that shows a title and a value with its unit to an
 * OrderInquiryDetailItem. setUnit stores the item and sets bit 1, and invalidateAll sets bit 2.
 * When either bit is set, executeBindings reads the label key, label value and unit and writes
 * them to the title text and the UnitLinearTextView. The item is not observed, so a changed item
 * needs setUnit or invalidateAll again.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailItem;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListOrderInquiryDetailNumberUnitBindingImpl extends UnitInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemListOrderInquiryDetailNumberUnitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views, all found by tag: the root at 0, the title at 1 and the unit view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListOrderInquiryDetailNumberUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartTextView) bindings[1]
            , (UnitLinearTextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.mTitleText.setTag(null);
        this.mInfoView.setTag(null);
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 lies in the 0x3 mask, so the first pass after construction writes both views.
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
            // Uses the same id 79 as the three-text detail binding, which takes the same item
            // type.
            if (79 == variableId) {
                setUnit((OrderInquiryDetailItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setUnit(@Nullable OrderInquiryDetailItem Unit) {
        // executeBindings reads the stored item; the lock below guards only the flag word.
        this.mViewModel = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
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
            // Flags are copied and cleared under the lock, so a setUnit during this pass sets a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        String viewModelLabelValue = null;
        String viewModelUnit = null;
        String viewModelLabelKey = null;
        // A null item leaves all three strings null, so both views receive nulls.
        OrderInquiryDetailItem viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.labelValue
                viewModelLabelValue = viewModel.getLabelValue();
                // read viewModel.unit
                viewModelUnit = viewModel.getUnit();
                // read viewModel.labelKey
                viewModelLabelKey = viewModel.getLabelKey();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelLabelKey);
            // bindTexts takes the unit before the value; swapping the two string arguments would
            // compile but show each in the other's place.
            UnitLinearTextView.bindTexts(this.mInfoView, viewModelUnit, viewModelLabelValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
