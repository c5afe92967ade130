/*
 * Binds the order confirmation input screen: a ConstraintLayout root with 54 mapped views, two
 * included layouts (tradePrice and quote) and a ViewStub, driven by a TradeViewModel section
 * model, a ViewClickListener and an OrderDetailViewModel. The detail model supplies fourteen
 * String LiveData values, each registered in its own observed slot; a change in that slot sets bit
 * 1 << slot in dirtyFlags. The three working setters set bits 16, 17 and 19, and invalidateAll
 * sets bit 20. executeBindings copies those bits, rereads only the values whose masks match,
 * writes them into the value views, the included bindings and the click listeners, and finally
 * runs the included and inflated-stub bindings.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.trade.binding.priceinput.TradeViewModel;
import jp.co.cyvatro.usstock.order.viewmodel.OrderSubmitViewModel;
import jp.co.cyvatro.usstock.order.viewmodel.SettingsViewModel;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;

public class FragmentTradeConfirmChildInputBindingImpl extends OrderInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Created the first time a listener is needed in executeBindings and kept afterwards, so all
     * five clickable views share one listener instance whose callback is swapped.
     */
    private ClickHandler clickHandler;

    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites this with 0x100000
     * before the first pass.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // 54 slots. The two layouts included inside the view at slot 2 fill slots 19 and 20, and
        // the views found only by id fill slots 21 to 53; slot 0 is the root and slots 1 to 18
        // hold the remaining views.
        includes = new ViewDataBinding.IncludedLayouts(54);
        includes.setIncludes(2, new String[] {"layout_trade_pair_content", "layout_trade_day_content"}, new int[] {19, 20},
                new int[] {jp.co.cyvatro.fstock.R.layout.layout_trade_pair_content,
                jp.co.cyvatro.fstock.R.layout.layout_trade_day_content});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.titleBar, 21);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.titleTv, 22);
        viewsWithIds.put(com.renlazo.push.R.id.line1, 23);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.line2, 24);
        viewsWithIds.put(com.renlazo.push.R.id.line3, 25);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView101, 26);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.approximateExchangeRateTv, 27);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView103, 28);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.estimatedContractPaymentYenGoodsTv, 29);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView104, 30);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView105, 31);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.estimatedTaxTv, 32);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView106, 33);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.tradeConfirmFootContentVb, 34);
        viewsWithIds.put(com.renlazo.push.R.id.bottom, 35);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline, 36);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline2, 37);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline1, 38);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline12, 39);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.approximateExchangeRateGroup, 40);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.estimatedTaxGroup, 41);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.estimatedContractPaymentYenGoodsGroup, 42);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.estimatedContractPaymentGoodsGroup, 43);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline10, 44);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline11, 45);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.specificTitleTv, 46);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.warningTextTv, 47);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline4, 48);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline5, 49);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline6, 50);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline7, 51);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline8, 52);
        viewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline9, 53);
    }

    public FragmentTradeConfirmChildInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, includes, viewsWithIds));
    }

    /**
     * Like every onBit handler here, this sets the bit equal to 1 shifted left by its observed
     * slot (slot 3 gives 0x8, accountName) when fieldId is 0, the whole-value change, and returns
     * true so the base class schedules a rebind. Any other fieldId returns false.
     */
    private boolean onBit8Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onBit4Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12: 1 << 12 is 0x1000, the same slot under which nisaLabel is registered in
     * executeBindings.
     */
    private boolean onBit1000Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onBit200Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 (settlementAmount). 0x8000 also appears in the currencyLabel mask 0x188984, so this
     * change rereads the label as well.
     */
    private boolean onBit8000Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onBit20Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0: accountLabel, whose value goes to orderDateView.
     */
    private boolean onBit1Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBit400Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onBit4000Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onBit100Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onBit2000Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 83, 133, 121 and 126 select the four setters; any other id returns false, and
        // nothing is changed.
        if (83 == variableId) {
            setTradeViewModel((SettingsViewModel) variable);
        }
        else if (133 == variableId) {
            setClickListener((ViewClickListener) variable);
        }
        else if (121 == variableId) {
            setOrderSubmitViewModel((OrderSubmitViewModel) variable);
        }
        else if (126 == variableId) {
            setDetailModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or if either included binding still has its own
        // work outstanding.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.tradePrice.hasPendingBindings()) {
            return true;
        }
        if (this.quote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 20 is part of every mask in executeBindings (0x110000, 0x120000, 0x18ffaf
                // and each detail mask), so the next pass rereads and rebinds everything; both
                // included bindings are invalidated too.
                dirtyFlags = 0x100000L;
        }
        this.tradePrice.invalidateAll();
        this.quote.invalidateAll();
        requestRebind();
    }

    private FragmentTradeConfirmChildInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 observed slots, 0 to 15, matching the onFieldChange cases. The other arguments are
        // slot entries cast to the superclass field types: slot 19 becomes TradePriceBinding, slot
        // 20 QuoteBinding, and slot 34 is wrapped in a ViewStubProxy.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[6]
            , (android.view.View) bindings[35]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[43]
            , (androidx.constraintlayout.widget.Group) bindings[42]
            , (android.widget.TextView) bindings[29]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[10]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (jp.co.cyvatro.usstock.databinding.TradePriceBinding) bindings[19]
            , (jp.co.cyvatro.usstock.databinding.QuoteBinding) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[5]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[7]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[8]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[9]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (jp.co.cyvatro.usstock.view.BaseHeader) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[34])
            , (android.widget.Button) bindings[17]
            , (jp.co.cyvatro.usstock.view.view.OrderInfoTitleView) bindings[1]
            , (android.widget.TextView) bindings[47]
            );
        // Clears the binding tags of the views mapBindings found without an id entry, so they are
        // not read again.
        this.primaryValueView.setTag(null);
        this.orderInfoIconView.setTag(null);
        this.confirmChildInputPlusTv.setTag(null);
        this.secondValueView.setTag(null);
        this.thirdValueView.setTag(null);
        this.actionSecondButton.setTag(null);
        // mboundView0 is index 0 and is held here rather than by the superclass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startToWebIv.setTag(null);
        this.confirmChildInputTv.setTag(null);
        this.orderDateView.setTag(null);
        this.buyingPowerValueView.setTag(null);
        this.unitPriceValueView.setTag(null);
        this.quantityValueView.setTag(null);
        this.feeValueView.setTag(null);
        this.transactionAmountValueView.setTag(null);
        this.startToWebTv.setTag(null);
        this.rootLayout.setTag(null);
        // Ties the stub to this binding, so the layout it inflates later is bound with this
        // binding's component and can be reached through confirmStub.getBinding().
        this.confirmStub.setContainingBinding(this);
        this.submitBtn.setTag(null);
        this.header2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so the LiveData values they bind follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.tradePrice.setLifecycleOwner(lifecycleOwner);
        this.quote.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 4 and 6 hold the included bindings; every other slot holds one of the detail
        // model's String LiveData values, registered under the same slot number in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onBit1Changed((LiveData<String>) object, fieldId);
            case 1 :
                return onBit2Changed((LiveData<String>) object, fieldId);
            case 2 :
                return onBit4Changed((LiveData<String>) object, fieldId);
            case 3 :
                return onBit8Changed((LiveData<String>) object, fieldId);
            case 4 :
                return onPairContentChanged((jp.co.cyvatro.usstock.databinding.QuoteBinding) object, fieldId);
            case 5 :
                return onBit20Changed((LiveData<String>) object, fieldId);
            case 6 :
                return onDayContentChanged((jp.co.cyvatro.usstock.databinding.TradePriceBinding) object, fieldId);
            case 7 :
                return onBit80Changed((LiveData<String>) object, fieldId);
            case 8 :
                return onBit100Changed((LiveData<String>) object, fieldId);
            case 9 :
                return onBit200Changed((LiveData<String>) object, fieldId);
            case 10 :
                return onBit400Changed((LiveData<String>) object, fieldId);
            case 11 :
                return onBit800Changed((LiveData<String>) object, fieldId);
            case 12 :
                return onBit1000Changed((LiveData<String>) object, fieldId);
            case 13 :
                return onBit2000Changed((LiveData<String>) object, fieldId);
            case 14 :
                return onBit4000Changed((LiveData<String>) object, fieldId);
            case 15 :
                return onBit8000Changed((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x10. No branch in executeBindings tests this bit; it only keeps this binding pending
     * so the rebind reaches executeBindingsOn for the quote binding.
     */
    private boolean onPairContentChanged(QuoteBinding PairContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40, which no mask in executeBindings contains (0x18ffaf leaves out both 0x10 and
     * 0x40). Its only effect is to mark this binding pending, so a pass runs and reaches
     * executeBindingsOn(tradePrice).
     */
    private boolean onDayContentChanged(TradePriceBinding DayContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 (yenSettlementAmount); 0x800 is also in the currencyLabel mask, so the label is
     * reread together with the amount it prefixes.
     */
    private boolean onBit800Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1: validityDate, which becomes the quote binding's title text.
     */
    private boolean onBit2Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (foreignSettlementAmount); 0x80 is also in the currencyLabel mask 0x188984 for the
     * paired bindTexts call.
     */
    private boolean onBit80Changed(LiveData<String> item, int flags) {
        if (flags == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This local copy shadows the field. Clearing the field under the lock means that changes
        // made during this pass set new bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so every step of this pass uses the same
        // reference even if a setter replaces it meanwhile.
        TradeViewModel sectionModel = this.sectionModel;
        ViewClickListener viewModel = this.viewModel;
        OrderDetailViewModel detailModel = this.detailModel;
        // The ints default to 0 and the Strings to null, and those defaults are what gets bound
        // when a model or LiveData is missing.
        int sectionModelTitleType = 0;
        int sectionModelButtonType = 0;
        ClickHandler viewModelOnClick = null;
        LiveData<String> detailModelAccountLabel = null;
        LiveData<String> detailModelValidityDate = null;
        LiveData<String> detailModelSettlementFee = null;
        LiveData<String> detailModelAccountName = null;
        LiveData<String> detailModelMarketLabel = null;
        LiveData<String> detailModelForeignSettlementAmount = null;
        LiveData<String> detailModelCurrencyLabel = null;
        LiveData<String> detailModelRateScale = null;
        LiveData<String> detailModelOrderTypeLabel = null;
        LiveData<String> detailModelYenSettlementAmount = null;
        LiveData<String> detailModelNisaLabel = null;
        LiveData<String> detailModelOrderDate = null;
        LiveData<String> detailModelExpiryDate = null;
        LiveData<String> detailModelSettlementAmount = null;
        String detailModelAccountLabelGetValue = null;
        String detailModelValidityDateGetValue = null;
        String detailModelSettlementFeeGetValue = null;
        String detailModelAccountNameGetValue = null;
        String detailModelMarketLabelGetValue = null;
        String detailModelForeignSettlementAmountGetValue = null;
        String detailModelCurrencyLabelGetValue = null;
        String detailModelRateScaleGetValue = null;
        String detailModelOrderTypeLabelGetValue = null;
        String detailModelYenSettlementAmountGetValue = null;
        String detailModelNisaLabelGetValue = null;
        String detailModelOrderDateGetValue = null;
        String detailModelExpiryDateGetValue = null;
        String detailModelSettlementAmountGetValue = null;

        // 0x110000 is the section model bit (0x10000) plus invalidate (0x100000); only then are
        // the title and button types read.
        if ((dirtyFlags & 0x110000L) != 0) {

                if (sectionModel != null) {
                    // read sectionModel.titleType
                    sectionModelTitleType = sectionModel.getTitleStatus();
                    // read sectionModel.buttonType
                    sectionModelButtonType = sectionModel.getTradeType();
                }
        }
        // 0x120000 is the click listener bit or invalidate. With a null listener, viewModelOnClick
        // stays null and the five views below get null listeners.
        if ((dirtyFlags & 0x120000L) != 0) {

                if (viewModel != null) {
                    // reuse one click handler for all clickable views
                    ClickHandler clickHandler = this.clickHandler;
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                        this.clickHandler = clickHandler;
                    }
                    // setCallback returns the handler itself for a non-null callback, so the same
                    // instance is installed on every pass.
                    viewModelOnClick = clickHandler.setCallback(viewModel);
                }
        }
        // 0x18ffaf is the union of all detail masks: bits 19 and 20 plus every LiveData slot bit,
        // leaving out 0x10 and 0x40, which belong to the included bindings.
        if ((dirtyFlags & 0x18ffafL) != 0) {
            // Each detail read is guarded by 0x180000 (detail model or invalidate) plus its own
            // slot bit, here slot 0 (accountLabel).
            if ((dirtyFlags & 0x180001L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.accountLabel
                        detailModelAccountLabel = detailModel.getAccountLabel();
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when the
                    // detail model is null, so a replaced model stops feeding old values.
                    updateLiveDataRegistration(0, detailModelAccountLabel);

                    if (detailModelAccountLabel != null) {
                        // read detailModel.accountLabel.value
                        detailModelAccountLabelGetValue = detailModelAccountLabel.getValue();
                    }
            }
            // Slot 1 (0x2), validityDate, read only for its own change, a new detail model or a
            // full invalidate.
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.validityDate
                        detailModelValidityDate = detailModel.getValidityDate();
                    }
                    updateLiveDataRegistration(1, detailModelValidityDate);

                    if (detailModelValidityDate != null) {
                        // read detailModel.validityDate.value
                        detailModelValidityDateGetValue = detailModelValidityDate.getValue();
                    }
            }
            // 0x180104 adds the currencyLabel bit 0x100 to slot 2, because the fee view below
            // combines both values; a label change therefore rereads the fee too.
            if ((dirtyFlags & 0x180104L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.settlementFee
                        detailModelSettlementFee = detailModel.getSettlementFee();
                    }
                    updateLiveDataRegistration(2, detailModelSettlementFee);

                    if (detailModelSettlementFee != null) {
                        // read detailModel.settlementFee.value
                        detailModelSettlementFeeGetValue = detailModelSettlementFee.getValue();
                    }
            }
            // Slot 3 (0x8), accountName, which feeds buyingPowerValueView below.
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.accountName
                        detailModelAccountName = detailModel.getAccountName();
                    }
                    updateLiveDataRegistration(3, detailModelAccountName);

                    if (detailModelAccountName != null) {
                        // read detailModel.accountName.value
                        detailModelAccountNameGetValue = detailModelAccountName.getValue();
                    }
            }
            // Slot 5 (0x20), marketLabel; slot 4 is skipped because it belongs to the quote
            // binding.
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.marketLabel
                        detailModelMarketLabel = detailModel.getMarketLabel();
                    }
                    updateLiveDataRegistration(5, detailModelMarketLabel);

                    if (detailModelMarketLabel != null) {
                        // read detailModel.marketLabel.value
                        detailModelMarketLabelGetValue = detailModelMarketLabel.getValue();
                    }
            }
            // 0x180180 is slot 7 plus the currencyLabel bit, for the same paired bindTexts call as
            // the fee.
            if ((dirtyFlags & 0x180180L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.foreignSettlementAmount
                        detailModelForeignSettlementAmount = detailModel.getForeignSettlementAmount();
                    }
                    updateLiveDataRegistration(7, detailModelForeignSettlementAmount);

                    if (detailModelForeignSettlementAmount != null) {
                        // read detailModel.foreignSettlementAmount.value
                        detailModelForeignSettlementAmountGetValue = detailModelForeignSettlementAmount.getValue();
                    }
            }
            // currencyLabel is also read when any of the four amounts it prefixes changes (0x4,
            // 0x80, 0x800, 0x8000), because bindTexts needs both values. For example, a
            // settlementFee change sets 0x4, and 0x4 & 0x188984 is nonzero, so the label is read
            // again instead of passing null.
            if ((dirtyFlags & 0x188984L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.currencyLabel
                        detailModelCurrencyLabel = detailModel.getCurrencyLabel();
                    }
                    updateLiveDataRegistration(8, detailModelCurrencyLabel);

                    if (detailModelCurrencyLabel != null) {
                        // read detailModel.currencyLabel.value
                        detailModelCurrencyLabelGetValue = detailModelCurrencyLabel.getValue();
                    }
            }
            // Slot 9 (0x200), rateScale, which feeds primaryValueView.
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.rateScale
                        detailModelRateScale = detailModel.getRateScale();
                    }
                    updateLiveDataRegistration(9, detailModelRateScale);

                    if (detailModelRateScale != null) {
                        // read detailModel.rateScale.value
                        detailModelRateScaleGetValue = detailModelRateScale.getValue();
                    }
            }
            // Slot 10 (0x400), orderTypeLabel, which feeds thirdValueView.
            if ((dirtyFlags & 0x180400L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.orderTypeLabel
                        detailModelOrderTypeLabel = detailModel.getOrderTypeLabel();
                    }
                    updateLiveDataRegistration(10, detailModelOrderTypeLabel);

                    if (detailModelOrderTypeLabel != null) {
                        // read detailModel.orderTypeLabel.value
                        detailModelOrderTypeLabelGetValue = detailModelOrderTypeLabel.getValue();
                    }
            }
            // 0x180900 is slot 11 plus the currencyLabel bit, so quantityValueView always receives
            // a fresh label with the yen amount.
            if ((dirtyFlags & 0x180900L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.yenSettlementAmount
                        detailModelYenSettlementAmount = detailModel.getYenSettlementAmount();
                    }
                    updateLiveDataRegistration(11, detailModelYenSettlementAmount);

                    if (detailModelYenSettlementAmount != null) {
                        // read detailModel.yenSettlementAmount.value
                        detailModelYenSettlementAmountGetValue = detailModelYenSettlementAmount.getValue();
                    }
            }
            // Slot 12 (0x1000), nisaLabel, which feeds secondValueView.
            if ((dirtyFlags & 0x181000L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.nisaLabel
                        detailModelNisaLabel = detailModel.getNisaLabel();
                    }
                    updateLiveDataRegistration(12, detailModelNisaLabel);

                    if (detailModelNisaLabel != null) {
                        // read detailModel.nisaLabel.value
                        detailModelNisaLabelGetValue = detailModelNisaLabel.getValue();
                    }
            }
            // Slot 13 (0x2000), orderDate, which becomes the quote binding's price text.
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.orderDate
                        detailModelOrderDate = detailModel.getOrderDate();
                    }
                    updateLiveDataRegistration(13, detailModelOrderDate);

                    if (detailModelOrderDate != null) {
                        // read detailModel.orderDate.value
                        detailModelOrderDateGetValue = detailModelOrderDate.getValue();
                    }
            }
            // Slot 14 (0x4000), expiryDate, which becomes the quote binding's subtitle.
            if ((dirtyFlags & 0x184000L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.expiryDate
                        detailModelExpiryDate = detailModel.getExpiryDate();
                    }
                    updateLiveDataRegistration(14, detailModelExpiryDate);

                    if (detailModelExpiryDate != null) {
                        // read detailModel.expiryDate.value
                        detailModelExpiryDateGetValue = detailModelExpiryDate.getValue();
                    }
            }
            // 0x188100 is slot 15 (0x8000) plus 0x100. For example, a currency label change sets
            // 0x100, which matches here, so transactionAmountValueView is rebound with the new
            // label and the current settlement amount.
            if ((dirtyFlags & 0x188100L) != 0) {

                    if (detailModel != null) {
                        // read detailModel.settlementAmount
                        detailModelSettlementAmount = detailModel.getSettlementAmount();
                    }
                    updateLiveDataRegistration(15, detailModelSettlementAmount);

                    if (detailModelSettlementAmount != null) {
                        // read detailModel.settlementAmount.value
                        detailModelSettlementAmountGetValue = detailModelSettlementAmount.getValue();
                    }
            }
        }
        // Each write below uses a mask covered by the reads that produced its values, so a view is
        // only touched when those values were reread in this pass.
        if ((dirtyFlags & 0x180200L) != 0) {

                this.primaryValueView.setValueText(detailModelRateScaleGetValue);
        }
        if ((dirtyFlags & 0x120000L) != 0) {

                this.orderInfoIconView.setOnClickListener(viewModelOnClick);
                this.confirmChildInputPlusTv.setOnClickListener(viewModelOnClick);
                this.actionSecondButton.setOnClickListener(viewModelOnClick);
                this.startToWebIv.setOnClickListener(viewModelOnClick);
                this.confirmChildInputTv.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

                this.secondValueView.setValueText(detailModelNisaLabelGetValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

                this.thirdValueView.setValueText(detailModelOrderTypeLabelGetValue);
        }
        // Only the detail model bit or a full invalidate hands the model to tradePrice; a LiveData
        // slot change does not.
        if ((dirtyFlags & 0x180000L) != 0) {

                this.tradePrice.setModel(detailModel);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

                this.quote.setTitleText(detailModelValidityDateGetValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

                this.quote.setSubtitleText(detailModelExpiryDateGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

                this.quote.setPriceText(detailModelOrderDateGetValue);
        }
        // TextViewBindingAdapter.setText skips the write when the new text equals the current
        // text.
        if ((dirtyFlags & 0x180001L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateView, detailModelAccountLabelGetValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

                this.buyingPowerValueView.setValueText(detailModelAccountNameGetValue);
        }
        if ((dirtyFlags & 0x180180L) != 0) {

                // bindTexts receives the currency label and one amount; the label was reread in
                // this pass because 0x188984 contains both 0x80 and 0x100.
                UnitLinearTextView.bindTexts(this.unitPriceValueView, detailModelCurrencyLabelGetValue, detailModelForeignSettlementAmountGetValue);
        }
        if ((dirtyFlags & 0x180900L) != 0) {

                UnitLinearTextView.bindTexts(this.quantityValueView, detailModelCurrencyLabelGetValue, detailModelYenSettlementAmountGetValue);
        }
        if ((dirtyFlags & 0x180104L) != 0) {

                UnitLinearTextView.bindTexts(this.feeValueView, detailModelCurrencyLabelGetValue, detailModelSettlementFeeGetValue);
        }
        if ((dirtyFlags & 0x188100L) != 0) {

                UnitLinearTextView.bindTexts(this.transactionAmountValueView, detailModelCurrencyLabelGetValue, detailModelSettlementAmountGetValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startToWebTv, detailModelMarketLabelGetValue);
        }
        if ((dirtyFlags & 0x110000L) != 0) {

                // The int button type is boxed because this adapter takes an Integer; both types
                // are 0 when the section model is null.
                jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setBuyOrSellBackground(this.submitBtn, Integer.valueOf(sectionModelButtonType));
                OrderInfoTitleView.setTitleStatus(this.header2, sectionModelTitleType);
        }
        // The included bindings run after their setters above, so they show the new values in this
        // same pass.
        executeBindingsOn(this.tradePrice);
        executeBindingsOn(this.quote);
        // The stub has a binding only after it has been inflated; before that, there is nothing to
        // run.
        if (this.confirmStub.getBinding() != null) {
            executeBindingsOn(this.confirmStub.getBinding());
        }
    }

    public void setOrderSubmitViewModel(@Nullable OrderSubmitViewModel orderSubmitViewModel) {
    }

    /**
     * Sets bit 16; through mask 0x110000, the next pass reloads the title and button types from
     * the new model.
     */
    public void setTradeViewModel(@Nullable SettingsViewModel tradeViewModel) {
        this.sectionModel = tradeViewModel;
        synchronized (this) {
                dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable ViewClickListener viewModel) {
        // Sets bit 17, which through 0x120000 rewires the five click listeners on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
                dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 is part of every detailModel mask, so the next pass rereads and re-registers all
     * of its LiveData and hands the model to the tradePrice binding.
     */
    public void setDetailModel(@Nullable OrderDetailViewModel detailModel) {
        // The field belongs to the superclass; the setter only marks it dirty and leaves all
        // reading to executeBindings.
        this.detailModel = detailModel;
        synchronized (this) {
                dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * The listener every click is forwarded to; setCallback replaces it on each pass where the
         * listener bit or invalidate is set.
         */
        private ViewClickListener callback;

        /**
         * Returns null for a null callback, so the caller attaches no listener rather than one
         * with no callback behind it.
         */
        public ClickHandler setCallback(ViewClickListener callback) {
            this.callback = callback;
            return callback == null? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.callback.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): accountLabel
        flag 1 (0x2L): validityDate
        flag 2 (0x4L): settlementFee
        flag 3 (0x8L): accountName
        flag 4 (0x10L): pairContent
        flag 5 (0x20L): marketLabel
        flag 6 (0x40L): dayContent
        flag 7 (0x80L): foreignSettlementAmount
        flag 8 (0x100L): currencyLabel
        flag 9 (0x200L): rateScale
        flag 10 (0x400L): orderTypeLabel
        flag 11 (0x800L): yenSettlementAmount
        flag 12 (0x1000L): nisaLabel
        flag 13 (0x2000L): orderDate
        flag 14 (0x4000L): expiryDate
        flag 15 (0x8000L): settlementAmount
        flag 16 (0x10000L): tradeViewModel
        flag 17 (0x20000L): viewModel
        flag 19 (0x80000L): detailModel
        flag 20 (0x100000L): null
    flag mapping end*/
}
