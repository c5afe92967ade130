/*
 * Drives three child bindings from an EtfOrderViewModel: each of three LiveData that the model
 * exposes is observed, and its current value is handed to one child. Inflation produces an
 * eleven-slot array. Included layouts supply chartBaseBinding and etf52WeekBinding, which this
 * class keeps, and mToolbar lives in the superclass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to all three children, and executeBindings ends by running each
 * child's pending pass. setEtfOrderViewModel sets bit 0x10 and LiveData updates set 0x1, 0x2 or
 * 0x8, so each child gets a new value only when its mask matches.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.base.chart.ChartViewModel;
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfUnitTexts;
import jp.co.cyvatro.usstock.etf.viewmodel.EtfOrderViewModel;
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts;
import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.MaxRecyclerView;
import jp.co.cyvatro.usstock.view.view.StockChartView;

public class FragmentStockEtfEtfPriceChartBindingImpl extends StockChartBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 holds layout_base_chart, whose binding goes to slot 4. Slot 2 holds two includes,
        // whose bindings go to slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[]{"layout_base_chart"},
                new int[]{4},
                new int[]{R.layout.layout_base_chart});
        sIncludes.setIncludes(2,
                new String[]{"layout_etf_chart_52week", "layout_etf_chart_detail"},
                new int[]{5, 6},
                new int[]{R.layout.layout_etf_chart_52week, R.layout.layout_etf_chart_detail});
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 are found by id, and the private constructor casts every slot by position.
        sViewsWithIds.put(R.id.arrowButtonIv, 7);
        sViewsWithIds.put(R.id.chartScv, 8);
        sViewsWithIds.put(R.id.volumeRv, 9);
        sViewsWithIds.put(R.id.linkStv, 10);
    }
    @NonNull
    private final ScrollView rootScrollView;
    @Nullable
    private final PriceDetailBinding chartBaseBinding;
    @Nullable
    private final GuidelineBinding etf52WeekBinding;
    private long mDirtyFlags = -1L;

    public FragmentStockEtfEtfPriceChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentStockEtfEtfPriceChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
                , (ImageView) bindings[7]
                , (OrderDetailBinding2) bindings[6]
                , (StockChartView) bindings[8]
                , (LinearLayout) bindings[1]
                , (SmartTextView) bindings[10]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (MaxRecyclerView) bindings[9]
        );
        this.mInfoLayout.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.chartBaseBinding = (PriceDetailBinding) bindings[4];
        // Registering the child as contained routes its own rebind requests through this binding.
        setContainedBinding(this.chartBaseBinding);
        this.etf52WeekBinding = (GuidelineBinding) bindings[5];
        setContainedBinding(this.etf52WeekBinding);
        this.plusContentLl.setTag(null);
        this.mRightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the invalidate bit. It is in every mask below, so all three LiveData are
            // re-read and every child gets a fresh value.
            mDirtyFlags = 0x40L;
        }
        // The children are invalidated as well, since this binding's pass only supplies their
        // models.
        this.chartBaseBinding.invalidateAll();
        this.etf52WeekBinding.invalidateAll();
        this.mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child pass counts as pending here, because executeBindings runs the children's
        // passes.
        if (this.chartBaseBinding.hasPendingBindings()) {
            return true;
        }
        if (this.etf52WeekBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 18 are the two handled variables. Any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setEtfOrderViewModel((EtfOrderViewModel) variable);
        } else if (18 == variableId) {
            setChartModel((ChartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEtfOrderViewModel(@Nullable EtfOrderViewModel etfOrderViewModel) {
        // The model is stored before the flag is set, so the scheduled pass sees it. Bit 0x10 is
        // in all three read masks.
        this.mViewModel = etfOrderViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The body is empty, so the chart model is neither stored nor flagged and setting it schedules
     * nothing.
     */
    public void setChartModel(@Nullable ChartViewModel chartModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so its LiveData observation shares this binding's
        // lifecycle.
        this.chartBaseBinding.setLifecycleOwner(lifecycleOwner);
        this.etf52WeekBinding.setLifecycleOwner(lifecycleOwner);
        this.mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 is getInfo, 1 is getItems and 3
        // is getChart. Id 2 goes to the child-binding handler.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChartData((MutableLiveData<FinanceRowTexts>) object, fieldId);
            case 1:
                return onChangeViewModelSummary((MutableLiveData<EtfUnitTexts>) object, fieldId);
            case 2:
                return onChangeEtfDetailBinding((OrderDetailBinding2) object, fieldId);
            case 3:
                return onChangeViewModelQuote((MutableLiveData<FinanceDetailTexts>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSummary(MutableLiveData<EtfUnitTexts> data, int fieldId) {
        // Bit 0x2 selects mask 0x52, so only mToolbar is given a new value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChartData(MutableLiveData<FinanceRowTexts> data, int fieldId) {
        // Bit 0x1 selects mask 0x51, so only chartBaseBinding gets a new price model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuote(MutableLiveData<FinanceDetailTexts> data, int fieldId) {
        // Bit 0x8 selects mask 0x58, so only etf52WeekBinding gets a new model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEtfDetailBinding(OrderDetailBinding2 ViewModel, int fieldId) {
        // Bit 0x4 lies outside the outer mask 0x5b, so it triggers no reads. The final
        // executeBindingsOn calls still run the children.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so changes made during the pass set new
        // bits and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EtfOrderViewModel etfOrderViewModel = this.mViewModel;
        EtfUnitTexts etfOrderViewModelQuoteValue = null;
        FinanceDetailTexts etfOrderViewModelInfoValue = null;
        LiveData<FinanceDetailTexts> etfOrderViewModelInfo = null;
        FinanceRowTexts etfOrderViewModelChartValue = null;
        LiveData<FinanceRowTexts> etfOrderViewModelChart = null;
        LiveData<EtfUnitTexts> etfOrderViewModelQuote = null;

        // 0x5b is the union of the three read masks. For example, setEtfOrderViewModel sets 0x10,
        // which matches 0x51, 0x52 and 0x58, so all three LiveData are re-read from the new model.
        if ((dirtyFlags & 0x5bL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (etfOrderViewModel != null) {
                    // The local named chart holds the result of getInfo. It is registered as id 0,
                    // and its value goes to chartBaseBinding.
                    etfOrderViewModelChart = etfOrderViewModel.getInfo();
                }
                // A null model registers null here under id 0, and the child is then given null.
                updateLiveDataRegistration(0, etfOrderViewModelChart);


                if (etfOrderViewModelChart != null) {
                    etfOrderViewModelChartValue = etfOrderViewModelChart.getValue();
                }
            }

            if ((dirtyFlags & 0x52L) != 0) {

                if (etfOrderViewModel != null) {
                    // getItems is registered as id 1, and its value reaches mToolbar.
                    etfOrderViewModelQuote = etfOrderViewModel.getItems();
                }
                updateLiveDataRegistration(1, etfOrderViewModelQuote);


                if (etfOrderViewModelQuote != null) {
                    etfOrderViewModelQuoteValue = etfOrderViewModelQuote.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (etfOrderViewModel != null) {
                    // getChart is registered as id 3, and its value reaches etf52WeekBinding.
                    etfOrderViewModelInfo = etfOrderViewModel.getChart();
                }
                updateLiveDataRegistration(3, etfOrderViewModelInfo);


                if (etfOrderViewModelInfo != null) {
                    etfOrderViewModelInfoValue = etfOrderViewModelInfo.getValue();
                }
            }
        }

        // The child setters use the same masks as the reads, so a child is only given a value that
        // was read in this pass.
        if ((dirtyFlags & 0x52L) != 0) {
            this.mToolbar.setOrderDetailViewModel(etfOrderViewModelQuoteValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.chartBaseBinding.setPriceModel(etfOrderViewModelChartValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.etf52WeekBinding.setModel(etfOrderViewModelInfoValue);
        }
        // These calls always run, so children with their own pending work finish inside this pass.
        executeBindingsOn(this.chartBaseBinding);
        executeBindingsOn(this.etf52WeekBinding);
        executeBindingsOn(this.mToolbar);
    }
}
