/*
 * Binds a headline list layout to a MarketListViewModel so that a loading flag decides between the
 * title text and the list. setViewModel stores the model and marks it dirty. executeBindings then
 * reads loadingState.getFlag(), registers that LiveData as observed field 0 and pushes its value
 * to both views. A later change of that LiveData comes back through onFieldChange, which sets
 * dirty bit 1 and leads to another rebind. Dirty bits are only read and changed under the object
 * lock, so flags set from other calls are not lost.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.usstock.history.viewmodel.MarketListViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;

public class FragmentMarketHeadLineBindingImpl extends RefreshRecyclerBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Dirty bits: 1 = loading flag, 2 = view model, 4 = all
    private long mDirtyFlags = -1L;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentMarketHeadLineBindingImpl(@Nullable DataBindingComponent component, @NonNull View root)
    {
        // The array has three slots: the refresh layout at 0, the list at 1 and the title at 2, as
        // the private constructor casts them.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value)
    {
        boolean handled;
        // 41 is the id of the view model variable
        if (41 == variableId) {
            setViewModel((MarketListViewModel)value);
            handled = true;
        } else {
            // Any other id is left unhandled and reported as false.
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings()
    {
        for (;;)
        {
            synchronized (this)
            {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 4 is the invalidate-all bit; it lies inside the 0x7 mask, so the next
            // executeBindings re-reads everything.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private FragmentMarketHeadLineBindingImpl(DataBindingComponent component, View root, Object[] bindings)
    {
        // 1 tells the superclass that one local field is observed: the LiveData registered as id 0
        // in executeBindings.
        super(component, root, 1, (SmartTextView)bindings[2], (MyRecyclerView)bindings[1], (ControlledRefresh)bindings[0]);
        titleText.setTag(null);
        headLineRv.setTag(null);
        headlineRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable MarketListViewModel viewModel)
    {
        this.mViewModel = viewModel;
        synchronized (this)
        {
            // OR keeps any bit already set by a pending LiveData change, so both causes are
            // handled by the same rebind.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
        default:
            return false;
        case 0:
        }
        // Local field 0 is the only one ever registered, so it is the only one handled.
        return onChangeViewModelData((MutableLiveData)object, fieldId);
    }

    private boolean onChangeViewModelData(MutableLiveData<Boolean> liveData, int fieldId)
    {
        switch (fieldId)
        {
        default:
            return false;
        case 0:
            synchronized (this)
            {
                // Only field id 0 marks the binding dirty; any other id returns false, and no
                // rebind follows.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Copying and clearing under the lock means a change flagged while binding runs goes
            // into the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MarketListViewModel marketListViewModel = this.mViewModel;
        long changedFlags = dirtyFlags & 0x7;
        boolean listVisible = false;
        Boolean flag = null;
        // Any of the three bits causes the flag to be re-read. Each step of the chain checks for
        // null, so a missing model or loading state just leaves the flag null.
        if (changedFlags != 0L) {
            MarketListViewModel.LoadingState loadingState = null;
            if (marketListViewModel != null) {
                loadingState = marketListViewModel.getLoadingState();
            }
            LiveData<Boolean> flagLiveData = null;
            if (loadingState != null) {
                flagLiveData = loadingState.getFlag();
            }
            // Registering the current LiveData moves the observation to it when the model is
            // replaced; a null LiveData drops the observation.
            updateLiveDataRegistration(0, flagLiveData);
            if (flagLiveData != null) {
                flag = (Boolean)flagLiveData.getValue();
            }
            // safeUnbox turns null into false. A null flag therefore gives listVisible true, and a
            // true flag gives false, so the list is shown only while the flag is not true.
            listVisible = !ViewDataBinding.safeUnbox(flag);
        }
        if (changedFlags != 0L) {
            // The title gets the raw flag, which may be null, while the list gets its inverse.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(titleText, flag);
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(headLineRv, Boolean.valueOf(listVisible));
        }
    }
}
