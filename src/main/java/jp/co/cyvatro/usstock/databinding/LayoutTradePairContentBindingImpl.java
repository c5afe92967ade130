/*
 * Fills an order-detail layout from an OrderDetailViewModel: several texts, an account label, a
 * unit-and-quantity pair and a composite trade-price view. setModel stores the model and sets the
 * model bit. executeBindings reads eleven LiveData getters, registers each as local field 0 to 10
 * and hands their values to text setters and binding adapters. When a registered LiveData changes,
 * onFieldChange turns its field id into one dirty bit, and the next pass re-reads only the groups
 * whose mask holds that bit. The model and invalidate-all bits are in every mask.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.graphql.input.AccountType2;
import jp.co.cyvatro.usstock.graphql.input.BuySellType;
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode;
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType;
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.util.account.AccountTypeLabels;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.trade.TradePriceView;

public class LayoutTradePairContentBindingImpl extends TradePriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine id-only views, six text views and three guidelines, sit in slots 7 to 15; slots 1 to 6
     * are the data-bound views and slot 0 the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.textView7, 10);
        sViewsWithIds.put(R.id.textView8, 11);
        sViewsWithIds.put(R.id.textView9, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.guideline11, 14);
        sViewsWithIds.put(R.id.guideline12, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutTradePairContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent sBindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, slots 0 through 15.
        this(sBindingComponent, root, ViewDataBinding.mapBindings(sBindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutTradePairContentBindingImpl(androidx.databinding.DataBindingComponent sBindingComponent, View root, Object[] bindings) {
        // 11 observable local fields, one per LiveData registered in executeBindings with ids 0 to
        // 10.
        super(sBindingComponent, root, 11
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (Guideline) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (UnitLinearTextView) bindings[3]
            , (TradePriceView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.unitText.setTag(null);
        this.tradePrice.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Sets only 0x1000, which every group mask includes, so the first pass registers all
        // eleven LiveData and fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 12; it replaces rather than ORs because it alone selects every group.
                mDirtyFlags = 0x1000L;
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
        // 126 is the model variable id; other ids are rejected.
        if (126 == variableId) {
            setModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OrderDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 11 (0x800) is in every group mask, so a new model re-reads and re-registers all
            // its LiveData; the OR keeps pending per-field bits.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id n, the first argument of updateLiveDataRegistration below, sets bit 1 << n in
        // its handler; for example id 2 is model.settlementLabel and sets 0x4, id 3 is
        // model.priceKindText and sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTradeType((LiveData<OrderPriceType>) object, fieldId);
            case 1 :
                return onChangeModelUnit((LiveData<AccountType2>) object, fieldId);
            case 2 :
                return onChangeModelPriceText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelQuantityText((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeModelTradePrice((LiveData<CurrencyCode>) object, fieldId);
            case 5 :
                return onChangeModelLabelText((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelFeeText((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeModelSummary((LiveData<BuySellType>) object, fieldId);
            case 8 :
                return onChangeModelDescription((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeModelTaxText((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeModelDateText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0, model.priceKind: sets 0x1, found only in mask 0x18d9, so just the trade-price view
     * is rebound. Only fieldId 0 counts; a true return makes the base class request a rebind.
     */
    private boolean onChangeModelTradeType(LiveData<OrderPriceType> ModelTradeType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 1, model.accountType: 0x2 is only in mask 0x1802, so only textView2 is redone.
     */
    private boolean onChangeModelUnit(LiveData<AccountType2> ModelUnit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 2, model.settlementLabel: 0x4 selects mask 0x1804 and textView4.
     */
    private boolean onChangeModelPriceText(LiveData<String> ModelPriceText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 3, model.priceKindText: 0x8 selects mask 0x18d9 and the trade-price view.
     */
    private boolean onChangeModelQuantityText(LiveData<String> ModelQuantityText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 4, model.settlementCurrency: 0x10 also selects the trade-price view.
     */
    private boolean onChangeModelTradePrice(LiveData<CurrencyCode> ModelTradePrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 5, model.quantityText: 0x20 selects mask 0x1c20 and unitText.
     */
    private boolean onChangeModelLabelText(LiveData<String> ModelLabelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 6, model.specificAccountText: 0x40 selects the trade-price view.
     */
    private boolean onChangeModelFeeText(LiveData<String> ModelFeeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 7, model.buySellCode: 0x80 selects the trade-price view.
     */
    private boolean onChangeModelSummary(LiveData<BuySellType> ModelSummary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 8, model.orderTypeText: 0x100 selects mask 0x1900 and textView1.
     */
    private boolean onChangeModelDescription(LiveData<String> ModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 9, model.maturityText: 0x200 selects mask 0x1a00 and textView3.
     */
    private boolean onChangeModelTaxText(LiveData<String> ModelTaxText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 10, model.plantLabel: 0x400 selects mask 0x1c20 and unitText, together with
     * quantityText.
     */
    private boolean onChangeModelDateText(LiveData<String> ModelDateText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> modelLabelText = null;
        LiveData<AccountType2> modelUnit = null;
        String modelPriceTextGetValue = null;
        String modelDescriptionGetValue = null;
        String modelUnitGetValueToString = null;
        String modelQuantityTextGetValue = null;
        String modelTaxTextGetValue = null;
        OrderPriceType modelTradeTypeGetValue = null;
        String modelLabelTextGetValue = null;
        LiveData<OrderPriceType> modelTradeType = null;
        BuySellType modelSummaryGetValue = null;
        LiveData<BuySellType> modelSummary = null;
        LiveData<String> modelPriceText = null;
        // Read once into a local so the whole pass works against one model even if setModel runs
        // meanwhile.
        OrderDetailViewModel model = mModel;
        LiveData<CurrencyCode> modelTradePrice = null;
        String modelSpecificAccountText = null;
        LiveData<String> modelTaxText = null;
        LiveData<String> modelDescription = null;
        LiveData<String> modelQuantityText = null;
        CurrencyCode modelTradePriceGetValue = null;
        LiveData<String> modelTradePriceKind = null;
        boolean modelIsJrNisaOpen = false;
        LiveData<String> modelUnitLabel = null;
        String modelUnitLabelGetValue = null;
        AccountType2 modelUnitGetValue = null;

        // 0x1fff is all thirteen bits; each read block below shares its mask with one write block,
        // so a group's locals stay null only when its views are also left alone.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // 0x18d9 is invalidate all, model, buySellCode, specificAccountText,
            // settlementCurrency, priceKindText and priceKind, the five inputs of the trade-price
            // view; a change to settlementCurrency alone (0x10) enters here and in no other block.
            if ((dirtyFlags & 0x18d9L) != 0) {

                    if (model != null) {
                        // read model.priceKind
                        modelTradeType = model.getPriceKind();
                        // read model.priceKindText
                        modelPriceText = model.getPriceKindText();
                        // read model.settlementCurrency
                        modelTradePrice = model.getSettlementCurrency();
                        // read model.specificAccountText
                        modelTradePriceKind = model.getSpecificAccountText();
                        // read model.buySellCode
                        modelSummary = model.getBuySellCode();
                    }
                    // Ids 0, 3, 4, 6 and 7 must match the onFieldChange cases whose bits form this
                    // mask; passing null after the model is cleared drops the old observer.
                    updateLiveDataRegistration(0, modelTradeType);
                    updateLiveDataRegistration(3, modelPriceText);
                    updateLiveDataRegistration(4, modelTradePrice);
                    updateLiveDataRegistration(6, modelTradePriceKind);
                    updateLiveDataRegistration(7, modelSummary);

                    // A null LiveData leaves its value null, and that null is what reaches the
                    // view.
                    if (modelTradeType != null) {
                        modelTradeTypeGetValue = modelTradeType.getValue();
                    }
                    if (modelPriceText != null) {
                        modelPriceTextGetValue = modelPriceText.getValue();
                    }
                    if (modelTradePrice != null) {
                        modelTradePriceGetValue = modelTradePrice.getValue();
                    }
                    if (modelTradePriceKind != null) {
                        modelSpecificAccountText = modelTradePriceKind.getValue();
                    }
                    if (modelSummary != null) {
                        modelSummaryGetValue = modelSummary.getValue();
                    }
            }
            // 0x1802 is invalidate all, model and accountType.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (model != null) {
                        // read model.isJrNisaOpen
                        modelIsJrNisaOpen = model.isJrNisaOpen();
                        // read model.accountType
                        modelUnit = model.getAccountType();
                    }
                    updateLiveDataRegistration(1, modelUnit);

                    if (modelUnit != null) {
                        modelUnitGetValue = modelUnit.getValue();
                    }

                    // isJrNisaOpen is a plain boolean, not registered, so a change to it alone
                    // sets no bit; it is re-read only when accountType or the model changes. With
                    // no model it is false and the account value null.
                    modelUnitGetValueToString = AccountTypeLabels.INSTANCE.getAccountLabel(modelUnitGetValue, modelIsJrNisaOpen);
            }
            // 0x1804 is invalidate all, model and settlementLabel, registered as field 2.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (model != null) {
                        // read model.settlementLabel
                        modelLabelText = model.getSettlementLabel();
                    }
                    updateLiveDataRegistration(2, modelLabelText);

                    if (modelLabelText != null) {
                        modelLabelTextGetValue = modelLabelText.getValue();
                    }
            }
            // 0x1c20 covers quantityText (0x20) and plantLabel (0x400), both feeding unitText, so
            // a change to either re-reads both.
            if ((dirtyFlags & 0x1c20L) != 0) {

                    if (model != null) {
                        // read model.quantityText
                        modelQuantityText = model.getQuantityText();
                        // read model.plantLabel, the share unit the quantity is counted in
                        modelUnitLabel = model.getPlantLabel();
                    }
                    updateLiveDataRegistration(5, modelQuantityText);
                    updateLiveDataRegistration(10, modelUnitLabel);

                    if (modelQuantityText != null) {
                        modelQuantityTextGetValue = modelQuantityText.getValue();
                    }
                    if (modelUnitLabel != null) {
                        modelUnitLabelGetValue = modelUnitLabel.getValue();
                    }
            }
            // 0x1900 is orderTypeText (0x100) with model and invalidate all.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (model != null) {
                        // read model.orderTypeText
                        modelDescription = model.getOrderTypeText();
                    }
                    updateLiveDataRegistration(8, modelDescription);

                    if (modelDescription != null) {
                        modelDescriptionGetValue = modelDescription.getValue();
                    }
            }
            // 0x1a00 is maturityText (0x200) with model and invalidate all.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (model != null) {
                        // read model.maturityText
                        modelTaxText = model.getMaturityText();
                    }
                    updateLiveDataRegistration(9, modelTaxText);

                    if (modelTaxText != null) {
                        modelTaxTextGetValue = modelTaxText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // textView1 gets the orderTypeText value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, modelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Passes the label string built by AccountTypeLabels, not the raw account type.
            jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setSpecificAccountText(this.textView2, modelUnitGetValueToString);
        }
        if ((dirtyFlags & 0x1c20L) != 0) {

            // plantLabel's value goes first and quantityText's second.
            UnitLinearTextView.bindTexts(this.unitText, modelUnitLabelGetValue, modelQuantityTextGetValue);
        }
        if ((dirtyFlags & 0x18d9L) != 0) {

            // Passes the priceKind, priceKindText, specificAccountText, buySellCode and
            // settlementCurrency values in that order, then null for the last parameter.
            TradePriceView.bindTradePrice(this.tradePrice, modelTradeTypeGetValue, modelPriceTextGetValue, modelSpecificAccountText, modelSummaryGetValue, modelTradePriceGetValue, null);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // textView3 gets the maturityText value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, modelTaxTextGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // textView4 gets the settlementLabel value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, modelLabelTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.priceKind
        flag 1 (0x2L): model.accountType
        flag 2 (0x4L): model.settlementLabel
        flag 3 (0x8L): model.priceKindText
        flag 4 (0x10L): model.settlementCurrency
        flag 5 (0x20L): model.quantityText
        flag 6 (0x40L): model.specificAccountText
        flag 7 (0x80L): model.buySellCode
        flag 8 (0x100L): model.orderTypeText
        flag 9 (0x200L): model.maturityText
        flag 10 (0x400L): model.plantLabel
        flag 11 (0x800L): model
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
