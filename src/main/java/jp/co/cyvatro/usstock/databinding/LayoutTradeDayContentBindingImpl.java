/*
 * Binds three SmartTextView labels from three plain String variables, title, subtitle and price,
 * with no observable sources. Each setter stores its string, sets its own bit in lockAll and
 * requests a rebind. executeBindings snapshots the bits and writes only the labels whose bit, or
 * the invalidate-all bit, is set.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.fstock.R;

public class LayoutTradeDayContentBindingImpl extends QuoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six id-only views, three text views and three guidelines, to bindings slots 4 to 9;
     * slots 1 to 3 are the bound labels and slot 0 the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView101, 4);
        sViewsWithIds.put(R.id.textView102, 5);
        sViewsWithIds.put(R.id.textView103, 6);
        sViewsWithIds.put(R.id.guideline11, 7);
        sViewsWithIds.put(R.id.guideline12, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // General Constructors
    public LayoutTradeDayContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutTradeDayContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, since every variable is a plain string.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2]
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[3]
        );
        // internal instantiation
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, which every mask in executeBindings includes, so all
        // three labels are written on the first pass, as null if no setter ran.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 40, 124 and 132 are the variable ids for title, subtitle and price text; any other id
        // returns false.
        if (40 == variableId) {
            setTitleText((String) variable);
        } else if (124 == variableId) {
            setSubtitleText((String) variable);
        } else if (132 == variableId) {
            setPriceText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
            // Bit 0 for the title; the OR keeps other pending bits.
            this.lockAll |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized (this) {
            // Bit 1 for the subtitle.
            this.lockAll |= 1 << 1;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setPriceText(@Nullable String PriceText) {
        this.mPriceText = PriceText;
        synchronized (this) {
            // Bit 2 for the price.
            this.lockAll |= 1 << 2;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.lockAll != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 3 alone already forces every label to rebind, so earlier
            // bits add nothing.
            this.lockAll = 1 << 3;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a setter running during binding leaves a new
            // bit for the next pass.
            dirtyFlags = this.lockAll;
            this.lockAll = 0;
        }
        // localize variables for thread safety
        String dataPriceText = this.mPriceText;
        String dataTitleText = this.mTitleText;
        String dataSubtitleText = this.mSubtitleText;
        // 0x9 is bit 0 (title) plus bit 3 (invalidate all); a lone setSubtitleText gives 0x2,
        // which skips this label and the price label and updates only secondLabel.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, dataTitleText);
        }
        // 0xa is the subtitle bit plus invalidate all.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, dataSubtitleText);
        }
        // 0xc is the price bit plus invalidate all.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, dataPriceText);
        }
    }
    // dirty flag
    private long lockAll = -1;
}
