/*
 * Pushes three text values from an EtfDistributionViewModel into three text views and keeps them
 * current by observing the LiveData that the model exposes. setDistributionModel stores the model
 * and sets a flag. When a pass runs, executeBindings reads each LiveData whose bit (or a covering
 * bit) is set, re-registers it under a local field id and writes its current value to one text
 * view. Later LiveData updates arrive through onFieldChange, which maps the local field id to one
 * flag bit, so only the affected view is rewritten on the next pass. Every flag read and write
 * happens under the instance lock.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.MaxRecyclerView;

public class FragmentStockEtfDistributionHistoryBindingImpl extends RecyclerListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id, and mapBindings locates slots 0 to 4 from the layout
        // itself. The private constructor casts every slot by position.
        sViewsWithIds.put(R.id.unitCL, 5);
        sViewsWithIds.put(R.id.anchorTV, 6);
        sViewsWithIds.put(R.id.distributionHistoryRv, 7);
    }
    // views
    @NonNull
    private final NestedScrollView rootScroll;
    private long mDirtyFlags = -1L;

    public FragmentStockEtfDistributionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStockEtfDistributionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields this binding can observe. It matches the three
        // LiveData registrations in executeBindings, under ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (SmartTextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (MaxRecyclerView) bindings[7]
            , (SmartTextView) bindings[2]
            , (AutoSizeTextView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (SmartTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        // The root scroll view is kept in a field of this class rather than passed to the
        // superclass, and its tag is cleared like the others.
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.firstTv.setTag(null);
        this.secondTv.setTag(null);
        this.valueTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is included in every mask in executeBindings, so an invalidate re-reads
                // all three LiveData and rewrites all three views.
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
        if (29 == variableId) {
            setDistributionModel((jp.co.cyvatro.usstock.etf.viewmodel.EtfDistributionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDistributionModel(@Nullable jp.co.cyvatro.usstock.etf.viewmodel.EtfDistributionViewModel distributionModel) {
        // The model is stored before the flag is set, so the pass that requestRebind schedules
        // reads the new model. Bit 0x8 is in all three read masks, so all three values are re-read
        // from it.
        this.mDistributionModel = distributionModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 29 changed, before the rebind is
        // requested.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id here is the one executeBindings passed to
        // updateLiveDataRegistration, whatever the handler names say. Case 0 is the LiveData from
        // getDistributionRate, case 1 the one from getYearTitle and case 2 the one from
        // getDistributionTotal.
        switch (localFieldId) {
            case 0 :
                return onChangeDistributionTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeDistributionValue((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeDistributionNote((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDistributionTitle(MutableLiveData<String> DistributionTitle, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Any other field id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only under mask 0x19, so only valueTv is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistributionValue(MutableLiveData<String> DistributionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only under mask 0x1a, so only firstTv is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistributionNote(MutableLiveData<String> DistributionNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls only under mask 0x1c, so only secondTv is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String distributionNoteGetValue = null;
        java.lang.String distributionTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> distributionTitleGetValue0 = null;
        androidx.lifecycle.LiveData<java.lang.String> distributionNoteGetValue0 = null;
        androidx.lifecycle.LiveData<java.lang.String> distributionValueGetValue0 = null;
        jp.co.cyvatro.usstock.etf.viewmodel.EtfDistributionViewModel distributionModel = mDistributionModel;
        java.lang.String distributionValueGetValue = null;

        // 0x1f covers all five flags. Each inner mask combines one LiveData bit with the model bit
        // 0x8 and the invalidate bit 0x10. For example, a yearTitle update sets only 0x2, so
        // dirtyFlags is 0x2 and only the 0x1a block runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {


                    // With a null model the LiveData local stays null and null is registered under
                    // id 0. The value local then also stays null and is passed to setText below.
                    if (distributionModel != null) {
                        // read distributionModel.distributionRate
                        distributionNoteGetValue0 = distributionModel.getDistributionRate();
                    }
                    // Re-registering on each qualifying pass makes the binding observe whatever
                    // LiveData the current model returns, replacing what was registered under id 0
                    // before.
                    updateLiveDataRegistration(0, distributionNoteGetValue0);


                    if (distributionNoteGetValue0 != null) {
                        // read distributionModel.distributionRate.getValue()
                        distributionNoteGetValue = distributionNoteGetValue0.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (distributionModel != null) {
                        // read distributionModel.yearTitle
                        distributionTitleGetValue0 = distributionModel.getYearTitle();
                    }
                    updateLiveDataRegistration(1, distributionTitleGetValue0);


                    if (distributionTitleGetValue0 != null) {
                        // read distributionModel.yearTitle.getValue()
                        distributionTitleGetValue = distributionTitleGetValue0.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (distributionModel != null) {
                        // read distributionModel.distributionTotal
                        distributionValueGetValue0 = distributionModel.getDistributionTotal();
                    }
                    updateLiveDataRegistration(2, distributionValueGetValue0);


                    if (distributionValueGetValue0 != null) {
                        // read distributionModel.distributionTotal.getValue()
                        distributionValueGetValue = distributionValueGetValue0.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // firstTv receives the value read from getYearTitle under mask 0x1a.
            TextViewBindingAdapter.setText(this.firstTv, distributionTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.secondTv, distributionValueGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // valueTv receives the value read from getDistributionRate under mask 0x19.
            TextViewBindingAdapter.setText(this.valueTv, distributionNoteGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): distributionModel.distributionRate
        flag 1 (0x2L): distributionModel.yearTitle
        flag 2 (0x4L): distributionModel.distributionTotal
        flag 3 (0x8L): distributionModel
        flag 4 (0x10L): null
    flag mapping end*/
}
