/*
 * Binds a header layout whose root ConstraintLayout holds two sort buttons and two text views, and
 * hands those five views to SortHeaderBinding without binding any variables. The constructor maps
 * the inflated tree, clears the root's binding tag and calls invalidateAll, which sets the dirty
 * bit and asks for a rebind. executeBindings then only clears the bit, because there is nothing to
 * write to the views. hasPendingBindings reports that bit, so it returns true from construction
 * until the first executeBindings runs.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.SortButton;

public class LayoutWatchlistValuationHeaderBindingImpl extends SortHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is reserved for the tagged
        // root, so the IDs start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortValuationName, 1);
        sViewsWithIds.put(R.id.titleQtyTv, 2);
        sViewsWithIds.put(R.id.titleValuationTv, 3);
        sViewsWithIds.put(R.id.sortValuationLossSb, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutWatchlistValuationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers slot 0 plus the four views that have IDs, and the casts below read up
        // to index 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWatchlistValuationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SortButton) bindings[4]
            , (SortButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (SmartTextView) bindings[2]
            , (SmartTextView) bindings[3]
            );
        // Clears the tag that data binding put on the root during inflation, now that the root has
        // been mapped.
        this.sortLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Only invalidateAll sets bits here, and
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int anInt, @Nullable Object o) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object  observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
