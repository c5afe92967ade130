/*
 * Binds the refresh-list screen's views to an ItemListViewModel. setViewModel stores the model,
 * sets a dirty bit and asks for a rebind. executeBindings then reads the model's flag LiveData to
 * show or hide the header text and the recycler view. Dirty bits live in one long guarded by the
 * object's lock: bit 1 marks a change of the observed LiveData, bit 2 a new view model and bit 4 a
 * full invalidation. Changes of that LiveData come back through onFieldChange as local field 0,
 * which sets bit 1 so the next pass reads the value again.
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

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.history.viewmodel.ItemListViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;

/**
 * Created by DataBinding.<br />
 * 米国株の登録銘柄
 */
public class FragmentMarketUsAttentionCompanyBindingImpl extends RefreshListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Only the refresh layout is looked up by id, into binding slot 3; slots 1 and 2 are views
        // found through their layout tags.
        viewIds = new SparseIntArray();
        // 更新
        viewIds.put(R.id.usAttentionRefreshLayout, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentMarketUsAttentionCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root ConstraintLayout, 1 the recycler
        // view, 2 the header text and 3 the refresh layout, which the private constructor casts in
        // that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this variable id is handled; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (129 == variableId) {
            setViewModel((ItemListViewModel) variable);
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
            result = (dirtyFlags != 0);
        }

        // リターン
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still matches executeBindings' mask of 7, so both views are rebound on
            // the next pass.
            dirtyFlags = 4;
        }

        requestRebind();
    }

    private FragmentMarketUsAttentionCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 1 reserves one local observable slot, used for the view model's flag LiveData.
        super(bindingComponent, root, 1, (SmartTextView) bindings[2],
                (ControlledRefresh) bindings[3],
                (MyRecyclerView) bindings[1]);

        // Clears the tags mapBindings used to find these views.
        this.headerText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usAttentionRv.setTag(null);

        setRootTag(root);
        // Schedules the first pass so the views match a null view model from the start.
        invalidateAll();
    }

    /**
     * @param viewModel リフレッシュ系VM
     */
    public void setViewModel(@Nullable ItemListViewModel viewModel) {
        // 更新
        this.mRefreshViewModel = viewModel;

        synchronized (this) {
            // Example: flags 0 become 2, and 2 & 7 is non-zero, so the next pass re-reads the flag
            // and refreshes both views.
            dirtyFlags |= 2;
        }

        notifyPropertyChanged(129);
        // 更新
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean result = false;
        // Only local field 0, the flag LiveData, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                result = onChangeData((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
        }

        // リターン
        return result;
    }

    private boolean onChangeData(MutableLiveData<Boolean> data, int fieldId) {
        // Field id 0 means the LiveData's value changed; bit 1 makes the next pass call getValue
        // again.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change arriving during the pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once into a local so the whole pass uses one model.
        ItemListViewModel refreshViewModel = this.mRefreshViewModel;
        Boolean showHeader = null;
        LiveData<Boolean> data = null;
        ItemListViewModel.FlagHolder flagHolderRefreshViewModel = null;
        boolean isEmptyData = false;

        // Any dirty bit re-walks model, flag holder and LiveData, and a null at any step leaves
        // showHeader null. The LiveData (or null) is registered as local field 0 so its later
        // changes reach onFieldChange, and safeUnbox turns null into false. The header gets the
        // raw Boolean and the list its inverse: true shows the header and hides the list, while
        // false or null shows the list.
        if ((dirtyFlags & 7) != 0) {
            // refreshViewModel が null でない
            if (refreshViewModel != null) {
                // 更新
                flagHolderRefreshViewModel = refreshViewModel.getFlagHolder();
            }

            // flagHolderRefreshViewModel が null でない
            if (flagHolderRefreshViewModel != null) {
                // 更新
                data = flagHolderRefreshViewModel.getFlag();
            }

            // 監視登録
            updateLiveDataRegistration(0, data);

            // data が null でない
            if (data != null) {
                // 更新
                showHeader = data.getValue();
            }

            // 更新
            isEmptyData = ViewDataBinding.safeUnbox(showHeader);
        }

        // reflow
        if ((dirtyFlags & 7) != 0) {
            // ビュー可視不可視設定
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.headerText, showHeader);
            // ビュー可視不可視設定
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.usAttentionRv, !isEmptyData);
        }
    }
}
