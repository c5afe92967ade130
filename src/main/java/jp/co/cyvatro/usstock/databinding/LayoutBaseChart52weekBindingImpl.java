/*
 * Fills six value text views of a 52-week summary layout from a FinanceDetailTexts quote. setQuote
 * stores the quote, sets flag 0x1 and requests a rebind; invalidateAll sets flag 0x2.
 * executeBindings takes both flags under the lock. If either is set, it reads six strings from the
 * quote, or uses null for all of them when the quote is null. No LiveData or observable field is
 * tracked, so new text appears only after setQuote is called again.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class LayoutBaseChart52weekBindingImpl extends LayoutBaseChart52WeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.high52Stv, 7);
        sViewsWithIds.put(R.id.perStv, 8);
        sViewsWithIds.put(R.id.perProfitStv, 9);
        sViewsWithIds.put(R.id.guideMiddle, 10);
        sViewsWithIds.put(R.id.low52Stv, 11);
        sViewsWithIds.put(R.id.roeStv, 12);
        sViewsWithIds.put(R.id.oneshareStv, 13);
    }

    public LayoutBaseChart52weekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 slots, 0 through 13, matching the highest slot in the id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private LayoutBaseChart52weekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fixes the order of the arguments, and the slot index decides which view
        // each field holds. For example, priceTv is slot 3 and volumeTv is slot 5.
        super(bindingComponent, root, 0, (Guideline) bindings[10], (SmartTextView) bindings[7], (AutoSizeTextView) bindings[1], (SmartTextView) bindings[11], (AutoSizeTextView) bindings[4], (SmartTextView) bindings[13], (AutoSizeTextView) bindings[6], (SmartTextView) bindings[9], (AutoSizeTextView) bindings[3], (SmartTextView) bindings[8], (AutoSizeTextView) bindings[2], (SmartTextView) bindings[12], (AutoSizeTextView) bindings[5]);
        this.changeTv.setTag(null);
        this.highTv.setTag(null);
        this.lowTv.setTag(null);
        this.priceTv.setTag(null);
        this.rateTv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.volumeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the initial -1 until the first executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit. It is assigned rather than ORed, and the 0x3 mask in
            // executeBindings includes it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 94 is accepted; any other id returns false.
        if (94 != variableId) {
            return false;
        }
        setQuote((FinanceDetailTexts) variable);
        return true;
    }

    @Override
    public void setQuote(@Nullable FinanceDetailTexts quote) {
        // The quote is stored before bit 0x1 is set, so the pass that follows reads it.
        this.mQuote = quote;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String str;
        String volume;
        String rate;
        String price;
        String ratio;
        String change;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FinanceDetailTexts quote = this.mQuote;
        // If neither 0x1 nor 0x2 is set, or the quote is null, all six strings stay null. With no
        // flag set, the test below also skips, so no view is touched.
        if ((dirtyFlags & 3) == 0 || quote == null) {
            str = null;
            rate = null;
            price = null;
            change = null;
            ratio = null;
            volume = null;
        } else {
            str = quote.getFourthText();
            rate = quote.getSecondText();
            price = quote.getThirdText();
            ratio = quote.getSixthText();
            change = quote.getFirstText();
            volume = quote.getFifthText();
        }
        // Each view takes a different getter: priceTv the sixth text, changeTv the fourth, rateTv
        // the fifth, highTv the third, lowTv the second and volumeTv the first.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.priceTv, ratio);
            TextViewBindingAdapter.setText(this.changeTv, str);
            TextViewBindingAdapter.setText(this.rateTv, volume);
            TextViewBindingAdapter.setText(this.highTv, price);
            TextViewBindingAdapter.setText(this.lowTv, rate);
            TextViewBindingAdapter.setText(this.volumeTv, change);
        }
    }
}
