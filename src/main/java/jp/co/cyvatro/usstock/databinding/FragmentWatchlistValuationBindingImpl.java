/*
 * Binds the valuation list layout, which includes a sort header layout, to a SearchViewModel.
 * setViewModel sets flag 0x20 and requests a rebind. executeBindings reads listState and registers
 * four LiveData values, emptyVisible, subtitle, title and loading, in slots 0 to 3. Each change to
 * one of them comes back through onFieldChange and sets its own dirty bit. These values set the
 * visibility of the included header, the header layout and the list, and fill the title text
 * through setRateAndDateTime. The included SortHeaderBinding is kept in step with this binding:
 * invalidation, pending checks, lifecycle owner and execution are all passed on to it.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.stocklist.viewmodel.SearchViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;

public class FragmentWatchlistValuationBindingImpl extends MyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the count given to mapBindings. The included header is described
        // here rather than in the id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 says the include sits inside the root view, and its binding is stored in slot 5,
        // which the constructor casts to SortHeaderBinding.
        sIncludes.setIncludes(
            0,
            new String[] {"layout_watchlist_valuation_header"},
            new int[] {5},
            new int[] {R.layout.layout_watchlist_valuation_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyLl, 4);
        // Slots 1 to 3, which hold the title text, list and header layout, are not in this map and
        // are found by tag.
        sViewsWithIds.put(R.id.valuationRefreshLayout, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout;

    public FragmentWatchlistValuationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWatchlistValuationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observed local fields 0 to 4, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (View) bindings[4]
            , (SortHeaderBinding) bindings[5]
            , (SmartTextView) bindings[1]
            , (ControlledRefresh) bindings[6]
            , (MyRecyclerView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[3];
        this.headerLayout.setTag(null);
        // The title text, list, header layout and root are the tagged views. Their tags are
        // cleared once they have been collected.
        this.mTitleText.setTag(null);
        this.valuationRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask tested in executeBindings (0x6f, 0x61, 0x66 and
                // 0x68), so a full invalidation recomputes every value.
                mDirtyFlags = 0x40L;
        }
        // The included header is invalidated too, so its own bindings rerun on the next pass.
        headerFixedInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while its include still has work, even when this binding's
        // own flags are clear.
        if (headerFixedInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 131 is accepted, and it is the same id announced by setViewModel.
            if (131 == variableId) {
                setViewModel((SearchViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerFixedInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateLiveDataRegistration calls in executeBindings. Slot 4 is
        // for SortHeaderBinding changes.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeHeaderViewModel((SortHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyVisible(MutableLiveData<Boolean> emptyVisible, int fieldId) {
        // Each handler reacts only to field id 0 and sets its single bit, from 0x1 for slot 0 up
        // to 0x10 for slot 4.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    private boolean onChangeSubtitle(MutableLiveData<String> subtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    private boolean onChangeLoading(MutableLiveData<Boolean> loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    private boolean onChangeHeaderViewModel(SortHeaderBinding HeaderViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        boolean listVisible;
        String subtitle;
        String title;
        boolean headerVisible;
        Boolean emptyVisible;

        // 0x6f is every flag except 0x10. A header-only change (0x10 & 0x6f = 0) skips all reads
        // and falls through to executeBindingsOn.
        if ((dirtyFlags & 0x6fL) != 0) {
            SearchViewModel.SearchListState viewModelListState = null;
            if (viewModel != null) {
                // read viewModel.listState
                viewModelListState = viewModel.getListState();
            }

            // 0x61 is emptyVisible, viewModel and invalidate.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewModelListStateEmptyVisible = null;
                if (viewModelListState != null) {
                    // read viewModel.listState.emptyVisible
                    viewModelListStateEmptyVisible = viewModelListState.getEmptyVisible();
                }
                updateLiveDataRegistration(0, viewModelListStateEmptyVisible);
                if (viewModelListStateEmptyVisible != null) {
                    emptyVisible = viewModelListStateEmptyVisible.getValue();
                } else {
                    emptyVisible = null;
                }
                // safeUnbox maps null to false, so an unset emptyVisible makes the list visible.
                listVisible = !safeUnbox(emptyVisible);
            } else {
                // These defaults are never applied, because the apply step for them is guarded by
                // the same 0x61 mask.
                listVisible = false;
                emptyVisible = null;
            }
            // 0x66 groups subtitle and title. A title-only change gives 0x4 & 0x66 = 0x4, so both
            // values are re-read and passed on together.
            if ((dirtyFlags & 0x66L) != 0) {
                LiveData<String> viewModelListStateSubtitle = null;
                LiveData<String> viewModelListStateTitle = null;
                if (viewModelListState != null) {
                    // read viewModel.listState.subtitle
                    viewModelListStateSubtitle = viewModelListState.getSubtitle();
                    // read viewModel.listState.title
                    viewModelListStateTitle = viewModelListState.getTitle();
                }
                updateLiveDataRegistration(1, viewModelListStateSubtitle);
                updateLiveDataRegistration(2, viewModelListStateTitle);
                // A missing listState or LiveData yields null text for either value.
                subtitle = viewModelListStateSubtitle != null ? viewModelListStateSubtitle.getValue() : null;
                if (viewModelListStateTitle != null) {
                    title = viewModelListStateTitle.getValue();
                } else {
                    title = null;
                }
            } else {
                subtitle = null;
                title = null;
            }
            // 0x68 is loading, viewModel and invalidate.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> viewModelListStateLoading = null;
                if (viewModelListState != null) {
                    // read viewModel.listState.loading
                    viewModelListStateLoading = viewModelListState.getLoading();
                }
                updateLiveDataRegistration(3, viewModelListStateLoading);
                // A null loading value unboxes to false, so the included header is shown.
                headerVisible = !safeUnbox(viewModelListStateLoading != null ? viewModelListStateLoading.getValue() : null);
            } else {
                headerVisible = false;
            }
        } else {
            // When no flag in 0x6f is set, none of the apply steps below run, so these
            // placeholders are never used.
            subtitle = null;
            title = null;
            headerVisible = false;
            emptyVisible = null;
            listVisible = false;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The included header is shown or hidden through its root view.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.headerFixedInclude.getRoot(), Boolean.valueOf(headerVisible));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The header layout gets the raw emptyVisible Boolean, which may be null, while the
            // list gets the boxed negation.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.headerLayout, emptyVisible);
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.valuationRv, Boolean.valueOf(listVisible));
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // Subtitle is passed before title, and both are applied together whenever either
            // changes.
            jp.co.cyvatro.usstock.databinding2.BindingAdapters.setRateAndDateTime(this.mTitleText, subtitle, title);
        }
        // This runs on every pass whatever the flags, so a pending change in the include, such as
        // one flagged 0x10, is still carried out.
        executeBindingsOn(headerFixedInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listState.emptyVisible
        flag 1 (0x2L): viewModel.listState.subtitle
        flag 2 (0x4L): viewModel.listState.title
        flag 3 (0x8L): viewModel.listState.loading
        flag 4 (0x10L): headerViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
