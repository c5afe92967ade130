/*
 * Binds the repeat-button input row: six views found by id plus the root LinearLayout fill the
 * RepeatButtonBinding fields. It has no variables or observable fields. Its single dirty bit only
 * tracks whether a pass is pending, and executeBindings clears it without touching any view.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewInputOptionBindingImpl extends RepeatButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 1 to 6; slot 0 is kept for the root.
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.btMinusLimit, 1);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.parentLayout, 2);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.valueTv, 3);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.hintView, 4);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.subtitle, 5);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.btPlusLimit, 6);
    }

    private long mDirtyFlags = -1L;

    public ViewInputOptionBindingImpl(
@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
    private ViewInputOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, and the slot index decides which found view
    // goes where, so both must change together.
    super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.RepeatButton) bindings[1]
            , (jp.co.cyvatro.usstock.view.RepeatButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[5]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[3]
            );
        // Clears the tag on container before setRootTag tags the root with this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit; mDirtyFlags starts at -1, so a pending pass is reported
                // even before this runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a value; the pass only clears the flag so that hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
