/*
 * Binds the trade-cancel form to an OrderDetailViewModel, an OrderEntryViewModel and a click
 * listener. Each setter and each observed LiveData change ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the values
 * whose masks match, and applies them to the views. The switch and password field write back into
 * the entry model's input state through two inverse listeners, so view and LiveData follow each
 * other both ways. The included UnitPriceBinding shares the lifecycle owner, is invalidated and
 * checked for pending work with this binding, and is executed at the end of each pass.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.order.viewmodel.OrderEntryViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.StockSwitch;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;

public class ActivityTradeCancelBindingImpl extends OrderInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs on each checked-state change of stockSwitch and copies isChecked into
     * inputState.enabled. If the view model, its input state or the enabled LiveData is null, the
     * value is dropped, and the switch and model can differ until the next rebind.
     */
    private androidx.databinding.InverseBindingListener mCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: orderEntryViewModel.inputState.enabled
            boolean tradeChecked = stockSwitch.isChecked();
            // localize variables for thread safety
            // orderEntryViewModel != null
            boolean orderEntryViewModelJavaLangObjectNull = false;
            // orderEntryViewModel
            OrderEntryViewModel orderEntryViewModel = ActivityTradeCancelBindingImpl.this.orderEntryViewModel;
            // inputState
            OrderEntryViewModel.InputState inputState = null;
            // inputState.getEnabled()
            androidx.lifecycle.MutableLiveData<Boolean> inputStateGetEnabled = null;
            // inputState != null
            boolean inputStateJavaLangObjectNull = false;
            // inputState.getEnabled() != null
            boolean inputStateGetEnabledJavaLangObjectNull = false;



            orderEntryViewModelJavaLangObjectNull = (orderEntryViewModel) != (null);
            if (orderEntryViewModelJavaLangObjectNull) {


                inputState = orderEntryViewModel.getInputState();

                inputStateJavaLangObjectNull = (inputState) != (null);
                if (inputStateJavaLangObjectNull) {


                    inputStateGetEnabled = inputState.getEnabled();

                    inputStateGetEnabledJavaLangObjectNull = (inputStateGetEnabled) != (null);
                    if (inputStateGetEnabledJavaLangObjectNull) {




                        // Setting the value fires onEnabledChanged (bit 0x20), which makes
                        // executeBindings call setChecked with the same value. The adapter only
                        // changes the view when the state differs, so this does not loop.
                        inputStateGetEnabled.setValue(((boolean) (tradeChecked)));
                    }
                }
            }
        }
    };
    /**
     * Runs on each text change of passWordEd and copies its text into inputState.passwordInput. It
     * uses the same null chain as the switch listener, so a missing link drops the edit.
     */
    private androidx.databinding.InverseBindingListener mPairTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: orderEntryViewModel.inputState.passwordInput
            String orderEntryViewmodelInputStatePasswordInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passWordEd);
            // localize variables for thread safety
            // orderEntryViewModel.inputState
            OrderEntryViewModel.InputState orderEntryViewModelInputState = null;
            // orderEntryViewModel
            OrderEntryViewModel orderEntryViewModel = ActivityTradeCancelBindingImpl.this.orderEntryViewModel;
            // orderEntryViewModel != null
            boolean orderEntryViewModelJavaLangObjectNull = false;
            // orderEntryViewModel.inputState != null
            boolean orderEntryViewModelInputStateJavaLangObjectNull = false;
            // orderEntryViewModel.inputState.passwordInput
            androidx.lifecycle.MutableLiveData<String> orderEntryViewModelInputStatePasswordInput1 = null;
            // orderEntryViewModel.inputState.passwordInput != null
            boolean orderEntryViewModelInputStatePasswordInputJavaLangObjectNull = false;



            orderEntryViewModelJavaLangObjectNull = (orderEntryViewModel) != (null);
            if (orderEntryViewModelJavaLangObjectNull) {


                orderEntryViewModelInputState = orderEntryViewModel.getInputState();

                orderEntryViewModelInputStateJavaLangObjectNull = (orderEntryViewModelInputState) != (null);
                if (orderEntryViewModelInputStateJavaLangObjectNull) {


                    orderEntryViewModelInputStatePasswordInput1 = orderEntryViewModelInputState.getPasswordInput();

                    orderEntryViewModelInputStatePasswordInputJavaLangObjectNull = (orderEntryViewModelInputStatePasswordInput1) != (null);
                    if (orderEntryViewModelInputStatePasswordInputJavaLangObjectNull) {




                        // This marks bit 0x8 and leads to setText on passWordEd with the same
                        // string. The text adapter leaves the view alone when the content is
                        // unchanged, so typing is not interrupted.
                        orderEntryViewModelInputStatePasswordInput1.setValue(((String) (orderEntryViewmodelInputStatePasswordInput)));
                    }
                }
            }
        }
    };
    /**
     * Created on the first pass that has a non-null click handler, then reused; later passes only
     * swap the listener inside it.
     */
    private OnClickListenerImpl mClickHandler;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so its LiveData observers start and stop with
        // this binding's.
        this.unitPrice.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dirty bits are 0x1 accountLabel, 0x2 unitPrice, 0x4 passwordValid, 0x8 passwordInput, 0x10
     * marketLabel, 0x20 enabled, 0x40 clickHandler, 0x80 orderDetailViewModel, 0x100
     * orderEntryViewModel and 0x200 full rebind. The field starts at -1 (all bits set) until the
     * constructor's invalidateAll sets it to 0x200.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are 24 slots. The container at slot 2 holds the one include, whose binding lands
        // in slot 11, which the constructor casts to UnitPriceBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(
                2
                , new String[] {"layout_trade_pair_have_promise_content"}
                , new int[] {11}
                , new int[] {R.layout.layout_trade_pair_have_promise_content});
        // Slots 12 to 23 go to views found only by id. Each index here must match the cast at the
        // same position in the constructor, for example titleBar at 12 and guideline2 at 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.tradeCancelPassWordIl, 15);
        sViewsWithIds.put(R.id.textView20, 16);
        sViewsWithIds.put(R.id.guideline2, 17);
        sViewsWithIds.put(R.id.guideline11, 18);
        sViewsWithIds.put(R.id.guideline, 19);
        sViewsWithIds.put(R.id.guideline1, 20);
        sViewsWithIds.put(R.id.guideline6, 21);
        sViewsWithIds.put(R.id.guideline7, 22);
        sViewsWithIds.put(R.id.guideline8, 23);
    }

    public ActivityTradeCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTradeCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field ids, matching cases 0 to 5 in onFieldChange. Each cast
        // must line up with its slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 6
                , (StockSwitch) bindings[6]
                , (Button) bindings[10]
                , (UnitPriceBinding) bindings[11]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[8]
                , (Guideline) bindings[19]
                , (Guideline) bindings[20]
                , (Guideline) bindings[18]
                , (Guideline) bindings[17]
                , (Guideline) bindings[21]
                , (Guideline) bindings[22]
                , (Guideline) bindings[23]
                , (View) bindings[13]
                , (View) bindings[14]
                , (TextView) bindings[4]
                , (EditText) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[16]
                , (BaseHeader) bindings[12]
                , (Button) bindings[9]
                , (ConstraintLayout) bindings[15]
                , (OrderInfoTitleView) bindings[1]
                );
        // Resets the tag of each view this binding works with before the first bind.
        this.stockSwitch.setTag(null);
        this.button.setTag(null);
        this.topContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.controlPasswordStatusIv.setTag(null);
        this.title.setTag(null);
        this.passWordEd.setTag(null);
        this.hint.setTag(null);
        this.price.setTag(null);
        this.confirmBtn.setTag(null);
        this.infoTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x200, so the first pass reads every value and attaches the inverse listeners,
        // which are only set under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings. For example, 0x200 & 0x281 is
            // non-zero, so a full pass refreshes every view.
            mDirtyFlags = 512L;
        }
        // Pushes the full rebind into the include as well, so its views are also rewritten on the
        // next pass.
        this.unitPrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since executeBindings finishes by
        // running it.
        if (this.unitPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id chooses the setter. An unknown id stores nothing and returns false.
        if (133 == variableId) {
            setClickHandler((jp.co.cyvatro.usstock.view.web.ViewClickListener) variable);
        }
        else if (126 == variableId) {
            setOrderDetailViewModel((OrderDetailViewModel) variable);
        }
        else if (119 == variableId) {
            setOrderEntryViewModel((OrderEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable jp.co.cyvatro.usstock.view.web.ViewClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x40 matches only mask 0x240, so a new handler reattaches the three click
            // listeners and leaves every other view untouched.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    /**
     * Setting this (0x80) re-reads accountLabel and marketLabel and passes the model to
     * this.unitPrice.
     */
    public void setOrderDetailViewModel(@Nullable OrderDetailViewModel OrderDetailViewModel) {
        this.orderDetailViewModel = OrderDetailViewModel;
        synchronized(this) {
            // For example, a new model sets 0x80, which matches 0x291, 0x281, 0x290 and 0x280.
            // Both labels are re-read and their observers move to the new model's LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setOrderEntryViewModel(@Nullable OrderEntryViewModel OrderEntryViewModel) {
        this.orderEntryViewModel = OrderEntryViewModel;
        synchronized(this) {
            // Bit 0x100 matches 0x32c and its sub-masks: titleStatus, inputState, the three input
            // LiveData and the trade type are all re-read. Observers move from the old model's
            // LiveData to the new one's.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration (0, 2, 3, 4, 5), or 1 for
        // unitPrice. Each id maps to one dirty bit. Returning true asks for a rebind, and false
        // ignores the event.
        switch (localFieldId) {
            case 0 :
                return onAccountLabelChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onUnitPriceChanged((UnitPriceBinding) object, fieldId);
            case 2 :
                return onPasswordValidChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPasswordInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onMarketLabelChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onAccountLabelChanged(androidx.lifecycle.LiveData<java.lang.String> OrderDetailViewModelAccountLabel, int fieldId) {
        // Each handler reacts only to fieldId 0, a change of the whole observed value, and ORs in
        // its own bit. Here accountLabel sets 0x1, which executeBindings tests with mask 0x281.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordValidChanged(androidx.lifecycle.LiveData<java.lang.Boolean> OrderEntryViewModelInputStatePasswordValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> OrderEntryViewModelInputStatePasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onMarketLabelChanged(androidx.lifecycle.LiveData<java.lang.String> OrderDetailViewModelMarketLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OrderEntryViewModelInputStateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onUnitPriceChanged(UnitPriceBinding UnitPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x2. The bit only marks this binding
                    // pending, so a pass runs and ends with executeBindingsOn(unitPrice).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies, so a setter running on another thread mid-pass cannot mix old and new
        // models within one pass.
        jp.co.cyvatro.usstock.view.web.ViewClickListener clickHandler = this.clickHandler;
        OrderDetailViewModel orderDetailViewModel = this.orderDetailViewModel;
        OrderEntryViewModel orderEntryViewModel = this.orderEntryViewModel;

        androidx.lifecycle.LiveData<java.lang.String> orderDetailViewModelAccountLabel = null;
        java.lang.String orderDetailViewModelAccountLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> orderDetailViewModelMarketLabel = null;
        java.lang.String orderDetailViewModelMarketLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> orderEntryViewModelInputStatePasswordValid = null;
        java.lang.Boolean orderEntryViewModelInputStatePasswordValidGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> orderEntryViewModelInputStatePasswordInput = null;
        int tradeOrderBindingAdapterTradeState = 0;
        java.lang.String orderEntryViewModelInputStatePasswordInputGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> orderEntryViewModelInputStateEnabled = null;
        boolean orderEntryViewModelInputStateEnabledGetValue = false;
        int orderEntryViewModelGetTitleStatus = 0;
        OrderEntryViewModel.InputState orderEntryViewModelInputState = null;
        OnClickListenerImpl clickHandlerAndroidViewViewOnClickListener = null;

        // 0x291 is the full rebind, the detail model, marketLabel or accountLabel; any of them
        // means at least one detail label must be re-read.
        if ((dirtyFlags & 0x291L) != 0) {



            // For example, when accountLabel emits, onAccountLabelChanged sets 0x1. It matches
            // 0x281 but not 0x290, so only the price text is rewritten and title keeps its value.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (orderDetailViewModel != null) {
                        // read orderDetailViewModel.accountLabel
                        orderDetailViewModelAccountLabel = orderDetailViewModel.getAccountLabel();
                    }
                    // Moves the slot 0 observer to the current LiveData, or drops it when the
                    // model or label is null. This is how later emissions reach
                    // onAccountLabelChanged.
                    updateLiveDataRegistration(0, orderDetailViewModelAccountLabel);


                    if (orderDetailViewModelAccountLabel != null) {
                        // read orderDetailViewModel.accountLabel.getValue()
                        orderDetailViewModelAccountLabelGetValue = orderDetailViewModelAccountLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (orderDetailViewModel != null) {
                        // read orderDetailViewModel.marketLabel
                        orderDetailViewModelMarketLabel = orderDetailViewModel.getMarketLabel();
                    }
                    updateLiveDataRegistration(4, orderDetailViewModelMarketLabel);


                    if (orderDetailViewModelMarketLabel != null) {
                        // read orderDetailViewModel.marketLabel.getValue()
                        orderDetailViewModelMarketLabelGetValue = orderDetailViewModelMarketLabel.getValue();
                    }
            }
        }
        // 0x32c covers the full rebind, the entry model, enabled, passwordInput and passwordValid;
        // each needs something from the entry model.
        if ((dirtyFlags & 0x32cL) != 0) {





                // titleStatus comes from a plain getter with no observer, so it refreshes only
                // when the model is replaced or on a full rebind (0x300).
                if ((dirtyFlags & 0x300L) != 0) {

                        if (orderEntryViewModel != null) {
                            // read orderEntryViewModel.titleStatus
                            orderEntryViewModelGetTitleStatus = orderEntryViewModel.getTitleStatus();
                        }
                }

                // Read whenever this block runs, because the three sub-blocks below all start from
                // inputState.
                if (orderEntryViewModel != null) {
                    // read orderEntryViewModel.inputState
                    orderEntryViewModelInputState = orderEntryViewModel.getInputState();
                }


                if ((dirtyFlags & 0x304L) != 0) {

                        if (orderEntryViewModelInputState != null) {
                            // read orderEntryViewModel.inputState.passwordValid
                            orderEntryViewModelInputStatePasswordValid = orderEntryViewModelInputState.getPasswordValid();
                        }
                        // Slot 2 here matches case 2 in onFieldChange; changing one index without
                        // the other would route events to the wrong bit.
                        updateLiveDataRegistration(2, orderEntryViewModelInputStatePasswordValid);


                        if (orderEntryViewModelInputStatePasswordValid != null) {
                            // read orderEntryViewModel.inputState.passwordValid.getValue()
                            orderEntryViewModelInputStatePasswordValidGetValue = orderEntryViewModelInputStatePasswordValid.getValue();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (orderEntryViewModelInputState != null) {
                            // read orderEntryViewModel.inputState.passwordInput
                            orderEntryViewModelInputStatePasswordInput = orderEntryViewModelInputState.getPasswordInput();
                        }
                        updateLiveDataRegistration(3, orderEntryViewModelInputStatePasswordInput);


                        if (orderEntryViewModelInputStatePasswordInput != null) {
                            // read orderEntryViewModel.inputState.passwordInput.getValue()
                            orderEntryViewModelInputStatePasswordInputGetValue = orderEntryViewModelInputStatePasswordInput.getValue();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (orderEntryViewModelInputState != null) {
                            // read orderEntryViewModel.inputState.enabled
                            orderEntryViewModelInputStateEnabled = orderEntryViewModelInputState.getEnabled();
                        }
                        updateLiveDataRegistration(5, orderEntryViewModelInputStateEnabled);


                        // read orderEntryViewModel.inputState.enabled.getValue(), null counts as false
                        orderEntryViewModelInputStateEnabledGetValue = ViewDataBinding.safeUnbox(orderEntryViewModelInputStateEnabled != null ? orderEntryViewModelInputStateEnabled.getValue() : null);
                }


                // The trade type is read under the same 0x304 mask as passwordValid, so
                // setButtonByTradeState always gets both values from one pass.
                if ((dirtyFlags & 0x304L) != 0) {

                        if (orderEntryViewModel != null) {
                            // read orderEntryViewModel.tradeState
                            tradeOrderBindingAdapterTradeState = orderEntryViewModel.getTradeType();
                        }
                }
        }

        if ((dirtyFlags & 0x240L) != 0) {


            // With a null handler the listener local stays null, and the three views below get
            // their click listeners cleared.
            if (clickHandler != null) {
                if (mClickHandler == null) {
                    mClickHandler = new OnClickListenerImpl();
                }
                clickHandlerAndroidViewViewOnClickListener = mClickHandler.setListener(clickHandler);
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stockSwitch, orderEntryViewModelInputStateEnabledGetValue);
        }
        // Only on a full rebind. The inverse listeners read the view model when they fire, so
        // attaching them once is enough even after models are swapped.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.stockSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, mCheckedListener);
            // Only the inverse listener is given; the before, on and after text callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passWordEd, null, null, null, mPairTextListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.button.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.controlPasswordStatusIv.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
            this.hint.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.unitPrice.setItem(orderDetailViewModel);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, orderDetailViewModelMarketLabelGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passWordEd, orderEntryViewModelInputStatePasswordInputGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, orderDetailViewModelAccountLabelGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // For example, passwordValid going from false to true sets 0x4, and confirmBtn is
            // updated with the current trade type and the new validity. A null validity is passed
            // on as null rather than being unboxed.
            jp.co.cyvatro.usstock.trade.binding.TradeBindingAdapters.setButtonByTradeState(this.confirmBtn, java.lang.Integer.valueOf(tradeOrderBindingAdapterTradeState), orderEntryViewModelInputStatePasswordValidGetValue, null);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Uses the titleStatus read above, which stays 0 when the entry model is null.
            OrderInfoTitleView.setTitleStatus(this.infoTitle, orderEntryViewModelGetTitleStatus);
        }
        // Runs the include's pending work in this same pass, after setItem, so it binds against
        // the detail model just set.
        executeBindingsOn(this.unitPrice);
    }

    /**
     * Wraps ViewClickListener as a View.OnClickListener so one instance can be reused across
     * rebinds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private jp.co.cyvatro.usstock.view.web.ViewClickListener value;
        public OnClickListenerImpl setListener(jp.co.cyvatro.usstock.view.web.ViewClickListener listener) {
            this.value = listener;
            // Returns null for a null listener, so the views get no listener at all rather than
            // one whose onClick would call a null value.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setListener only hands out this wrapper after
            // storing a non-null listener.
            this.value.onClick(arg0); 
        }
    }
}
