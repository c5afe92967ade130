/*
 * Binds an OrderDetailViewModel held in item onto the value, unit, trade-price and
 * executed-quantity views of an order row. setItem, invalidateAll and a change in any observed
 * LiveData each raise a dirty bit and request a rebind. executeBindings then copies and clears the
 * bits and, when an item is set, reads ten LiveData values through value(). That method registers
 * each LiveData under its own slot 0–9, so later changes come back through onFieldChange. Every
 * pass that gets past the early return rewrites all five bound views together.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment;
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.util.account.StringFormatKtKt;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.trade.TradePriceView;

/**
 * Binds the order block of a cancel or complete screen: the order's type, quantity, unexecuted quantity, price and
 * executed quantity from the order model, rebound whenever one of its values changes.
 */
public class LayoutTradePairHavePromiseContentBindingImpl extends UnitPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1–17 hold views that have ids but no expressions, and slot 0 is the root, which is
        // why mapBindings is given 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.startGuide, 1);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.startValueGuide, 2);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.endGuide, 3);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.labelText, 4);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.valueText, 5);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.unitValueView, 6);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.unitChangeView, 7);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.tradePriceView, 8);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.subText, 9);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.footerText, 10);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.unitText, 11);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.unitChange, 12);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.unitSpread, 13);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.unitSpreadValue, 14);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.unitChangePrefix, 15);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.unitChangePrefixSpace, 16);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.unitChangeSuffix, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView executedQuantityText;

    /**
     * All bits start set, so hasPendingBindings is true before the first pass. The constructor
     * then narrows this to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutTradePairHavePromiseContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LayoutTradePairHavePromiseContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observed LiveData slots, matching ids 0–9 used by value() in
        // executeBindings.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[6]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[7]
            , (jp.co.cyvatro.usstock.view.trade.TradePriceView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 14 is the unitSpreadValue view, so this field and the base class's fourteenth view
        // argument refer to the same TextView.
        this.executedQuantityText = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces pending bits because any bit within
                // 0x3 already rewrites every view.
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
        // 126 is the id setItem passes to notifyPropertyChanged. A value that is not an
        // OrderDetailViewModel throws ClassCastException.
        if (126 == variableId) {
            setItem((jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel value) {
        this.item = value;
        synchronized(this) {
            // Bit 0x1 marks the item dirty. The field is stored first, so a pass that sees the bit
            // reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the order's values changing rebinds the rows.
        if (fieldId != 0) {
            // localFieldId is ignored, and only field id 0 counts. Any other id leaves the flags
            // untouched and returns false.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel item = this.item;
        // With no item, the pass ends after the flags are already cleared. The views keep their
        // earlier text and no slot is re-registered until an item is set.
        if ((dirtyFlags & 0x3L) == 0 || item == null) {
            return;
        }
        TextViewBindingAdapter.setText(this.valueText, value(0, item.getOrderTypeText()));
        // The plant label is read once and shared by both unit views.
        String plantLabel = value(1, item.getPlantLabel());
        UnitLinearTextView.bindTexts(this.unitValueView, plantLabel, value(2, item.getQuantityText()));
        UnitLinearTextView.bindTexts(this.unitChangeView, plantLabel, value(3, item.getExchangeText()));
        // Slots 4–8 take priceKind, priceKindText, specificAccountText, buySellCode and
        // settlementCurrency in that order. The last argument is true.
        TradePriceView.bindTradePrice(this.tradePriceView, value(4, item.getPriceKind()), value(5, item.getPriceKindText()),
                value(6, item.getSpecificAccountText()), value(7, item.getBuySellCode()), value(8, item.getSettlementCurrency()), true);
        // A null order passes null to stripFormat. "-" is the default handed to toStringOrDefault.
        OrderInfoFragment order = value(9, item.getOrder());
        TextViewBindingAdapter.setText(this.executedQuantityText,
                StringFormatKtKt.toStringOrDefault(StringFormatKtKt.stripFormat(order == null ? null : order.getExecutionQuantity()), "-"));
    }

    /** Observes data under localFieldId and returns its value. */
    private <T> T value(int localFieldId, LiveData<T> data) {
        // data must be non-null, since getValue is called on it directly. Registering first ties
        // later changes of this LiveData to onFieldChange under this slot.
        updateLiveDataRegistration(localFieldId, data);
        return data.getValue();
    }
}
