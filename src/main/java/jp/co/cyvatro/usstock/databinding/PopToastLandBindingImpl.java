/*
 * Maps a three-view layout, a ConstraintLayout root, a LinearLayout and a TextView, into an array
 * and passes them to ConstraintRootBinding. invalidateAll sets one flag and requests a rebind, and
 * executeBindings clears that flag again without touching any view.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

/**
 * This binding has no variables and no observed fields, so 0x1 is the only flag ever set.
 */
public class PopToastLandBindingImpl extends ConstraintRootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 and 2 follow the root in slot 0, which gives the array size of 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.parentMatrix, 1);
        viewsWithIds.put(R.id.toastTv, 2);
    }

    public PopToastLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks root, putting the tagged root in slot 0 and the views with the listed
        // ids in slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private PopToastLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the superclass field rootLayout, which is why the tag cleared below is
        // reached through that field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the field initialiser runs before this constructor body, so
                // the all-ones start is replaced here by the single flag.
                mDirtyFlags = 0x1L;
        }
        // hasPendingBindings stays true until the rebind asked for here runs executeBindings.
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
        // Returns true for any id and discards the value, since nothing here stores a variable.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because no field is observed; every call returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting zero is the whole bind, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
