/*
 * Binds a NamedItem to a list row by passing it, together with the name text view, to
 * ChartItemBindingAdapter.bindChartItem. setItemModel, or setVariable with id 17, stores the item
 * in mItem, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * swaps the flags to zero under the lock and calls the adapter when either bit was set.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlazo.chart.chart.ui.model.item.NamedItem;

import jp.co.cyvatro.fstock.R;

public class ItemListChartTechnicalBindingImpl extends ChartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with all bits set, so the binding counts as pending until the first pass clears it.
     */
    private long dirtyFlags = -1;

    static {
        // Views reached by id instead of by binding tag are listed here. itemCorrectMark lands at
        // index 2 of the array that mapBindings fills, which is why the constructor gives it no
        // setTag(null).
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.itemCorrectMark, 2);
    }

    public ItemListChartTechnicalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the ConstraintLayout root, 1 is the SmartTextView name, and
        // 2 is the ImageView found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ItemListChartTechnicalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 17 leaves the item unchanged and returns false.
        if (17 == variableId) {
            setItemModel((NamedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field-change report is declined and causes
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a setItemModel that runs
            // meanwhile starts a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.renlazo.chart.chart.ui.model.item.NamedItem item = this.mItem;

        // Either bit (0x1 for a new item, 0x2 for invalidateAll) triggers the adapter call, even
        // when the item is null.
        if ((dirtyFlags & 0x3L) != 0) {

                jp.co.cyvatro.usstock.chart.binding.ChartItemBindingAdapter.bindChartItem(this.nameText, item);
        }
    }
    public void setItemModel(@Nullable com.renlazo.chart.chart.ui.model.item.NamedItem itemModel) {
        this.mItem = itemModel;
        synchronized (this) {
                dirtyFlags |= 0x1L;
        }
        // The property change is announced before the rebind is requested, so listeners see the
        // new item right away, while the views update later in executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
