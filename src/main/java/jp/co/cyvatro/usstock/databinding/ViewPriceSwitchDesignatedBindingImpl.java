/*
 * Binds the designated-price switch layout, whose only bound view is the price input. The
 * constructor maps seven slots into PriceInputBinding, clears the mapping tags and calls
 * invalidateAll, which sets bit 0 of lockAll and requests a rebind. executeBindings later takes
 * and clears that bit under the lock. When the bit was set, it pushes a fixed default into the
 * price input through PriceInputView.setViewDefValue.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class ViewPriceSwitchDesignatedBindingImpl extends PriceInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 are absent here because the root and the price input are located by their
        // binding tags, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline15, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.footerTv, 4);
        sViewsWithIds.put(R.id.guideline13, 5);
        sViewsWithIds.put(R.id.guideline14, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // General Constructors
    public ViewPriceSwitchDesignatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the price input and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewPriceSwitchDesignatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (jp.co.cyvatro.usstock.view.view.FillArrowView) bindings[3]
                , (jp.co.cyvatro.usstock.view.PriceInputView) bindings[1]
        );
        // internal instantiation
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the price input now that the mapping has used it.
        this.priceInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only bit 0 is ever set; any nonzero value, including the initial -1, means a pass is
            // pending.
            if (this.lockAll != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0 outright, which both schedules the default push and replaces the
            // initial -1.
            this.lockAll = 1 << 0;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside the lock means a rebind requested during the pass sets
            // the flag again and is not lost.
            dirtyFlags = this.lockAll;
            this.lockAll = 0;
        }
        // With bit 0 set (first pass or after invalidateAll), the eighth argument is 1 and every
        // other value is null; once the flag is zero the pass does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            jp.co.cyvatro.usstock.view.PriceInputView.setViewDefValue(this.priceInput, null, null, null, null, null, null, (java.lang.Integer)1, null, null);
        }
    }
    // dirty flag
    private long lockAll = -1;
}
