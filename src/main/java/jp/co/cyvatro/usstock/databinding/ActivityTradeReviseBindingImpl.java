/*
 * Binds an order-revision layout to an OrderDetailViewModel, a ReviseOrderViewModel and a
 * ViewClickListener. It copies their LiveData values into the layout's views and writes two
 * switches and the price field back into the revise view model. Each observed LiveData, each of
 * the three variables and a full-invalidation marker owns one bit of dirtyFlags. A LiveData change
 * reaches onFieldChange, which sets that bit and lets the base class schedule executeBindings.
 * That pass takes and clears the bits, re-reads and re-subscribes only the LiveData whose masks
 * overlap them, and updates only the matching views; variables must go through setVariable or the
 * setters so their bit is marked.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.graphql.input.AccountType2;
import jp.co.cyvatro.usstock.graphql.input.BuySellType;
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode;
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType;
import jp.co.cyvatro.usstock.graphql.input.SessionTiming;
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.order.detail2.PriceRange;
import jp.co.cyvatro.usstock.order.viewmodel.ReviseOrderViewModel;
import jp.co.cyvatro.usstock.util.account.AccountTypeLabels;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.CheckEditText;
import jp.co.cyvatro.usstock.view.StockSwitch;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView;
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader;
import jp.co.cyvatro.usstock.view.trade.AutoIndicatorTextView;
import jp.co.cyvatro.usstock.view.trade.RevisePriceView;
import jp.co.cyvatro.usstock.view.trade.TradeAutoArrowView;
import jp.co.cyvatro.usstock.view.trade.TradeAutoLineView;
import jp.co.cyvatro.usstock.view.trade.TradePriceView;
import jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;
import jp.co.cyvatro.usstock.view.view.StockChartView;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;

/**
 * Keeps the view references handed to the superclass plus two trade-auto views of its own;
 * orderViewModel, stockData and viewClickListener are superclass fields that act as the bound
 * variables.
 */
public class ActivityTradeReviseBindingImpl extends StockDetailBinding3  {

