/*
 * Fills a three-value summary row from a VolumeBean: sale count, volume and buy count each go into
 * an AutoSizeTextView through TextViewBindingAdapter.setText. setStockDetail, reached through
 * variable id 134, stores the bean in mVolumeBean, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. When
 * either bit is set it writes all three texts, which become null if no bean is set.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.stockmodel.VolumeBean;

public class ItemListVolumeBindingImpl extends QuoteSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two Guidelines carry no bindings, so they are found by id into slots 4 and 5 of the
        // six-slot array. Slots 0 to 3 come from layout tags.
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.gl1, 4);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.gl2, 5);
    }

    private long mDirtyFlags = -1L;

    public ItemListVolumeBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListVolumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class nothing is observed, which is why onFieldChange returns false
        // and only setStockDetail or invalidateAll can trigger a rebind.
        super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[1]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Only the root and the three value views have their layout tags cleared, because the
        // Guidelines were located by id rather than by tag.
        this.on3Value.setTag(null);
        this.on2Value.setTag(null);
        this.valueText.setTag(null);
        this.summaryContainer.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass write, and so blank, all three values before any bean
        // arrives.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 134 is handled. For any other id the method returns false and the bean
        // is not touched.
        if (134 == variableId) {
            setStockDetail((VolumeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStockDetail(@Nullable VolumeBean StockDetail) {
        this.mVolumeBean = StockDetail;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2 from invalidateAll, so both reasons survive until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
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
            // Copying and zeroing inside the lock means a setStockDetail during this pass sets new
            // bits for a later pass instead of being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VolumeBean stockDetail = this.mVolumeBean;
        java.lang.String stockDetailA = null;
        java.lang.String stockDetailB = null;
        java.lang.String stockDetailC = null;

        // Either bit 0x1 (bean set) or bit 0x2 (invalidateAll) triggers the reads and writes. For
        // example, after setStockDetail(null) dirtyFlags is 0x1, and all three views get null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (stockDetail != null) {
                    // read StockDetail.b
                    stockDetailB = stockDetail.getVolume();
                    // read StockDetail.a
                    stockDetailA = stockDetail.getSaleCount();
                    // read StockDetail.c
                    stockDetailC = stockDetail.getBuyCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each value goes to a fixed view: sale count to on3Value, volume to on2Value and buy
            // count to valueText.
            TextViewBindingAdapter.setText(this.on3Value, stockDetailA);
            TextViewBindingAdapter.setText(this.on2Value, stockDetailB);
            TextViewBindingAdapter.setText(this.valueText, stockDetailC);
        }
    }
    /* flag mapping
        flag 0 (0x1L): StockDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
