/*
 * Binds the stock search result screen: the root RelativeLayout (contentLayout) holds an included
 * search bar stored as footer, with searchListRv and two FrameLayouts found by id, and a
 * StockSearchFilterViewModel as its only variable. setViewModel and changes to the model's
 * searchText LiveData set bits in dirtyFlags and request a rebind. executeBindings copies the
 * current text into footer and then lets footer run its own bindings. Bit 1 stands for the
 * included bar, 2 for searchText, 4 for the view model and 8 for a full invalidate.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.stocksearch.viewmodel.StockSearchFilterViewModel;

/**
 * Created by DataBinding.<br />
 * 米国株銘柄検索
 */
public class FragmentStockSearchResultBindingImpl extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Five slots: the search bar layout included inside the root at slot 0 lands in slot 1,
        // and slots 2 to 4 are filled by id.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"layout_stock_search_input"},
                new int[]{1},
                new int[]{R.layout.layout_stock_search_input});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.seekerContainerFl, 2);
        viewIds.put(R.id.searchListRv, 3);
        // フレームレイアウト
        viewIds.put(R.id.stockSearchResultSuggestFragmentContainer, 4);
    }

    /**
     * All bits stay set only until the constructor's invalidateAll replaces them with 8.
     */
    private long dirtyFlags = -1;

    public FragmentStockSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable is not held here.
        if (111 == variableId) {
            setViewModel((StockSearchFilterViewModel) variable);
        } else {
            variableSet = false;
        }

        // リターン
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result = false;
        synchronized (this) {
            // Read under the lock because the setters and the field-change callbacks update
            // dirtyFlags under it.
            result = (dirtyFlags != 0);
        }

        // result が true
        if (result) {
            // リターン
            return true;
        }

        // リターン
        return this.footer.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }

        // The included bar is invalidated as well, so its own bindings rerun when
        // executeBindingsOn(footer) is reached in the next pass.
        this.footer.invalidateAll();
        requestRebind();
    }

    private FragmentStockSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Two observed slots, matching the onFieldChange cases: 0 for the included search bar and
        // 1 for the searchText LiveData.
        super(bindingComponent, root, 2, (RecyclerView) bindings[3],
                (FrameLayout) bindings[2],
                (SearchBarBinding) bindings[1],
                (RelativeLayout) bindings[0],
                (FrameLayout) bindings[4]);

        // Clears the tag that mapBindings read on the root content view before setRootTag links
        // this binding to root.
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param viewModel 検索ViewModel
     */
    public void setViewModel(@Nullable StockSearchFilterViewModel viewModel) {
        // mListViewModel is held by the superclass; bit 4 forces the searchText lookup on the next
        // pass.
        this.mListViewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 4;
        }

        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without the same owner, LiveData used by the included bar's bindings would not be
        // observed.
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            @Nullable Object object,
            int fieldId) {
        boolean result = false;

        switch (localFieldId) {
            case 0: {
                result = onChangeInclude((SearchBarBinding) object, fieldId);
                break;
            }
            case 1: {
                result = onChangeSearchText(
                        (MutableLiveData<String>) object,
                        fieldId);
                break;
            }
        }

        // リターン
        return result;
    }

    private boolean onChangeInclude(@Nullable SearchBarBinding include, int fieldId) {
        // fieldId 0 marks a whole-object change. Returning true lets the base class request a
        // rebind, and false asks for none.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }

            // リターン
            return true;
        }

        // リターン
        return false;
    }

    private boolean onChangeSearchText(
            MutableLiveData<String> searchText,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }

            // リターン
            return true;
        }

        // リターン
        return false;
    }

    @Override
    protected void executeBindings() {
        // The field is copied and reset under the lock; bits set while this pass runs stay in the
        // field and cause another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        StockSearchFilterViewModel listViewModel = this.mListViewModel;
        String searchText = null;
        LiveData<String> listViewModelSearchText = null;

        // 14 is 2 | 4 | 8, so the text is reread for a searchText change, a new view model or a
        // full invalidate, but not for bit 1 from the search bar. With only bit 1 set, 1 & 14 is
        // 0, and the pass goes straight to executeBindingsOn(footer).
        if ((dirtyFlags & 14) != 0) {
            // listViewModel が null でない
            if (listViewModel != null) {
                // 更新
                listViewModelSearchText = listViewModel.getSearchText();
            }

            // 監視登録
            updateLiveDataRegistration(1, listViewModelSearchText);

            // listViewModelSearchText が null でない
            if (listViewModelSearchText != null) {
                // 更新
                searchText = listViewModelSearchText.getValue();
            }
        }

        // reflow
        if ((dirtyFlags & 14) != 0) {
            // 検索フッターに値を通知
            this.footer.setText(searchText);
        }

        // Runs on every pass, even when no bit here matched, so the search bar's own pending work
        // is always carried out.
        ViewDataBinding.executeBindingsOn(this.footer);
    }
}
