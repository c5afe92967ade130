/*
 * Binds a price panel of text views to two text models. A row model's four texts fill the change,
 * on1, price and on4 views, and a detail model's second and third texts fill the on2 and volume
 * views. Each setter stores its model, sets its own dirty bit and schedules a rebind.
 * executeBindings then copies and clears the flags and uses one mask per model to refresh only the
 * views that model feeds. The views registered at slots 7 to 13 are handed to the superclass but
 * never written here.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts;
import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts;

public class LayoutMajorChartBindingImpl extends PriceLabelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 are absent from this table; they hold the six views the constructor clears
        // tags on and executeBindings writes to.
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.openStv, 7);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.highStv, 8);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.lowStv, 9);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideMiddle, 10);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.closeStv, 11);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.high52Stv, 12);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.low52Stv, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public LayoutMajorChartBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, six bound text views at 1 to 6, and the seven id-only views at
        // 7 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutMajorChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[12]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[8]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[13]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[6]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[9]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[5]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[7]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[4]
        );
        // Clears the binding tags on the six written views and, below, on the root.
        this.changeText.setTag(null);
        this.on2Value.setTag(null);
        this.on1Value.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.volumeText.setTag(null);
        this.priceText.setTag(null);
        this.on4Value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and both masks in executeBindings include it, so a
                // full invalidation refreshes all six bound views.
                mDirtyFlags = 0x4L;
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
        // 95 selects PriceModel and 94 selects PriceLabelModel. These are the same ids
        // LayoutBaseChartBindingImpl uses for PriceModel.
        if (95 == variableId) {
            setPriceModel((FinanceRowTexts) variable);
        }
        else if (94 == variableId) {
            setPriceLabelModel((FinanceDetailTexts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceModel(@Nullable FinanceRowTexts PriceModel) {
        this.mPriceModel = PriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding itself are told about id 95 here; the views are updated later,
        // when the queued executeBindings pass runs.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPriceLabelModel(@Nullable FinanceDetailTexts PriceLabelModel) {
        this.mPriceLabelModel = PriceLabelModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets a bit that survives into the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass works from one snapshot even if
        // a setter replaces a field midway.
        FinanceRowTexts priceModel = mPriceModel;
        FinanceDetailTexts priceLabelModel = mPriceLabelModel;
        java.lang.String priceModelC = null;
        java.lang.String priceModelA = null;
        java.lang.String priceModelD = null;
        java.lang.String priceLabelModelB = null;
        java.lang.String priceModelB = null;
        java.lang.String priceLabelModelA = null;

        // Mask 0x5 is PriceModel or invalidate. Example: after only setPriceLabelModel the flags
        // are 0x2, so 0x2 & 0x5 is 0 and the four price texts are left alone, while 0x2 & 0x6 is 2
        // and on2 and volume are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null row model the four strings stay null, and null is still passed to
                // each of the four views below.
                if (priceModel != null) {
                    // read PriceModel.c
                    priceModelC = priceModel.getThirdText();
                    // read PriceModel.a
                    priceModelA = priceModel.getFirstText();
                    // read PriceModel.d
                    priceModelD = priceModel.getFourthText();
                    // read PriceModel.b
                    priceModelB = priceModel.getSecondText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                if (priceLabelModel != null) {
                    // read PriceLabelModel.b
                    priceLabelModelB = priceLabelModel.getSecondText();
                    // read PriceLabelModel.c (the 52-week high, as PriceMapper fills it)
                    priceLabelModelA = priceLabelModel.getThirdText();
                }
        }
        // Uses the same mask as the read block, so views are written only in passes where their
        // strings were refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.changeText, priceModelB);
            TextViewBindingAdapter.setText(this.on1Value, priceModelC);
            TextViewBindingAdapter.setText(this.priceText, priceModelD);
            TextViewBindingAdapter.setText(this.on4Value, priceModelA);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // on2Value takes the detail model's second text and volumeText its third; the detail
            // model's first text is never read.
            TextViewBindingAdapter.setText(this.on2Value, priceLabelModelB);
            TextViewBindingAdapter.setText(this.volumeText, priceLabelModelA);
        }
    }
    /* flag mapping
        flag 0 (0x1L): PriceModel
        flag 1 (0x2L): PriceLabelModel
        flag 2 (0x4L): null
    flag mapping end*/
}
