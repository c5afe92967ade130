/*
 * Binds the stock search screen: a root RelativeLayout holding an included search bar (stockInput)
 * and three views found by id, with a BrandSearchViewModel as its one variable. Setting the view
 * model, or a change in its searchText LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the current text, pushes it into stockInput and runs stockInput's own
 * bindings. The bits are 0x1 for the search bar, 0x2 for the text LiveData, 0x4 for the view model
 * and 0x8 for a full invalidate, and all of them are changed under the object's lock.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.stocksearch.viewmodel.BrandSearchViewModel;

public class FragmentStockSearchBindingImpl extends RecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included search bar gets the same owner; its LiveData bindings are only observed
        // while it has one.
        stockInput.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x8 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Five binding slots: index 0 is the root, the layout included inside it fills index 1,
        // and indices 2 to 4 are the views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0
                , new String[] {"layout_stock_search_input"}
                , new int[] {1}
                , new int[] {R.layout.layout_stock_search_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seekerContainerFl, 2);
        sViewsWithIds.put(R.id.brandHistoryListRv, 3);
        sViewsWithIds.put(R.id.stockSearchSuggestFragmentContainer, 4);
    }

    public FragmentStockSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStockSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, matching the onFieldChange cases: slot 0 for the search bar binding
        // and slot 1 for the searchText LiveData.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (jp.co.cyvatro.usstock.databinding.SearchBarBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[4]
                );
        // Clears the tag that mapBindings read to find this view; setRootTag then links the
        // binding to root, and invalidateAll schedules the first full pass.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        stockInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stockInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this binding holds no such
        // variable.
        if (110 == variableId) {
            setSearchViewModel((BrandSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchViewModel(@Nullable BrandSearchViewModel SearchViewModel) {
        this.mViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchBarChanged((jp.co.cyvatro.usstock.databinding.SearchBarBinding) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the whole object; returning true lets the base class schedule a
     * rebind, while other ids return false and ask for none.
     */
    private boolean onSearchBarChanged(jp.co.cyvatro.usstock.databinding.SearchBarBinding SearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> StockSearchBarInputViewModelText, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandSearchViewModel searchViewModel = this.mViewModel;

        java.lang.String stockSearchBarInputViewModelTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> stockSearchBarInputViewModelText = null;

        // Mask 0xe covers text (0x2), view model (0x4) and invalidate (0x8), but not 0x1. A search
        // bar change alone sets 0x1, and 0x1 & 0xe is 0, so the text is not reread and only
        // stockInput's own bindings run.
        if ((dirtyFlags & 0xeL) != 0) {



                if (searchViewModel != null) {
                    // read searchViewModel.searchText
                    stockSearchBarInputViewModelText = searchViewModel.getSearchText();
                }
                // Moves the slot-1 observer to the current LiveData, or drops it when the view
                // model is null, so later text changes arrive through onTextChanged.
                updateLiveDataRegistration(1, stockSearchBarInputViewModelText);


                if (stockSearchBarInputViewModelText != null) {
                    // read searchViewModel.searchText.getValue()
                    stockSearchBarInputViewModelTextGetValue = stockSearchBarInputViewModelText.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model or LiveData the value stays null, and null is still passed to
            // the search bar.
            this.stockInput.setText(stockSearchBarInputViewModelTextGetValue);
        }
        executeBindingsOn(stockInput);
    }
}
