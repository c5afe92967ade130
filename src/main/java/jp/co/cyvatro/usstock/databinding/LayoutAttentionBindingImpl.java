/*
 * Shows the content of an AttentionDetail, held in an AttentionDetailViewModel's attentionDetail
 * LiveData, in a single text view inside a NestedScrollView. setScrollTextModel and LiveData
 * callbacks set dirty bits and request a rebind. executeBindings consumes the bits, re-registers
 * the LiveData at local slot 0 and follows view model, LiveData, value and content in turn. If any
 * of these is null, the text becomes null. The model is kept in the inherited itemViewModel field.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.usstock.attention.model.AttentionDetail;
import jp.co.cyvatro.usstock.attention.viewmodel.AttentionDetailViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class LayoutAttentionBindingImpl extends SingleTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id map: the only views are the root in slot 0 and the text view in slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final NestedScrollView scrollLayout;

    public LayoutAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the scroll root at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAttentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SmartTextView) bindings[1]
            );
        this.textView.setTag(null);
        this.scrollLayout = (NestedScrollView) bindings[0];
        this.scrollLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setScrollTextModel((AttentionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScrollTextModel(@Nullable AttentionDetailViewModel ScrollTextModel) {
        // The model is stored before flag 0x2 is set, so the next executeBindings reads it.
        this.itemViewModel = ScrollTextModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    private boolean onAttentionDetailChange(MutableLiveData<AttentionDetail> AttentionDetailItem, int fieldId) {
        // Only fieldId 0 counts as a value change of the observed LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAttentionDetailChange((MutableLiveData<AttentionDetail>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null, so a break anywhere in the chain produces null text.
        java.lang.String AttentionDetailItemContent = null;
        LiveData<AttentionDetail> AttentionDetailItem = null;
        AttentionDetail AttentionDetailItemGet = null;
        AttentionDetailViewModel itemViewModel = this.itemViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if (itemViewModel != null) {
                // read ScrollText.attentionDetail
                AttentionDetailItem = itemViewModel.getAttentionDetail();
            }

            // Re-registered on every pass so observation follows the current view model. After
            // setScrollTextModel(null), slot 0 watches nothing.
            updateLiveDataRegistration(0, AttentionDetailItem);

            if (AttentionDetailItem != null) {
                // read ScrollText.attentionDetail.get()
                AttentionDetailItemGet = AttentionDetailItem.getValue();
            }

            // A LiveData that holds no value yet gives null, which clears the text instead of
            // leaving old content.
            if (AttentionDetailItemGet != null) {
                // read ScrollText.attentionDetail.get().content
                AttentionDetailItemContent = AttentionDetailItemGet.getContent();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView, AttentionDetailItemContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): AttentionDetailItem
        flag 1 (0x2L): ScrollTextModel
        flag 2 (0x4L): null
    flag mapping end*/
}
