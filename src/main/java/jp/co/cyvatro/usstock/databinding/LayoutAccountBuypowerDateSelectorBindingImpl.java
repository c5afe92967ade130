/*
 * Holds the views of a buying-power date selector header: a RelativeLayout with a RecyclerView and
 * a text view. It binds no data to them. The constructor maps three views, two by id plus the
 * root, and passes them to RelativeRecyclerBinding. Variable id 12 is accepted and routed to
 * setItemModel, which ignores it. executeBindings only clears the dirty bits, so every bind pass
 * leaves the views as they are.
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
import jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class LayoutAccountBuypowerDateSelectorBindingImpl extends RelativeRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateRv, 1);
        sViewsWithIds.put(R.id.threeDaysLaterStv, 2);
    }

    public LayoutAccountBuypowerDateSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, dateRv at 1 and threeDaysLaterStv at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setItemModel((BuyingPowerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind. executeBindings clears it without touching any view, so
            // hasPendingBindings turns false after the pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the super call registers 0 observed fields.
        return false;
    }

    private LayoutAccountBuypowerDateSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (SmartTextView) bindings[2]
            );
        this.headerLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags is already all ones here, because field initializers run right after super
        // returns, wherever they are declared in the class. This call narrows the flags to 0x2 and
        // schedules the pass.
        invalidateAll();
    }

    // The layout binds nothing from this variable.
    @Override
    public void setItemModel(@Nullable BuyingPowerViewModel ItemModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all that is needed for hasPendingBindings to report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
