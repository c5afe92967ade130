/*
 * Binds an order-detail block to an OrderDetailViewModel. setViewModel stores the model and sets
 * bit 12. executeBindings then reads twelve LiveData values, registers each for observation and
 * pushes them into two labels, two unit text views, a trade price view and two text views. When an
 * observed LiveData changes, onFieldChange maps its local id to a handler that sets bits 0–11, so
 * the next pass re-reads only the groups whose masks contain that bit. Bits 12 and 13 appear in
 * every mask, so a new model or invalidateAll refreshes everything.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.graphql.input.AccountType2;
import jp.co.cyvatro.usstock.graphql.input.BuySellType;
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode;
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType;
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.util.account.AccountTypeLabels;

public class LayoutStudCompleteReviseBindingImpl extends TradePriceBinding2  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
        // Ids place the static labels and guidelines at indices 8–18; indices 0–7 are the root and
        // the bound views.
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.textView5, 9);
        sViewsWithIds.put(R.id.textView6, 10);
        sViewsWithIds.put(R.id.textView61, 11);
        sViewsWithIds.put(R.id.textView7, 12);
        sViewsWithIds.put(R.id.textView8, 13);
        sViewsWithIds.put(R.id.textView9, 14);
        sViewsWithIds.put(R.id.textView10, 15);
        sViewsWithIds.put(R.id.guideline2, 16);
        sViewsWithIds.put(R.id.guideline11, 17);
        sViewsWithIds.put(R.id.guideline12, 18);
    }

    public LayoutStudCompleteReviseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, indices 0–18, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutStudCompleteReviseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed to super sizes the observer slots for local field ids 0–11, the ids that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView) bindings[4]
            , (jp.co.cyvatro.usstock.view.trade.TradePriceView) bindings[5]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.firstUnitText.setTag(null);
        this.secondUnitText.setTag(null);
        this.tradePriceView.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Bit 13 makes the first pass register all twelve slots. Without a view model each slot is
        // registered as null, the views receive null values, and the account label is computed
        // from null and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 13 alone passes every mask in executeBindings, so all eight view updates
                // run.
                mDirtyFlags = 0x2000L;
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
            // Id 126 is the id setViewModel reports to notifyPropertyChanged; any other id is left
            // unset and returns false.
            if (126 == variableId) {
                setViewModel((OrderDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        this.tradePriceViewModel = ViewModel;
        synchronized(this) {
            // Bit 12 is in every mask, so setting a model, or null, re-reads all twelve LiveData
            // sources and updates the registration held in each local slot.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id equals the slot given to updateLiveDataRegistration, and its handler sets
        // bit 1 << id; for example, slot 6 (getExchangeText) sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((androidx.lifecycle.LiveData<AccountType2>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInfo((androidx.lifecycle.LiveData<BuySellType>) object, fieldId);
            case 3 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeValueText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeStatusInfo((androidx.lifecycle.LiveData<OrderPriceType>) object, fieldId);
            case 6 :
                return onChangeTextB((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTextC((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTextD((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeFlag((androidx.lifecycle.LiveData<CurrencyCode>) object, fieldId);
            case 10 :
                return onChangeTextE((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeTextF((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, sets a bit. Returning true tells the
     * caller a rebind is needed, while other field ids return false and change nothing.
     */
    private boolean onChangeModelValue(androidx.lifecycle.LiveData<AccountType2> ModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with getQuantityText() in executeBindings, so bit 0x2 refreshes only
     * firstUnitText.
     */
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getBuySellCode(); its bit 0x4 belongs to the trade price group under mask
     * 0x3724.
     */
    private boolean onChangeInfo(androidx.lifecycle.LiveData<BuySellType> Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.LiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueText(androidx.lifecycle.LiveData<java.lang.String> ValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getPriceKind(), also part of the trade price group.
     */
    private boolean onChangeStatusInfo(androidx.lifecycle.LiveData<OrderPriceType> StatusInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextB(androidx.lifecycle.LiveData<java.lang.String> TextB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextC(androidx.lifecycle.LiveData<java.lang.String> TextC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextD(androidx.lifecycle.LiveData<java.lang.String> TextD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds getSettlementCurrency(), which is passed to bindTradePrice.
     */
    private boolean onChangeFlag(androidx.lifecycle.LiveData<CurrencyCode> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextE(androidx.lifecycle.LiveData<java.lang.String> TextE, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextF(androidx.lifecycle.LiveData<java.lang.String> TextF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a LiveData change during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel viewModel = this.tradePriceViewModel;
        java.lang.String viewModelTextF = null;
        java.lang.String viewModelModelValueLabel = null;
        java.lang.String viewModelTitle = null;
        BuySellType viewModelInfoGetValue = null;
        OrderPriceType viewModelStatusInfoGetValue = null;
        java.lang.String viewModelTextD = null;
        CurrencyCode viewModelFlagGetValue = null;
        java.lang.String viewModelTextE = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelValueText = null;
        java.lang.String viewModelTextB = null;
        java.lang.String viewModelTextC = null;

        // 0x3fff covers bits 0–13, so with no bit set nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // isJrNisaOpen() is a plain boolean, not observed, so its changes show only when bit
            // 0, 12 or 13 triggers this group. Without a model the label is computed from null and
            // false.
            if ((dirtyFlags & 0x3001L) != 0) {
                    boolean viewModelSpecificAccount = false;
                    androidx.lifecycle.LiveData<AccountType2> viewModelModelValue = null;
                    AccountType2 viewModelModelValueGetValue = null;

                    if (viewModel != null) {
                        viewModelSpecificAccount = viewModel.isJrNisaOpen();
                        viewModelModelValue = viewModel.getAccountType();
                    }
                    updateLiveDataRegistration(0, viewModelModelValue);

                    if (viewModelModelValue != null) {
                        viewModelModelValueGetValue = viewModelModelValue.getValue();
                    }
                    viewModelModelValueLabel = AccountTypeLabels.INSTANCE.getAccountLabel(viewModelModelValueGetValue, viewModelSpecificAccount);
            }
            // Mask 0x3012 also contains bit 4, because firstUnitText is bound with both the plant
            // label and the quantity text, so both are re-read together.
            if ((dirtyFlags & 0x3012L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLiveData = null;

                    if (viewModel != null) {
                        viewModelTitleLiveData = viewModel.getQuantityText();
                    }
                    updateLiveDataRegistration(1, viewModelTitleLiveData);

                    if (viewModelTitleLiveData != null) {
                        viewModelTitle = viewModelTitleLiveData.getValue();
                    }
            }
            // These five sources form one group because bindTradePrice takes all of them in one
            // call. For example, a change to getPriceKindText() alone (0x100) passes 0x3724 and
            // re-reads all five.
            if ((dirtyFlags & 0x3724L) != 0) {
                    androidx.lifecycle.LiveData<BuySellType> viewModelInfo = null;
                    androidx.lifecycle.LiveData<OrderPriceType> viewModelStatusInfo = null;
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTextDLiveData = null;
                    androidx.lifecycle.LiveData<CurrencyCode> viewModelFlag = null;
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTextELiveData = null;

                    if (viewModel != null) {
                        viewModelInfo = viewModel.getBuySellCode();
                        viewModelStatusInfo = viewModel.getPriceKind();
                        viewModelTextDLiveData = viewModel.getPriceKindText();
                        viewModelFlag = viewModel.getSettlementCurrency();
                        viewModelTextELiveData = viewModel.getSpecificAccountText();
                    }
                    updateLiveDataRegistration(2, viewModelInfo);
                    updateLiveDataRegistration(5, viewModelStatusInfo);
                    updateLiveDataRegistration(8, viewModelTextDLiveData);
                    updateLiveDataRegistration(9, viewModelFlag);
                    updateLiveDataRegistration(10, viewModelTextELiveData);

                    viewModelInfoGetValue = viewModelInfo != null ? viewModelInfo.getValue() : null;
                    viewModelStatusInfoGetValue = viewModelStatusInfo != null ? viewModelStatusInfo.getValue() : null;
                    viewModelTextD = viewModelTextDLiveData != null ? viewModelTextDLiveData.getValue() : null;
                    viewModelFlagGetValue = viewModelFlag != null ? viewModelFlag.getValue() : null;
                    viewModelTextE = viewModelTextELiveData != null ? viewModelTextELiveData.getValue() : null;
            }
            // Slot 3 holds getMaturityText(), which ends up in priceText.
            if ((dirtyFlags & 0x3008L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleLiveData = null;

                    if (viewModel != null) {
                        viewModelSubtitleLiveData = viewModel.getMaturityText();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitleLiveData);

                    if (viewModelSubtitleLiveData != null) {
                        viewModelSubtitle = viewModelSubtitleLiveData.getValue();
                    }
            }
            // 0x3052 covers bits 1, 4 and 6, so the plant label is re-read whenever either unit
            // text will be rebound, since both take it as their first value. Example: an
            // exchange-text change (0x40) passes this mask and 0x3050.
            if ((dirtyFlags & 0x3052L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelValueTextLiveData = null;

                    if (viewModel != null) {
                        viewModelValueTextLiveData = viewModel.getPlantLabel();
                    }
                    updateLiveDataRegistration(4, viewModelValueTextLiveData);

                    if (viewModelValueTextLiveData != null) {
                        viewModelValueText = viewModelValueTextLiveData.getValue();
                    }
            }
            // The exchange text is re-read on bit 4 as well as bit 6, because secondUnitText is
            // rebound whenever the plant label changes.
            if ((dirtyFlags & 0x3050L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTextBLiveData = null;

                    if (viewModel != null) {
                        viewModelTextBLiveData = viewModel.getExchangeText();
                    }
                    updateLiveDataRegistration(6, viewModelTextBLiveData);

                    if (viewModelTextBLiveData != null) {
                        viewModelTextB = viewModelTextBLiveData.getValue();
                    }
            }
            // Slot 7 holds getSettlementLabel(), which ends up in changeText.
            if ((dirtyFlags & 0x3080L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTextCLiveData = null;

                    if (viewModel != null) {
                        viewModelTextCLiveData = viewModel.getSettlementLabel();
                    }
                    updateLiveDataRegistration(7, viewModelTextCLiveData);

                    if (viewModelTextCLiveData != null) {
                        viewModelTextC = viewModelTextCLiveData.getValue();
                    }
            }
            // Slot 11 holds getOrderTypeText(), which ends up in firstLabel.
            if ((dirtyFlags & 0x3800L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTextFLiveData = null;

                    if (viewModel != null) {
                        viewModelTextFLiveData = viewModel.getOrderTypeText();
                    }
                    updateLiveDataRegistration(11, viewModelTextFLiveData);

                    if (viewModelTextFLiveData != null) {
                        viewModelTextF = viewModelTextFLiveData.getValue();
                    }
            }
        }
        // Each view update reuses the mask of the group that read its values, so a view is written
        // only when one of its own inputs changed.
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, viewModelTextF);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setSpecificAccountText(this.secondLabel, viewModelModelValueLabel);
        }
        // 0x3012 & 0x40 is 0, so an exchange-text change leaves firstUnitText untouched while
        // secondUnitText is rebound.
        if ((dirtyFlags & 0x3012L) != 0) {

            jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView.bindTexts(this.firstUnitText, viewModelValueText, viewModelTitle);
        }
        if ((dirtyFlags & 0x3050L) != 0) {

            jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView.bindTexts(this.secondUnitText, viewModelValueText, viewModelTextB);
        }
        if ((dirtyFlags & 0x3724L) != 0) {

            // Argument order follows bindTradePrice: price kind, price kind text, specific account
            // text, buy/sell code, currency, and a sixth argument that is always null here.
            jp.co.cyvatro.usstock.view.trade.TradePriceView.bindTradePrice(this.tradePriceView, viewModelStatusInfoGetValue, viewModelTextD, viewModelTextE, viewModelInfoGetValue, viewModelFlagGetValue, null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, viewModelTextC);
        }
    }
    // Bits 0-11 mark changed observed values, bit 12 a new view model, bit 13 a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
