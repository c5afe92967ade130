/*
 * Binds the views of a trade confirmation layout to three stored variables: a SettingsViewModel
 * that supplies the trade side and account type, a ViewClickListener for the confirm button, and
 * an OrderDetailViewModel whose fourteen LiveData values fill the text and price views. Setters
 * and LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the sources whose bits are set,
 * moves LiveData observers to the current objects and pushes values into the views through static
 * binding adapters. The constructor maps and untags the views, then invalidateAll schedules the
 * first full bind. mDirtyFlags is the only state shared between threads, and every read or write
 * of it holds the lock on this binding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.cyvatro.usstock.graphql.input.AccountType2;
import jp.co.cyvatro.usstock.graphql.input.BuySellType;
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode;
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType;
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.order.viewmodel.PasswordChangeViewModel;
import jp.co.cyvatro.usstock.order.viewmodel.SettingsViewModel;
import jp.co.cyvatro.usstock.util.account.AccountTypeLabels;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.trade.TradeAutoLineView;
import jp.co.cyvatro.usstock.view.trade.TradePriceView;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;

/**
 * Bits 0–13 of mDirtyFlags stand for the LiveData slots, bits 14–16 for the three stored
 * variables, and 0x40000 for a full rebind. A mask such as 0x50001 therefore reads as "slot 0,
 * priceModel or full rebind", and every mask tested in executeBindings includes 0x40000.
 */
public class FragmentTradeConfirmChildReviseBindingImpl extends TradeConfirmBinding2  {

