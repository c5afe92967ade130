/*
 * Binds a market-report list row to an observable FlagState. setStockItem stores it in slot 0, and
 * onChangeStockItem maps the label, enabled and text property ids to bits 2, 4 and 8, so
 * executeBindings re-reads only the getters that changed. The text goes through setReportDateTime
 * to leftText, while rightText gets the label and then a read-state style from the enabled flag.
 * mDirtyFlags is shared under the object lock; bit 16 comes from invalidateAll and is in every
 * mask, which forces a full pass after construction.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.cyvatro.usstock.binding.model.FlagState;

public class ItemListMarketReportBindingImpl extends ItemImageTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is located by resource id as index 3; this class neither tags nor binds it.
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.iconIv, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemListMarketReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four views: index 0 is the root, 1 and 2 are the two texts found by tag, and 3 is the
        // icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListMarketReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
            );
        // The root is not passed to the base constructor, so this class keeps its own reference to
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 16 alone passes every mask in executeBindings.
                mDirtyFlags = 0x10L;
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

    // 97 is the generated binding id of stockItem
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setStockItem((FlagState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStockItem(@Nullable FlagState StockItem) {
        // Registers the item as observable slot 0 so that its property changes come back through
        // onFieldChange.
        updateRegistration(0, StockItem);
        this.item = StockItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStockItem((FlagState) object, fieldId);
        }
        return false;
    }
    // field ids: 0 the whole item, 26 label, 22 enabled, 23 text
    private boolean onChangeStockItem(FlagState StockItem, int fieldId) {
        // Example: a change with id 22 sets 4, which only 0x15 and the outer 0x1f contain. Only
        // enabled is re-read, and only the read-state adapter runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stockItemEnabled = false;
        java.lang.Boolean stockItemGetEnabled = null;
        java.lang.String stockItemText = null;
        FlagState stockItem = this.item;
        java.lang.String stockItemLabel = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (stockItem != null) {
                        // read stockItem.text
                        stockItemText = stockItem.getText();
                    }
            }
            // A missing item or a null enabled value unboxes to false, so setMarketNewsReadState
            // always receives a plain boolean.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (stockItem != null) {
                        // read stockItem.enabled
                        stockItemGetEnabled = stockItem.getEnabled();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(stockItem.enabled)
                    stockItemEnabled = androidx.databinding.ViewDataBinding.safeUnbox(stockItemGetEnabled);
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (stockItem != null) {
                        // read stockItem.label
                        stockItemLabel = stockItem.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                jp.co.cyvatro.usstock.binding2.BindingAdapters.setReportDateTime(this.leftText, stockItemText);
        }
        // Within one pass setText runs before setMarketNewsReadState, so when both bits are set
        // the read-state adapter acts on a view that already holds the new label. A label-only
        // change (bit 2) does not re-run the read-state adapter.
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, stockItemLabel);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                jp.co.cyvatro.usstock.binding2.BindingAdapters.setMarketNewsReadState(this.rightText, stockItemEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stockItem
        flag 1 (0x2L): stockItem.label
        flag 2 (0x4L): stockItem.enabled
        flag 3 (0x8L): stockItem.text
        flag 4 (0x10L): null
    flag mapping end*/
}
