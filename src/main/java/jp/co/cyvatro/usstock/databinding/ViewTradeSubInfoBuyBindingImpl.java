/*
 * Binds a layout of a root ConstraintLayout and ten views found by resource id, all handed to the
 * superclass constructor. These include a nested ConstraintLayout, a LinearLayout and two
 * UnitLinearTextViews. No variables or observed LiveData are declared, so a rebind pass has no
 * values to push. invalidateAll and executeBindings only set and clear the pending state.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyvatro.fstock.R;

public class ViewTradeSubInfoBuyBindingImpl extends GuidelineBinding2  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 10 and the root takes slot 0, which is why mapBindings is told
        // 11 slots.
        sViewsWithIds.put(R.id.contentCL, 1);
        sViewsWithIds.put(R.id.subTitleCurrentTv, 2);
        sViewsWithIds.put(R.id.reserveCapacityYenTv, 3);
        sViewsWithIds.put(R.id.nisaLimitLil, 4);
        sViewsWithIds.put(R.id.subTitleCurrentValueTv, 5);
        sViewsWithIds.put(R.id.reserveCapacityYenValueTv, 6);
        sViewsWithIds.put(R.id.guideline1, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.chartOperatingView, 9);
        sViewsWithIds.put(R.id.chartOperatingIndicatorIv, 10);
    }
    @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewTradeSubInfoBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewTradeSubInfoBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order rather than slot order. The images come from slots
        // 10 and 9, the inner layout from 1, the guidelines from 7 and 8 and the LinearLayout from
        // 4. Then come the label and value views, paired as 3 with 6 and 2 with 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[5]
            );
        // The root is kept in its own field because the superclass constructor does not receive
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the all-ones initial value. mDirtyFlags is declared at the end
                // of the class, but field initialisers still run before this constructor body.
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
        // Any id is reported as accepted without storing a value.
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
            mDirtyFlags = 0;
        }
    }
    // Non-zero while a rebind is pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
