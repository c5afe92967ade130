/*
 * Binds the reverse-designated price switch layout, which holds two price inputs plus indicators,
 * labels, divider views and guidelines. The constructor maps fourteen slots into
 * IndicatorPriceBinding, clears the binding tags on the root and both price inputs, and calls
 * invalidateAll. That sets the single dirty bit. The next executeBindings clears the bit under the
 * lock and gives both price inputs the same defaults through PriceInputView.setViewDefValue. There
 * are no variables or observable fields, so after that pass only another invalidateAll marks the
 * binding dirty.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.PriceInputView;
import jp.co.cyvatro.usstock.view.trade.AutoIndicatorTextView;
import jp.co.cyvatro.usstock.view.view.FillArrowView;

public class ViewPriceSwitchReverseDesignatedBindingImpl extends IndicatorPriceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids fill slots 3 to 13; slot 0 (the root) and slots 1 and 2 (the two price inputs) are
        // found by binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline15, 3);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.indicator, 4);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.textview1, 5);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.textview2, 6);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.view2, 7);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.childTypeIndicator, 8);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.footerTv, 9);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.footerTv1, 10);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.view3, 11);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline13, 12);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline14, 13);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ViewPriceSwitchReverseDesignatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, the two price inputs and eleven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root,
                14,
                sIncludes,
                sViewsWithIds));
    }

    private ViewPriceSwitchReverseDesignatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the earlier price-input parameter and slot 1 to the later one; the
        // superclass order decides, not slot order, so indices and parameters must be kept in
        // step.
        super(bindingComponent,
                root,
                0
                , (AutoIndicatorTextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (Guideline) bindings[3]
                , (FillArrowView) bindings[4]
                , (PriceInputView) bindings[2]
                , (PriceInputView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[7]
                , (View) bindings[11]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Both price inputs carried binding tags that the mapping used; they are cleared before
        // the root is tagged with this binding.
        this.priceInput1.setTag(null);
        this.priceInput2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; mDirtyFlags starts at -1, so a pass is reported pending even
            // before this call.
            mDirtyFlags = 0x1L;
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
            // Taking and zeroing the flags in one locked step means a rebind requested while the
            // views are updated sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both inputs get identical arguments: the eighth value is 1 and all others are null. If
        // bit 0 was clear, neither input is touched.
        if ((dirtyFlags & 0x1L) != 0) {
            PriceInputView.setViewDefValue(this.priceInput1,
                    null, null, null, null, null, null, Integer.valueOf(1), null, null);
            PriceInputView.setViewDefValue(this.priceInput2,
                    null, null, null, null, null, null, Integer.valueOf(1), null, null);
        }
    }
}
