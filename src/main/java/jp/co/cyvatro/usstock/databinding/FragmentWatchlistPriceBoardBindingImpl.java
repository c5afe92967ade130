/*
 * Binds the price board list layout to a StockListViewModel. setViewModel stores the model, sets
 * flag 0x4 and requests a rebind. executeBindings reads the model's listState and registers its
 * loadingVisible and emptyVisible LiveData in local slots 0 and 1. A change to either comes back
 * through onFieldChange and sets flag 0x1 or 0x2. Visibility then follows these values: the header
 * shows when loading is not visible, the empty layout follows emptyVisible, and the list shows
 * when it is false. Dirty flags are read and written only while synchronized on the binding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.stocklist.viewmodel.StockListViewModel;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;

public class FragmentWatchlistPriceBoardBindingImpl extends ControlledListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, which hold the list and the empty-state LinearLayout, are not in this
        // map, so mapBindings finds them by their tags; slot 0 is the root.
        sViewsWithIds.put(R.id.headerInclude, 3);
        sViewsWithIds.put(R.id.emptyLl, 4);
        sViewsWithIds.put(R.id.priceBoardRefreshLayout, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentWatchlistPriceBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWatchlistPriceBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (View) bindings[4]
            , (View) bindings[3]
            , (ControlledRefresh) bindings[5]
            , (MyRecyclerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.priceBoardRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks 0xd and 0xe used in executeBindings, so the next
                // pass recomputes header, empty layout and list visibility together.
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
        // Only id 87 is accepted, and it is the same id announced by setViewModel.
        if (87 == variableId) {
            setViewModel((StockListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StockListViewModel ViewModel) {
        // mViewModel is a field of the parent binding; executeBindings reads it after the flags
        // are snapshot.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding are told that property 87 changed before the rebind is queued.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 holds
        // listState.loadingVisible and slot 1 holds listState.emptyVisible, even though the second
        // handler is named for refresh.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeRefresh((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the flag. Returning true reports the change as one that needs a
            // rebind, and any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeRefresh(MutableLiveData<Boolean> Refresh, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is the emptyVisible bit that masks 0xe and 0xf test.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        StockListViewModel.ListState viewModelListState = null;
        LiveData<Boolean> viewModelListStateEmptyVisibleGetValue = null;
        Boolean viewModelListStateEmptyVisibleZero = null;
        boolean viewModelListStateEmptyVisibleIsVisibleNot = false;
        LiveData<Boolean> viewModelListStateLoadingVisible = null;
        Boolean viewModelListStateLoadingVisibleGetValueZero = null;
        boolean viewModelListStateLoadingVisibleIsVisibleNot = false;
        // The flags are copied and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StockListViewModel viewModel = mViewModel;
        // 0xf covers every flag. The listState is read once here and shared by both groups below.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.listState
                    viewModelListState = viewModel.getListState();
                }


                // 0xd is loadingVisible, viewModel and invalidate. If only emptyVisible changed,
                // the flags are 0x2, 0x2 & 0xd is 0, and this group is skipped while the 0xe group
                // runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelListState != null) {
                            // read viewModel.listState.loadingVisible
                            viewModelListStateLoadingVisible = viewModelListState.getLoadingVisible();
                        }
                        // Slot 0 is registered with whichever loadingVisible LiveData is current,
                        // or null when the model or listState is missing, so a replaced listState
                        // is observed from then on.
                        updateLiveDataRegistration(0, viewModelListStateLoadingVisible);


                        if (viewModelListStateLoadingVisible != null) {
                            // read viewModel.listState.loadingVisible.getValue()
                            viewModelListStateLoadingVisibleGetValueZero = viewModelListStateLoadingVisible.getValue();
                        }


                        // read !viewModel.listState.loadingVisible.getValue()
                        viewModelListStateLoadingVisibleIsVisibleNot = !ViewDataBinding.safeUnbox(viewModelListStateLoadingVisibleGetValueZero);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelListState != null) {
                            // read viewModel.listState.emptyVisible
                            viewModelListStateEmptyVisibleGetValue = viewModelListState.getEmptyVisible();
                        }
                        // Slot 1 tracks emptyVisible, and its changes arrive through
                        // onChangeRefresh.
                        updateLiveDataRegistration(1, viewModelListStateEmptyVisibleGetValue);


                        if (viewModelListStateEmptyVisibleGetValue != null) {
                            // read viewModel.listState.emptyVisible.getValue()
                            viewModelListStateEmptyVisibleZero = viewModelListStateEmptyVisibleGetValue.getValue();
                        }


                        // read !viewModel.listState.emptyVisible.getValue()
                        viewModelListStateEmptyVisibleIsVisibleNot = !ViewDataBinding.safeUnbox(viewModelListStateEmptyVisibleZero);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This is applied only when the loading group was recomputed, so an emptyVisible-only
            // change leaves the header untouched.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.headerInclude, viewModelListStateLoadingVisibleIsVisibleNot);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The empty layout gets the raw Boolean, which may be null, while the list gets the
            // negated primitive computed above.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.mboundView2, viewModelListStateEmptyVisibleZero);
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.priceBoardRv, viewModelListStateEmptyVisibleIsVisibleNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listState.loadingVisible
        flag 1 (0x2L): viewModel.listState.emptyVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
