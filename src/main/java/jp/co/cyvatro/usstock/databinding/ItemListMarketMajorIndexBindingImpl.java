/*
 * Binds an observable MarketInfoState to a major-index row showing a national flag, a name, a
 * code, a change and a rate. setStockItem registers the state as local field 0, so its
 * property-change callbacks reach onFieldChange, which maps each property id to its own dirty bit.
 * executeBindings then refreshes only the views whose mask overlaps the collected bits. Bit 0x1
 * stands for a new or wholly changed item and 0x20 for invalidateAll; every mask includes both, so
 * either one rebinds every view. mDirtyFlags is guarded by the object lock and cleared at the
 * start of each binding pass.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.binding.model.MarketInfoState;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.AutoSizeTextByMaxWidth;
import jp.co.cyvatro.usstock.view.view.CustomNationalFlag;

public class ItemListMarketMajorIndexBindingImpl extends NationalFlagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * lastPriceTv and changeLl are captured by id into slots 8 and 9; they are only handed to the
     * superclass and get no value in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lastPriceTv, 8);
        sViewsWithIds.put(R.id.changeLl, 9);
    }

    /**
     * Views with bindings that the superclass does not hold, each taken from a fixed slot of the
     * mapBindings array.
     */
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final AutoSizeTextView mPriceText;
    @NonNull
    private final SmartTextView mChangeText;
    @NonNull
    private final AutoSizeTextByMaxWidth mRateText;
    @NonNull
    private final SmartTextView mNameText;

    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemListMarketMajorIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots; the last two are filled from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; other ids return false, and a value of another type
        // fails the cast.
        if (62 == variableId) {
            setStockItem((MarketInfoState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, included in every mask tested in executeBindings.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    private ItemListMarketMajorIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot used by
        // updateRegistration in setStockItem.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (CustomNationalFlag) bindings[1]
            , (SmartTextView) bindings[2]
            , (SmartTextView) bindings[3]
            , (AutoSizeTextView) bindings[8]
            );
        this.nationalFlag.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPriceText = (AutoSizeTextView) bindings[4];
        this.mPriceText.setTag(null);
        this.mChangeText = (SmartTextView) bindings[5];
        this.mChangeText.setTag(null);
        this.mRateText = (AutoSizeTextByMaxWidth) bindings[6];
        this.mRateText.setTag(null);
        this.mNameText = (SmartTextView) bindings[7];
        this.mNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered MarketInfoState, is handled; any other local field
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStockItem((MarketInfoState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStockItem(MarketInfoState StockItem, int fieldId) {
        // Property id 0 means the whole object changed and sets 0x1; ids 43, 45, 15 and 16 set
        // 0x2, 0x4, 0x8 and 0x10. Unknown ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setStockItem(@Nullable MarketInfoState StockItem) {
        // Moves the change listener in slot 0 to the new item, so later property changes on it
        // arrive at onChangeStockItem.
        updateRegistration(0, StockItem);
        this.mViewModel = StockItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketInfoState StockItem = this.mViewModel;
        String highPrice = null;
        String codeText = null;
        String changePercent = null;
        String MeigaraId = null;
        String changePrice = null;

        // 0x3f is the union of all six bits; the inner masks decide which getters run, so a single
        // property change reads only what its views need.
        if ((dirtyFlags & 0x3fL) != 0) {



            // Country code is read only for bit 0x1 or 0x20; no property id maps to a bit of its
            // own for it.
            if ((dirtyFlags & 0x21L) != 0) {

                        if(StockItem != null) {
                            // read StockItem.MeigaraId
                            MeigaraId = StockItem.getCountryCode();
                        }
            }
            // getName is stored in highPrice; it is needed when bit 0x2 (property 43) is set.
            if ((dirtyFlags & 0x23L) != 0) {

                        if(StockItem != null) {
                            // read StockItem.highPrice
                            highPrice = StockItem.getName();
                        }
            }
            // getCode is needed when bit 0x4 (property 45) is set.
            if ((dirtyFlags & 0x25L) != 0) {

                        if(StockItem != null) {
                            // read StockItem.code
                            codeText = StockItem.getCode();
                        }
            }
            // Change and rate are read together under 0x39. For example, property 16 alone sets
            // 0x10: both values are read and the rate view updates below, but the 0x29 block for
            // the price and colour views is skipped.
            if ((dirtyFlags & 0x39L) != 0) {

                        if(StockItem != null) {
                            // read StockItem.changePrice
                            changePrice = StockItem.getChange();
                            // read StockItem.changePercent
                            changePercent = StockItem.getRate();
                        }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
                CustomNationalFlag.bindMeigaraId(this.nationalFlag, MeigaraId);
        }
        if ((dirtyFlags & 0x23L) != 0) {
                // The name goes through setEmptyCheck with a null third argument.
                jp.co.cyvatro.usstock.config.BindingAdapters.setEmptyCheck(this.nameText, highPrice, (String) null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, codeText);
        }
        // Bits 0x1, 0x8 and 0x20: the change value is formatted into mPriceText and used to colour
        // mChangeText and mNameText.
        if ((dirtyFlags & 0x29L) != 0) {
                jp.co.cyvatro.usstock.config.BindingAdapters.bindChangeFormat(this.mPriceText, changePrice, null);
                jp.co.cyvatro.usstock.config.BindingAdapters.setChangeByColor(this.mChangeText, changePrice, null);
                jp.co.cyvatro.usstock.config.BindingAdapters.setChangeByColor(this.mNameText, changePrice, null);
        }
        if ((dirtyFlags & 0x39L) != 0) {
                // The rate view receives both the percent and the change value, so it refreshes
                // when either property 15 or 16 changes.
                jp.co.cyvatro.usstock.binding2.BindingAdapters.setMarketChangePercentFormat(this.mRateText, changePercent, changePrice, null);
        }
    }
}
