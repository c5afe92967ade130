/*
 * Binds one market-ranking list row to a ChartDetailState. setViewModel stores the state and
 * registers it as observable slot 0, and onChangeViewModel turns each property change into its own
 * dirty bit. executeBindings then reads only the getters whose bits are set and passes the values
 * through the project's binding adapters to the row's text views. mDirtyFlags is shared by all of
 * these: setters and change callbacks OR bits into it under the object lock, and executeBindings
 * takes and clears it in one step. invalidateAll sets bit 128, which every mask in executeBindings
 * contains, so a full pass follows construction.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.binding.model.ChartDetailState;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.AutoSizeTextByMaxWidth;

public class ItemListMarketRankingBindingImpl extends PriceDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views 8 and 9 are found by resource id rather than by a binding tag; the mapBindings
        // call below expects ten views, indices 0 to 9.
        sViewsWithIds.put(R.id.lastPriceTv, 8);
        sViewsWithIds.put(R.id.changeLl, 9);
    }
    // views
    @NonNull
    private final AutoSizeTextView mLastPriceText;
    @NonNull
    private final SmartTextView mChangeAmountText;
    @NonNull
    private final AutoSizeTextByMaxWidth mChangeRateText;
    @NonNull
    private final SmartTextView mChangeLabelText;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 128.
     * Bits 1 to 64 track the view model and its individual properties; bit 128 forces a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemListMarketRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemListMarketRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the number of observable slots, matching the single slot that setViewModel
        // registers. The casts follow the base constructor's parameter order, so each index must
        // stay paired with its parameter.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[9], (AutoSizeTextView) bindings[1]
                , (AutoSizeTextView) bindings[8], (ConstraintLayout) bindings[0]
                , (SmartTextView) bindings[3], (SmartTextView) bindings[2]
        );
        // Each tag-mapped view's binding tag is cleared once its reference is stored; views 8 and
        // 9, found by id, are not touched.
        this.firstValue.setTag(null);
        this.mLastPriceText = (AutoSizeTextView) bindings[4];
        this.mLastPriceText.setTag(null);
        this.mChangeAmountText = (SmartTextView) bindings[5];
        this.mChangeAmountText.setTag(null);
        this.mChangeRateText = (AutoSizeTextByMaxWidth) bindings[6];
        this.mChangeRateText.setTag(null);
        this.mChangeLabelText = (SmartTextView) bindings[7];
        this.mChangeLabelText.setTag(null);
        this.rootLayout.setTag(null);
        this.secondLabel.setTag(null);
        this.secondValue.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 128 alone satisfies every mask in executeBindings, so any
            // bits it overwrites are not needed.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; executeBindings clears them all at the
        // start of its pass.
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
        // 93 is the same id that setViewModel notifies with; returning false tells the caller that
        // the variable is not part of this layout.
        if (93 == variableId) {
            setViewModel((ChartDetailState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChartDetailState ViewModel) {
        // Moves the slot-0 listener to the new state so that its later property changes arrive
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ChartDetailState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ChartDetailState ViewModel, int fieldId) {
        // Each recognised field id sets its own bit and returns true, which makes the binding
        // schedule a rebind; unknown ids return false and cause no work. Example: id 101 sets 16,
        // and among the inner masks only 0x91 contains 16, so just rankingNo is re-read and only
        // secondLabel is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelChangePercent = null;
        String viewModelTitle = null;
        String viewModelUnitTitle = null;
        String viewModelLastFormat = null;
        String viewModelPrevious = null;
        String viewModelLast = null;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every string stays null, and the adapters receive nulls.
        ChartDetailState viewModel = this.mViewModel;
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xe5 is bits 1, 4, 32 and 64 plus 128: the whole view model, field ids 56, 15 and
            // 16, and a full rebind. change is read here because the colour and percent adapters
            // below take it alongside changePercent.
            if ((dirtyFlags & 0xe5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.changePercent
                    viewModelChangePercent = viewModel.getChangePercent();
                    // read viewModel.change
                    viewModelPrevious = viewModel.getChange();
                }
            }


            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rankingNo
                    viewModelTitle = viewModel.getRankingNo();
                }
            }


            if ((dirtyFlags & 0x8dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.securitiesName
                    viewModelUnitTitle = viewModel.getSecuritiesName();
                }
            }


            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    // read viewModel.securitiesCode (the last price shows in lastPriceTv)
                    viewModelLast = viewModel.getSecuritiesCode();
                }
            }


            // 0xed contains every bit of 0xa5, 0xe5 and 0x8d, so tradingStatus is always re-read
            // whenever any adapter group that takes it runs.
            if ((dirtyFlags & 0xedL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tradingStatus
                    viewModelLastFormat = viewModel.getTradingStatus();
                }
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstValue, viewModelLast);
        }
        // Example: field id 15 sets 32, which lies in 0xa5, 0xe5 and 0xed. change, changePercent
        // and tradingStatus are therefore re-read and the four change views are rewritten, while
        // the rank and name views are left alone.
        if ((dirtyFlags & 0xa5L) != 0) {
            jp.co.cyvatro.usstock.config.BindingAdapters.bindChangeFormat(this.mLastPriceText, viewModelPrevious, viewModelLastFormat);
            jp.co.cyvatro.usstock.config.BindingAdapters.setChangeByColor(this.mChangeAmountText, viewModelPrevious, viewModelLastFormat);
            jp.co.cyvatro.usstock.config.BindingAdapters.setChangeByColor(this.mChangeLabelText, viewModelPrevious, viewModelLastFormat);
        }
        if ((dirtyFlags & 0xe5L) != 0) {
            jp.co.cyvatro.usstock.binding2.BindingAdapters.setMarketChangePercentFormat(this.mChangeRateText, viewModelChangePercent, viewModelPrevious, viewModelLastFormat);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            jp.co.cyvatro.usstock.config.BindingAdapters.setEmptyCheck(this.secondLabel, viewModelTitle, null);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            // The name is shown together with the trading status; field id 102 (bit 8) refreshes
            // both, through 0x8d and 0xed.
            jp.co.cyvatro.usstock.binding2.BindingAdapters.setDeListingSecuritiesName(this.secondValue, viewModelUnitTitle, viewModelLastFormat);
        }
    }
}
