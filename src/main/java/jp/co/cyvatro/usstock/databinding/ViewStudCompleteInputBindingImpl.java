/*
 * Binds an order-detail view model onto a panel that has its own title text and two included
 * layouts. setModel or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes those bits and re-reads only the LiveData date strings whose bits are
 * set. It writes those strings into titleText and the included contentPanel, and hands the whole
 * model to headerPanel. Each date LiveData is registered under a local slot, so its later changes
 * come back through onFieldChange, which sets one bit and limits the next pass to that target.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ViewStudCompleteInputBindingImpl extends IncludedPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, hosts two included layouts that fill binding slots 2 and 3. The size 8
        // matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_trade_pair_content", "layout_trade_day_content"},
            new int[] {2, 3},
            new int[] {R.layout.layout_trade_pair_content,
                R.layout.layout_trade_day_content});
        // Slots 4 to 7 are found by resource id. Slot 1, the SmartTextView, is absent from this
        // map, so it is found through its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView103, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline11, 6);
        sViewsWithIds.put(R.id.guideline12, 7);
    }

    /**
     * mapBindings walks root once and fills an 8-slot array, which the private constructor unpacks
     * by index.
     */
    public ViewStudCompleteInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 126 is accepted, as the view model. Any other id returns false, so the
        // caller knows nothing was applied.
        if (126 == variableId) {
            setModel((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock that writers use. Pending work in either included
        // binding also counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        if (contentPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 alone is enough, because every mask tested in executeBindings contains it.
            // The next pass therefore re-reads all four LiveData values and resets headerPanel's
            // model.
            mDirtyFlags = 0x80L;
        }
        // The included bindings keep flags separate from this one, so they are invalidated as
        // well.
        headerPanel.invalidateAll();
        contentPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that LiveData observed inside the included layouts follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerPanel.setLifecycleOwner(lifecycleOwner);
        contentPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is validityDate, 1
        // createdDate, 4 orderDate and 5 expiryDate. Slots 2 and 3 are the included bindings.
        // Returning true makes the library request a rebind.
        switch (localFieldId) {
        case 0 :
            return onTitleChanged((LiveData<String>) object, fieldId);
        case 1 :
            return onSubtitleChanged((LiveData<String>) object, fieldId);
        case 2 :
            return onPairChanged((TradePriceBinding) object, fieldId);
        case 3 :
            return onDayChanged((QuoteBinding) object, fieldId);
        case 4 :
            return onNoteChanged((LiveData<String>) object, fieldId);
        case 5 :
            return onLabelChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the LiveData value notification, sets bit 0x1. The next pass then refreshes
     * just validityDate into contentPanel's title text.
     */
    private boolean onTitleChanged(LiveData<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Example with dirty 0x2: 0x2 & 0xc2 is non-zero, so createdDate is re-read into titleText.
     * Meanwhile 0x2 & 0xc1, 0xd0 and 0xe0 are all zero, so the other targets are skipped.
     */
    private boolean onSubtitleChanged(LiveData<String> subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bits 0x4 and 0x8 come from the included bindings and keep hasPendingBindings true until the
     * next pass clears them.
     */
    private boolean onPairChanged(TradePriceBinding Pair, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDayChanged(QuoteBinding Day, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 selects the orderDate branch, whose value goes to contentPanel's price text.
     */
    private boolean onNoteChanged(LiveData<String> note, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 selects the expiryDate branch, whose value goes to contentPanel's subtitle text.
     */
    private boolean onLabelChanged(LiveData<String> label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private ViewStudCompleteInputBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 6 is the number of local observable slots, matching the cases in onFieldChange. Each
        // view is cast from the slot mapBindings filled for it.
        super(bindingComponent, root, 6
            , (TradePriceBinding) bindings[2]
            , (QuoteBinding) bindings[3]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[5]
            , (TextView) bindings[4]
            , (SmartTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Binding tags are cleared once the views are captured, and the root is tagged with this
        // binding. Only then does invalidateAll schedule the first full pass.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x40 is in every branch mask, so a new model makes the next pass re-read all four
     * LiveData fields and re-register them against the new instances.
     */
    public void setModel(@Nullable OrderDetailViewModel Model) {
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. Bits set by a change that arrives mid-pass
        // therefore survive for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailViewModel model = this.mViewModel;
        String modelCreatedDateGetValue = null;
        String modelOrderDateGetValue = null;
        String modelValidityDateGetValue = null;
        String modelExpiryDateGetValue = null;

        // 0xf3 is the union of the four fetch masks. Each inner mask joins one LiveData bit with
        // 0x40 (new model) and 0x80 (full invalidation).
        if ((dirtyFlags & 0xf3L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> modelValidityDate = null;
                if (model != null) {
                    // read model.validityDate
                    modelValidityDate = model.getValidityDate();
                }
                // With a null model, null is registered for slot 0, and the value stays null and
                // is written as null.
                updateLiveDataRegistration(0, modelValidityDate);

                if (modelValidityDate != null) {
                    // read model.validityDate.getValue()
                    modelValidityDateGetValue = modelValidityDate.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<String> modelCreatedDate = null;
                if (model != null) {
                    // read model.createdDate
                    modelCreatedDate = model.getCreatedDate();
                }
                updateLiveDataRegistration(1, modelCreatedDate);

                if (modelCreatedDate != null) {
                    // read model.createdDate.getValue()
                    modelCreatedDateGetValue = modelCreatedDate.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> modelOrderDate = null;
                if (model != null) {
                    // read model.orderDate
                    modelOrderDate = model.getOrderDate();
                }
                updateLiveDataRegistration(4, modelOrderDate);

                if (modelOrderDate != null) {
                    // read model.orderDate.getValue()
                    modelOrderDateGetValue = modelOrderDate.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> modelExpiryDate = null;
                if (model != null) {
                    // read model.expiryDate
                    modelExpiryDate = model.getExpiryDate();
                }
                updateLiveDataRegistration(5, modelExpiryDate);

                if (modelExpiryDate != null) {
                    // read model.expiryDate.getValue()
                    modelExpiryDateGetValue = modelExpiryDate.getValue();
                }
            }
        }
        // The header receives the model only on a new model or a full invalidation; LiveData bits
        // alone never reach it.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.headerPanel.setModel(model);
        }
        // Each setter uses the same mask as its fetch, so a target is written only in a pass that
        // actually re-read its value.
        if ((dirtyFlags & 0xc1L) != 0) {
            contentPanel.setTitleText(modelValidityDateGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            contentPanel.setSubtitleText(modelExpiryDateGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            contentPanel.setPriceText(modelOrderDateGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelCreatedDateGetValue);
        }
        // The included bindings run their own pending work after receiving this pass's values.
        executeBindingsOn(headerPanel);
        executeBindingsOn(contentPanel);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
