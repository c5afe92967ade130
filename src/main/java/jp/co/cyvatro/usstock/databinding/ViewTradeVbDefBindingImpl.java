/*
 * Binds an order-detail view model to a panel of a title TextView and two UnitLinearTextViews.
 * setViewModel or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits, then re-reads only the view model LiveData whose bits are set. It
 * registers each under a local slot, so later changes return through onFieldChange, and writes the
 * values into the views. Each onChange handler turns one slot's value notification into one bit,
 * so the next pass refreshes just the views fed by that LiveData.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;

public class ViewTradeVbDefBindingImpl extends UnitInfoBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The bound views are found by id, not by tag: PriceInputView and AccountSwitchView inflate this layout
        // inside other bindings, whose tag scan would claim binding_N tags of these views.
        sViewsWithIds.put(R.id.tradeVbTitleTv, 1);
        sViewsWithIds.put(R.id.tradeVbLeftUnitTv, 2);
        sViewsWithIds.put(R.id.tradeVbRightUnitTv, 3);
        sViewsWithIds.put(R.id.tradeVbTextView20, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guideline1, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
    }

    public ViewTradeVbDefBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 slots: the root at 0 and seven views at 1 to 7 from the id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ViewTradeVbDefBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 5, (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (TextView) bindings[4], (TextView) bindings[1], (UnitLinearTextView) bindings[2], (UnitLinearTextView) bindings[3]);
        // Tags are cleared on each view that executeBindings writes to, and on the root, before
        // the root is tagged with this binding.
        this.leftUnitTv.setTag(null);
        this.rightUnitTv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 64 alone is enough, because every mask tested in executeBindings (97, 100, 106, 112,
            // 127) contains it. The next pass therefore re-reads all five LiveData fields.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 126 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (126 != variableId) {
            return false;
        }
        setViewModel((OrderDetailViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable OrderDetailViewModel viewModel) {
        // The model is kept in mUnitInfo. Bit 32 is in every branch mask, so a new model
        // re-fetches and re-registers all five LiveData objects.
        this.mUnitInfo = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow executeBindings: 0 is availableFund, 1 nisaLabel, 2 priceDetail, 3
        // currencyLabel and 4 nisaFlag. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText4((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelText2((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelText1((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelText3((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelFlag((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the value notification, counts. It sets bit 1, which re-reads availableFund
     * into the title text.
     */
    private boolean onChangeViewModelText4(LiveData<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 falls under mask 106. Example with dirty 2: 2 & 106 = 2, while 2 & 97, 2 & 100 and 2 &
     * 112 are 0, so only the left unit view is rebound.
     */
    private boolean onChangeViewModelText2(LiveData<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 re-reads priceDetail into the right unit view's value text.
     */
    private boolean onChangeViewModelText1(LiveData<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 shares mask 106 with bit 2, so a currencyLabel change also re-reads nisaLabel for the
     * same bindTexts call.
     */
    private boolean onChangeViewModelText3(LiveData<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 re-reads nisaFlag and reapplies the visibility of the title and right unit views.
     */
    private boolean onChangeViewModelFlag(LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String str;
        String orderDetailValue;
        String settlementValue;
        String currencyLabel;
        String priceValue;
        String value;
        LiveData<String> text1;
        LiveData<String> text2;
        LiveData<String> text3;
        LiveData<String> text4;
        LiveData<Boolean> flag;
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits for the following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderDetailViewModel viewModel = this.mUnitInfo;
        Boolean flagValue = null;
        // Bits 1..16 mark the observed LiveData fields, 32 the view model, 64 a full invalidation.
        if ((dirtyFlags & 127) == 0) {
            str = null;
            orderDetailValue = null;
            settlementValue = null;
            currencyLabel = null;
            priceValue = null;
            value = null;
        } else {
            // 97 = 64 + 32 + 1: a full invalidation, a new model or an availableFund change. With
            // a null model, null is registered for slot 0 and the title is set to null.
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    text1 = viewModel.getAvailableFund();
                } else {
                    text1 = null;
                }
                updateLiveDataRegistration(0, text1);
                if (text1 != null) {
                    value = text1.getValue();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
            // 106 = 64 + 32 + 8 + 2, so a change in either label re-reads both; currencyLabel is
            // registered as slot 3.
            if ((dirtyFlags & 106) != 0) {
                if (viewModel != null) {
                    text3 = viewModel.getCurrencyLabel();
                } else {
                    text3 = null;
                }
                updateLiveDataRegistration(3, text3);
                if (text3 != null) {
                    currencyLabel = text3.getValue();
                } else {
                    currencyLabel = null;
                }
            } else {
                currencyLabel = null;
            }
            if ((dirtyFlags & 106) != 0) {
                if (viewModel != null) {
                    text2 = viewModel.getNisaLabel();
                } else {
                    text2 = null;
                }
                // nisaLabel is registered as slot 1 under the same mask, so both strings for
                // bindTexts are current in the same pass.
                updateLiveDataRegistration(1, text2);
                if (text2 != null) {
                    settlementValue = text2.getValue();
                } else {
                    settlementValue = null;
                }
            } else {
                settlementValue = null;
            }
            // 100 = 64 + 32 + 4 covers priceDetail, which is registered as slot 2.
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    text4 = viewModel.getPriceDetail();
                } else {
                    text4 = null;
                }
                updateLiveDataRegistration(2, text4);
                if (text4 != null) {
                    priceValue = text4.getValue();
                } else {
                    priceValue = null;
                }
            } else {
                priceValue = null;
            }
            // 112 = 64 + 32 + 16 covers nisaFlag, slot 4. flagValue stays null when the model or
            // the LiveData is null, and that null is passed on to the visibility adapter.
            if ((dirtyFlags & 112) != 0) {
                if (viewModel != null) {
                    flag = viewModel.getNisaFlag();
                } else {
                    flag = null;
                }
                updateLiveDataRegistration(4, flag);
                if (flag != null) {
                    flagValue = flag.getValue();
                }
            }
            // The fetched values are copied into the names that the setter steps below read.
            Boolean value2 = flagValue;
            orderDetailValue = priceValue;
            str = value;
            flagValue = value2;
        }
        // Each setter uses the same mask as its fetch, so a view is written only in a pass that
        // re-read its value. When dirtyFlags & 127 is 0, no setter runs at all.
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, str);
        }
        if ((dirtyFlags & 112) != 0) {
            // One flag value decides the visibility of both the title and the right unit view.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.titleTv, flagValue);
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.rightUnitTv, flagValue);
        }
        if ((dirtyFlags & 106) != 0) {
            UnitLinearTextView.bindTexts(this.leftUnitTv, currencyLabel, settlementValue);
        }
        if ((dirtyFlags & 100) != 0) {
            this.rightUnitTv.setValueText(orderDetailValue);
        }
    }
}
