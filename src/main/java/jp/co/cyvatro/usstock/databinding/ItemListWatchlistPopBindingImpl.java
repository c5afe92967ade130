/*
 * Binds a BasePopItem to a popup row. Its name becomes the message text, and its selected state
 * decides both whether the check icon shows and which colour resource the text uses. setViewModel,
 * reached through variable id 85, stores the item, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. The item is never registered for change notifications, so a change
 * inside it shows only after another setViewModel or invalidateAll.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.pop.item.BasePopItem;

/**
 * Created by DataBinding.<br />
 * アイテム用ポップアップ
 */
public class ItemListWatchlistPopBindingImpl extends PopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;

    public ItemListWatchlistPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 85 is accepted. Other ids return false and leave the stored item alone.
        if (85 == variableId) {
            setViewModel((BasePopItem) variable);
        } else {
            variableSet = false;
        }
        // リターン
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result = false;
        // ミューテックス
        synchronized (this) {
            // フラグが立ってる
            result = (dirtyFlags != 0);
        }

        // リターン
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // フラグを立てる
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // リターン
        return false;
    }

    private ItemListWatchlistPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 0 local field count matches the fact that no object is observed here, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]);

        rootLayout.setTag(null);
        iconImage.setTag(null);
        messageText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param viewModel アイテム用ポップアップViewModel
     */
    public void setViewModel(@Nullable BasePopItem viewModel) {
        // The item is stored without any listener being registered on it.
        this.mPopupViewModel = viewModel;

        synchronized (this) {
            // Bit 1 marks a new item. ORing keeps an invalidateAll bit that is still pending.
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a concurrent setViewModel from
        // being lost. Its bit is set again and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BasePopItem popupViewModel = this.mPopupViewModel;
        // Starts at 0, which equals View.VISIBLE, but it is only applied after being recomputed
        // under the same mask.
        int popupViewModelSelectedViewVISIBLEViewGONE = 0;

        String popupViewModelName = null;
        // Stays false for a null item, so a missing item shows as unselected.
        boolean popupViewModelIsSelected = false;
        // Holds a resolved colour int, not a resource id. getColorFromResource turns the chosen
        // resource into a colour using messageText's resources.
        int messageTextTextColor = 0;

        // Either bit, 1 or 2, rebuilds all three outputs. A selected item gives a VISIBLE icon and
        // R.color.hex_13A5ED. Otherwise the icon is GONE and the colour is R.color.hex_DDDCE6.
        if ((dirtyFlags & 3) != 0) {
            // popupViewModel が null でない
            if (popupViewModel != null) {
                // 更新
                popupViewModelIsSelected = popupViewModel.getSelected();
                // 更新
                popupViewModelName = popupViewModel.getName();
            }

            // popupViewModelIsSelected が true
            if (popupViewModelIsSelected) {
                // フラグを立てる
                dirtyFlags |= 8;
                // フラグを立てる
                dirtyFlags |= 32;
            } else {
                // フラグを立てる
                dirtyFlags |= 4;
                // フラグを立てる
                dirtyFlags |= 16;
            }

            // 更新
            popupViewModelSelectedViewVISIBLEViewGONE =
                    (popupViewModelIsSelected) ?
                            android.view.View.VISIBLE :
                            android.view.View.GONE;

            // 更新
            messageTextTextColor = ViewDataBinding.getColorFromResource(this.messageText,
                    (popupViewModelIsSelected) ?
                            R.color.hex_13A5ED :
                            R.color.hex_DDDCE6);
        }

        // reflow
        if ((dirtyFlags & 3) != 0) {
            // チェックマークの可視不可視更新
            this.iconImage.setVisibility(popupViewModelSelectedViewVISIBLEViewGONE);
            // テキスト設定
            TextViewBindingAdapter.setText(this.messageText, popupViewModelName);
            // textColor の色更新
            this.messageText.setTextColor(messageTextTextColor);
        }
    }
}
