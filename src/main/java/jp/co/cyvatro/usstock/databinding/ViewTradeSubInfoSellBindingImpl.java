/*
 * Binds a layout with a root ConstraintLayout and six child views found by resource id: two
 * ImageViews, two guidelines, a TextView and a UnitLinearTextView. Nothing is observed and no
 * variable is held. The only state is a pending flag that invalidateAll sets to 1 and
 * executeBindings clears.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;

public class ViewTradeSubInfoSellBindingImpl extends ImageInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Static initialisers run in text order, so the map already exists when this block fills
        // it. These ids supply slots 1 to 6.
        sViewsWithIds.put(R.id.subTitleCurrentTv, 1);
        sViewsWithIds.put(R.id.subTitleCurrentValueTv, 2);
        sViewsWithIds.put(R.id.guideline1, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.chartOperatingView, 5);
        sViewsWithIds.put(R.id.chartOperatingIndicatorIv, 6);
    }

    public ViewTradeSubInfoSellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings is told 7 slots: the root at 0 plus the six ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ViewTradeSubInfoSellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in superclass order: the images from slots 6 and 5, the guidelines from
        // 3 and 4, then the label from slot 1 and its value view from slot 2.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[5], (Guideline) bindings[3], (Guideline) bindings[4], (TextView) bindings[1], (UnitLinearTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This read under the lock pairs with the locked writes in invalidateAll and
            // executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted, and nothing is kept.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
