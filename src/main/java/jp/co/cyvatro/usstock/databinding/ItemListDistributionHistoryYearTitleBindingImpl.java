/*
 * Shows the year of a DistributionHistoryBean in a single SmartTextView inside a RelativeLayout
 * row. setItem, or setVariable with id 28, stores the bean in the inherited mViewModel field, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings swaps the flags
 * to zero under the lock and writes the year, or null if no bean is set.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListDistributionHistoryYearTitleBindingImpl extends SimpleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final SmartTextView textView;

    public ItemListDistributionHistoryYearTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: 0 is the RelativeLayout root and 1 is the SmartTextView that
        // shows the year.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListDistributionHistoryYearTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Both views are kept only in this class. Clearing their tags marks them as already
        // matched.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (SmartTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites all flags with 0x2, which forces the next pass to rewrite the
                // year whether or not a bean was set.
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
            // Any other id returns false, and the bean stays as it was.
            if (28 == variableId) {
                setItem((DistributionHistoryBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The bean goes into the inherited mViewModel field, which executeBindings reads into a local.
     * Passing null clears the year on the next pass.
     */
    public void setItem(@Nullable DistributionHistoryBean Item) {
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // The flags are read and cleared in one locked step, so an update that arrives during
            // the pass causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelYear = null;
        DistributionHistoryBean viewModel = mViewModel;

        // Mask 3 covers a new bean (0x1) and invalidateAll (0x2), so the year is rewritten in
        // either case.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.year
                viewModelYear = viewModel.getYear();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelYear);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
