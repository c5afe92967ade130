/*
 * Binds a finance detail layout to a FinancialViewModel so that three text views show its period
 * label, left header and right header LiveData values. Setting the model, or a change in one of
 * those three LiveData objects, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the object lock, re-reads only the affected LiveData,
 * renews its observation and writes the text. The other layout views are resolved once in the
 * constructor and passed to MultiIndicatorBinding.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.stockviewmodel.FinancialViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.MultiIndicator;

public class FragmentStockFinanceDetailBindingImpl extends MultiIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts views with these ids into slots 5 to 11 of the array built by mapBindings; the
        // constructor casts bindings[0] to bindings[11] by these same indices, so the two must
        // change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first, 5);
        sViewsWithIds.put(R.id.second, 6);
        sViewsWithIds.put(R.id.third, 7);
        sViewsWithIds.put(R.id.backIv, 8);
        sViewsWithIds.put(R.id.forwardIv, 9);
        sViewsWithIds.put(R.id.financeDetailIndicator, 10);
        sViewsWithIds.put(R.id.financeRv, 11);
    }
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final SmartTextView firstTextView;
    @NonNull
    private final SmartTextView secondTextView;
    @NonNull
    private final SmartTextView thirdTextView;

    public FragmentStockFinanceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one past the highest slot index 11 used here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentStockFinanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields and matches registration ids 0, 1 and 2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (MultiIndicator) bindings[10]
            , (RecyclerView) bindings[11]
            , (View) bindings[5]
            , (ImageView) bindings[9]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        this.tabLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstTextView = (SmartTextView) bindings[2];
        this.firstTextView.setTag(null);
        this.secondTextView = (SmartTextView) bindings[3];
        this.secondTextView.setTag(null);
        this.thirdTextView = (SmartTextView) bindings[4];
        this.thirdTextView.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the text views are filled, or set to null when no model
        // is set yet.
        invalidateAll();
    }
    /**
     * Starts at -1 and is replaced by 0x10 in the constructor's invalidateAll; every setter ORs in
     * its bit under the lock, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because bit 0x10 alone selects every
                // branch in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Only variable id 36 is accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (36 == variableId) {
            setFinanceDetailItem((FinancialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in all three masks of executeBindings, so the next pass swaps all three LiveData
     * registrations to the new model's objects; a null model clears them and sets every text to
     * null.
     */
    public void setFinanceDetailItem(@Nullable FinancialViewModel FinanceDetailItem) {
        this.indicatorViewModel = FinanceDetailItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 period label, 1 right
        // header, 2 left header. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePeriodLabel((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeRightHeader((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeLeftHeader((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePeriodLabel(MutableLiveData<String> PeriodLabelItem, int fieldId) {
        // Only fieldId 0, the whole-value change reported for a LiveData, marks the value dirty;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightHeader(MutableLiveData<String> RightHeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftHeader(MutableLiveData<String> LeftHeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String indicatorViewModelLeftHeaderGet = null;
        LiveData<java.lang.String> rightHeader = null;
        java.lang.String indicatorViewModelRightHeaderGet = null;
        LiveData<java.lang.String> leftHeader = null;
        LiveData<java.lang.String> periodLabel = null;
        java.lang.String indicatorViewModelPeriodLabelGet = null;
        FinancialViewModel indicatorViewModel = this.indicatorViewModel;

        // 0x1f is the union of all five bits, and each inner mask is one value bit plus 0x8 and
        // 0x10. For example, if only the right header changed, dirtyFlags is 0x2: 0x1c and 0x19
        // miss and 0x1a hits, so only thirdTextView is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {

                        if ((dirtyFlags & 0x1cL) != 0) {
                                        if (indicatorViewModel != null) {
                                            // read FinanceDetailItem.leftHeader
                                            leftHeader = indicatorViewModel.getLeftHeader();
                                        }

                                        // Called even when leftHeader is null, so the observer on
                                        // a previous model's LiveData is dropped; id 2 routes
                                        // later changes to onChangeLeftHeader.
                                        updateLiveDataRegistration(2, leftHeader);

                                        if (leftHeader != null) {
                                            // read FinanceDetailItem.leftHeader.get()
                                            indicatorViewModelLeftHeaderGet = leftHeader.getValue();
                                        }
                        }
                        if ((dirtyFlags & 0x1aL) != 0) {
                                        if (indicatorViewModel != null) {
                                            // read FinanceDetailItem.rightHeader
                                            rightHeader = indicatorViewModel.getRightHeader();
                                        }

                                        updateLiveDataRegistration(1, rightHeader);

                                        if (rightHeader != null) {
                                            // read FinanceDetailItem.rightHeader.get()
                                            indicatorViewModelRightHeaderGet = rightHeader.getValue();
                                        }
                        }
                        if ((dirtyFlags & 0x19L) != 0) {
                                        if (indicatorViewModel != null) {
                                            // read FinanceDetailItem.periodLabel
                                            periodLabel = indicatorViewModel.getPeriodLabel();
                                        }

                                        updateLiveDataRegistration(0, periodLabel);

                                        if (periodLabel != null) {
                                            // read FinanceDetailItem.periodLabel.get()
                                            indicatorViewModelPeriodLabelGet = periodLabel.getValue();
                                        }
                        }
        }
        // Writes use the same masks as the reads above, so a view is touched only when its value
        // was re-read: periodLabel feeds the first view, leftHeader the second and rightHeader the
        // third.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, indicatorViewModelPeriodLabelGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, indicatorViewModelLeftHeaderGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.thirdTextView, indicatorViewModelRightHeaderGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): periodLabel
        flag 1 (0x2L): rightHeader
        flag 2 (0x4L): leftHeader
        flag 3 (0x8L): financeDetailItem
        flag 4 (0x10L): null
    flag mapping end*/
}