    /**
     * Stays null because the layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that carry no binding expression to array slots 15–36.
        // Those slots are then read by the private constructor, while slots 0–14 are filled from
        // view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.titleBar, 15);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.titleTv, 16);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.tradeConfirmContent, 17);
        sViewsWithIds.put(com.renlazo.push.R.id.line1, 18);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView4, 19);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView5, 20);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView6, 21);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView7, 22);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView15, 23);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView18, 24);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.textView19, 25);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.line, 26);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.tradeConfirmFootContentVb, 27);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline, 28);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline2, 29);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline1, 30);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline4, 31);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline5, 32);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline6, 33);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline7, 34);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline8, 35);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.guideline9, 36);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // cached click listener for the confirm button
    private ConfirmClickListener confirmListener;

    public FragmentTradeConfirmChildReviseBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree and fills a 37-slot array. Slots 0–14 come from tagged
        // views and the rest come through sViewsWithIds. The array must be this large because slot
        // 36 is the highest one used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentTradeConfirmChildReviseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed first is the number of observed LiveData slots, matching localFieldId 0 to
        // 13 in onFieldChange. Each cast takes the view at a fixed slot, so a layout whose view
        // types differ fails here with a ClassCastException. Slot 0, the root, is taken separately
        // below.
        super(bindingComponent, root, 14
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (jp.co.cyvatro.usstock.view.trade.TradeAutoLineView) bindings[8]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[6]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (jp.co.cyvatro.usstock.view.trade.TradePriceView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (jp.co.cyvatro.usstock.view.BaseHeader) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[27])
            , (android.widget.Button) bindings[13]
            , (jp.co.cyvatro.usstock.view.trade.TradeAutoLineView) bindings[10]
            , (jp.co.cyvatro.usstock.view.view.OrderInfoTitleView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views carry
        // no leftover binding markers.
        this.confirmButton.setTag(null);
        this.autoLineView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLabel.setTag(null);
        this.quantityLabel.setTag(null);
        this.amountLabel.setTag(null);
        this.feeView.setTag(null);
        this.taxView.setTag(null);
        this.priceView.setTag(null);
        this.totalLabel.setTag(null);
        this.limitText.setTag(null);
        this.expiryLabel.setTag(null);
        // The ViewStubProxy is linked to this binding rather than untagged, so that a binding
        // created when the stub inflates knows its parent.
        this.tradeConfirmFootContentVb.setContainingBinding(this);
        this.cancelButton.setTag(null);
        this.sideAutoLineView.setTag(null);
        this.titleView.setTag(null);
        // Associates the root view with this binding, so the binding can be found again from the
        // inflated view.
        setRootTag(root);
        // Must run last, after every view field is assigned, because it schedules the pass that
        // first writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings contains 0x40000,
                // so the next pass re-reads every source and rewrites every view.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the generated binding ids of tradeOrder, viewModel, priceModel and tradeChangeListener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric variable id, and the cast throws if the object has the wrong
        // type. For example, id 126 with an OrderDetailViewModel goes to setPriceModel.
        if (83 == variableId) {
            setTradeOrder((SettingsViewModel) variable);
        }
        else if (133 == variableId) {
            setViewModel((ViewClickListener) variable);
        }
        else if (126 == variableId) {
            setPriceModel((OrderDetailViewModel) variable);
        }
        else if (122 == variableId) {
            setTradeChangeListener((PasswordChangeViewModel) variable);
        }
        else {
            // Returns false for an id this layout does not declare, so the caller can tell the
            // variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the bit is set, so the pass triggered by requestRebind reads
     * the new reference. Bit 0x4000 makes that pass re-read the account type and trade side and
     * rebind the two auto-line views, the cancel button background and the title view.
     */
    public void setTradeOrder(@Nullable SettingsViewModel TradeOrder) {
        this.orderModel = TradeOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ViewClickListener ViewModel) {
            this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 appears in every LiveData mask in executeBindings. Setting it therefore
     * re-fetches all fourteen LiveData objects and moves each observer from the old model's
     * LiveData to the new one's; a null model unregisters all of them.
     */
    public void setPriceModel(@Nullable OrderDetailViewModel PriceModel) {
            this.priceModel = PriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setTradeChangeListener(@Nullable PasswordChangeViewModel TradeChangeListener) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // The return value tells the framework whether a rebind is needed, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTradeCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTradeStatus((androidx.lifecycle.LiveData<AccountType2>) object, fieldId);
            case 2 :
                return onChangeTradeDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTradeAmount((androidx.lifecycle.LiveData<BuySellType>) object, fieldId);
            case 4 :
                return onChangeTradeHeaderGroup((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTradeHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTradeNote((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTradeType((androidx.lifecycle.LiveData<OrderPriceType>) object, fieldId);
            case 8 :
                return onChangeTradeLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeTradeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeTradeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeTradeCurrency((androidx.lifecycle.LiveData<CurrencyCode>) object, fieldId);
            case 12 :
                return onChangeTradeFooter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeTradeTotal((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the observed value itself changed
    private boolean onChangeTradeCode(androidx.lifecycle.LiveData<java.lang.String> TradeCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 causes the account label to be recomputed from this value and the model's
     * isJrNisaOpen flag, then applied to amountLabel.
     */
    private boolean onChangeTradeStatus(androidx.lifecycle.LiveData<AccountType2> TradeStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rewrites feeView. Because feeView also shows slot 5's text, that value is re-read in
     * the same pass.
     */
    private boolean onChangeTradeDate(androidx.lifecycle.LiveData<java.lang.String> TradeDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is one of the five bits in mask 0x51c88, so any change here re-reads all five price
     * inputs and calls bindTradePrice once.
     */
    private boolean onChangeTradeAmount(androidx.lifecycle.LiveData<BuySellType> TradeAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 causes only limitText to be rewritten.
     */
    private boolean onChangeTradeHeaderGroup(androidx.lifecycle.LiveData<java.lang.String> TradeHeaderGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is shared by feeView and taxView, so a change here re-reads slots 2, 5 and 8 and
     * rebinds both views.
     */
    private boolean onChangeTradeHeader(androidx.lifecycle.LiveData<java.lang.String> TradeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 causes only totalLabel to be rewritten.
     */
    private boolean onChangeTradeNote(androidx.lifecycle.LiveData<java.lang.String> TradeNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds priceView through mask 0x51c88, together with slots 3, 10, 11 and 12.
     */
    private boolean onChangeTradeType(androidx.lifecycle.LiveData<OrderPriceType> TradeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 rewrites taxView, which also needs slot 5's text, so mask 0x50124 re-reads that
     * value too.
     */
    private boolean onChangeTradeLabel(androidx.lifecycle.LiveData<java.lang.String> TradeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 causes only expiryLabel to be rewritten.
     */
    private boolean onChangeTradeTitle(androidx.lifecycle.LiveData<java.lang.String> TradeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is another priceView input under mask 0x51c88.
     */
    private boolean onChangeTradeSubtitle(androidx.lifecycle.LiveData<java.lang.String> TradeSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is another priceView input under mask 0x51c88.
     */
    private boolean onChangeTradeCurrency(androidx.lifecycle.LiveData<CurrencyCode> TradeCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the last of the five priceView inputs under mask 0x51c88.
     */
    private boolean onChangeTradeFooter(androidx.lifecycle.LiveData<java.lang.String> TradeFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 causes only quantityLabel to be rewritten.
     */
    private boolean onChangeTradeTotal(androidx.lifecycle.LiveData<java.lang.String> TradeTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while this pass
        // runs then sets a fresh bit and produces another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stored variables are read once into locals, so a setter running during the pass
        // cannot mix old and new objects within it.
        SettingsViewModel tradeOrder = orderModel;
        ViewClickListener viewModel = this.viewModel;
        OrderDetailViewModel priceModel = this.priceModel;
        // These defaults reach views only when their source object is null. A group whose bits are
        // clear keeps its defaults but also skips its view writes, because the fetch mask and the
        // write mask are the same.
        boolean priceModelSpecificAccount = false;
        int tradeOrderAccountType = 0;
        int tradeOrderTradeSide = 0;
        ConfirmClickListener viewModelConfirmClick = null;
        LiveData<java.lang.String> tradeCode = null;
        LiveData<AccountType2> tradeStatus = null;
        LiveData<java.lang.String> tradeDate = null;
        LiveData<BuySellType> tradeAmount = null;
        LiveData<OrderPriceType> tradeType = null;
        LiveData<java.lang.String> tradeSubtitle = null;
        LiveData<CurrencyCode> tradeCurrency = null;
        LiveData<java.lang.String> tradeFooter = null;
        LiveData<java.lang.String> tradeHeaderGroup = null;
        LiveData<java.lang.String> tradeHeader = null;
        LiveData<java.lang.String> tradeNote = null;
        LiveData<java.lang.String> tradeLabel = null;
        LiveData<java.lang.String> tradeTitle = null;
        LiveData<java.lang.String> tradeTotal = null;
        java.lang.String tradeCodeValue = null;
        AccountType2 tradeStatusValue = null;
        java.lang.String accountLabel = null;
        java.lang.String tradeDateValue = null;
        BuySellType tradeAmountValue = null;
        OrderPriceType tradeTypeValue = null;
        java.lang.String tradeSubtitleValue = null;
        CurrencyCode tradeCurrencyValue = null;
        java.lang.String tradeFooterValue = null;
        java.lang.String tradeHeaderGroupValue = null;
        java.lang.String tradeHeaderValue = null;
        java.lang.String tradeNoteValue = null;
        java.lang.String tradeLabelValue = null;
        java.lang.String tradeTitleValue = null;
        java.lang.String tradeTotalValue = null;

        // 0x44000 is tradeOrder's bit plus the full-rebind bit. With a null tradeOrder both ints
        // stay 0, and 0 is what the adapters below receive.
        if ((dirtyFlags & 0x44000L) != 0) {
            if (tradeOrder != null) {
                // read tradeOrder.accountType
                tradeOrderAccountType = tradeOrder.getAccountType();
                // read tradeOrder.tradeType
                tradeOrderTradeSide = tradeOrder.getTradeType();
            }
        }
        if ((dirtyFlags & 0x48000L) != 0) {
            // One ConfirmClickListener is created lazily and reused. Each pass only swaps the
            // ViewClickListener it forwards to instead of allocating a new listener.
            if (viewModel != null) {
                // read viewModel::onClick
                viewModelConfirmClick = (((confirmListener == null) ? (confirmListener = new ConfirmClickListener()) : confirmListener).setValue(viewModel));
            }
        }
        // 0x53fff covers LiveData bits 0–13, priceModel and full rebind. When only tradeOrder or
        // viewModel changed, all LiveData work is skipped.
        if ((dirtyFlags & 0x53fffL) != 0) {


            // Example: a change in slot 0 sets 0x1, and 0x1 & 0x50001 is nonzero, so only this
            // fetch and the priceLabel write run.
            if ((dirtyFlags & 0x50001L) != 0) {

                    if (priceModel != null) {
                        // read priceModel.tradeCode
                        tradeCode = priceModel.getPriceDetail();
                    }
                    // Registration runs even when tradeCode is null; a null value drops the
                    // observer on whatever LiveData held slot 0 before.
                    updateLiveDataRegistration(0, tradeCode);


                    if (tradeCode != null) {
                        // read priceModel.tradeCode.getValue()
                        tradeCodeValue = tradeCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x50002L) != 0) {

                    // Both inputs of the account label are read under one mask. Yet only the
                    // LiveData is observed, so a change to the boolean alone is picked up only
                    // through setPriceModel or a full rebind.
                    if (priceModel != null) {
                        // read priceModel.specificAccount
                        priceModelSpecificAccount = priceModel.isJrNisaOpen();
                        // read priceModel.tradeStatus
                        tradeStatus = priceModel.getAccountType();
                    }
                    updateLiveDataRegistration(1, tradeStatus);


                    if (tradeStatus != null) {
                        // read priceModel.tradeStatus.getValue()
                        tradeStatusValue = tradeStatus.getValue();
                    }


                    // read AccountTypeLabels.getAccountLabel(priceModel.tradeStatus.getValue(), priceModel.specificAccount)
                    accountLabel = AccountTypeLabels.INSTANCE.getAccountLabel(tradeStatusValue, priceModelSpecificAccount);
            }
            // 0x50024 adds bit 0x20 to slot 2's bit, because feeView shows both values and is
            // rewritten when either changes.
            if ((dirtyFlags & 0x50024L) != 0) {

                    if (priceModel != null) {
                        // read priceModel.tradeDate
                        tradeDate = priceModel.getQuantityText();
                    }
                    updateLiveDataRegistration(2, tradeDate);


                    if (tradeDate != null) {
                        // read priceModel.tradeDate.getValue()
                        tradeDateValue = tradeDate.getValue();
                    }
            }
            // All five price inputs share mask 0x51c88, so a change in any one re-reads all five
            // and bindTradePrice sees a consistent set.
            if ((dirtyFlags & 0x51c88L) != 0) {

                    if (priceModel != null) {
                        // read priceModel.tradeAmount
                        tradeAmount = priceModel.getBuySellCode();
                        // read priceModel.tradeType
                        tradeType = priceModel.getPriceKind();
                        // read priceModel.tradeSubtitle
                        tradeSubtitle = priceModel.getPriceKindText();
                        // read priceModel.tradeCurrency
                        tradeCurrency = priceModel.getSettlementCurrency();
                        // read priceModel.tradeFooter
                        tradeFooter = priceModel.getSpecificAccountText();
                    }
                    // Slot numbers here must match the cases in onFieldChange. For example, slot 7
                    // is cast there as LiveData of OrderPriceType.
                    updateLiveDataRegistration(3, tradeAmount);
                    updateLiveDataRegistration(7, tradeType);
                    updateLiveDataRegistration(10, tradeSubtitle);
                    updateLiveDataRegistration(11, tradeCurrency);
                    updateLiveDataRegistration(12, tradeFooter);


                    // A LiveData that exists but holds no value yet yields null, which is passed
                    // on to bindTradePrice like a missing model.
                    if (tradeAmount != null) {
                        tradeAmountValue = tradeAmount.getValue();
                    }
                    if (tradeType != null) {
                        tradeTypeValue = tradeType.getValue();
                    }
                    if (tradeSubtitle != null) {
                        tradeSubtitleValue = tradeSubtitle.getValue();
                    }
                    if (tradeCurrency != null) {
                        tradeCurrencyValue = tradeCurrency.getValue();
                    }
                    if (tradeFooter != null) {
                        tradeFooterValue = tradeFooter.getValue();
                    }
            }
            // 0x50010 is slot 4's bit with priceModel and full rebind; it guards both this fetch
            // and the limitText write.
            if ((dirtyFlags & 0x50010L) != 0) {

                    if (priceModel != null) {
                        // read priceModel.tradeHeaderGroup
                        tradeHeaderGroup = priceModel.getOrderTypeText();
                    }
                    updateLiveDataRegistration(4, tradeHeaderGroup);


                    if (tradeHeaderGroup != null) {
                        // read priceModel.tradeHeaderGroup.getValue()
                        tradeHeaderGroupValue = tradeHeaderGroup.getValue();
                    }
            }
            // 0x50124 is the union of the feeView mask 0x50024 and the taxView mask 0x50120.
            // Example: a slot 8 change (0x100) still re-reads this value because taxView needs it.
            if ((dirtyFlags & 0x50124L) != 0) {

                    if (priceModel != null) {
                        // read priceModel.tradeHeader
                        tradeHeader = priceModel.getPlantLabel();
                    }
                    updateLiveDataRegistration(5, tradeHeader);


                    if (tradeHeader != null) {
                        // read priceModel.tradeHeader.getValue()
                        tradeHeaderValue = tradeHeader.getValue();
                    }
            }
            // 0x50040 guards both this fetch and the totalLabel write.
            if ((dirtyFlags & 0x50040L) != 0) {

                    if (priceModel != null) {
                        // read priceModel.tradeNote
                        tradeNote = priceModel.getSettlementLabel();
                    }
                    updateLiveDataRegistration(6, tradeNote);


                    if (tradeNote != null) {
                        // read priceModel.tradeNote.getValue()
                        tradeNoteValue = tradeNote.getValue();
                    }
            }
            // 0x50120 adds bit 0x20 because taxView shows this value next to slot 5's.
            if ((dirtyFlags & 0x50120L) != 0) {

                    if (priceModel != null) {
                        // read priceModel.tradeLabel
                        tradeLabel = priceModel.getExchangeText();
                    }
                    updateLiveDataRegistration(8, tradeLabel);


                    if (tradeLabel != null) {
                        // read priceModel.tradeLabel.getValue()
                        tradeLabelValue = tradeLabel.getValue();
                    }
            }
            // 0x50200 guards both this fetch and the expiryLabel write.
            if ((dirtyFlags & 0x50200L) != 0) {

                    if (priceModel != null) {
                        // read priceModel.tradeTitle
                        tradeTitle = priceModel.getMaturityText();
                    }
                    updateLiveDataRegistration(9, tradeTitle);


                    if (tradeTitle != null) {
                        // read priceModel.tradeTitle.getValue()
                        tradeTitleValue = tradeTitle.getValue();
                    }
            }
            // 0x52000 guards both this fetch and the quantityLabel write.
            if ((dirtyFlags & 0x52000L) != 0) {

                    if (priceModel != null) {
                        // read priceModel.tradeTotal
                        tradeTotal = priceModel.getTotalAmount();
                    }
                    updateLiveDataRegistration(13, tradeTotal);


                    if (tradeTotal != null) {
                        // read priceModel.tradeTotal.getValue()
                        tradeTotalValue = tradeTotal.getValue();
                    }
            }
        }
        // A null listener, which happens when viewModel is null, removes any earlier click handler
        // from the confirm button.
        if ((dirtyFlags & 0x48000L) != 0) {
            this.confirmButton.setOnClickListener(viewModelConfirmClick);
        }
        // Both auto-line views take the same side value; the last argument, true or false, is the
        // only thing that sets them apart.
        if ((dirtyFlags & 0x44000L) != 0) {
                TradeAutoLineView.bindTradeType(this.autoLineView, tradeOrderTradeSide, true);
                jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setBuyOrSellBackground(this.cancelButton, tradeOrderTradeSide);
                TradeAutoLineView.bindTradeType(this.sideAutoLineView, tradeOrderTradeSide, false);
                OrderInfoTitleView.setTitleStatus(this.titleView, tradeOrderAccountType);
        }
        // Each write below uses the same mask as its fetch above, so a view is touched only when
        // one of its own sources changed.
        if ((dirtyFlags & 0x50001L) != 0) {
                TextViewBindingAdapter.setText(this.priceLabel, tradeCodeValue);
        }
        if ((dirtyFlags & 0x52000L) != 0) {
                TextViewBindingAdapter.setText(this.quantityLabel, tradeTotalValue);
        }
        // The account label goes through a custom adapter rather than plain setText.
        if ((dirtyFlags & 0x50002L) != 0) {
                jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setSpecificAccountText(this.amountLabel, accountLabel);
        }
        if ((dirtyFlags & 0x50024L) != 0) {
                // The same slot 5 text appears in both feeView and taxView, each paired with a
                // different second value.
                UnitLinearTextView.bindTexts(this.feeView, tradeHeaderValue, tradeDateValue);
        }
        if ((dirtyFlags & 0x50120L) != 0) {
                UnitLinearTextView.bindTexts(this.taxView, tradeHeaderValue, tradeLabelValue);
        }
        if ((dirtyFlags & 0x51c88L) != 0) {
                // The sixth argument to bindTradePrice is always null in this binding.
                TradePriceView.bindTradePrice(this.priceView, tradeTypeValue, tradeSubtitleValue, tradeFooterValue, tradeAmountValue, tradeCurrencyValue, null);
        }
        if ((dirtyFlags & 0x50040L) != 0) {
                TextViewBindingAdapter.setText(this.totalLabel, tradeNoteValue);
        }
        if ((dirtyFlags & 0x50010L) != 0) {
                TextViewBindingAdapter.setText(this.limitText, tradeHeaderGroupValue);
        }
        if ((dirtyFlags & 0x50200L) != 0) {
                TextViewBindingAdapter.setText(this.expiryLabel, tradeTitleValue);
        }
        // The nested binding exists only after the stub has inflated. It is then executed on every
        // pass, whatever the dirty bits are.
        if (this.tradeConfirmFootContentVb.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(this.tradeConfirmFootContentVb.getBinding());
        }
    }
    /**
     * Forwards clicks to the ViewClickListener it holds. One instance is kept per binding and
     * updated through setValue.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private ViewClickListener value;
        public ConfirmClickListener setValue(ViewClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while this listener is set on the button, which requires a non-null
            // value.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceModel.tradeCode
        flag 1 (0x2L): priceModel.tradeStatus
        flag 2 (0x4L): priceModel.tradeDate
        flag 3 (0x8L): priceModel.tradeAmount
        flag 4 (0x10L): priceModel.tradeHeaderGroup
        flag 5 (0x20L): priceModel.tradeHeader
        flag 6 (0x40L): priceModel.tradeNote
        flag 7 (0x80L): priceModel.tradeType
        flag 8 (0x100L): priceModel.tradeLabel
        flag 9 (0x200L): priceModel.tradeTitle
        flag 10 (0x400L): priceModel.tradeSubtitle
        flag 11 (0x800L): priceModel.tradeCurrency
        flag 12 (0x1000L): priceModel.tradeFooter
        flag 13 (0x2000L): priceModel.tradeTotal
        flag 14 (0x4000L): tradeOrder
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): priceModel
        flag 18 (0x40000L): null
    flag mapping end*/
}
