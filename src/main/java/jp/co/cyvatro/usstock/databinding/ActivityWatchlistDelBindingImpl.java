/*
 * Binds the watchlist delete layout to a HistoryViewModel: delRv is shown or hidden from
 * getDataChanged(), and titleText is enabled from getLoading(). setViewModel and the two LiveData
 * callbacks only set dirty bits. executeBindings then reads and clears the bits, re-registers the
 * LiveData in local slots 0 and 1, and updates only the views whose bits are set. Changes to
 * mDirtyFlags are made inside synchronized blocks on the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.stocklist.viewmodel.HistoryViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ActivityWatchlistDelBindingImpl extends RecyclerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 = list visibility, 2 = has data, 4 = view model, 8 = all
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 come from this id table; delRv and titleText at slots 1 and 2 and the
        // root at 0 are still read by index in the private constructor.
        sViewsWithIds.put(R.id.headerInclude, 3);
        sViewsWithIds.put(R.id.footer_line, 4);
    }

    public ActivityWatchlistDelBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Handles whatever LiveData sits in slot 0, which executeBindings sets to getDataChanged().
     * Bit 1 hits mask 13 but not mask 14 (1 & 14 is 0), so only delRv's visibility is redone.
     * Field ids other than 0 return false.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return handled;
                }
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // 135 is the id of the view model variable
        if (135 == variableId) {
            this.setViewModel((HistoryViewModel) value);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    private ActivityWatchlistDelBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Two local fields, for the LiveData that executeBindings registers in slots 0 and 1.
        super(component, root, 2, (RecyclerView) bindings[1], (View) bindings[4], (BaseHeader) bindings[3], (SmartTextView) bindings[2]);
        delRv.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        titleText.setTag((Object) null);
        this.setRootTag(root);
        // Sets the flags to 8, which lies in both masks 13 and 14, so the first pass reads every
        // value even though no view model is set yet.
        this.invalidateAll();
    }

    /**
     * Bit 4 is in both masks, so a new view model refreshes visibility and enabled state and moves
     * both LiveData registrations to the new model.
     */
    public void setViewModel(@Nullable HistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelData((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Handles slot 1, which executeBindings sets to getLoading(). Bit 2 lies only in mask 14, so
     * only titleText's enabled state is redone.
     */
    private boolean onChangeViewModelData(MutableLiveData<Boolean> liveData, int fieldId) {
        boolean handled = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    return handled;
                }
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a change arriving during this pass
            // leaves fresh bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryViewModel historyViewModel = this.mViewModel;
        Boolean shouldShowHeaderModifyAndDelete = null;
        boolean enabled = false;
        Boolean hasDataValue = null;
        LiveData<Boolean> booleanLiveData = null;
        LiveData<Boolean> hasData = null;
        // Mask 15 is any dirty bit. With a null view model, both slots are registered with null
        // and enabled stays false.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                if (historyViewModel != null) {
                    booleanLiveData = historyViewModel.getDataChanged();
                }
                this.updateLiveDataRegistration(0, booleanLiveData);
                if (booleanLiveData != null) {
                    shouldShowHeaderModifyAndDelete = booleanLiveData.getValue();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                if (historyViewModel != null) {
                    hasData = historyViewModel.getLoading();
                }
                this.updateLiveDataRegistration(1, hasData);
                if (hasData != null) {
                    hasDataValue = hasData.getValue();
                }
                // safeUnbox turns a missing value into false, so titleText stays disabled until
                // getLoading() holds true.
                enabled = ViewDataBinding.safeUnbox(hasDataValue);
            }
        }
        Boolean visible = shouldShowHeaderModifyAndDelete;
        if ((13 & dirtyFlags) != 0) {
            // visible may be null, from no view model or no value yet, and is passed on as is.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(delRv, visible);
        }
        if ((dirtyFlags & 14) != 0) {
            titleText.setEnabled(enabled);
        }
    }

}
