/*
 * Binds the cash position list fragment, handing a LinearLayout root and eight views found by id
 * to ListRefreshBinding. Those views include an ImageView, two RelativeLayouts, a
 * ControlledRefresh, a RecyclerView and two text views. It binds no data: the AccountListViewModel
 * under variable id 14 is accepted and dropped, and executeBindings only clears the dirty flags.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.account.detail.AccountListViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

public class FragmentAccountCashpositionBindingImpl extends ListRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sufficientWarning, 1);
        sViewsWithIds.put(R.id.attention_rl, 2);
        sViewsWithIds.put(R.id.attentionIv, 3);
        sViewsWithIds.put(R.id.attention_text, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.listLl, 6);
        sViewsWithIds.put(R.id.cashPositionRv, 7);
        sViewsWithIds.put(R.id.emptyTv, 8);
    }
    /**
     * Starts at -1, all bits set, and is replaced by 0x2 through invalidateAll in the constructor;
     * the value only feeds hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountCashpositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAccountCashpositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, not slot order: slot 3, the attentionIv
        // ImageView, goes first and slot 0, the root, fourth. The 0 registers no observable slots,
        // which matches onFieldChange returning false for every input.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (SmartTextView) bindings[4]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[7]
                , (SmartTextView) bindings[8]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[1]
                , (ControlledRefresh) bindings[5]
        );
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((AccountListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores nothing and marks nothing dirty, so setVariable(14, ...) returns true while the views
     * stay as they are.
     */
    public void setViewModel(@Nullable AccountListViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags without touching a view, so one pass after invalidateAll leaves
     * hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
