/*
 * Fills five value text views of a price-detail layout from a FinanceRowTexts price model.
 * setPriceModel stores the model, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings consumes both bits under the lock and writes the five strings, or null for each
 * when the model is null. Nothing is observed, so changes inside the model show only after
 * setPriceModel is called again.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts;

public class LayoutBaseChartBindingImpl extends PriceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.openStv, 6);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.highStv, 7);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.lowStv, 8);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideMiddle, 9);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.volumeStv, 10);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.pCloseStv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    /**
     * Every bit starts set, so hasPendingBindings is true until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutBaseChartBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, 0 through 11, matching the highest slot in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutBaseChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fixes the argument order. The AutoSizeTextViews in slots 1 to 5 are the
        // five views that receive text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[7]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[2]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[8]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[6]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[1]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[11]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[5]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[10]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[4]
        );
        // Only the value views and the root have their binding tags cleared; views reached through
        // the id map are left as they are.
        this.on4Value.setTag(null);
        this.on1Value.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.on3Value.setTag(null);
        this.secondValue.setTag(null);
        this.firstValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and the 0x3 mask in executeBindings includes it.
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
        // Only variable id 95 is accepted; any other id returns false.
        if (95 == variableId) {
            setPriceModel((FinanceRowTexts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceModel(@Nullable FinanceRowTexts PriceModel) {
        // The model is stored before bit 0x1 is set, so the scheduled pass reads it.
        this.mPriceModel = PriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinanceRowTexts priceModel = mPriceModel;
        java.lang.String priceModelC = null;
        java.lang.String priceModelA = null;
        java.lang.String priceModelD = null;
        java.lang.String priceModelB = null;
        java.lang.String priceModelE = null;

        // The 0x3 mask covers both the model bit and the invalidate-all bit, so either one
        // rewrites all five views.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, all five strings stay null and the views are cleared.
                if (priceModel != null) {
                    // read PriceModel.c
                    priceModelC = priceModel.getThirdText();
                    // read PriceModel.a
                    priceModelA = priceModel.getFirstText();
                    // read PriceModel.d
                    priceModelD = priceModel.getFourthText();
                    // read PriceModel.b
                    priceModelB = priceModel.getSecondText();
                    // read PriceModel.e()
                    priceModelE = priceModel.getFifthText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view takes a different getter: on4Value the second text, on1Value the third,
            // on3Value the fourth, secondValue the first and firstValue the fifth.
            TextViewBindingAdapter.setText(this.on4Value, priceModelB);
            TextViewBindingAdapter.setText(this.on1Value, priceModelC);
            TextViewBindingAdapter.setText(this.on3Value, priceModelD);
            TextViewBindingAdapter.setText(this.secondValue, priceModelA);
            TextViewBindingAdapter.setText(this.firstValue, priceModelE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): PriceModel
        flag 1 (0x2L): null
    flag mapping end*/
}
