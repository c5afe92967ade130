/*
 * Binds the search-condition layout. The constructor maps ten views from the inflated tree into
 * the fields of LoginFormBinding, tags the root with this binding and marks it dirty. No values
 * are pushed into views: the dirty flag only records whether a pass is pending, and
 * executeBindings just clears it.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.account.detail.OrderListViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.smart.SmartEditText;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ViewHistoryConditionBindingImpl extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids use
     * slots 1 through 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.keywordRl, 1);
        sViewsWithIds.put(R.id.stockEt, 2);
        sViewsWithIds.put(R.id.clearIv, 3);
        sViewsWithIds.put(R.id.dateTitleTv, 4);
        sViewsWithIds.put(R.id.searchOrderBtn, 5);
        sViewsWithIds.put(R.id.toTv, 6);
        sViewsWithIds.put(R.id.fromDateBtn, 7);
        sViewsWithIds.put(R.id.toDateBtn, 8);
        sViewsWithIds.put(R.id.dateBottomTv, 9);
    }

    public ViewHistoryConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots hold the root plus the nine id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ViewHistoryConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, not in slot order, so slot indices and
        // parameters must change together or a cast fails at runtime.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (SmartTextView) bindings[9], (SmartTextView) bindings[4], (SmartButton) bindings[7], (RelativeLayout) bindings[1], (SmartButton) bindings[5], (SmartEditText) bindings[2], (SmartButton) bindings[8], (SmartTextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs; hasPendingBindings reports true until
        // then.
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
            // Any nonzero value works: executeBindings only resets the flags to zero, and
            // hasPendingBindings only tests for nonzero.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 78 is handled; for it, a value that is not an OrderListViewModel throws
        // ClassCastException.
        if (78 != variableId) {
            return false;
        }
        setSearchHandler((OrderListViewModel) variable);
        return true;
    }

    public void setSearchHandler(@Nullable OrderListViewModel searchHandler) {
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always returns false.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
