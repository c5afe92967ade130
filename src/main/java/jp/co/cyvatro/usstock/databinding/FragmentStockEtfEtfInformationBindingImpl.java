/*
 * Fills five text views from the details LiveData of an EtfInfoViewModel and hands the value of
 * its summary LiveData to a child binding, keeping both current through LiveData observation.
 * Inflation yields a sixteen-slot array, and one included layout supplies a child binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to headerBinding, so it
 * rebinds and observes alongside this binding. setViewModel sets bit 0x8, and LiveData updates set
 * 0x1 or 0x4 through onFieldChange. executeBindings reads only the sources whose masks match,
 * writes the views and then runs the child's pending pass.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateDetailBean;
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfUnitTexts;
import jp.co.cyvatro.usstock.etf.viewmodel.EtfInfoViewModel;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.MaxRecyclerView;

public class FragmentStockEtfEtfInformationBindingImpl extends AutoSizeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots. The include call places one included layout inside the view in
        // slot 1 and puts its binding in slot 7, which the private constructor casts to
        // OrderDetailBinding2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1
            , new String[] {"layout_etf_chart_detail"}
            , new int[] {7}
            , new int[] {R.layout.layout_etf_chart_detail});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 15 are found by id and passed to the superclass by position, so renumbering
        // any of them requires changing the matching cast.
        sViewsWithIds.put(R.id.indexStv, 8);
        sViewsWithIds.put(R.id.balanceTypeStv, 9);
        sViewsWithIds.put(R.id.areaStv, 10);
        sViewsWithIds.put(R.id.pairStv, 11);
        sViewsWithIds.put(R.id.riseDateStv, 12);
        sViewsWithIds.put(R.id.rateDetailRv, 13);
        sViewsWithIds.put(R.id.securityDateStv, 14);
        sViewsWithIds.put(R.id.brandDetailRv, 15);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentStockEtfEtfInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStockEtfEtfInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local fields this binding may observe. executeBindings registers
        // ids 0 and 2, and onFieldChange also handles id 1.
        super(bindingComponent, root, 3
            , (SmartTextView) bindings[10]
            , (AutoSizeTextView) bindings[5]
            , (SmartTextView) bindings[9]
            , (AutoSizeTextView) bindings[4]
            , (MaxRecyclerView) bindings[15]
            , (OrderDetailBinding2) bindings[7]
            , (LinearLayout) bindings[1]
            , (SmartTextView) bindings[8]
            , (AutoSizeTextView) bindings[3]
            , (SmartTextView) bindings[2]
            , (SmartTextView) bindings[11]
            , (AutoSizeTextView) bindings[6]
            , (MaxRecyclerView) bindings[13]
            , (SmartTextView) bindings[12]
            , (SmartTextView) bindings[14]
            );
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.footerLayout.setTag(null);
        this.changeText.setTag(null);
        this.statusText.setTag(null);
        // The root scroll view is held in this class, not in the superclass, and executeBindings
        // never writes to it.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask below, so an invalidate re-reads both LiveData and
                // rewrites every bound view.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, because this binding's pass only hands it a model and its
        // own views are refreshed by its own pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the child counts as pending here, since executeBindings drives the
        // child's pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((EtfInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EtfInfoViewModel ViewModel) {
        // The model is stored before the flag is set, so the scheduled pass reads it. Bit 0x8 is
        // part of both read masks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its LiveData observation follows the same lifecycle as
        // this binding's.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 is the summary LiveData and 2 is
        // the details LiveData. Id 1 goes to the child-binding handler.
        switch (localFieldId) {
            case 0 :
                return onChangeQuote((MutableLiveData<EtfUnitTexts>) object, fieldId);
            case 1 :
                return onChangeIndexInfo((OrderDetailBinding2) object, fieldId);
            case 2 :
                return onChangeDetail((MutableLiveData<EtfRateDetailBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuote(MutableLiveData<EtfUnitTexts> Quote, int fieldId) {
        // Only field id 0, the LiveData value itself, counts as a change. Other ids return false
        // and request no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 falls only under mask 0x19, so only the child receives a new
                        // summary value.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeIndexInfo(OrderDetailBinding2 IndexInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 lies outside the outer mask 0x1d, so this flag alone reads
                        // nothing and writes no view. executeBindingsOn still runs the child's
                        // pass.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeDetail(MutableLiveData<EtfRateDetailBean> Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 falls under mask 0x1c, so the five text views are rewritten from
                        // the details value.
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelDetailRateTrade = null;
        String viewModelDetailSecurityRate = null;
        String viewModelDetailNav = null;
        String viewModelDetailChange = null;
        String viewModelDetailVolume = null;
        EtfUnitTexts viewModelQuoteValue = null;
        LiveData<EtfRateDetailBean> viewModelDetails = null;
        EtfInfoViewModel viewModel = mViewModel;
        EtfRateDetailBean viewModelDetailsGetValue = null;
        LiveData<EtfUnitTexts> viewModelSummary = null;
        // The flags are copied and cleared under one lock, so changes that arrive during the pass
        // set new bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, a details update gives dirtyFlags 0x4. That passes 0x1d and 0x1c but not
        // 0x19, so only the details branch reads and only the text views are written.
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.getSummary();
                    }
                    // Registering on each qualifying pass makes the binding follow the summary
                    // LiveData of the current model. A null model registers null under id 0.
                    updateLiveDataRegistration(0, viewModelSummary);


                    if (viewModelSummary != null) {
                        // read viewModel.summary.getValue()
                        viewModelQuoteValue = viewModelSummary.getValue();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails = viewModel.getDetails();
                    }
                    updateLiveDataRegistration(2, viewModelDetails);


                    if (viewModelDetails != null) {
                        // read viewModel.details.getValue()
                        viewModelDetailsGetValue = viewModelDetails.getValue();
                    }


                    // A null details value leaves all five strings null, and those nulls are
                    // passed to the views below.
                    if (viewModelDetailsGetValue != null) {
                        viewModelDetailChange = viewModelDetailsGetValue.getChange();
                        viewModelDetailVolume = viewModelDetailsGetValue.getAmount();
                        viewModelDetailSecurityRate = viewModelDetailsGetValue.getRate();
                        viewModelDetailRateTrade = viewModelDetailsGetValue.getUnit();
                        viewModelDetailNav = viewModelDetailsGetValue.getNav();
                    }
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Each view takes a getter whose name differs from the view's: getUnit goes to
            // nameText, getRate to priceText, getNav to statusText and getAmount to volumeText.
            TextViewBindingAdapter.setText(this.nameText, viewModelDetailRateTrade);
            TextViewBindingAdapter.setText(this.priceText, viewModelDetailSecurityRate);
            TextViewBindingAdapter.setText(this.changeText, viewModelDetailChange);
            TextViewBindingAdapter.setText(this.statusText, viewModelDetailNav);
            TextViewBindingAdapter.setText(this.volumeText, viewModelDetailVolume);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The child receives the summary's current value, which may be null, only when the
            // summary block ran in this pass.
            this.headerBinding.setOrderDetailViewModel(viewModelQuoteValue);
        }
        // Runs on every pass, so any pending pass in the child completes within this one.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.summary
        flag 1 (0x2L): headerBinding
        flag 2 (0x4L): viewModel.details
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
