/*
 * Binds the four-pane chart layout to a chart screen view model and feeds two LiveData values into
 * the landscape header view. setChartViewModel stores the model and sets flag 0x4. executeBindings
 * then reads minuteVisible and headerData from the model, registers them as observed fields 0 and
 * 1, and calls LandHeaderView.bindHeader with their current values. Later LiveData changes come
 * back through onFieldChange, set flag 0x1 or 0x2 and trigger another pass. All flag reads and
 * writes happen under synchronized(this), so setters and observer callbacks change the flags one
 * at a time.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renlazo.chart.chart.ui.core.ChartScrollFrame;
import com.renlazo.chart.chart.ui.core.ClickCatcherFrame;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.chart.viewmodel.ChartScreenViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.stockheader.LandHeaderView;
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader;

public class FragmentChartMultiChartBindingImpl extends ChartPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view with an id to its slot in the mapBindings array; slots 0 and 1 (the root
        // and the header) are absent here, so mapBindings locates them through the layout's
        // binding tags.
        sViewsWithIds.put(R.id.chartViewCsfLayout, 2);
        sViewsWithIds.put(R.id.anchor_1, 3);
        sViewsWithIds.put(R.id.chartContainerRl1, 4);
        sViewsWithIds.put(R.id.chartViewCsf1, 5);
        sViewsWithIds.put(R.id.minuteDisableStv1, 6);
        sViewsWithIds.put(R.id.title1, 7);
        sViewsWithIds.put(R.id.tvOptionOne, 8);
        sViewsWithIds.put(R.id.anchor_2, 9);
        sViewsWithIds.put(R.id.chartContainerRl2, 10);
        sViewsWithIds.put(R.id.chartViewCsf2, 11);
        sViewsWithIds.put(R.id.minuteDisableStv2, 12);
        sViewsWithIds.put(R.id.title2, 13);
        sViewsWithIds.put(R.id.tvOptionTwo, 14);
        sViewsWithIds.put(R.id.chartContainerRl3, 15);
        sViewsWithIds.put(R.id.chartViewCsf3, 16);
        sViewsWithIds.put(R.id.minuteDisableStv3, 17);
        sViewsWithIds.put(R.id.title3, 18);
        sViewsWithIds.put(R.id.tvOptionThree, 19);
        sViewsWithIds.put(R.id.anchor_3, 20);
        sViewsWithIds.put(R.id.chartContainerRl4, 21);
        sViewsWithIds.put(R.id.chartViewCsf4, 22);
        sViewsWithIds.put(R.id.minuteDisableStv4, 23);
        sViewsWithIds.put(R.id.title4, 24);
        sViewsWithIds.put(R.id.tvOptionFour, 25);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentChartMultiChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 26 slots: the 24 ids above, plus the root at 0 and the header at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentChartMultiChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields and matches the two updateLiveDataRegistration
        // slots used in executeBindings; each argument casts one slot to the type the parent
        // expects, e.g. slots 3, 9 and 20 are the anchor views.
        super(bindingComponent, root, 2
            , (View) bindings[3]
            , (View) bindings[9]
            , (View) bindings[20]
            , (ClickCatcherFrame) bindings[4]
            , (ClickCatcherFrame) bindings[10]
            , (ClickCatcherFrame) bindings[15]
            , (ClickCatcherFrame) bindings[21]
            , (ChartScrollFrame) bindings[5]
            , (ChartScrollFrame) bindings[11]
            , (ChartScrollFrame) bindings[16]
            , (ChartScrollFrame) bindings[22]
            , (RelativeLayout) bindings[2]
            , (LandHeaderView) bindings[1]
            , (SmartTextView) bindings[6]
            , (SmartTextView) bindings[12]
            , (SmartTextView) bindings[17]
            , (SmartTextView) bindings[23]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[24]
            , (SmartTextView) bindings[25]
            , (SmartTextView) bindings[8]
            , (SmartTextView) bindings[19]
            , (SmartTextView) bindings[14]
            );
        // Clearing the tags on the header and the root removes the markers mapBindings used to
        // locate them.
        this.header.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, so the first executeBindings reads the model even if no setter has run.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Only id 74 is accepted; it is the same id that setChartViewModel reports through
        // notifyPropertyChanged.
        if (74 == variableId) {
            setChartViewModel((ChartScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChartViewModel(@Nullable ChartScreenViewModel ChartViewModel) {
        // mChartViewModel lives in the parent binding; setting flag 0x4 makes the next pass
        // re-read both LiveData from the new model and move the observers off the old one.
        this.mChartViewModel = ChartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls made together are merged into one pass.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for minuteVisible and 1
        // for headerData; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeHeaderData((MutableLiveData<StockHeader>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleData(MutableLiveData<Boolean> VisibleData, int fieldId) {
        // Only field id 0, the whole-value change that a LiveData observer reports, sets the flag;
        // returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderData(MutableLiveData<StockHeader> HeaderData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> visible = null;
        Boolean mobileTimeDisableStockTimeNotify = null;
        LiveData<StockHeader> header = null;
        StockHeader headerHeaderData = null;
        ChartScreenViewModel chartViewModel = mChartViewModel;

        // The mask 0xf covers all four flags, so any change re-reads both values; e.g. a
        // headerData change sets 0x2, 0x2 & 0xf is nonzero, and bindHeader runs with the new
        // header and the current visibility.
        if ((dirtyFlags & 0xfL) != 0) {

                if (chartViewModel != null) {
                        // read chartViewModel.minuteVisible
                    visible = chartViewModel.getMinuteVisible();
                        // read chartViewModel.headerData
                    header = chartViewModel.getHeaderData();
                }
                // With a null model both arguments are null, which drops earlier observers;
                // registering again on each pass is what routes later changes into onFieldChange.
                updateLiveDataRegistration(0, visible);
                updateLiveDataRegistration(1, header);


                // A LiveData that has no value yet returns null, so bindHeader can receive null
                // for either argument.
                if (visible != null) {
                        // read chartViewModel.minuteVisible.getValue()
                    mobileTimeDisableStockTimeNotify = visible.getValue();
                }
                if (header != null) {
                        // read chartViewModel.headerData.getValue()
                    headerHeaderData = header.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Both values reach the header in one call; when the model is null, this call passes
            // null for both.
            LandHeaderView.bindHeader(this.header, headerHeaderData, mobileTimeDisableStockTimeNotify);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chartViewModel.minuteVisible
        flag 1 (0x2L): chartViewModel.headerData
        flag 2 (0x4L): chartViewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
