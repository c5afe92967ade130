/*
 * Turns a StockDataViewModel into text for a fixed set of views under a ScrollView root. The
 * constructor resolves 52 views into the superclass fields and then invalidates everything.
 * setStockDetailViewModel sets bit 0x8. LiveData changes come back through onFieldChange, which
 * sets 0x1, 0x2 or 0x4. invalidateAll sets 0x10. Each of these requests a rebind. executeBindings
 * then takes a snapshot of the flags, reads and re-registers only the LiveData whose mask matches,
 * and writes the resulting strings into the views fed by that LiveData. All flag access is done
 * under the binding's own lock.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;

/**
 * Binds three LiveData of a StockDataViewModel (summary, extra and detail) to text views. Each has
 * its own dirty bit and observer slot, so a change in one rewrites only the views it feeds.
 */
public class FragmentStockStockSummaryBindingImpl extends PriceDetailBinding2 {

    /**
     * Null means this layout has no included layouts, so mapBindings creates no nested binding
     * objects and only fills plain views into the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout id to its slot in the bindings array passed to the private constructor. The
     * slot numbers must match the indices that constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every put pairs an id with a unique index from 25 to 51. Adding a view means raising the
        // 52 passed to mapBindings and adding a matching argument to the super call.
        sViewsWithIds = new SparseIntArray();
        // Indices 25 to 51 are found by id. Indices 1 to 24 are not listed here, and index 0 is
        // the root ScrollView.
        sViewsWithIds.put(R.id.perStv, 25);
        sViewsWithIds.put(R.id.roeStv, 26);
        sViewsWithIds.put(R.id.pbrStv, 27);
        sViewsWithIds.put(R.id.bpsStv, 28);
        sViewsWithIds.put(R.id.interestStv, 29);
        sViewsWithIds.put(R.id.ratioStv, 30);
        // Slot 31 is a layout Guideline and not a text view. It reaches the superclass as a
        // Guideline and this class never writes to it.
        sViewsWithIds.put(R.id.guideMiddle, 31);
        sViewsWithIds.put(R.id.epsStv, 32);
        sViewsWithIds.put(R.id.roaStv, 33);
        sViewsWithIds.put(R.id.realBPSStv, 34);
        sViewsWithIds.put(R.id.pcfrStv, 35);
        sViewsWithIds.put(R.id.oneshareStv, 36);
        sViewsWithIds.put(R.id.deStv, 37);
        sViewsWithIds.put(R.id.industryStv, 38);
        sViewsWithIds.put(R.id.totalStv, 39);
        sViewsWithIds.put(R.id.salesStv, 40);
        sViewsWithIds.put(R.id.evStv, 41);
        sViewsWithIds.put(R.id.incomeStv, 42);
        sViewsWithIds.put(R.id.totalUnit, 43);
        sViewsWithIds.put(R.id.salesUnit, 44);
        sViewsWithIds.put(R.id.evUnit, 45);
        sViewsWithIds.put(R.id.incomeUnit, 46);
        sViewsWithIds.put(R.id.ebitdaUnit, 47);
        sViewsWithIds.put(R.id.ebitdaStv, 48);
        sViewsWithIds.put(R.id.employeeStv, 49);
        sViewsWithIds.put(R.id.websiteStv, 50);
        sViewsWithIds.put(R.id.phoneStv, 51);
    }
    
    /**
     * The root ScrollView from slot 0 is kept in this class, not in the superclass, because the
     * super call never receives bindings[0].
     */
    @NonNull
    private final ScrollView mRootLayout;

