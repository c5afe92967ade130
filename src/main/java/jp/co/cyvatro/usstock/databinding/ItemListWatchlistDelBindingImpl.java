/*
 * Binds an observable StockQuoteState to a watchlist row in edit mode. The price goes to the left
 * text through setEmptyCheck, and the price change with the time zone goes to the right text
 * through setDeListingSecuritiesName. setViewModel registers the state as observed field 0, stores
 * it, sets dirty bit 1 and requests a rebind. Later property changes arrive through onFieldChange
 * into onChangeViewModel, which turns field ids 56, 102 and 101 into bits 2, 4 and 8, while
 * invalidateAll sets bit 16. executeBindings takes a snapshot of the bits and refreshes only the
 * text whose inputs changed.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

/**
 * Created by DataBinding.
 */
public class ItemListWatchlistDelBindingImpl extends IconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // 削除
        viewIds.put(R.id.delLl, 3);
        viewIds.put(R.id.delIv, 4);
        // 移動
        viewIds.put(R.id.moveLl, 5);
        viewIds.put(R.id.moveIv, 6);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemListWatchlistDelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 and 2 are the two texts, and 3 to 6 are the id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 21 sets the view model. Any other id returns false.
        if (21 == variableId) {
            setViewModel((StockQuoteState) variable);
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
            // 16 is a bit of its own above the four change bits. It falls inside both
            // executeBindings masks, 25 and 23, so both texts are rewritten.
            dirtyFlags = 16;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean result = false;
        // Local field 0 is the only observed object, matching the 1 passed to the superclass and
        // the updateRegistration(0, ...) call.
        switch (localFieldId) {
            case 0: {
                result = onChangeViewModel((StockQuoteState) object, fieldId);
                break;
            }
        }

        // リターン
        return result;
    }

    private ItemListWatchlistDelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 1 reserves one observed-object slot, used for the view model.
        super(bindingComponent, root, 1, (ImageView) bindings[4],
                (LinearLayout) bindings[3],
                (ImageView) bindings[6],
                (LinearLayout) bindings[5],
                (SmartTextView) bindings[2],
                (SmartTextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // 左側テキスト
        this.leftText.setTag(null);
        // 右側テキスト
        this.rightText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param viewModel 行ViewModel
     */
    public void setViewModel(@Nullable StockQuoteState viewModel) {
        // Registering first makes this binding listen to the new state's property changes in place
        // of the old one's. A null view model only removes the registration.
        updateRegistration(0, viewModel);
        this.mQuoteViewModel = viewModel;

        synchronized (this) {
            // フラグを立てる
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(21);
        // 更新
        super.requestRebind();
    }

    private boolean onChangeViewModel(StockQuoteState viewModel, int fieldId) {
        // Field id 0 means the whole object changed and is treated like a new view model (bit 1).
        // Any id not listed returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            // リターン
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            // リターン
            return true;
        } else if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            // リターン
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 8;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        StockQuoteState quoteViewModel = this.mQuoteViewModel;
        String quoteViewModelPriceChange = null;
        String quoteViewModelTradingHour = null;
        String quoteViewModelPrice = null;
        // 31 is the union of all five bits.
        if ((dirtyFlags & 31) != 0) {
            // 25 = 16 + 8 + 1, so the price is re-read only for invalidateAll, field 101 or a new
            // view model.
            if ((dirtyFlags & 25) != 0) {
                if (quoteViewModel != null) {
                    quoteViewModelPrice = quoteViewModel.getPrice();
                }
            }
            // 23 = 16 + 4 + 2 + 1, so the change and time zone are re-read for invalidateAll,
            // field 102, field 56 or a new view model. A change to field 101 alone leaves the
            // right text untouched.
            if ((dirtyFlags & 23) != 0) {
                if (quoteViewModel != null) {
                    quoteViewModelPriceChange = quoteViewModel.getPriceChange();
                    quoteViewModelTradingHour = quoteViewModel.getTimeZone();
                }
            }
        }

        if ((dirtyFlags & 25) != 0) {
            // The third argument is always null here, and when the view model is null the price
            // passed in is null too.
            jp.co.cyvatro.usstock.config.BindingAdapters.setEmptyCheck((TextView) this.leftText,
                    quoteViewModelPrice, (String) null);
        }
        if ((dirtyFlags & 23) != 0) {
            jp.co.cyvatro.usstock.binding2.BindingAdapters.setDeListingSecuritiesName(this.rightText,
                    quoteViewModelPriceChange, quoteViewModelTradingHour);
        }
    }
}
