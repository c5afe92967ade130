/*
 * Binds a StockSearchBrandBean to a search-result row. The short name and the brand name go to two
 * SmartTextViews, and isSearchItem sets an ImageView's visibility through
 * BindingAdapters.setViewVisible. setBrandBean, reached through variable id 109, stores the bean,
 * sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings clears
 * the bits under the lock and, if either bit was set, rewrites all three views, passing nulls when
 * the bean is null.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListStockSearchBindingImpl extends BrandSearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // historyCl carries no bound value, so it is found by its id and placed in slot 4 of the
        // five-slot array passed to the superclass.
        sViewsWithIds.put(R.id.historyCl, 4);
    }

    public ItemListStockSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemListStockSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, 1 the image, 2 the code text, 3 the name text and 4
        // historyCl. The 0 means no object is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (SmartTextView) bindings[3], (SmartTextView) bindings[2], (ConstraintLayout) bindings[4], (ImageView) bindings[1]);
        this.nameTextView.setTag(null);
        this.codeTextView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Bit 2 makes the first pass run even before any bean has been set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Any other variable id is refused with false, and the stored bean is left as it was.
        if (109 != variableId) {
            return false;
        }
        setBrandBean((StockSearchBrandBean) variable);
        return true;
    }

    public void setBrandBean(@Nullable StockSearchBrandBean brand) {
        this.brand = brand;
        synchronized (this) {
            // Bit 1 marks a new bean. It is ORed in so that a pending invalidateAll bit is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String str;
        long dirtyFlags;
        Boolean searchItem;
        synchronized (this) {
            // The flags are snapshotted and zeroed under the lock, so a setter call during binding
            // leaves new bits behind for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StockSearchBrandBean brand = this.brand;
        String shortName = null;
        // If neither bit 1 nor bit 2 is set, or the bean is null, all three values stay null. When
        // the bean is null but a bit is set, those nulls are still written below and blank the
        // row.
        if ((dirtyFlags & 3) == 0 || brand == null) {
            str = null;
            searchItem = null;
        } else {
            Boolean isSearchItem = brand.isSearchItem();
            shortName = brand.getBrandShortName();
            str = brand.getBrandName();
            searchItem = isSearchItem;
        }
        if ((dirtyFlags & 3) != 0) {
            // The short name goes to nameTextView and the full brand name goes to codeTextView.
            TextViewBindingAdapter.setText(this.nameTextView, shortName);
            TextViewBindingAdapter.setText(this.codeTextView, str);
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.imageView, searchItem);
        }
    }
}
