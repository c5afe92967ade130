/*
 * Binds the major-index stock detail screen to a StockDetailViewModel: five LiveData values of the
 * model feed two scale headers, a name text, the visibility of a header container and an included
 * price-label layout. Each LiveData is registered as its own local field, 0 to 4, and sets one
 * dirty bit when it changes; setting the model sets 0x20 and invalidateAll sets 0x80.
 * executeBindings takes the bits once under the lock, re-reads and re-registers only the LiveData
 * whose mask matches, updates the matching views, then runs the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to the included binding, which keeps
 * it in step with this one.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView;
import jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.StockChartView;

public class FragmentMarketMajorIndexStockDetailBindingImpl extends StockChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots in total; the include below places layout_major_chart inside the view at slot 1
        // and stores its binding at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] { "layout_major_chart" },
            new int[] { 6 },
            new int[] { R.layout.layout_major_chart });
        // The ids listed here take slots 7 to 10; slots 0 to 6 hold the root, the other unnamed
        // views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBh, 7);
        sViewsWithIds.put(R.id.stockSrl, 8);
        sViewsWithIds.put(R.id.stockContainerLl, 9);
        sViewsWithIds.put(R.id.chartScv, 10);
    }
    // views
    @Nullable
    private final PriceLabelsBinding layoutMajorChart;
    @NonNull
    private final RelativeLayout headerContainer;
    @NonNull
    private final SmartTextView stockNameText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout stockContainerLayout;
    private long mDirtyFlags = -1L;

    public FragmentMarketMajorIndexStockDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMarketMajorIndexStockDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching cases 0 to 4 in onFieldChange. The
        // casts take the chart view from slot 10, the two scale headers from slots 5 and 2, the
        // header from 7, the scale layout from 9 and the refresh layout from 8.
        super(bindingComponent, root, 5
            , (StockChartView) bindings[10]
            , (ScaleHeaderView) bindings[5]
            , (BaseHeader) bindings[7]
            , (ScaleHeaderView) bindings[2]
            , (BaseScaleHeaderLinearLayout) bindings[9]
            , (ControlledRefresh) bindings[8]
            );
        this.scaleHeader.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stockContainerLayout = (LinearLayout) bindings[1];
        this.stockContainerLayout.setTag(null);
        // setContainedBinding attaches the included binding to this one, so its rebind requests
        // are routed through this binding.
        this.layoutMajorChart = (PriceLabelsBinding) bindings[6];
        setContainedBinding(this.layoutMajorChart);
        this.headerContainer = (RelativeLayout) bindings[3];
        this.headerContainer.setTag(null);
        this.stockNameText = (SmartTextView) bindings[4];
        this.stockNameText.setTag(null);
        this.fixedScaleHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set only here, and every section mask in executeBindings contains it, so
                // a full invalidate re-reads all five values and updates every view.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, so it pushes its values again when
        // executeBindingsOn runs it.
        this.layoutMajorChart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included layout also counts, because executeBindings runs
        // that layout at its end.
        if (layoutMajorChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 65 goes to the detail model setter and 18 to the header model setter; any other id
        // returns false.
        if (65 == variableId) {
            setStockDetailViewModel((jp.co.cyvatro.usstock.history.viewmodel.StockDetailViewModel) variable);
        }
        else if (18 == variableId) {
            setStockHeaderModel((jp.co.cyvatro.usstock.base.chart.ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStockDetailViewModel(@Nullable jp.co.cyvatro.usstock.history.viewmodel.StockDetailViewModel stockDetailViewModel) {
        this.mStockDetailViewModel = stockDetailViewModel;
        synchronized(this) {
            // 0x20 is in every section mask, so a new model causes all five LiveData to be read
            // from it and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setStockHeaderModel(@Nullable jp.co.cyvatro.usstock.base.chart.ChartViewModel stockHeaderModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData bindings observe under the
        // same lifecycle.
        this.layoutMajorChart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration in executeBindings;
        // an id that was never registered returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStockTicker((MutableLiveData<jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts>) object, fieldId);
            case 1 :
                return onChangeStockQuote((MutableLiveData<jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts>) object, fieldId);
            case 2 :
                return onChangeStockFlag((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeStockName((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeHeaderData((MutableLiveData<jp.co.cyvatro.usstock.view.stockheader.model.StockHeader>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStockTicker(MutableLiveData<jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts> StockTicker, int fieldId) {
        // Only fieldId 0 sets the bit and returns true. The other four handlers below follow the
        // same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStockQuote(MutableLiveData<jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts> StockQuote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStockFlag(MutableLiveData<Boolean> StockFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStockName(MutableLiveData<String> StockName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderData(MutableLiveData<jp.co.cyvatro.usstock.view.stockheader.model.StockHeader> HeaderData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null. A skipped section leaves its value null, but each value is only
        // used under the same mask that would have read it.
        jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts stockTickerGetValue = null;
        jp.co.cyvatro.usstock.history.viewmodel.StockDetailViewModel stockDetailViewModel = mStockDetailViewModel;
        androidx.lifecycle.LiveData<jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts> stockTickerGetValue0 = null;
        jp.co.cyvatro.usstock.view.stockheader.model.StockHeader headerDataGetValueStockHeader = null;
        androidx.lifecycle.LiveData<jp.co.cyvatro.usstock.view.stockheader.model.StockHeader> headerDataStockHeader1 = null;
        java.lang.Boolean stockFlagGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> stockFlagGetValue2 = null;
        jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts stockQuoteGetValue0 = null;
        androidx.lifecycle.LiveData<jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts> stockQuoteGetValue1 = null;
        java.lang.String stockNameGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> stockNameGetValue2 = null;

        // 0xbf is every bit this class sets: 0x80, 0x20 and the five field bits. If none is set,
        // no LiveData is read.
        if ((dirtyFlags & 0xbfL) != 0) {

            // Each section mask is its own field bit plus 0x20 and 0x80. For example 0xa1 is 0x80
            // + 0x20 + 0x1, so this section runs for a new ticker value, a new model or a full
            // invalidate.
            if ((dirtyFlags & 0xa1L) != 0) {


                    if (stockDetailViewModel != null) {
                        // read StockDetailViewModel.stockTicker
                        stockTickerGetValue0 = stockDetailViewModel.getQuoteData();
                    }
                    // Field 0 is bound to whatever getQuoteData returns. Re-registering moves the
                    // observer when the model changes, and a null LiveData drops it.
                    updateLiveDataRegistration(0, stockTickerGetValue0);


                    if (stockTickerGetValue0 != null) {
                        // read StockDetailViewModel.stockTicker.getValue()
                        stockTickerGetValue = stockTickerGetValue0.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (stockDetailViewModel != null) {
                        // read StockDetailViewModel.stockQuote
                        stockQuoteGetValue1 = stockDetailViewModel.getStockInfoData();
                    }
                    // Field 1 tracks getStockInfoData, whose value goes to the included layout's
                    // price model.
                    updateLiveDataRegistration(1, stockQuoteGetValue1);


                    if (stockQuoteGetValue1 != null) {
                        // read StockDetailViewModel.stockQuote.getValue()
                        stockQuoteGetValue0 = stockQuoteGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {


                    if (stockDetailViewModel != null) {
                        // read StockDetailViewModel.stockFlag
                        stockFlagGetValue2 = stockDetailViewModel.getLoading();
                    }
                    // Field 2 tracks getLoading, which drives the header container's visibility.
                    updateLiveDataRegistration(2, stockFlagGetValue2);


                    if (stockFlagGetValue2 != null) {
                        // read StockDetailViewModel.stockFlag.getValue()
                        stockFlagGetValue1 = stockFlagGetValue2.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                    if (stockDetailViewModel != null) {
                        // read StockDetailViewModel.stockName
                        stockNameGetValue2 = stockDetailViewModel.getMessageData();
                    }
                    // Field 3 tracks getMessageData, whose value becomes the name text.
                    updateLiveDataRegistration(3, stockNameGetValue2);


                    if (stockNameGetValue2 != null) {
                        // read StockDetailViewModel.stockName.getValue()
                        stockNameGetValue1 = stockNameGetValue2.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                    if (stockDetailViewModel != null) {
                        // read StockDetailViewModel.headerData
                        headerDataStockHeader1 = stockDetailViewModel.getHeaderData();
                    }
                    // Field 4 tracks getHeaderData, whose value both scale headers share.
                    updateLiveDataRegistration(4, headerDataStockHeader1);


                    if (headerDataStockHeader1 != null) {
                        // read StockDetailViewModel.headerData.getValue()
                        headerDataGetValueStockHeader = headerDataStockHeader1.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xb0L) != 0) {

            // Example: if only the header LiveData changed, dirtyFlags is 0x10. Then 0x10 & 0xb0
            // is non-zero while every other mask gives 0, so only the two headers are rebound,
            // both with the same value.
            ScaleHeaderView.bindHeaderFullSub(this.scaleHeader, headerDataGetValueStockHeader, false);
            ScaleHeaderView.bindHeaderFullSub(this.fixedScaleHeader, headerDataGetValueStockHeader, false);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Values from field 1 go to setPriceModel and values from field 0 to
            // setPriceLabelModel. Each is set only when its mask matches, so unchanged values are
            // not pushed again.
            this.layoutMajorChart.setPriceModel(stockQuoteGetValue0);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.layoutMajorChart.setPriceLabelModel(stockTickerGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // With no model or no value, null is passed on as it is.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.headerContainer, stockFlagGetValue1);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            TextViewBindingAdapter.setText(this.stockNameText, stockNameGetValue1);
        }
        // Runs the included binding after its models have been set, so it binds the values
        // assigned above in the same pass.
        ViewDataBinding.executeBindingsOn(this.layoutMajorChart);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): stockDetailViewModel.stockTicker
        flag 1 (0x2L): stockDetailViewModel.stockQuote
        flag 2 (0x4L): stockDetailViewModel.stockFlag
        flag 3 (0x8L): stockDetailViewModel.stockName
        flag 4 (0x10L): stockDetailViewModel.headerData
        flag 5 (0x20L): stockDetailViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
