/*
 * Wires the views of an inflated layout (a RelativeLayout, a View, two SmartButtons and a
 * RecyclerView) into the binding base class but binds no data to them. The public constructor has
 * mapBindings collect the views into a six-slot array, using the slot numbers in sViewsWithIds.
 * The private constructor hands those slots to the superclass and schedules a first pass. The
 * dirty-flag field is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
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
import jp.co.cyvatro.usstock.view.smart.SmartButton;

public class FragmentOrderInquiryDetailSummaryBindingImpl extends RelativeButtonsBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root view and the ids below fill slots 1 to 5. The private
        // constructor casts these slots by position, so changing a number here means changing the
        // matching cast.
        sViewsWithIds.put(R.id.btnRl, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.orderReviseBtn, 3);
        sViewsWithIds.put(R.id.orderCancelBtn, 4);
        sViewsWithIds.put(R.id.orderInquirySummaryRv, 5);
    }

    public FragmentOrderInquiryDetailSummaryBindingImpl(@Nullable DataBindingComponent component, @NonNull View root)
    {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Returns true only for the one known variable id, so the caller can tell that any other id
     * was ignored. The value is cast, so passing an object of another type under that id throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value)
    {
        boolean handled;
        // 80 is the id of the view model variable
        if (80 == variableId) {
            setViewModel((OrderInquiryViewModel)value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings()
    {
        // The loop never repeats, because the first pass returns either inside the lock or just
        // after it.
        for (;;)
        {
            synchronized (this)
            {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Any non-zero value marks a pass as pending, and executeBindings does nothing beyond
            // clearing it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private FragmentOrderInquiryDetailSummaryBindingImpl(DataBindingComponent component, View root, Object[] bindings)
    {
        // The 0 means there are no observable local fields. Slots are passed by position: the root
        // is at 0 and the id-mapped views are at 1 to 5.
        super(component, root, 0, (RelativeLayout)bindings[1], (RelativeLayout)bindings[0], (View)bindings[2], (SmartButton)bindings[4], (RecyclerView)bindings[5], (SmartButton)bindings[3]);
        rightLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a pass is scheduled once construction ends.
        invalidateAll();
    }

    // The layout binds nothing from the view model.
    public void setViewModel(@Nullable OrderInquiryViewModel viewModel)
    {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observables are ever registered, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Only resets the flags: with no stored variable and no observables there is nothing
            // to write into the views.
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
