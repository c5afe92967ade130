/*
 * Binds a layout to an OrderInputViewModel (variable id 125), an OrderDetailViewModel (126) and a
 * ViewClickListener (133). executeBindings reads sixteen LiveData values, mostly from the view
 * model's header state, registers each in its own observer slot, and pushes the values into
 * switches, headers, inputs, the account switch and the confirm button. A change in slot n sets
 * bit 1<<n; the setters set 0x10000, 0x20000 and 0x40000, and invalidateAll sets 0x80000. Every
 * read block and view update is guarded by a mask of these bits. Two switches and the password
 * field write user edits back through inverse listeners.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.graphql.input.AccountType2;
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.order.detail2.PriceRange;
import jp.co.cyvatro.usstock.order.viewmodel.OrderInputViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.CheckEditText;
import jp.co.cyvatro.usstock.view.PriceInputView;
import jp.co.cyvatro.usstock.view.StockSwitch;
import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView;
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader;
import jp.co.cyvatro.usstock.view.trade.AccountSwitchView;
import jp.co.cyvatro.usstock.view.trade.PaymentMethodSelectView;
import jp.co.cyvatro.usstock.view.trade.PriceSwitchView;
import jp.co.cyvatro.usstock.view.trade.TradeTimeSelectView;
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean;
import jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;
import jp.co.cyvatro.usstock.view.view.StockChartView;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;

public class ActivityTradeInputBindingImpl extends TradeOrderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Shared click listener for the six clickable views; it is created on the first pass that has
     * a non-null handler and reused afterwards.
     */
    private OnClickListenerImpl mClickHandler;
    /**
     * Inverse listener for stockSwitch: copies its checked state into headerState's validFlag,
     * dropping the edit if the view model, header state or flag is null. Setting validFlag fires
     * slot 14 (bit 0x4000), which rebinds stockSwitch with the same value.
     * CompoundButtonBindingAdapter.setChecked skips an unchanged state, so the loop stops there.
     */
    private androidx.databinding.InverseBindingListener mSwitchListener1 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean switchFlag = stockSwitch.isChecked();
            OrderInputViewModel orderInputViewModel = mOrderViewModel;
            if (orderInputViewModel != null) {
                OrderInputViewModel.HeaderLiveData headerLiveData = orderInputViewModel.getHeaderState();
                if (headerLiveData != null) {
                    MutableLiveData<Boolean> validFlag = headerLiveData.getValidFlag();
                    if (validFlag != null) {
                        validFlag.setValue(switchFlag);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for priceSwitch, writing enabledFlag. That value is slot 9 (bit 0x200), which
     * also feeds the confirm button.
     */
    private androidx.databinding.InverseBindingListener mSwitchListener2 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean switchFlag = priceSwitch.isChecked();
            OrderInputViewModel orderInputViewModel = mOrderViewModel;
            if (orderInputViewModel != null) {
                OrderInputViewModel.HeaderLiveData headerLiveData = orderInputViewModel.getHeaderState();
                if (headerLiveData != null) {
                    MutableLiveData<Boolean> enabledFlag = headerLiveData.getEnabledFlag();
                    if (enabledFlag != null) {
                        enabledFlag.setValue(switchFlag);
                    }
                }
            }
        }
    };
    /**
     * Copies the password field text into enteredCode, slot 0 (bit 0x1). The rebind that follows
     * reaches TextViewBindingAdapter.setText, which leaves the field alone when the text is
     * unchanged.
     */
    private androidx.databinding.InverseBindingListener mTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String nameVal = TextViewBindingAdapter.getTextString(passWordEd);
            OrderInputViewModel orderInputViewModel = mOrderViewModel;
            if (orderInputViewModel != null) {
                OrderInputViewModel.HeaderLiveData headerLiveData = orderInputViewModel.getHeaderState();
                if (headerLiveData != null) {
                    MutableLiveData<String> enteredCode = headerLiveData.getEnteredCode();
                    if (enteredCode != null) {
                        enteredCode.setValue(nameVal);
                    }
                }
            }
        }
    };
    /**
     * All bits set at construction, but the constructor's invalidateAll replaces them with
     * 0x80000.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views 19 to 43 are found by resource id; indices 0 to 18 come from the binding tags in
        // the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stockSrl, 19);
        sViewsWithIds.put(R.id.stockContainerLl, 20);
        sViewsWithIds.put(R.id.chartViewLayout, 21);
        sViewsWithIds.put(R.id.chartScv, 22);
        sViewsWithIds.put(R.id.subInfoLayoutParent, 23);
        sViewsWithIds.put(R.id.constraintLayout1, 24);
        sViewsWithIds.put(R.id.textView1, 25);
        sViewsWithIds.put(R.id.guideline17, 26);
        sViewsWithIds.put(R.id.constraintLayout2, 27);
        sViewsWithIds.put(R.id.textView2, 28);
        sViewsWithIds.put(R.id.guideline18, 29);
        sViewsWithIds.put(R.id.constraintLayout3, 30);
        sViewsWithIds.put(R.id.textView3, 31);
        sViewsWithIds.put(R.id.guideline19, 32);
        sViewsWithIds.put(R.id.tradeTimeSelectView, 33);
        sViewsWithIds.put(R.id.constraintLayout5, 34);
        sViewsWithIds.put(R.id.textView5, 35);
        sViewsWithIds.put(R.id.guideline21, 36);
        sViewsWithIds.put(R.id.constraintLayout6, 37);
        sViewsWithIds.put(R.id.textView6, 38);
        sViewsWithIds.put(R.id.guideline22, 39);
        sViewsWithIds.put(R.id.guideline23, 40);
        sViewsWithIds.put(R.id.guideline24, 41);
        sViewsWithIds.put(R.id.constraintLayout7, 42);
        sViewsWithIds.put(R.id.omissionTv, 43);
    }


    public ActivityTradeInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 slots, indices 0 to 43.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private ActivityTradeInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observer slots, matching slots 0 to 15 that
        // updateLiveDataRegistration uses and onFieldChange dispatches.
        super(bindingComponent, root, 16
                , (AccountSwitchView) bindings[4]
                , (StockSwitch) bindings[10]
                , (StockSwitch) bindings[14]
                , (StockChartView) bindings[22]
                , (ConstraintLayout) bindings[21]
                , (Button) bindings[17]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[30]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[37]
                , (ConstraintLayout) bindings[42]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[12]
                , (ScaleHeaderView) bindings[18]
                , (Guideline) bindings[26]
                , (Guideline) bindings[29]
                , (Guideline) bindings[32]
                , (Guideline) bindings[36]
                , (Guideline) bindings[39]
                , (Guideline) bindings[40]
                , (Guideline) bindings[41]
                , (TextView) bindings[16]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[43]
                , (OrderInfoTitleView) bindings[2]
                , (CheckEditText) bindings[11]
                , (PaymentMethodSelectView) bindings[8]
                , (PriceSwitchView) bindings[7]
                , (ImageView) bindings[6]
                , (PriceInputView) bindings[5]
                , (ScaleHeaderView) bindings[3]
                , (BaseScaleHeaderLinearLayout) bindings[20]
                , (ControlledRefresh) bindings[19]
                , (LinearLayout) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[28]
                , (TextView) bindings[31]
                , (TextView) bindings[35]
                , (TextView) bindings[38]
                , (BaseHeader) bindings[1]
                , (TextView) bindings[9]
                , (TradeTimeSelectView) bindings[33]
                , (TextView) bindings[15]
        );
        // Removes the binding tags that mapBindings used to find these views.
        this.accountSwitch.setTag(null);
        this.stockSwitch.setTag(null);
        this.priceSwitch.setTag(null);
        this.confirmButton.setTag(null);
        this.layoutBottom.setTag(null);
        this.nextTimeText.setTag(null);
        this.stockHeader.setTag(null);
        this.controlPasswordStatusIv.setTag(null);
        this.quoteTimeText.setTag(null);
        this.orderInfoTitle.setTag(null);
        this.passWordEd.setTag(null);
        this.paymentMethodView.setTag(null);
        this.priceSwitchView.setTag(null);
        this.footerText.setTag(null);
        this.quantityInputPI.setTag(null);
        this.scaleHeader.setTag(null);
        this.baseHeader.setTag(null);
        this.subtitleText.setTag(null);
        this.layoutMiddle.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which also attaches the inverse listeners guarded by
        // 0x80000.
        invalidateAll();
    }

    // fieldId 0 is BR._all
    private boolean onChangeMessage(MutableLiveData<String> orderDetailViewModel, int fieldId) {
        // Slot 0 is headerState's enteredCode LiveData; bit 0x1 reruns that read and the password
        // field text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchText(LiveData<String> orderInput, int fieldId) {
        // Slot 1 is the detail model's unit label; bit 0x2 falls under 0xa0006 and updates the
        // quantity input.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameText(LiveData<String> orderInput, int fieldId) {
        // Slot 2 is the detail model's plant label, updating the same quantity input as slot 1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSideValue(MutableLiveData<TradeTypeSelectBean> entity, int fieldId) {
        // Slot 3 is sideValue; bit 0x8 is part of 0x91808, the price switch group.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountList(MutableLiveData<List<AccountType2>> invalidateData, int fieldId) {
        // Slot 4 is the list from getTradeTypes; bit 0x10 is part of 0x98010, the account switch
        // group.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderState(MutableLiveData<StockHeader> headerState, int fieldId) {
        // Slot 5 is the StockHeader LiveData; bit 0x20 refreshes both header views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedState(MutableLiveData<TradeTypeSelectBean> entity, int fieldId) {
        // Slot 6 is selectedState, which drives the payment method view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(MutableLiveData<Boolean> visibleFlag, int fieldId) {
        // Slot 7 is headerState's loading flag, applied to baseHeader.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(MutableLiveData<Integer> data, int fieldId) {
        // Slot 8 is the view model's count LiveData, used under 0xb0500 for
        // controlPasswordStatusIv visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchFlag(MutableLiveData<Boolean> entity, int fieldId) {
        // Slot 9 is enabledFlag, which feeds both priceSwitch and the confirm button.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(MutableLiveData<Boolean> enabledState, int fieldId) {
        // Slot 10 is the detail model's loading LiveData, also under 0xb0500.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTypeValue(MutableLiveData<TradeTypeSelectBean> entity, int fieldId) {
        // Slot 11 is the price input value for the price switch.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceInfo(MutableLiveData<PriceRange> loadingFlag, int fieldId) {
        // Slot 12 is the PriceRange from getChangeInfo for the price switch.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolState(LiveData<Boolean> enabledState, int fieldId) {
        // Slot 13 is boolState, used only by the confirm button, since the priceSwitch mask
        // 0x90200 leaves it out.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchOn(MutableLiveData<Boolean> enabledState, int fieldId) {
        // Slot 14 is validFlag, which sets stockSwitch.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMarketFlag(MutableLiveData<Boolean> enabledWeb, int fieldId) {
        // Slot 15 is errorFlag, passed to the account switch.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during the pass set bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local below keeps its default (null, false or 0) when its read block is skipped.
        // Every view update is guarded by the same mask as the reads it uses, so a default reaches
        // a view only when the source is absent or null. Changing a read mask without its update
        // mask would break this.
        OrderInputViewModel viewModel = mOrderViewModel;
        OrderDetailViewModel detailViewModel = mTradeTypeState;
        ViewClickListener clickHandler = mSwitchState;
        Boolean loadingFlag = null;
        PriceRange priceInfo = null;
        Boolean enabledFlag = null;
        boolean validFlag = false;
        List<AccountType2> accountList = null;
        String enteredCode = null;
        boolean enabledChecked = false;
        boolean errorFlag = false;
        TradeTypeSelectBean sideValue = null;
        Boolean boolState = null;
        TradeTypeSelectBean selectedState = null;
        AccountType2 pendingAccount = null;
        TradeTypeSelectBean priceInputValue = null;
        int index = 0;
        int titleStatus = 0;
        Integer count = null;
        StockHeader stockHeader = null;
        // 0xbfff9 covers every bit read in this block: all slots except 1 and 2, plus the view
        // model (0x10000), the detail model (0x20000, needed only for index) and invalidate
        // (0x80000).
        if ((dirtyFlags & 0xbfff9L) != 0) {
            // 0x9faf9 leaves out slots 8 and 10 and the detail bit, keeping only values reached
            // through headerState.
            if ((dirtyFlags & 0x9faf9L) != 0) {
                OrderInputViewModel.HeaderLiveData headerState = null;
                if (viewModel != null) {
                    // read viewModel.headerState
                    headerState = viewModel.getHeaderState();
                }
                if ((dirtyFlags & 0x90001L) != 0) {
                    LiveData<String> enteredCodeData = null;
                    if (headerState != null) {
                        enteredCodeData = headerState.getEnteredCode();
                    }
                    // Registration replaces any observer from a previous pass; a null LiveData
                    // unregisters the slot.
                    updateLiveDataRegistration(0, enteredCodeData);
                    if (enteredCodeData != null) {
                        enteredCode = enteredCodeData.getValue();
                    }
                }
                if ((dirtyFlags & 0x91808L) != 0) {
                    LiveData<TradeTypeSelectBean> sideValueData = null;
                    LiveData<TradeTypeSelectBean> priceInputData = null;
                    LiveData<PriceRange> priceInfoData = null;
                    if (headerState != null) {
                        sideValueData = headerState.getSideValue();
                        priceInputData = headerState.getPriceInput();
                        priceInfoData = headerState.getChangeInfo();
                    }
                    // All three feed bindPriceSwitch, so a change to any one of them (0x8, 0x800
                    // or 0x1000) re-reads all three.
                    updateLiveDataRegistration(3, sideValueData);
                    updateLiveDataRegistration(11, priceInputData);
                    updateLiveDataRegistration(12, priceInfoData);
                    sideValue = sideValueData != null ? sideValueData.getValue() : null;
                    priceInputValue = priceInputData != null ? priceInputData.getValue() : null;
                    priceInfo = priceInfoData != null ? priceInfoData.getValue() : null;
                }
                if ((dirtyFlags & 0x98010L) != 0) {
                    LiveData<List<AccountType2>> accountListData = null;
                    LiveData<Boolean> errorFlagData = null;
                    if (headerState != null) {
                        accountListData = headerState.getTradeTypes();
                        errorFlagData = headerState.getErrorFlag();
                    }
                    updateLiveDataRegistration(4, accountListData);
                    updateLiveDataRegistration(15, errorFlagData);
                    if (accountListData != null) {
                        accountList = accountListData.getValue();
                    }
                    // safeUnbox turns a missing or null flag into false.
                    errorFlag = ViewDataBinding.safeUnbox(errorFlagData != null ? errorFlagData.getValue() : null);
                }
                if ((dirtyFlags & 0x90020L) != 0) {
                    LiveData<StockHeader> stockHeaderData = null;
                    if (headerState != null) {
                        stockHeaderData = headerState.getStockHeader();
                    }
                    updateLiveDataRegistration(5, stockHeaderData);
                    if (stockHeaderData != null) {
                        stockHeader = stockHeaderData.getValue();
                    }
                }
                if ((dirtyFlags & 0x90040L) != 0) {
                    LiveData<TradeTypeSelectBean> selectedStateData = null;
                    if (headerState != null) {
                        selectedStateData = headerState.getSelectedState();
                    }
                    updateLiveDataRegistration(6, selectedStateData);
                    if (selectedStateData != null) {
                        selectedState = selectedStateData.getValue();
                    }
                }
                if ((dirtyFlags & 0x90080L) != 0) {
                    LiveData<Boolean> loadingFlagData = null;
                    if (headerState != null) {
                        loadingFlagData = headerState.getLoadingFlag();
                    }
                    updateLiveDataRegistration(7, loadingFlagData);
                    if (loadingFlagData != null) {
                        loadingFlag = loadingFlagData.getValue();
                    }
                }
                // enabledFlag and boolState are read together because setButtonByTradeState takes
                // both.
                if ((dirtyFlags & 0x92200L) != 0) {
                    LiveData<Boolean> enabledFlagData = null;
                    LiveData<Boolean> boolStateData = null;
                    if (headerState != null) {
                        enabledFlagData = headerState.getEnabledFlag();
                        boolStateData = headerState.getBoolState();
                    }
                    updateLiveDataRegistration(9, enabledFlagData);
                    updateLiveDataRegistration(13, boolStateData);
                    if (enabledFlagData != null) {
                        enabledFlag = enabledFlagData.getValue();
                    }
                    if (boolStateData != null) {
                        boolState = boolStateData.getValue();
                    }
                    // Unboxed only for priceSwitch, which depends on enabledFlag alone (0x200),
                    // not on boolState; the confirm button gets the boxed value, which may be
                    // null.
                    if ((dirtyFlags & 0x90200L) != 0) {
                        enabledChecked = ViewDataBinding.safeUnbox(enabledFlag);
                    }
                }
                if ((dirtyFlags & 0x94000L) != 0) {
                    LiveData<Boolean> validFlagData = null;
                    if (headerState != null) {
                        validFlagData = headerState.getValidFlag();
                    }
                    updateLiveDataRegistration(14, validFlagData);
                    validFlag = ViewDataBinding.safeUnbox(validFlagData != null ? validFlagData.getValue() : null);
                }
            }
            // pendingType comes from a plain getter, not LiveData, so it refreshes only when a bit
            // of the account switch group (0x98010) is set: a new view model, the account list,
            // the error flag or a full invalidate.
            if ((dirtyFlags & 0x98010L) != 0) {
                OrderInputViewModel.OrderInput orderInput = null;
                if (viewModel != null) {
                    // read viewModel.orderInput
                    orderInput = viewModel.getOrderInput();
                }
                if (orderInput != null) {
                    // read viewModel.orderInput.pendingType
                    pendingAccount = orderInput.getPendingType();
                }
            }
            // count is read under 0xb0500, which includes the detail model bit, because
            // setNisaVisibility combines it with the detail model's loading flag.
            if ((dirtyFlags & 0xb0500L) != 0) {
                LiveData<Integer> countData = null;
                if (viewModel != null) {
                    // read viewModel.count
                    countData = viewModel.getCountData();
                }
                updateLiveDataRegistration(8, countData);
                if (countData != null) {
                    count = countData.getValue();
                }
            }
            // index comes from a plain getter used by three updates: the confirm button (0x92200),
            // visibility (0xb0500) and the price switch (0x91808). 0xb3f08 is their union: bits 3
            // and 8 to 13, plus 0x10000, 0x20000 and 0x80000. Example: a sideValue change gives
            // 0x8, and 0x8 & 0xb3f08 is non-zero, so index is re-read. With no view model it stays
            // 0.
            index = (dirtyFlags & 0xb3f08L) != 0 && viewModel != null ? viewModel.getIndex() : 0;
            // titleStatus depends on no LiveData, so only a new view model or a full invalidate
            // refreshes it.
            if ((dirtyFlags & 0x90000L) != 0 && viewModel != null) {
                titleStatus = viewModel.getTitleStatus();
            }
        }
        boolean loading = false;
        String unitLabel = null;
        String plantLabel = null;
        // Reads from the detail model: the labels under 0xa0006 and loading under 0xb0500.
        if ((dirtyFlags & 0xb0506L) != 0) {
            if ((dirtyFlags & 0xa0006L) != 0) {
                LiveData<String> unitLabelData = null;
                LiveData<String> plantLabelData = null;
                if (detailViewModel != null) {
                    unitLabelData = detailViewModel.getUnitLabel();
                    plantLabelData = detailViewModel.getPlantLabel();
                }
                updateLiveDataRegistration(1, unitLabelData);
                updateLiveDataRegistration(2, plantLabelData);
                if (unitLabelData != null) {
                    unitLabel = unitLabelData.getValue();
                }
                if (plantLabelData != null) {
                    plantLabel = plantLabelData.getValue();
                }
            }
            if ((dirtyFlags & 0xb0500L) != 0) {
                LiveData<Boolean> loadingData = null;
                if (detailViewModel != null) {
                    // read detailViewModel.loading
                    loadingData = detailViewModel.getLoading();
                }
                updateLiveDataRegistration(10, loadingData);
                // A missing detail model or a null value counts as not loading.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            }
        }
        // 0xc0000 means the click handler was set (0x40000) or a full invalidate happened
        // (0x80000).
        long clickFlags = dirtyFlags & 0xc0000L;
        OnClickListenerImpl clickListener;
        // With a null handler the listener stays null, and the views below lose their click
        // listeners.
        if (clickFlags != 0 && clickHandler != null) {
            OnClickListenerImpl listenerImpl = mClickHandler;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickHandler = listenerImpl;
            }
            clickListener = listenerImpl.withHandler(clickHandler);
        } else {
            clickListener = null;
        }
        // View updates start here; each guard repeats the mask of the reads it uses.
        if ((dirtyFlags & 0x98010L) != 0) {
            AccountSwitchView.bindAccountViews(accountSwitch, pendingAccount, accountList, errorFlag);
        }
        if ((dirtyFlags & 0x94000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(stockSwitch, validFlag);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // The inverse listeners are attached only on a full invalidate, which the constructor
            // triggers. The null arguments install no other change or text-watch callbacks.
            CompoundButtonBindingAdapter.setListeners(stockSwitch, null, mSwitchListener1);
            CompoundButtonBindingAdapter.setListeners(priceSwitch, null, mSwitchListener2);
            TextViewBindingAdapter.setTextWatcher(this.passWordEd, null, null, null, mTextListener);
        }
        if ((dirtyFlags & 0x90200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(priceSwitch, enabledChecked);
        }
        if ((dirtyFlags & 0x92200L) != 0) {
            // Runs for enabledFlag or boolState changes (0x2200), as well as for the model and
            // invalidate bits.
            jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setButtonByTradeState(confirmButton, Integer.valueOf(index), boolState, enabledFlag);
        }
        if (clickFlags != 0) {
            // All six views share one listener instance, so each click goes to the same
            // ViewClickListener along with the clicked view.
            this.nextTimeText.setOnClickListener(clickListener);
            this.controlPasswordStatusIv.setOnClickListener(clickListener);
            this.quoteTimeText.setOnClickListener(clickListener);
            footerText.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
            this.layoutMiddle.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x90020L) != 0) {
            // Both header views receive the same StockHeader value.
            ScaleHeaderView.bindHeader(this.stockHeader, stockHeader);
            ScaleHeaderView.bindHeader(this.scaleHeader, stockHeader);
        }
        if ((dirtyFlags & 0xb0500L) != 0) {
            // Combines count, index and the detail model's loading flag for this icon.
            jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setNisaVisibility(this.controlPasswordStatusIv, count, index, loading);
        }
        if ((dirtyFlags & 0x90000L) != 0) {
            // Only a new view model or a full invalidate reaches this step.
            OrderInfoTitleView.setTitleStatus(orderInfoTitle, titleStatus);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            // Pushes enteredCode into the field; together with mTextListener, this keeps the field
            // and the LiveData in step both ways.
            TextViewBindingAdapter.setText(this.passWordEd, enteredCode);
        }
        if ((dirtyFlags & 0x90040L) != 0) {
            PaymentMethodSelectView.setPaymentMethodSelectList(this.paymentMethodView, selectedState);
        }
        if ((dirtyFlags & 0x91808L) != 0) {
            PriceSwitchView.bindPriceSwitch(this.priceSwitchView, priceInputValue, sideValue, Integer.valueOf(index), priceInfo);
        }
        if ((dirtyFlags & 0xa0006L) != 0) {
            // plantLabel and unitLabel are passed in that order; the other arguments are the same
            // on every pass.
            PriceInputView.setViewDefValue(this.quantityInputPI, null, null, plantLabel, unitLabel, null, null, Integer.valueOf(2), null, null);
        }
        if ((dirtyFlags & 0x90080L) != 0) {
            // The boxed loading flag may be null here.
            BaseHeader.applyAttentionSecurities(baseHeader, loadingFlag);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending until executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80000 rather than ORing it in. Every mask tested in executeBindings
            // includes that bit, so the next pass refreshes every view and re-attaches the inverse
            // listeners.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 125, 126 and 133 are the only variables accepted; any other id returns false. A
        // wrong type for an accepted id throws ClassCastException.
        boolean variableSet = true;
        if (125 == variableId) {
            setTradeViewModel((OrderInputViewModel) variable);
        } else if (126 == variableId) {
            setSwitchState((OrderDetailViewModel) variable);
        } else if (133 == variableId) {
            setClickListener((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTradeViewModel(@Nullable OrderInputViewModel tradeViewModel) {
        // Bit 0x10000 is in every header-state mask, so a new view model re-reads and re-registers
        // all header-state LiveData and plain getters.
        this.mOrderViewModel = tradeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public void setSwitchState(@Nullable OrderDetailViewModel switchState) {
        // setSwitchState stores the OrderDetailViewModel in mTradeTypeState; bit 0x20000 reruns
        // the label, loading and index reads.
        this.mTradeTypeState = switchState;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable ViewClickListener clickListener) {
        // setClickListener stores the handler in mSwitchState; bit 0x40000 reaches only the
        // click-listener step.
        this.mSwitchState = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateLiveDataRegistration. The generic casts are
        // unchecked, so each slot must always be registered with a LiveData of the matching type.
        switch (localFieldId) {
            case 0:
                return onChangeMessage((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeSearchText((LiveData<String>) object, fieldId);
            case 2:
                return onChangeNameText((LiveData<String>) object, fieldId);
            case 3:
                return onChangeSideValue((MutableLiveData<TradeTypeSelectBean>) object, fieldId);
            case 4:
                return onChangeAccountList((MutableLiveData<List<AccountType2>>) object, fieldId);
            case 5:
                return onChangeHeaderState((MutableLiveData<StockHeader>) object, fieldId);
            case 6:
                return onChangeSelectedState((MutableLiveData<TradeTypeSelectBean>) object, fieldId);
            case 7:
                return onChangeVisibleFlag((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeCount((MutableLiveData<Integer>) object, fieldId);
            case 9:
                return onChangeSwitchFlag((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeTypeValue((MutableLiveData<TradeTypeSelectBean>) object, fieldId);
            case 12:
                return onChangePriceInfo((MutableLiveData<PriceRange>) object, fieldId);
            case 13:
                return onChangeBoolState((LiveData<Boolean>) object, fieldId);
            case 14:
                return onChangeSwitchOn((MutableLiveData<Boolean>) object, fieldId);
            case 15:
                return onChangeMarketFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * withHandler returns null for a null handler, so setOnClickListener clears the listener
     * rather than installing one that would call a null handler.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ViewClickListener handler;

        public OnClickListenerImpl withHandler(ViewClickListener handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // handler is non-null whenever this instance is installed, since withHandler returns
            // null otherwise.
            this.handler.onClick(arg0);
        }
    }

}
