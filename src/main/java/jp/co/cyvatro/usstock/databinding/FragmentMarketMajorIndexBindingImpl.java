/*
 * Binds a refreshable major-index list layout to a HistoryViewModel so that its loading LiveData
 * switches between the list and a LinearLayout. setRefreshModel stores the model in the superclass
 * field and sets bit 0x2. executeBindings follows model, loadingState and loading, registers that
 * LiveData as observed field 0, then passes the inverted value to the list and the raw value to
 * the LinearLayout. A later change of the LiveData sets bit 0x1 in onFieldChange and triggers
 * another rebind.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMarketMajorIndexBindingImpl extends RefreshListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMarketMajorIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the refresh layout at 0, the LinearLayout at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMarketMajorIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (jp.co.cyvatro.usstock.view.view.MyRecyclerView) bindings[2]
            , (jp.co.cyvatro.usstock.view.view.ControlledRefresh) bindings[0]
            );
        this.majorIndexRv.setTag(null);
        this.majorRefreshLayout.setTag(null);
        // The LinearLayout is held here, not in the superclass; executeBindings passes it the raw
        // loading value.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here, so it marks a full rebind; it falls inside the 0x7 mask
                // used by executeBindings.
                mDirtyFlags = 0x4L;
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
        // 66: id of the refreshModel variable
        if (66 == variableId) {
            setRefreshModel((jp.co.cyvatro.usstock.history.viewmodel.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRefreshModel(@Nullable jp.co.cyvatro.usstock.history.viewmodel.HistoryViewModel RefreshModel) {
        this.model = RefreshModel;
        synchronized(this) {
            // OR keeps a pending loading-change bit, so one rebind covers both causes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the loading LiveData, is registered; every other id returns
                // false.
                return onChangeRefreshModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RefreshModelLoadingState, int fieldId) {
        // fieldId 0 is the only change that sets bit 0x1 and returns true to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a flag set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxRefreshModelLoadingStateLoadingGetValue = false;
        // This is the superclass field assigned by setRefreshModel; it may be null.
        jp.co.cyvatro.usstock.history.viewmodel.HistoryViewModel refreshModel = this.model;
        androidx.lifecycle.LiveData<java.lang.Boolean> refreshModelLoadingStateLoading = null;
        jp.co.cyvatro.usstock.history.viewmodel.HistoryViewModel.LoadingState refreshModelLoadingState = null;
        java.lang.Boolean refreshModelLoadingStateLoadingGetValue = null;

        // All three bits share one mask, so any of them re-reads the whole chain. A null at any
        // step leaves the later values null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (refreshModel != null) {
                    // read refreshModel.loadingState
                    refreshModelLoadingState = refreshModel.getLoadingState();
                }


                if (refreshModelLoadingState != null) {
                    // read refreshModel.loadingState.loading
                    refreshModelLoadingStateLoading = refreshModelLoadingState.getLoading();
                }
                // Registering the current LiveData moves the observation when the model changes;
                // null drops it.
                updateLiveDataRegistration(0, refreshModelLoadingStateLoading);


                if (refreshModelLoadingStateLoading != null) {
                    // read refreshModel.loadingState.loading.getValue()
                    refreshModelLoadingStateLoadingGetValue = refreshModelLoadingStateLoading.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(refreshModel.loadingState.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxRefreshModelLoadingStateLoadingGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(refreshModelLoadingStateLoadingGetValue);
        }
        // Example: loading true gives the list false and the LinearLayout true. A null value
        // unboxes to false, so the list gets true while the LinearLayout gets null.
        if ((dirtyFlags & 0x7L) != 0) {

            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.majorIndexRv, androidxDatabindingViewDataBindingSafeUnboxRefreshModelLoadingStateLoadingGetValue);
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.mboundView1, refreshModelLoadingStateLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