    /**
     * Null because the layout binds no included layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // ids of views without binding expressions, mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewIds;
    /**
     * Created on the first pass that has a listener and reused afterwards; later passes only swap
     * the ViewClickListener it wraps.
     */
    private ClickListener clickHandler;
    /**
     * Two-way write-back for buySwitch: a user toggle is stored in the revise view model's flag
     * LiveData (slot 10), whose change then comes back as bit 10 and re-applies the same checked
     * state.
     */
    private InverseBindingListener buySwitchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flag = buySwitch.isChecked();
            ReviseOrderViewModel viewModel = stockData;
            // Each link (stockData, its live data holder, the flag LiveData) is null-checked; if
            // any is missing the toggle is stored nowhere and the switch simply keeps the user's
            // state.
            if ((viewModel != null ? 1 : 0) != 0) {
                ReviseOrderViewModel.OrderReviseLiveData data = viewModel.getLiveData();
                if ((data != null ? 1 : 0) != 0) {
                    MutableLiveData<Boolean> mutable = data.getFlag();
                    if ((mutable == null ? 0 : 1) != 0) {
                        // setValue is the main-thread LiveData write, which matches the view
                        // callback that triggers this listener.
                        mutable.setValue(flag);
                    }
                }
            }
        }
    };
    /**
     * Same write-back for sellSwitch, but into the confirm-omission LiveData (slot 11), which also
     * feeds the confirm button's state.
     */
    private InverseBindingListener sellSwitchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flag = sellSwitch.isChecked();
            ReviseOrderViewModel viewModel = stockData;
            if ((viewModel != null ? 1 : 0) != 0) {
                ReviseOrderViewModel.OrderReviseLiveData data = viewModel.getLiveData();
                if ((data != null ? 1 : 0) != 0) {
                    MutableLiveData<Boolean> mutable = data.getConfirmOmission();
                    if ((mutable == null ? 0 : 1) != 0) {
                        mutable.setValue(flag);
                    }
                }
            }
        }
    };
    /**
     * Write-back for inputEdit: every text change is read as a String and stored into the revise
     * view model's price text LiveData (slot 0).
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(inputEdit);
            ReviseOrderViewModel viewModel = stockData;
            if ((viewModel != null ? 1 : 0) != 0) {
                ReviseOrderViewModel.OrderReviseLiveData data = viewModel.getLiveData();
                if ((data != null ? 1 : 0) != 0) {
                    MutableLiveData<String> mutable = data.getPriceText();
                    if ((mutable == null ? 0 : 1) != 0) {
                        mutable.setValue(value);
                    }
                }
            }
        }
    };
    // one bit per observed LiveData and bound variable, set when it needs rebinding
    private long dirtyFlags = -1;
    /**
     * These two views (bindings[11] and bindings[9]) are held here instead of being passed to the
     * superclass constructor, and are updated only from tradeType.
     */
    @NonNull
    private final TradeAutoLineView tradeAutoLineView;
    @NonNull
    private final TradeAutoArrowView tradeAutoArrowView;

    static {
        // Indices 26 to 68 follow the views 0 to 25 that carry expressions, which together give
        // the 69 slots mapBindings is asked to fill.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.titleBar, 26);
        sViewIds.put(R.id.stockSrl, 27);
        sViewIds.put(R.id.stockContainerLl, 28);
        sViewIds.put(R.id.chartViewLayout, 29);
        sViewIds.put(R.id.chartScv, 30);
        sViewIds.put(R.id.subInfoLayoutParent, 31);
        sViewIds.put(R.id.textView31, 32);
        sViewIds.put(R.id.textView32, 33);
        sViewIds.put(R.id.textView33, 34);
        sViewIds.put(R.id.textView34, 35);
        sViewIds.put(R.id.guideline1, 36);
        sViewIds.put(R.id.guideline2, 37);
        sViewIds.put(R.id.guideline4, 38);
        sViewIds.put(R.id.guideline5, 39);
        sViewIds.put(R.id.textView311, 40);
        sViewIds.put(R.id.guideline11, 41);
        sViewIds.put(R.id.guideline12, 42);
        sViewIds.put(R.id.guideline14, 43);
        sViewIds.put(R.id.guideline1131, 44);
        sViewIds.put(R.id.textView411, 45);
        sViewIds.put(R.id.timeSelectIndicator, 46);
        sViewIds.put(R.id.guideline111, 47);
        sViewIds.put(R.id.guideline112, 48);
        sViewIds.put(R.id.guideline113, 49);
        sViewIds.put(R.id.guideline131, 50);
        sViewIds.put(R.id.guideline132, 51);
        sViewIds.put(R.id.guideline141, 52);
        sViewIds.put(R.id.guideline252, 53);
        sViewIds.put(R.id.textView561, 54);
        sViewIds.put(R.id.textView563, 55);
        sViewIds.put(R.id.textView564, 56);
        sViewIds.put(R.id.constraintLayout6, 57);
        sViewIds.put(R.id.guideline151, 58);
        sViewIds.put(R.id.textView6, 59);
        sViewIds.put(R.id.guideline22, 60);
        sViewIds.put(R.id.guideline23, 61);
        sViewIds.put(R.id.guideline24, 62);
        sViewIds.put(R.id.constraintLayout7, 63);
        sViewIds.put(R.id.omissionTv, 64);
        sViewIds.put(R.id.guideline7, 65);
        sViewIds.put(R.id.guideline8, 66);
        sViewIds.put(R.id.guideline9, 67);
        sViewIds.put(R.id.guideline10, 68);
    }

    /**
     * mapBindings fills a 69-slot array from the inflated view tree, using sViewIds to place the
     * views located by id; the private constructor then casts each slot to its view type.
     */
    public ActivityTradeReviseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 69, sIncludes, sViewIds));
    }

    /**
     * The 23 given to the superclass is the number of LiveData slots this binding can observe, the
     * ids 0 to 22 dispatched in onFieldChange.
     */
    private ActivityTradeReviseBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 23, (StockSwitch) bindings[16], (StockSwitch) bindings[20],
                (StockChartView) bindings[30], (ConstraintLayout) bindings[29], (Button) bindings[23],
                (ConstraintLayout) bindings[57], (ConstraintLayout) bindings[63], (ConstraintLayout) bindings[0],
                (ImageView) bindings[18], (Button) bindings[24], (ScaleHeaderView) bindings[25],
                (Guideline) bindings[36], (Guideline) bindings[68], (Guideline) bindings[41],
                (Guideline) bindings[47], (Guideline) bindings[48], (Guideline) bindings[49],
                (Guideline) bindings[44], (Guideline) bindings[42], (Guideline) bindings[50],
                (Guideline) bindings[51], (Guideline) bindings[43], (Guideline) bindings[52],
                (Guideline) bindings[58], (Guideline) bindings[37], (Guideline) bindings[60],
                (Guideline) bindings[61], (Guideline) bindings[62], (Guideline) bindings[53],
                (Guideline) bindings[38], (Guideline) bindings[39], (Guideline) bindings[65],
                (Guideline) bindings[66], (Guideline) bindings[67], (TextView) bindings[22],
                (ConstraintLayout) bindings[19], (TextView) bindings[64], (OrderInfoTitleView) bindings[1],
                (CheckEditText) bindings[17], (TextView) bindings[15], (ScaleHeaderView) bindings[2],
                (BaseScaleHeaderLinearLayout) bindings[28], (ControlledRefresh) bindings[27],
                (ConstraintLayout) bindings[31], (TextView) bindings[32], (TextView) bindings[40],
                (TextView) bindings[33], (TextView) bindings[34], (TradePriceView) bindings[8],
                (TextView) bindings[35], (TextView) bindings[3], (TextView) bindings[4],
                (UnitLinearTextView) bindings[5], (UnitLinearTextView) bindings[6], (TextView) bindings[45],
                (TextView) bindings[54], (SmartTextView) bindings[12], (TextView) bindings[55],
                (TextView) bindings[56], (SmartTextView) bindings[13], (SmartTextView) bindings[14],
                (TextView) bindings[59], (AutoIndicatorTextView) bindings[46], (BaseHeader) bindings[26],
                (TradeAutoLineView) bindings[7], (RevisePriceView) bindings[10], (TextView) bindings[21]);
        // Tags used to find the views are cleared after lookup; only the root tag set below stays,
        // tying the root view to this binding.
        buySwitch.setTag(null);
        sellSwitch.setTag(null);
        this.confirmButton.setTag(null);
        this.orderLayout.setTag(null);
        this.iconImage.setTag(null);
        this.actionButton.setTag(null);
        this.stickyScaleHeader.setTag(null);
        tradeAutoLineView = (TradeAutoLineView) bindings[11];
        tradeAutoLineView.setTag(null);
        tradeAutoArrowView = (TradeAutoArrowView) bindings[9];
        tradeAutoArrowView.setTag(null);
        this.priceValueText.setTag(null);
        this.infoLayout.setTag(null);
        orderInfoTitle.setTag(null);
        this.inputEdit.setTag(null);
        this.priceUnitText.setTag(null);
        this.scaleHeader.setTag(null);
        this.tradePriceView.setTag(null);
        this.statusText.setTag(null);
        this.conditionText.setTag(null);
        this.quantityUnitText.setTag(null);
        this.amountUnitText.setTag(null);
        this.periodText.setTag(null);
        this.inputUnitText.setTag(null);
        this.titleText.setTag(null);
        this.autoLineView.setTag(null);
        this.revisePriceView.setTag(null);
        noteText.setTag(null);
        setRootTag(view);
        // Sets bit 26 and requests the first bind, so all views are filled from whatever variables
        // are set by the time it runs.
        invalidateAll();
    }

    /**
     * Slot 2 observes the order view model's buy/sell code. A change reported with property id 0
     * sets bit 2 (value 4) and returns true so a rebind is scheduled; any other id returns false
     * and is ignored. Bit 2 lies only in mask 0x4a001c4, so just the trade price view is redrawn.
     */
    private boolean onInfoChanged(LiveData<BuySellType> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 9 observes the revise view model's nisaState; bit 9 (512) reruns only mask 0x5802200,
     * the visibility of priceValueText.
     */
    private boolean onPeriodChanged(MutableLiveData<Integer> mutable, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 512;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 5 observes the to-date text; bit 5 (32) appears only in mask 0x4800020, so just
     * titleText is reset.
     */
    private boolean onPriceTextChanged(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 0 observes the price text that inputEdit both shows and writes back; bit 0 (1) re-sets
     * inputEdit through mask 0x5000001, so typing leads to a write-back followed by a rebind of
     * the same value.
     */
    private boolean onInputTextChanged(MutableLiveData<String> mutable, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 14 observes the maturity text; bit 14 (16384) updates periodText only.
     */
    private boolean onSubTextChanged(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 16384;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 4 observes the plant label shared by two unit views; bit 4 (16) lies in masks 0x4800012
     * and 0x4810010, so quantityUnitText and amountUnitText are both rebound.
     */
    private boolean onRateTextChanged(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 8 observes the settlement currency; bit 8 (256) feeds only the trade price view.
     */
    private boolean onStatusChanged(LiveData<CurrencyCode> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 12 observes the account type; bit 12 (4096) recomputes the account label shown in
     * conditionText.
     */
    private boolean onDetailChanged(LiveData<AccountType2> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 4096;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 21 observes the specific-account text, an input of both the trade price view and the
     * revise price view, so bit 21 (2097152) redraws both.
     */
    private boolean onLimitTextChanged(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2097152;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 16 observes the exchange text; bit 16 (65536) rebinds amountUnitText, re-reading the
     * plant label with it.
     */
    private boolean onNameTextChanged(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 65536;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 18 observes the price-entered LiveData; bit 18 (262144) reruns the confirm button state
     * but not sellSwitch, whose mask 0x5000800 lacks bit 18.
     */
    private boolean onEnabledChanged(LiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 262144;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 3 observes the revise price kind; bit 3 (8) redraws only the revise price view.
     */
    private boolean onCountChanged(LiveData<Integer> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Routes a variable by id: 126 to setOrderViewModel, 127 to setStockData, 133 to
     * setClickListener. Any other id returns false to say this binding has no such variable, and
     * an object of the wrong type for a known id fails in the cast.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (126 == i) {
            setOrderViewModel((OrderDetailViewModel) obj);
            return true;
        } else if (127 == i) {
            setStockData((ReviseOrderViewModel) obj);
            return true;
        } else if (133 != i) {
            return false;
        } else {
            setClickListener((ViewClickListener) obj);
            return true;
        }
    }

    /**
     * Stores the model, sets bit 23 and requests a rebind. Bit 23 is in every mask that reads
     * orderViewModel, so the next pass re-reads all its LiveData and re-subscribes to the new
     * instances; a null model unsubscribes them and leaves their values null.
     */
    public void setOrderViewModel(@Nullable OrderDetailViewModel detailViewModel) {
        this.orderViewModel = detailViewModel;
        synchronized (this) {
            dirtyFlags |= 8388608;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    /**
     * Same pattern for the revise view model with bit 24. That bit also reruns the views driven by
     * tradeType and titleStatus, which are plain getters and are re-read only here or on full
     * invalidation.
     */
    public void setStockData(@Nullable ReviseOrderViewModel stockData) {
        this.stockData = stockData;
        synchronized (this) {
            dirtyFlags |= 16777216;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    /**
     * Sets bit 25, which on its own reruns only the click block, reassigning the listener of the
     * six clickable views.
     */
    @Override
    public void setClickListener(@Nullable ViewClickListener clickListener) {
        this.viewClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 33554432;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    /**
     * True while any bit is set, including LiveData changes that have not been bound yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites instead of adding bits, which loses nothing because bit 26 belongs to every mask
     * in executeBindings and so forces each block to run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 67108864;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches a change from LiveData slot i to the handler for that slot; slot numbers are
        // those given to updateLiveDataRegistration in executeBindings, and an unknown slot
        // returns false.
        switch (i) {
            case 0:
                return onInputTextChanged((MutableLiveData) obj, i2);
            case 1:
                return onLabelChanged((LiveData) obj, i2);
            case 2:
                return onInfoChanged((LiveData) obj, i2);
            case 3:
                return onCountChanged((LiveData) obj, i2);
            case 4:
                return onRateTextChanged((LiveData) obj, i2);
            case 5:
                return onPriceTextChanged((LiveData) obj, i2);
            case 6:
                return onPanelChanged((LiveData) obj, i2);
            case 7:
                return onHintChanged((LiveData) obj, i2);
            case 8:
                return onStatusChanged((LiveData) obj, i2);
            case 9:
                return onPeriodChanged((MutableLiveData) obj, i2);
            case 10:
                return onFlagChanged((MutableLiveData) obj, i2);
            case 11:
                return onCheckedChanged((MutableLiveData) obj, i2);
            case 12:
                return onDetailChanged((LiveData) obj, i2);
            case 13:
                return onVisibleChanged((MutableLiveData) obj, i2);
            case 14:
                return onSubTextChanged((LiveData) obj, i2);
            case 15:
                return onSideChanged((MutableLiveData) obj, i2);
            case 16:
                return onNameTextChanged((LiveData) obj, i2);
            case 17:
                return onTitleChanged((LiveData) obj, i2);
            case 18:
                return onEnabledChanged((LiveData) obj, i2);
            case 19:
                return onAmountChanged((MutableLiveData) obj, i2);
            case 20:
                return onHeaderChanged((MutableLiveData) obj, i2);
            case 21:
                return onLimitTextChanged((LiveData) obj, i2);
            case 22:
                return onValueChanged((LiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works on the same objects even if
        // a setter runs meanwhile.
        OrderDetailViewModel orderViewModel = this.orderViewModel;
        ReviseOrderViewModel stockData = this.stockData;
        ViewClickListener viewClickListener = this.viewClickListener;
        String specificAccountValue;
        BuySellType buySell;
        boolean loading;
        String priceKindText;
        PriceRange priceRange;
        CurrencyCode settleCurrency;
        OrderPriceType priceKind;
        String maturityText;
        String exchangeText;
        String orderTypeText;
        String toDate;
        String plantLabel;
        String quantityText;
        String accountLabel;
        String settlementLabel;
        // Union of every mask that needs orderViewModel data; when none of those bits is set the
        // whole section is skipped and the defaults below apply.
        if ((dirty & 0x5ebf3feL) != 0) {
            // Example: an account type change sets bit 12, so dirty is 0x1000; it overlaps this
            // mask and no other block in either section, so only conditionText is rewritten.
            if ((dirty & 0x4801000L) != 0) {
                boolean jrNisaOpen;
                LiveData<AccountType2> accountType;
                if (orderViewModel != null) {
                    jrNisaOpen = orderViewModel.isJrNisaOpen();
                    accountType = orderViewModel.getAccountType();
                } else {
                    jrNisaOpen = false;
                    accountType = null;
                }
                // Points slot 12 at the LiveData the model returns now, dropping any earlier
                // subscription; with a null model it only unsubscribes.
                updateLiveDataRegistration(12, accountType);
                // The label is built from the account type value and jrNisaOpen; jrNisaOpen is a
                // plain getter, so a change of it alone is seen only after bit 23 or 26 is set.
                accountLabel = AccountTypeLabels.INSTANCE.getAccountLabel(
                        accountType != null ? accountType.getValue() : null, jrNisaOpen);
            } else {
                accountLabel = null;
            }
            // Bit 4 is in this mask although only the quantity text is read here, because
            // quantityUnitText is rebuilt from both the plant label and the quantity text, and a
            // skipped block would hand it a null quantity.
            if ((dirty & 0x4800012L) != 0) {
                LiveData<String> liveData;
                if (orderViewModel != null) {
                    liveData = orderViewModel.getQuantityText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                quantityText = liveData != null ? liveData.getValue() : null;
            } else {
                quantityText = null;
            }
            // The three values are read together because the trade price view takes all of them in
            // one call.
            if ((dirty & 0x4a001c4L) != 0) {
                LiveData<BuySellType> buySellData;
                LiveData<OrderPriceType> priceKindData;
                LiveData<CurrencyCode> currencyData;
                if (orderViewModel != null) {
                    buySellData = orderViewModel.getBuySellCode();
                    priceKindData = orderViewModel.getPriceKind();
                    currencyData = orderViewModel.getSettlementCurrency();
                } else {
                    currencyData = null;
                    buySellData = null;
                    priceKindData = null;
                }
                updateLiveDataRegistration(2, buySellData);
                updateLiveDataRegistration(6, priceKindData);
                updateLiveDataRegistration(8, currencyData);
                buySell = buySellData != null ? buySellData.getValue() : null;
                priceKind = priceKindData != null ? priceKindData.getValue() : null;
                settleCurrency = currencyData != null ? currencyData.getValue() : null;
            } else {
                settleCurrency = null;
                buySell = null;
                priceKind = null;
            }
            // Mask is the union of both unit views' masks, since each needs the plant label.
            if ((dirty & 0x4810012L) != 0) {
                LiveData<String> liveData;
                if (orderViewModel != null) {
                    liveData = orderViewModel.getPlantLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                plantLabel = liveData != null ? liveData.getValue() : null;
            } else {
                plantLabel = null;
            }
            if ((dirty & 0x4800020L) != 0) {
                LiveData<String> liveData;
                if (orderViewModel != null) {
                    liveData = orderViewModel.getToDate();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                toDate = liveData != null ? liveData.getValue() : null;
            } else {
                toDate = null;
            }
            // Union of the trade price view and revise price view masks; it includes bit 24
            // because the revise price view also depends on stockData and needs both texts re-read
            // when that changes.
            if ((dirty & 0x5a881ccL) != 0) {
                LiveData<String> priceKindTextData;
                LiveData<String> specificAccountData;
                if (orderViewModel != null) {
                    priceKindTextData = orderViewModel.getPriceKindText();
                    specificAccountData = orderViewModel.getSpecificAccountText();
                } else {
                    specificAccountData = null;
                    priceKindTextData = null;
                }
                updateLiveDataRegistration(7, priceKindTextData);
                updateLiveDataRegistration(21, specificAccountData);
                priceKindText = priceKindTextData != null ? priceKindTextData.getValue() : null;
                specificAccountValue = specificAccountData != null ? specificAccountData.getValue() : null;
            } else {
                specificAccountValue = null;
                priceKindText = null;
            }
            // Loading feeds only the nisa visibility call, which also takes nisaState (bit 9) and
            // tradeType (bit 24), hence the shared mask.
            if ((dirty & 0x5802200L) != 0) {
                LiveData<Boolean> liveData;
                if (orderViewModel != null) {
                    liveData = orderViewModel.getLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                // safeUnbox turns a missing LiveData or a null value into false.
                loading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirty & 0x4804000L) != 0) {
                LiveData<String> liveData;
                if (orderViewModel != null) {
                    liveData = orderViewModel.getMaturityText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                maturityText = liveData != null ? liveData.getValue() : null;
            } else {
                maturityText = null;
            }
            // The PriceRange value goes only to the revise price view.
            if ((dirty & 0x5a88088L) != 0) {
                LiveData<PriceRange> liveData;
                if (orderViewModel != null) {
                    liveData = orderViewModel.getEvent();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                priceRange = liveData != null ? liveData.getValue() : null;
            } else {
                priceRange = null;
            }
            if ((dirty & 0x4810010L) != 0) {
                LiveData<String> liveData;
                if (orderViewModel != null) {
                    liveData = orderViewModel.getExchangeText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                exchangeText = liveData != null ? liveData.getValue() : null;
            } else {
                exchangeText = null;
            }
            if ((dirty & 0x4820000L) != 0) {
                LiveData<String> liveData;
                if (orderViewModel != null) {
                    liveData = orderViewModel.getSettlementLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                settlementLabel = liveData != null ? liveData.getValue() : null;
            } else {
                settlementLabel = null;
            }
            if ((dirty & 0x4c00000L) != 0) {
                LiveData<String> liveData;
                if (orderViewModel != null) {
                    liveData = orderViewModel.getOrderTypeText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                orderTypeText = liveData != null ? liveData.getValue() : null;
            } else {
                orderTypeText = null;
            }
        } else {
            orderTypeText = null;
            loading = false;
            exchangeText = null;
            priceKind = null;
            toDate = null;
            plantLabel = null;
            quantityText = null;
            accountLabel = null;
            settlementLabel = null;
            maturityText = null;
            specificAccountValue = null;
            priceKindText = null;
            buySell = null;
            settleCurrency = null;
            priceRange = null;
        }
        SessionTiming orderStatus;
        Integer revisePriceKind;
        boolean confirmOmissionChecked;
        StockHeader stockHeader;
        boolean flagChecked;
        int titleStatus;
        String priceText;
        Boolean confirmOmission;
        Boolean priceEntered;
        Integer nisaState;
        int tradeType;
        // Second section, for values taken from stockData; its outer mask is the union of the
        // masks that use them.
        if ((dirty & 0x5bcae89L) != 0) {
            // titleStatus is an int getter, not observed, so it refreshes only when stockData is
            // set or everything is invalidated; a null stockData gives 0.
            if ((dirty & 0x5000000L) != 0 && stockData != null) {
                titleStatus = stockData.getTitleStatus();
            } else {
                titleStatus = 0;
            }
            // tradeType feeds four view updates, so its mask unions theirs; a null stockData gives
            // 0.
            if ((dirty & 0x5acaa88L) != 0 && stockData != null) {
                tradeType = stockData.getTradeType();
            } else {
                tradeType = 0;
            }
            if ((dirty & 0x5802200L) != 0) {
                LiveData<Integer> nisaStateData;
                if (stockData != null) {
                    nisaStateData = stockData.getNisaState();
                } else {
                    nisaStateData = null;
                }
                updateLiveDataRegistration(9, nisaStateData);
                nisaState = nisaStateData != null ? nisaStateData.getValue() : null;
            } else {
                nisaState = null;
            }
            // The live data holder is fetched once and shared by every read below; a null holder
            // makes all of them unsubscribe and yield null or false.
            if ((dirty & 0x5bc8c89L) != 0) {
                ReviseOrderViewModel.OrderReviseLiveData reviseData;
                if (stockData != null) {
                    reviseData = stockData.getLiveData();
                } else {
                    reviseData = null;
                }
                if ((dirty & 0x5000001L) != 0) {
                    LiveData<String> liveData;
                    if (reviseData != null) {
                        liveData = reviseData.getPriceText();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(0, liveData);
                    priceText = liveData != null ? liveData.getValue() : null;
                } else {
                    priceText = null;
                }
                if ((dirty & 0x5a88088L) != 0) {
                    LiveData<Integer> priceKindData;
                    LiveData<SessionTiming> orderStatusData;
                    if (reviseData != null) {
                        priceKindData = reviseData.getPriceKind();
                        orderStatusData = reviseData.getOrderStatus();
                    } else {
                        orderStatusData = null;
                        priceKindData = null;
                    }
                    updateLiveDataRegistration(3, priceKindData);
                    updateLiveDataRegistration(19, orderStatusData);
                    revisePriceKind = priceKindData != null ? priceKindData.getValue() : null;
                    orderStatus = orderStatusData != null ? orderStatusData.getValue() : null;
                } else {
                    orderStatus = null;
                    revisePriceKind = null;
                }
                // The flag value drives buySwitch's checked state; a null value becomes false.
                if ((dirty & 0x5000400L) != 0) {
                    LiveData<Boolean> liveData;
                    if (reviseData != null) {
                        liveData = reviseData.getFlag();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(10, liveData);
                    flagChecked = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                } else {
                    flagChecked = false;
                }
                if ((dirty & 0x5040800L) != 0) {
                    LiveData<Boolean> confirmOmissionData;
                    LiveData<Boolean> priceEnteredData;
                    if (reviseData != null) {
                        confirmOmissionData = reviseData.getConfirmOmission();
                        priceEnteredData = reviseData.getPriceEntered();
                    } else {
                        priceEnteredData = null;
                        confirmOmissionData = null;
                    }
                    updateLiveDataRegistration(11, confirmOmissionData);
                    updateLiveDataRegistration(18, priceEnteredData);
                    confirmOmission = confirmOmissionData != null ? confirmOmissionData.getValue() : null;
                    priceEntered = priceEnteredData != null ? priceEnteredData.getValue() : null;
                    // Example: a priceEntered change alone gives dirty 0x40000, which enters the
                    // block above through 0x5040800 so the confirm button gets fresh inputs, but
                    // misses 0x5000800, so sellSwitch is left untouched.
                    if ((dirty & 0x5000800L) != 0) {
                        confirmOmissionChecked = ViewDataBinding.safeUnbox(confirmOmission);
                    } else {
                        confirmOmissionChecked = false;
                    }
                } else {
                    priceEntered = null;
                    confirmOmission = null;
                    confirmOmissionChecked = false;
                }
                if ((dirty & 0x5100000L) != 0) {
                    LiveData<StockHeader> liveData;
                    if (reviseData != null) {
                        liveData = reviseData.getStockHeader();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(20, liveData);
                    stockHeader = liveData != null ? liveData.getValue() : null;
                } else {
                    stockHeader = null;
                }
            } else {
                stockHeader = null;
                flagChecked = false;
                priceEntered = null;
                confirmOmissionChecked = false;
                confirmOmission = null;
                orderStatus = null;
                revisePriceKind = null;
                priceText = null;
            }
        } else {
            stockHeader = null;
            flagChecked = false;
            priceEntered = null;
            confirmOmissionChecked = false;
            titleStatus = 0;
            nisaState = null;
            priceText = null;
            confirmOmission = null;
            orderStatus = null;
            tradeType = 0;
            revisePriceKind = null;
        }
        // Only bits 25 and 26 select the click pass; on it, a null listener gives null for all six
        // views, removing their click handling.
        long clickDirty = dirty & 0x6000000L;
        ClickListener clickListener;
        // The wrapper is reused across passes; withListener only swaps the listener it forwards
        // to.
        if (clickDirty != 0 && viewClickListener != null) {
            ClickListener handler = this.clickHandler;
            if (handler == null) {
                handler = new ClickListener();
                this.clickHandler = handler;
            }
            clickListener = handler.withListener(viewClickListener);
        } else {
            clickListener = null;
        }
        if ((dirty & 0x5000400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.buySwitch, flagChecked);
        }
        // Write-back listeners are attached only on bit 26; they read stockData when an event
        // fires, so a later setStockData needs no reattachment.
        if ((dirty & 0x4000000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.buySwitch, null, this.buySwitchCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.sellSwitch, null, this.sellSwitchCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.textListener);
        }
        if ((dirty & 0x5000800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sellSwitch, confirmOmissionChecked);
        }
        if ((dirty & 0x5040800L) != 0) {
            // The confirm button state is decided from tradeType, priceEntered and confirmOmission
            // together.
            jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setButtonByTradeState(this.confirmButton, Integer.valueOf(tradeType), priceEntered, confirmOmission);
        }
        if (clickDirty != 0) {
            this.iconImage.setOnClickListener(clickListener);
            this.actionButton.setOnClickListener(clickListener);
            this.priceValueText.setOnClickListener(clickListener);
            this.infoLayout.setOnClickListener(clickListener);
            this.priceUnitText.setOnClickListener(clickListener);
            this.noteText.setOnClickListener(clickListener);
        }
        // The same stock header is drawn in both header views.
        if ((dirty & 0x5100000L) != 0) {
            ScaleHeaderView.bindHeader(this.stickyScaleHeader, stockHeader);
            ScaleHeaderView.bindHeader(this.scaleHeader, stockHeader);
        }
        // Only bits 24 and 26 reach here, so these views change only when stockData is set or all
        // is invalidated; autoLineView gets true as the last argument while tradeAutoLineView gets
        // false.
        if ((dirty & 0x5000000L) != 0) {
            TradeAutoLineView.bindTradeType(this.tradeAutoLineView, Integer.valueOf(tradeType), false);
            TradeAutoArrowView.bindTradeType(this.tradeAutoArrowView, Integer.valueOf(tradeType));
            OrderInfoTitleView.setTitleStatus(this.orderInfoTitle, titleStatus);
            TradeAutoLineView.bindTradeType(this.autoLineView, Integer.valueOf(tradeType), true);
        }
        if ((dirty & 0x5802200L) != 0) {
            // Visibility of priceValueText is worked out from nisaState, tradeType and loading
            // together.
            jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setNisaVisibility(this.priceValueText, nisaState, tradeType, loading);
        }
        // textListener writes to the same LiveData, so this call may re-apply the text the user
        // has just typed.
        if ((dirty & 0x5000001L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, priceText);
        }
        if ((dirty & 0x4a001c4L) != 0) {
            // All five order-detail values plus a fixed true go to the trade price view in one
            // call.
            TradePriceView.bindTradePrice(this.tradePriceView, priceKind, priceKindText, specificAccountValue, buySell, settleCurrency, true);
        }
        if ((dirty & 0x4c00000L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, orderTypeText);
        }
        if ((dirty & 0x4801000L) != 0) {
            // The computed account label is shown in conditionText.
            jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setSpecificAccountText(this.conditionText, accountLabel);
        }
        if ((dirty & 0x4800012L) != 0) {
            // Quantity and amount views share the plant label as their first text.
            UnitLinearTextView.bindTexts(this.quantityUnitText, plantLabel, quantityText);
        }
        if ((dirty & 0x4810010L) != 0) {
            UnitLinearTextView.bindTexts(this.amountUnitText, plantLabel, exchangeText);
        }
        if ((dirty & 0x4804000L) != 0) {
            TextViewBindingAdapter.setText(this.periodText, maturityText);
        }
        if ((dirty & 0x4820000L) != 0) {
            TextViewBindingAdapter.setText(this.inputUnitText, settlementLabel);
        }
        if ((dirty & 0x4800020L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, toDate);
        }
        if ((dirty & 0x5a88088L) != 0) {
            // The revise price view takes six inputs from both view models, which is why its mask
            // spans bits 3, 7, 15, 19, 21, 23 and 24.
            RevisePriceView.setPriceSwitchState(this.revisePriceView, revisePriceKind, Integer.valueOf(tradeType), priceKindText, specificAccountValue, priceRange, orderStatus);
        }
    }

    /**
     * Slot 13 observes the loading flag; bit 13 (8192) reruns the nisa visibility of
     * priceValueText.
     */
    private boolean onVisibleChanged(MutableLiveData<Boolean> mutable, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 8192;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 17 observes the settlement label; bit 17 (131072) resets inputUnitText.
     */
    private boolean onTitleChanged(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 131072;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 11 observes confirmOmission; bit 11 (2048) updates both sellSwitch and the confirm
     * button, and is also the slot sellSwitch writes back to.
     */
    private boolean onCheckedChanged(MutableLiveData<Boolean> mutable, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2048;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 6 observes the price kind; bit 6 (64) redraws the trade price view.
     */
    private boolean onPanelChanged(LiveData<OrderPriceType> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 19 observes the order status; bit 19 (524288) redraws the revise price view.
     */
    private boolean onAmountChanged(MutableLiveData<SessionTiming> mutable, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 524288;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 7 observes the price kind text, used by both price views, so bit 7 (128) redraws both.
     */
    private boolean onHintChanged(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 1 observes the quantity text; bit 1 (2) rebinds quantityUnitText.
     */
    private boolean onLabelChanged(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 10 observes the flag that buySwitch writes back to; bit 10 (1024) re-applies
     * buySwitch's checked state.
     */
    private boolean onFlagChanged(MutableLiveData<Boolean> mutable, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1024;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 20 observes the stock header; bit 20 (1048576) redraws both scale header views.
     */
    private boolean onHeaderChanged(MutableLiveData<StockHeader> mutable, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1048576;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 15 observes the PriceRange; bit 15 (32768) redraws the revise price view.
     */
    private boolean onSideChanged(MutableLiveData<PriceRange> mutable, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 32768;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 22 observes the order type text; bit 22 (4194304) resets statusText.
     */
    private boolean onValueChanged(LiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 4194304;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Adapts a ViewClickListener to View.OnClickListener so one instance can serve all six
     * clickable views.
     */
    public static class ClickListener implements View.OnClickListener {
        private ViewClickListener listener;

        /**
         * Forwards the clicked view to whichever listener withListener stored last.
         */
        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }

        /**
         * Replaces the wrapped listener and returns this wrapper, or null for a null listener so
         * the result can go straight to setOnClickListener.
         */
        public ClickListener withListener(ViewClickListener viewClickListener) {
            this.listener = viewClickListener;
            if (viewClickListener == null) {
                return null;
            }
            return this;
        }
    }
}
