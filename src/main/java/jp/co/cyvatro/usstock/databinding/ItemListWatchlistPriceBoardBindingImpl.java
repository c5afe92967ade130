/*
 * Binds an observable StockQuoteState to a watchlist price-board row, passing its values through
 * several BindingAdapters helpers to the name, price, change, rate and volume views. setViewModel,
 * reached through variable id 86, registers the state as observed field 0, stores it, sets bit 0x1
 * and requests a rebind. onChangeViewModel maps field ids 56, 102, 101, 15 and 16 to bits 0x2
 * through 0x20, and invalidateAll sets 0x40. executeBindings reads each getter and runs each
 * adapter only when a bit in its mask is set, so a single field change refreshes just the views
 * that depend on it.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class ItemListWatchlistPriceBoardBindingImpl extends AutoSizeTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // nowTv and percentLl are found by id into slots 6 and 7. The other six slots are filled
        // from layout tags.
        sViewsWithIds.put(R.id.nowTv, 6);
        sViewsWithIds.put(R.id.percentLl, 7);
    }

    public ItemListWatchlistPriceBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemListWatchlistPriceBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-object slot used by updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[5]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
            );
        this.changeText.setTag(null);
        this.rateText.setTag(null);
        this.layout.setTag(null);
        this.volumeText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value with 0x40. That bit is in every write
        // mask, so the first pass runs every adapter once.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Only variable id 86 is handled. Any other id returns false.
        if (86 == variableId) {
            setViewModel((jp.co.cyvatro.usstock.databinding.detail.StockQuoteState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.cyvatro.usstock.databinding.detail.StockQuoteState ViewModel) {
        // The new state is registered before it is stored, so its property changes reach
        // onChangeViewModel. A null state only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mTextViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered object, so every notification goes to
                // onChangeViewModel.
                return onChangeViewModel((jp.co.cyvatro.usstock.databinding.detail.StockQuoteState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(jp.co.cyvatro.usstock.databinding.detail.StockQuoteState ViewModel, int fieldId) {
        // Field 0 means the whole object changed and uses the same bit as a new view model. Ids
        // other than the six handled here return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and zeroed under the lock, so a notification during this
            // pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        jp.co.cyvatro.usstock.databinding.detail.StockQuoteState viewModel = mTextViewModel;
        java.lang.String viewModelPercent = null;
        java.lang.String viewModelClose = null;
        java.lang.String viewModelSecuritiesName = null;
        java.lang.String viewModelChange = null;
        java.lang.String viewModelLatestDate = null;

        // 0x7f is all seven bits, and the inner masks choose which getters run.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x47 = 0x40 + 0x4 + 0x2 + 0x1, so the change rate is re-read on invalidateAll, a new
            // model, field 102 or field 56.
            if ((dirtyFlags & 0x47L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceChangeRate
                        viewModelPercent = viewModel.getPriceChangeRate();
                    }
            }
            // 0x49 = 0x40 + 0x8 + 0x1, so the price is re-read only for field 101, a new model or
            // invalidateAll.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelClose = viewModel.getPrice();
                    }
            }
            // 0x73 = 0x40 + 0x20 + 0x10 + 0x2 + 0x1, so the code and name are re-read for field
            // 16, field 15, field 56, a new model or invalidateAll.
            if ((dirtyFlags & 0x73L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code (the change percent, as StockListRepository stores it)
                        viewModelSecuritiesName = viewModel.getCode();
                        // read viewModel.name (the change)
                        viewModelChange = viewModel.getName();
                    }
            }
            // 0x77 adds 0x4 to 0x73, so it contains the 0x47, 0x53 and 0x73 masks. Status is
            // therefore fresh for every write below that uses it.
            if ((dirtyFlags & 0x77L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelLatestDate = viewModel.getStatus();
                    }
            }
        }
        // 0x53 = 0x40 + 0x10 + 0x2 + 0x1. A change to field 16 alone (0x20) re-reads the name but
        // skips these two adapters, so only rateText is updated.
        if ((dirtyFlags & 0x53L) != 0) {

            jp.co.cyvatro.usstock.config.BindingAdapters.setChangeByColor(this.changeText, viewModelChange, viewModelLatestDate);
            jp.co.cyvatro.usstock.config.BindingAdapters.bindChangeFormat(this.volumeText, viewModelChange, viewModelLatestDate);
        }
        // rateText takes the code, name and status. All three are read under masks that contain
        // 0x73, so none of them is stale here.
        if ((dirtyFlags & 0x73L) != 0) {

            jp.co.cyvatro.usstock.databinding2.BindingAdapters.setChangePercentFormat(this.rateText, viewModelSecuritiesName, viewModelChange, viewModelLatestDate);
        }
        // The price text depends only on the price getter, so it shares the 0x49 mask with that
        // read. The third argument is always null.
        if ((dirtyFlags & 0x49L) != 0) {

            jp.co.cyvatro.usstock.config.BindingAdapters.setEmptyCheck((TextView) this.priceText, viewModelClose, (java.lang.String) null);
        }
        // nameText takes the change rate and the status. The status read mask, 0x77, contains
        // 0x47, so both values are current.
        if ((dirtyFlags & 0x47L) != 0) {

            jp.co.cyvatro.usstock.binding2.BindingAdapters.setDeListingSecuritiesName(this.nameText, viewModelPercent, viewModelLatestDate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textViewModel
        flags 1-5 (0x2L-0x20L): observed fields of textViewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
