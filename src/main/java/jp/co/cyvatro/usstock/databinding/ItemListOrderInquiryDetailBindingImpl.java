/*
 * Binds an order-inquiry detail row of three texts to an OrderInquiryDetailItem. setItem stores
 * the item and sets bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings
 * writes the label key to firstText and applies the item's label value colour to secondText and
 * thirdText. The item is not registered as observable and onFieldChange has no cases, so later
 * changes inside an item appear only after setItem or invalidateAll.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemListOrderInquiryDetailBindingImpl extends ThreeTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemListOrderInquiryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views, all found by tag: the LinearLayout root at 0 and the three texts at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListOrderInquiryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are passed in 1, 3, 2 order to match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies in the 0x3 mask, so construction leads to one full pass even without
                // an item.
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
        // ItemListOrderInquiryDetailNumberUnitBindingImpl uses the same id 79 for an item of the
        // same type, so a caller can set one item on either layout with a single id.
        if (79 == variableId) {
            setItem((jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setItem(@Nullable jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailItem Item) {
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailItem viewModel = mViewModel;
        // With a null item the colour stays 0, which Android reads as fully transparent ARGB, and
        // the key stays null.
        int viewModelLabelValueColor = 0;

        java.lang.String viewModelLabelKey = null;
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.labelValueColor
                    viewModelLabelValueColor = viewModel.getLabelValueColor();
                    // read viewModel.labelKey
                    viewModelLabelKey = viewModel.getLabelKey();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelLabelKey);
            // Only the colour of the second and third texts is set here; this binding does not
            // write their text.
            this.secondText.setTextColor(viewModelLabelValueColor);
            this.thirdText.setTextColor(viewModelLabelValueColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
