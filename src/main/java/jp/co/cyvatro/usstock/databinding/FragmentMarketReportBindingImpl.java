/*
 * Binds a report list screen to a ToggleViewModel, where the toggle state's enabled LiveData,
 * observed in the single local slot 0 (hence the 1 given to the base class), sets the visibility
 * of a SmartTextView and a RecyclerView. A value change sets bit 0x1, setReportViewModel sets 0x2
 * and invalidateAll sets 0x4. Since the one mask 0x7 covers all three, any dirty pass rereads the
 * state and rebinds both views.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.history.viewmodel.ToggleViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

public class FragmentMarketReportBindingImpl extends RefreshRecyclerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout gets a fixed slot, 3; the root, list and text view are found by
        // binding tags in slots 0 to 2.
        sViewsWithIds.put(R.id.reportRefreshLayout, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentMarketReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This runs from the constructor after the -1 field initializer and overwrites it, so
            // the first pass sees only 0x4, which still falls inside mask 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 98 is accepted, with a cast to ToggleViewModel; other ids return false.
        if (98 == variableId) {
            setReportViewModel((ToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private FragmentMarketReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SmartTextView) bindings[2]
            , (ControlledRefresh) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.smartTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setReportViewModel(@Nullable ToggleViewModel ReportViewModel) {
        // The model is stored before the flag so the scheduled pass reads it; with a null model,
        // the LiveData slot is unregistered on that pass.
        this.viewModel = ReportViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so an enabled change during the pass
            // triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToggleViewModel viewModel = this.viewModel;
        boolean loadingValueInverse = false;
        Boolean loadingValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                ToggleViewModel.ToggleState viewModelToggleState = null;
                if (viewModel != null) {
                    // read viewModel.toggleState
                    viewModelToggleState = viewModel.getToggleState();
                }

                LiveData<Boolean> loadingLiveData = null;
                if (viewModelToggleState != null) {
                    // read viewModel.toggleState.enabled
                    loadingLiveData = viewModelToggleState.getEnabled();
                }
                // A null LiveData, from a null model or state, drops the observer on slot 0, so
                // the old LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, loadingLiveData);


                if (loadingLiveData != null) {
                    // read viewModel.toggleState.enabled.getValue()
                    loadingValue = loadingLiveData.getValue();
                }

            // safeUnbox maps null to false, so an unset enabled value gives the list true and the
            // text view null.
            loadingValueInverse = !safeUnbox(loadingValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.smartTextView, loadingValue);
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.recyclerView, loadingValueInverse);
        }
    }
}
