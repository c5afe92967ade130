/*
 * Holds the views of the order inquiry result summary for its superclass: a result list, an
 * exchange tip and an empty-state text, with no variable bound to them. The constructor maps four
 * slots. invalidateAll marks bit 2, hasPendingBindings reports it and executeBindings only clears
 * it. setVariable accepts one id whose setter has an empty body.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.order.inquiry.detail.OrderInquiryViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class FragmentOrderInquiryDetailResultBindingImpl extends SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the tagged root layout and slots 1 to 3 are found by id; the superclass
        // receives them in the order 0, 3, 2, 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderInquiryResultRv, 1);
        sViewsWithIds.put(R.id.exchangeTipsTv, 2);
        sViewsWithIds.put(R.id.emptyTv, 3);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderInquiryDetailResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOrderInquiryDetailResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (SmartTextView) bindings[3], (SmartTextView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        // Clears the tag mapBindings used to find the root layout.
        this.withdrawalQualificationLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        // Any other id returns false.
        if (80 == variableId) {
            setViewModel((OrderInquiryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderInquiryViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every id reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