    /**
     * Public entry point. mapBindings walks the inflated root once and returns an array in which
     * each index holds the view registered for that slot.
     */
    public FragmentStockStockSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 = the root plus indices 1 to 51.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings. Each cast assumes the view at that index has the named
     * type, so a mismatch fails here with a ClassCastException at construction.
     */
    private FragmentStockStockSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots, one per LiveData, matching onFieldChange cases 0 to 2. The arguments
        // follow the superclass parameter order, not the index order. Many neighbours share a
        // type, so a wrong index still compiles and binds the wrong view.
        super(bindingComponent, root, 3
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[28]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[37]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[13]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[48]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[47]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[19]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[49]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[20]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[32]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[8]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[41]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[45]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[42]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[46]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[18]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[38]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[14]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[29]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[6]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[23]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[36]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[12]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[27]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[4]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[35]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[11]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[25]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[2]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[51]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[22]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[30]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[7]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[34]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[10]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[33]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[9]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[26]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[40]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[44]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[16]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[24]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[39]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[43]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[15]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[50]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[21]
            );
        // The superclass fields are assigned by now, so their tags can be cleared. This runs
        // before any binding pass, so no view still carries its lookup tag when text is first
        // written.
        highPriceText.setTag(null);
        detailLayout.setTag(null);
        lowPriceText.setTag(null);
        openPriceText.setTag(null);
        prevCloseText.setTag(null);
        volumeText.setTag(null);
        marketCapText.setTag(null);
        dividendText.setTag(null);
        yieldText.setTag(null);
        peRatioText.setTag(null);
        weekHighText.setTag(null);
        // Assigned after super because it is a final field of this subclass and the superclass
        // never stores slot 0.
        mRootLayout = (ScrollView) bindings[0];
        mRootLayout.setTag(null);
        weekLowText.setTag(null);
        avgVolumeText.setTag(null);
        bidText.setTag(null);
        askText.setTag(null);
        bidSizeText.setTag(null);
        askSizeText.setTag(null);
        lastTradeText.setTag(null);
        lastSizeText.setTag(null);
        changeRateText.setTag(null);
        rateText.setTag(null);
        turnoverText.setTag(null);
        epsText.setTag(null);
        betaText.setTag(null);
        // Links the root view to this binding object, so the binding can be looked up again from
        // the inflated view.
        setRootTag(root);
        // Field initialisers run after super(), so mDirtyFlags is already all ones here. This call
        // narrows it to 0x10, which still matches every mask. The first pass therefore reads all
        // three LiveData, with null when no model is set yet, and writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask (0x19, 0x1a, 0x1c), so invalidating rewrites every bound
                // text view.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    /**
     * This layout has no includes, so the only pending work is this binding's own dirty bits.
     */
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
        // Stays true only when the id is handled here, which tells the caller the variable belongs
        // to this layout.
        boolean variableSet = true;
        // Other ids return false. A value that is not a StockDataViewModel fails the cast.
        if (113 == variableId) {
            setStockDetailViewModel((jp.co.cyvatro.usstock.stockviewmodel.StockDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null argument is accepted. The next pass then registers null in all three slots and writes
     * null to every bound view.
     */
    public void setStockDetailViewModel(@Nullable jp.co.cyvatro.usstock.stockviewmodel.StockDataViewModel StockDetailViewModel) {
        this.viewModel = StockDetailViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so a new model causes every LiveData to be read and
            // registered again.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that variable 113 changed, separately from scheduling
        // the rebind.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration ids: 0 is summary, 1 is extra, 2 is
        // detail. Reordering one side without the other routes changes to the wrong views.
        switch (localFieldId) {
            // Slot 0 carries getDetailLiveData, slot 1 carries getSummaryLiveData and slot 2
            // carries getExtraLiveData, as registered in executeBindings. Each cast assumes the
            // LiveData type fixed by those registrations.
            case 0 :
                return onChangeRatioData((MutableLiveData<jp.co.cyvatro.usstock.stockmodel.FinanceRatioValues>) object, fieldId);
            case 1 :
                return onChangePriceData((MutableLiveData<jp.co.cyvatro.usstock.stockmodel.FinanceValuePair>) object, fieldId);
            case 2 :
                return onChangeFinancialData((MutableLiveData<jp.co.cyvatro.usstock.stockmodel.FinanceSummaryValues>) object, fieldId);
        }
        // An unknown slot sets no bit and returns false, so no rebind is scheduled for it.
        return false;
    }
    /**
     * Only fieldId 0 sets the bit, and any other id returns false. The next two handlers follow
     * the same rule.
     */
    private boolean onChangeRatioData(MutableLiveData<jp.co.cyvatro.usstock.stockmodel.FinanceRatioValues> RatioData, int fieldId) {
        // 0x1 appears only in the 0x19 mask, so this change redraws the twelve views fed by
        // getDetailLiveData and none of the others.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class the change matters, which leads it to
                // schedule a rebind.
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x1a mask contains, so a price change rewrites just weekHighText
     * and turnoverText.
     */
    private boolean onChangePriceData(MutableLiveData<jp.co.cyvatro.usstock.stockmodel.FinanceValuePair> PriceData, int fieldId) {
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
     * Sets 0x4, which only the 0x1c mask contains, so a change here rewrites the nine views fed by
     * getExtraLiveData and leaves the other fourteen alone.
     */
    private boolean onChangeFinancialData(MutableLiveData<jp.co.cyvatro.usstock.stockmodel.FinanceSummaryValues> FinancialData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Example: after only the extra LiveData changes, the snapshot is 0x4. Then 0x4 & 0x19 and
        // 0x4 & 0x1a are 0, while 0x4 & 0x1c is 0x4, so only slot 2 is read and registered again
        // and only the 0x1c write block runs.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets a fresh
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every read and registration in this pass uses the same model
        // even if setStockDetailViewModel runs meanwhile.
        jp.co.cyvatro.usstock.stockviewmodel.StockDataViewModel viewModel = this.viewModel;
        // Every local starts as null. A missing model, LiveData or value anywhere in a chain
        // leaves the dependent strings null, and null is what the views then receive.
        LiveData<jp.co.cyvatro.usstock.stockmodel.FinanceRatioValues> viewModelRatioData = null;;
        jp.co.cyvatro.usstock.stockmodel.FinanceRatioValues viewModelRatioDataValue = null;;
        java.lang.String viewModelRatioFourHundredFourteen = null;;
        java.lang.String viewModelRatioFourHundredSeventeen = null;;
        java.lang.String viewModelRatioFourHundredSeven = null;;
        java.lang.String viewModelRatioFourHundredTwelve = null;;
        java.lang.String viewModelRatioFourHundredThree = null;;
        java.lang.String viewModelRatioFourHundredOne = null;;
        java.lang.String viewModelRatioFourHundredTen = null;;
        java.lang.String viewModelRatioFourHundredSix = null;;
        java.lang.String viewModelRatioFourHundredNine = null;;
        java.lang.String viewModelRatioFourHundredEighteen1 = null;;
        java.lang.String viewModelRatioFourHundredFifteen = null;;
        java.lang.String viewModelRatioFourHundredTwo1 = null;;
        LiveData<jp.co.cyvatro.usstock.stockmodel.FinanceValuePair> viewModelPriceData = null;;
        jp.co.cyvatro.usstock.stockmodel.FinanceValuePair viewModelPriceDataValue = null;;
        java.lang.String viewModelPriceDataValueHiLowDp = null;;
        java.lang.String viewModelPriceDataValueTurnoverDp = null;;
        LiveData<jp.co.cyvatro.usstock.stockmodel.FinanceSummaryValues> viewModelFinancialData = null;;
        jp.co.cyvatro.usstock.stockmodel.FinanceSummaryValues viewModelFinancialDataValue = null;;
        java.lang.String viewModelFinancialDataValueEmployeeCount = null;;
        java.lang.String viewModelFinancialDataValueSeven = null;;
        java.lang.String viewModelFinancialDataValueFour = null;;
        java.lang.String viewModelFinancialDataValueThree = null;;
        java.lang.String viewModelFinancialDataValueInterest = null;;
        java.lang.String viewModelFinancialDataValueFive = null;;
        java.lang.String viewModelFinancialDataValueOne = null;;
        java.lang.String viewModelFinancialDataValueFifteen = null;;
        java.lang.String viewModelFinancialDataValueEight = null;;

        // 0x1f covers all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 (ratioData) | 0x8 (viewModel) | 0x10 (invalidateAll).
            if ((dirtyFlags & 0x19L) != 0) {

                    // A null model leaves viewModelRatioData null, and that null is what gets
                    // registered in the next step.
                    if (viewModel != null) {
                        // read viewModel.ratioData
                        viewModelRatioData = viewModel.getDetailLiveData();
                    }
                    // This runs with null when viewModel is null, which drops the slot 0 observer
                    // of any previous model.
                    updateLiveDataRegistration(0, viewModelRatioData);


                // getValue gives the current value at the moment of the pass. A LiveData that has
                // never been set yields null, and all twelve strings stay null.
                if (viewModelRatioData != null) {
                    // read viewModel.ratioData.getValue()
                    viewModelRatioDataValue = viewModelRatioData.getValue();
                }


                // When the value is missing, all twelve strings stay null and the twelve views
                // below receive null.
                if (viewModelRatioDataValue != null) {
                    // The read order here differs from the write order below. Getters pair with
                    // views through the variables: for example, getValueOne reaches highPriceText,
                    // getValueSix reaches weekLowText and getMultipleTwo reaches volumeText.
                    viewModelRatioFourHundredFourteen = viewModelRatioDataValue.getPercentOne();
                    viewModelRatioFourHundredSeventeen = viewModelRatioDataValue.getValueOne2();
                    viewModelRatioFourHundredSeven = viewModelRatioDataValue.getPercentTwo();
                    viewModelRatioFourHundredTwelve = viewModelRatioDataValue.getPercentThree();
                    viewModelRatioFourHundredThree = viewModelRatioDataValue.getValueTwo();
                    viewModelRatioFourHundredOne = viewModelRatioDataValue.getValueOne();
                    viewModelRatioFourHundredTen = viewModelRatioDataValue.getMultipleTwo();
                    viewModelRatioFourHundredSix = viewModelRatioDataValue.getValueThree();
                    viewModelRatioFourHundredNine = viewModelRatioDataValue.getValueFour();
                    viewModelRatioFourHundredEighteen1 = viewModelRatioDataValue.getMultipleThree();
                    viewModelRatioFourHundredFifteen = viewModelRatioDataValue.getValueFive();
                    viewModelRatioFourHundredTwo1 = viewModelRatioDataValue.getValueSix();
                }
            }
            // 0x1a = 0x2 (priceData) | 0x8 | 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // Slot 1 reads getSummaryLiveData even though the local is named for price
                    // data. Its value type is the two-field FinanceValuePair.
                    if (viewModel != null) {
                        // read viewModel.priceData
                        viewModelPriceData = viewModel.getSummaryLiveData();
                    }
                    // Registering null, or a different LiveData, drops the observer this slot held
                    // before. A later change on an old model's LiveData then no longer sets 0x2.
                    updateLiveDataRegistration(1, viewModelPriceData);


                if (viewModelPriceData != null) {
                    // read viewModel.priceData.getValue()
                    viewModelPriceDataValue = viewModelPriceData.getValue();
                }


                // first feeds weekHighText and second feeds turnoverText.
                if (viewModelPriceDataValue != null) {
                    // read viewModel.priceData.getValue().first
                    viewModelPriceDataValueHiLowDp = viewModelPriceDataValue.getFirst();
                    // read viewModel.priceData.getValue().second
                    viewModelPriceDataValueTurnoverDp = viewModelPriceDataValue.getSecond();
                }
            }
            // 0x1c = 0x4 (financialData) | 0x8 | 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // Slot 2 reads getExtraLiveData. Its value supplies the nine strings written
                    // under the 0x1c mask.
                    if (viewModel != null) {
                        // read viewModel.financialData
                        viewModelFinancialData = viewModel.getExtraLiveData();
                    }
                    // Same rule as the other slots: the slot follows whichever LiveData the
                    // current model returns, or observes nothing when that is null.
                    updateLiveDataRegistration(2, viewModelFinancialData);


                if (viewModelFinancialData != null) {
                    // read viewModel.financialData.getValue()
                    viewModelFinancialDataValue = viewModelFinancialData.getValue();
                }


                // When the value is missing, all nine strings stay null and are passed on as null.
                if (viewModelFinancialDataValue != null) {
                    // Getters pair with views through the variables, not their names. For example,
                    // getSecondValue ends up in bidSizeText and getSixthValue ends up in betaText
                    // through setWebLink.
                    viewModelFinancialDataValueEmployeeCount = viewModelFinancialDataValue.getSecondValue();
                    viewModelFinancialDataValueSeven = viewModelFinancialDataValue.getSeventhValue();
                    viewModelFinancialDataValueFour = viewModelFinancialDataValue.getFourthValue();
                    viewModelFinancialDataValueThree = viewModelFinancialDataValue.getThirdValue();
                    viewModelFinancialDataValueInterest = viewModelFinancialDataValue.getSixthValue();
                    viewModelFinancialDataValueFive = viewModelFinancialDataValue.getFifthValue();
                    viewModelFinancialDataValueOne = viewModelFinancialDataValue.getFirstValue();
                    viewModelFinancialDataValueFifteen = viewModelFinancialDataValue.getNinthValue();
                    viewModelFinancialDataValueEight = viewModelFinancialDataValue.getEighthValue();
                }
            }
        }
        // Each write block uses the same mask as its read block. A view is touched only when its
        // source may have changed, and never with defaults left over from a branch that was
        // skipped.
        if ((dirtyFlags & 0x19L) != 0) {

            // This androidx adapter compares the new text with the view's current text and skips
            // the write when the content is the same, so rewriting all twelve views on each
            // matching pass is cheap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highPriceText, viewModelRatioFourHundredOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowPriceText, viewModelRatioFourHundredNine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeText, viewModelRatioFourHundredTen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peRatioText, viewModelRatioFourHundredSix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekLowText, viewModelRatioFourHundredTwo1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgVolumeText, viewModelRatioFourHundredEighteen1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidText, viewModelRatioFourHundredFifteen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askText, viewModelRatioFourHundredSeven);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askSizeText, viewModelRatioFourHundredThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastTradeText, viewModelRatioFourHundredFourteen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastSizeText, viewModelRatioFourHundredTwelve);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeRateText, viewModelRatioFourHundredSeventeen);
        }
        // This block is placed before the 0x1a block, but each of the three blocks writes its own
        // views, so their order does not change the result.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Under 0x1c but not 0x19, only these nine views are touched, and the twelve ratio
            // views keep their previous text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openPriceText, viewModelFinancialDataValueOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prevCloseText, viewModelFinancialDataValueThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCapText, viewModelFinancialDataValueSeven);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dividendText, viewModelFinancialDataValueFifteen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yieldText, viewModelFinancialDataValueFive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidSizeText, viewModelFinancialDataValueEmployeeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, viewModelFinancialDataValueFour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epsText, viewModelFinancialDataValueEight);
            // This goes through the app's webLink adapter rather than the androidx adapter used for
            // the other views.
            jp.co.cyvatro.usstock.config.BindingAdapters.setWebLink(this.betaText, viewModelFinancialDataValueInterest);
        }
        // Runs on a price change (0x2), on a new model (0x8) and on invalidateAll (0x10), matching
        // the mask that read the pair above.
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both values are null when the model, the LiveData or the pair is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekHighText, viewModelPriceDataValueHiLowDp);
            // Only two views depend on slot 1, so a frequent price update costs two text writes
            // per pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.turnoverText, viewModelPriceDataValueTurnoverDp);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ratioData
        flag 1 (0x2L): viewModel.priceData
        flag 2 (0x4L): viewModel.financialData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
