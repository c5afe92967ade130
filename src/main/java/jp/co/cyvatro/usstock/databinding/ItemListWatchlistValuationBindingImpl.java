/*
 * Fills a watchlist valuation row from a StockQuoteState using the data binding dirty-flag scheme.
 * The constructor finds 25 views from the root, passes most of them to ChartInfoBinding and keeps
 * five, then schedules a first full bind. setItem stores the item, observes it and marks it dirty,
 * and onChangeItem turns each property notification into its own bit in mDirtyFlags.
 * executeBindings takes and clears those bits, calls only the getters whose masks match, and
 * passes the results to static binding adapters. Every read and write of mDirtyFlags holds the
 * lock on this binding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListWatchlistValuationBindingImpl extends ChartInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array for views found by id. Slots 9 to 24 are
        // filled this way; slots 0 to 8 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceTv, 9);
        sViewsWithIds.put(R.id.lossLl, 10);
        sViewsWithIds.put(R.id.lossTv, 11);
        sViewsWithIds.put(R.id.lossPercentRl, 12);
        sViewsWithIds.put(R.id.lossPercentTv, 13);
        sViewsWithIds.put(R.id.lossPercentUnitTv, 14);
        sViewsWithIds.put(R.id.usaCl, 15);
        sViewsWithIds.put(R.id.nowValueHintTv, 16);
        sViewsWithIds.put(R.id.guideline3, 17);
        sViewsWithIds.put(R.id.unitPriceHintTv, 18);
        sViewsWithIds.put(R.id.yenCl, 19);
        sViewsWithIds.put(R.id.replaceHintTv, 20);
        sViewsWithIds.put(R.id.guideline5, 21);
        sViewsWithIds.put(R.id.doRuHintTv, 22);
        sViewsWithIds.put(R.id.guideline6, 23);
        sViewsWithIds.put(R.id.unitPriceHintTv1, 24);
    }
    // views
    @NonNull
    private final AutoSizeTextView mValueView;
    @NonNull
    private final AutoSizeTextView mRateView;
    @NonNull
    private final AutoSizeTextView mNowValueView;
    @NonNull
    private final AutoSizeTextView mUnitView;
    @NonNull
    private final AutoSizeTextView mRateUnitView;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ItemListWatchlistValuationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array: the highest slot used, 24, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemListWatchlistValuationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the item, at local id 0, is watched.
        super(bindingComponent, root, 1
            , (SmartTextView) bindings[22]
            , (Guideline) bindings[17]
            , (Guideline) bindings[21]
            , (Guideline) bindings[23]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (AutoSizeTextView) bindings[13]
            , (SmartTextView) bindings[14]
            , (AutoSizeTextView) bindings[11]
            , (SmartTextView) bindings[16]
            , (AutoSizeTextView) bindings[9]
            , (AutoSizeTextView) bindings[3]
            , (SmartTextView) bindings[20]
            , (SmartTextView) bindings[2]
            , (SmartTextView) bindings[1]
            , (SmartTextView) bindings[18]
            , (SmartTextView) bindings[24]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[19]
            );
        // Slots 4 to 8 are kept in this class, not in the superclass. The tag of each view is
        // cleared once the view has been looked up.
        this.mValueView = (AutoSizeTextView) bindings[4];
        this.mValueView.setTag(null);
        this.mRateView = (AutoSizeTextView) bindings[5];
        this.mRateView.setTag(null);
        this.mNowValueView = (AutoSizeTextView) bindings[6];
        this.mNowValueView.setTag(null);
        this.mUnitView = (AutoSizeTextView) bindings[7];
        this.mUnitView.setTag(null);
        this.mRateUnitView = (AutoSizeTextView) bindings[8];
        this.mRateUnitView.setTag(null);
        this.infoValueText.setTag(null);
        this.infoLabelText.setTag(null);
        this.infoSubText.setTag(null);
        this.infoLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the adapters run once with every value null even if setItem
        // is never called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No property uses 0x100, and it is in every mask in executeBindings, so the next
                // pass re-reads every getter and re-runs every adapter. The value is assigned, so
                // any bits set earlier are replaced, not added to.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int anInt, @Nullable Object o) {
        boolean variableSet = true;
        // 130 is the item's variable id. Any other id returns false, so the caller knows this
        // binding did not take the value.
        if (130 == anInt) {
            setItem((jp.co.cyvatro.usstock.databinding.detail.StockQuoteState) o);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setItem(@Nullable jp.co.cyvatro.usstock.databinding.detail.StockQuoteState Item) {
        // Moves the property listener from the previous item to this one at local id 0, so the
        // item's notifications arrive as onFieldChange case 0.
        updateRegistration(0, Item);
         this.infoModel = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new item rebinds all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object  observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((jp.co.cyvatro.usstock.databinding.detail.StockQuoteState) observable, fieldId);
        }
        return false;
    }
    // each observed property of the item marks its own dirty bit
    private boolean onChangeItem(jp.co.cyvatro.usstock.databinding.detail.StockQuoteState Item, int fieldId) {
        // Field id 0 sets 0x1, the same bit setItem uses, so it rebinds everything. Each other id
        // sets one bit: 56 sets 0x2, 102 sets 0x4, 101 sets 0x8, 103 sets 0x10, 53 sets 0x20, 3
        // sets 0x40 and 34 sets 0x80. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown field ids set no bit and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A notification that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemTimeZone = null;
        java.lang.String ItemInfoValue = null;
        java.lang.String ItemInfoSub = null;
        java.lang.String ItemPriceChange = null;
        android.text.SpannableString ItemArrowText = null;
        java.lang.String ItemFooter = null;
        java.lang.String ItemPrice = null;
        jp.co.cyvatro.usstock.databinding.detail.StockQuoteState Item = this.infoModel;

        // 0x1ff covers every bit in use. Each getter below runs only when the item is non-null;
        // otherwise its value stays null and the adapters receive null.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Every adapter mask that takes the time zone (0x143, 0x183, 0x113, 0x107) is a subset
            // of 0x1d7, so the zone is read whenever any of them will run. Bit 0x2 (field 56) is
            // in all four, so that single notification refreshes every view that uses the time
            // zone.
            if ((dirtyFlags & 0x1d7L) != 0) {
                if (Item != null) {
                    ItemTimeZone = Item.getTimeZone();
                }
            }
            if ((dirtyFlags & 0x113L) != 0) {
                if (Item != null) {
                    ItemInfoValue = Item.getVolume();
                }
            }
            if ((dirtyFlags & 0x143L) != 0) {
                if (Item != null) {
                    ItemInfoSub = Item.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x107L) != 0) {
                if (Item != null) {
                    ItemPriceChange = Item.getPriceChange();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (Item != null) {
                    ItemArrowText = Item.getArrowText();
                }
            }
            if ((dirtyFlags & 0x183L) != 0) {
                if (Item != null) {
                    ItemFooter = Item.getFooter();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (Item != null) {
                    ItemPrice = Item.getPrice();
                }
            }
        }

        // Example: a notification for field 53 sets only 0x20. Of the adapter masks, only 0x121
        // contains 0x20, so only getArrowText is read and only these two views are updated.
        if ((dirtyFlags & 0x121L) != 0) {

            jp.co.cyvatro.usstock.databinding2.BindingAdapters.setValuationLastPrice(this.mValueView, ItemArrowText);
            jp.co.cyvatro.usstock.databinding2.BindingAdapters.setValuationLastPrice(this.mUnitView, ItemArrowText);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            jp.co.cyvatro.usstock.databinding2.BindingAdapters.setValuationFormatNumber(this.mRateView, ItemInfoSub, ItemTimeZone);
            jp.co.cyvatro.usstock.databinding2.BindingAdapters.setValuationFormatNumber(this.mRateUnitView, ItemInfoSub, ItemTimeZone);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            jp.co.cyvatro.usstock.databinding2.BindingAdapters.setValuationFormatNumber(this.mNowValueView, ItemFooter, ItemTimeZone);
        }
        if ((dirtyFlags & 0x113L) != 0) {

            jp.co.cyvatro.usstock.databinding2.BindingAdapters.setValuationFormatNumberNormal(this.infoValueText, ItemInfoValue, ItemTimeZone);
        }
        // 0x113 matches a new item, field 56, field 103 or a full invalidate. Only these four
        // cases re-read the volume.
        if ((dirtyFlags & 0x109L) != 0) {

            // 0x109 holds no time zone bit, so a field 56 change leaves this label untouched.
            jp.co.cyvatro.usstock.config.BindingAdapters.setEmptyCheck((TextView) this.infoLabelText, ItemPrice, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x107L) != 0) {

            jp.co.cyvatro.usstock.binding2.BindingAdapters.setDeListingSecuritiesName(this.infoSubText, ItemPriceChange, ItemTimeZone);
        }
    }

}
