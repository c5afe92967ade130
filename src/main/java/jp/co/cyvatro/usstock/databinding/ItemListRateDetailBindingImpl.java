/*
 * Binds an EtfRateItemBean to a two-text row. The title goes into the inherited SmartTextView, and
 * the rate goes through FinanceBindingAdapters.bindListItem into an AutoSizeTextView.
 * setItemModel, or setVariable with id 59, stores the bean, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings then takes and clears the bits under
 * the lock and, if either bit was set, writes both views; with a null bean it writes null to both.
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

import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateItemBean;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListRateDetailBindingImpl extends SmartTextBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so all three slots of the bindings array are filled from the
        // layout's binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AutoSizeTextView autoSizeTextView;

    public ItemListRateDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout, slot 1 the title SmartTextView handed to the
        // superclass, and slot 2 the rate AutoSizeTextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListRateDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed objects, which is why onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (SmartTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.autoSizeTextView = (AutoSizeTextView) bindings[2];
        this.autoSizeTextView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 here makes the first pass write both views even if no bean is ever set.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 59 is accepted. Any other id returns false and leaves the stored bean
        // unchanged.
        if (59 == variableId) {
            setItemModel((EtfRateItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable EtfRateItemBean ItemModel) {
        this.textViewModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(59) tells listeners on this binding that the item variable
        // changed, and requestRebind then asks for an executeBindings pass.
        notifyPropertyChanged(59);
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
            // The flags are copied and zeroed inside the lock, so a setItemModel that arrives
            // during the pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewModelRate = null;
        java.lang.String textViewModelTitle = null;
        EtfRateItemBean textViewModel = this.textViewModel;

        // Mask 0x3 covers both the bean setter (0x1) and invalidateAll (0x2). If the bean is null,
        // both strings stay null and the writes below clear the texts.
        if ((dirtyFlags & 0x3L) != 0) {

            if (textViewModel != null) {
                // read text.rate
                textViewModelRate = textViewModel.getRate();
                // read text.title
                textViewModelTitle = textViewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            jp.co.cyvatro.usstock.ui.finance.FinanceBindingAdapters.bindListItem(this.autoSizeTextView, textViewModelRate);
            TextViewBindingAdapter.setText(this.textView, textViewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
