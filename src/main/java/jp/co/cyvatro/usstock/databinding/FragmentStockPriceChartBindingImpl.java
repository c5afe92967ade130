/*
 * Binds a stock price chart layout to a StockInfoViewModel and to three included child layouts.
 * Five LiveData values of the model are each observed under their own registration id. A change,
 * or a new model, sets bits in mDirtyFlags; executeBindings then re-reads only the flagged values.
 * Three of those values go to the child bindings, one controls the visibility of a content row and
 * a divider, and one sets a link text. Invalidation, pending-binding checks and the lifecycle
 * owner are passed on to the children, so they rebind together with this binding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.base.chart.ChartViewModel;
import jp.co.cyvatro.usstock.stockmodel.FinanceCellTexts;
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts;
import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts;
import jp.co.cyvatro.usstock.stockviewmodel.StockInfoViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.MaxRecyclerView;
import jp.co.cyvatro.usstock.view.view.StockChartView;

public class FragmentStockPriceChartBindingImpl extends StockChartBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots in total. Slot 1 hosts the base chart layout, whose binding lands in
        // slot 7. Slot 2 hosts the 52-week and detail layouts in slots 8 and 9, which the
        // constructor reads back as week52Layout and detailLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_base_chart"},
            new int[] {7},
            new int[] {R.layout.layout_base_chart});
        sIncludes.setIncludes(2, 
            new String[] {"layout_base_chart_52week","layout_base_chart_detail"},
            new int[] {8,9},
            new int[] {R.layout.layout_base_chart_52week,R.layout.layout_base_chart_detail});
        // Views with these ids go to slots 10 to 13, which the constructor passes to the
        // StockChartBinding4 superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrowButtonIv, 10);
        sViewsWithIds.put(R.id.chartScv, 11);
        sViewsWithIds.put(R.id.volumeRv, 12);
        sViewsWithIds.put(R.id.linkStv, 13);
    }
    @NonNull
    private final ScrollView scrollView;
    @Nullable
    private final PriceDetailBinding baseChartLayout;
    @Nullable
    private final LayoutBaseChart52WeekBinding week52Layout;
    @Nullable
    private final AutoSizeTextBinding2 detailLayout;
    @NonNull
    private final LinearLayout contentLayout2;
    @NonNull
    private final SmartTextView linkTextView;
    @NonNull
    private final View divider;
    /**
     * Bits: 0x1 dateVisible, 0x2 priceState, 0x4 formattedState, 0x8 date text, 0x10 headerState,
     * 0x20 view model replaced, 0x80 full invalidate. Starts at -1 until the constructor's
     * invalidateAll sets 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentStockPriceChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14-slot array, including the child bindings of the included
        // layouts, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The change handlers take the same lock, so a change that arrives mid-pass leaves its bit
        // set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> dateVisibleLiveData = null;
        Boolean dateVisibleValue = null;
        LiveData<FinanceDetailTexts> quoteLiveData = null;
        FinanceDetailTexts priceStateValue = null;
        LiveData<FinanceRowTexts> statusLiveData = null;
        FinanceRowTexts rangeValue = null;
        LiveData<String> titleLiveData = null;
        String titleValue = null;
        LiveData<FinanceCellTexts> headerStateLiveData = null;
        FinanceCellTexts headerStateValue = null;
        StockInfoViewModel viewModel = this.viewModel;

        // 0xbf covers bits 0 to 5 plus 0x80. Each inner mask is one value bit plus 0x20 and 0x80,
        // so a new model or a full invalidate re-reads all five values. For example, if only
        // priceState changed, dirtyFlags is 0x2: only 0xa2 matches, so below only
        // week52Layout.setQuote runs.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.dateVisible
                        dateVisibleLiveData = viewModel.getDateVisible();
                    }
                    // Id 0 routes later dateVisible changes to onLoadingChanged through
                    // onFieldChange; passing null when there is no model drops the observer of a
                    // previous model's LiveData.
                    updateLiveDataRegistration(0, dateVisibleLiveData);


                    if (dateVisibleLiveData != null) {
                        // read viewModel.dateVisible.getValue()
                        dateVisibleValue = dateVisibleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.priceState
                        quoteLiveData = viewModel.getPriceState();
                    }
                    updateLiveDataRegistration(1, quoteLiveData);


                    if (quoteLiveData != null) {
                        // read viewModel.priceState.getValue()
                        priceStateValue = quoteLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.formattedState
                        statusLiveData = viewModel.getFormattedState();
                    }
                    updateLiveDataRegistration(2, statusLiveData);


                    if (statusLiveData != null) {
                        // read viewModel.formattedState.getValue()
                        rangeValue = statusLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        titleLiveData = viewModel.getDateText();
                    }
                    updateLiveDataRegistration(3, titleLiveData);


                    if (titleLiveData != null) {
                        // read viewModel.title.getValue()
                        titleValue = titleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.headerState
                        headerStateLiveData = viewModel.getHeaderState();
                    }
                    updateLiveDataRegistration(4, headerStateLiveData);


                    if (headerStateLiveData != null) {
                        // read viewModel.headerState.getValue()
                        headerStateValue = headerStateLiveData.getValue();
                    }
            }
        }
        // Each child gets its value only when its own bit, the model bit or the full-invalidate
        // bit was set; with a null model the children are handed null.
        if ((dirtyFlags & 0xa4L) != 0) {
            this.baseChartLayout.setPriceModel(rangeValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.week52Layout.setQuote(priceStateValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.detailLayout.setItemViewModel(headerStateValue);
        }
        // The same value drives both contentLayout2 and divider, so they show and hide together.
        if ((dirtyFlags & 0xa1L) != 0) {
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.contentLayout2, dateVisibleValue);
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.divider, dateVisibleValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.linkTextView, titleValue);
        }
        // Children run after their inputs are set above, so their own bindings see the new values
        // in this same pass; this happens on every pass, even when none of this binding's bits
        // were set.
        executeBindingsOn(baseChartLayout);
        executeBindingsOn(week52Layout);
        executeBindingsOn(detailLayout);
    }
    /**
     * Reports pending work if this binding has any bit set or any child has pending bindings, so a
     * caller waiting for settled bindings also waits for the included layouts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseChartLayout.hasPendingBindings()) {
            return true;
        }
        if (week52Layout.hasPendingBindings()) {
            return true;
        }
        if (detailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone selects every branch. The children are invalidated as well, so their
            // whole content is rebound in the pass that requestRebind schedules.
            mDirtyFlags = 0x80L;
        }
        baseChartLayout.invalidateAll();
        week52Layout.invalidateAll();
        detailLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseChartLayout.setLifecycleOwner(lifecycleOwner);
        week52Layout.setLifecycleOwner(lifecycleOwner);
        detailLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0, the whole-value change reported for a LiveData, sets bit 0x1; anything else
     * returns false and schedules no rebind.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> LoadingLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onQuoteChanged(MutableLiveData<FinanceDetailTexts> QuoteLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRangeChanged(MutableLiveData<FinanceRowTexts> RangeLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<String> TitleLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusChanged(MutableLiveData<FinanceCellTexts> StatusLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 90 and 18 return true; any other id returns false.
        if (90 == variableId) {
            setViewModel((StockInfoViewModel) variable);
        }
        else if (18 == variableId) {
            setBaseChartModel((ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every mask in executeBindings, so the next pass moves all five LiveData
     * registrations over to the new model's objects.
     */
    public void setViewModel(@Nullable StockInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setBaseChartModel(@Nullable ChartViewModel BaseChartModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id from executeBindings: 0 dateVisible, 1 priceState, 2
        // formattedState, 3 date text, 4 headerState.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onQuoteChanged((MutableLiveData<FinanceDetailTexts>) object, fieldId);
            case 2 :
                return onRangeChanged((MutableLiveData<FinanceRowTexts>) object, fieldId);
            case 3 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onStatusChanged((MutableLiveData<FinanceCellTexts>) object, fieldId);
        }
        return false;
    }

    private FragmentStockPriceChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields and matches registration ids 0 to 4; the views in
        // slots 10 to 13 and slots 1, 2 and 6 are passed in the order the superclass constructor
        // takes them.
        super(bindingComponent, root, 5
            , (ImageView) bindings[10]
            , (StockChartView) bindings[11]
            , (LinearLayout) bindings[1]
            , (SmartTextView) bindings[13]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (MaxRecyclerView) bindings[12]
            );
        this.linearLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.baseChartLayout = (PriceDetailBinding) bindings[7];
        // Attaches each included child binding to this one; all three must be assigned before the
        // closing invalidateAll, which calls into each child.
        setContainedBinding(this.baseChartLayout);
        this.week52Layout = (LayoutBaseChart52WeekBinding) bindings[8];
        setContainedBinding(this.week52Layout);
        this.detailLayout = (AutoSizeTextBinding2) bindings[9];
        setContainedBinding(this.detailLayout);
        this.contentLayout2 = (LinearLayout) bindings[3];
        this.contentLayout2.setTag(null);
        this.linkTextView = (SmartTextView) bindings[4];
        this.linkTextView.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.plusContentLl.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
