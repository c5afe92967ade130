/*
 * Holds the five FrameLayout containers of a menu section and runs the dirty-flag cycle with
 * nothing to bind. The constructor maps six slots, passes the containers to FrameLayoutsBinding,
 * clears the root tag and requests the first pass through invalidateAll. setViewModel keeps
 * nothing and executeBindings only zeroes the flags, so each pass ends with hasPendingBindings
 * false.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.viewmodel.LoginViewModel;

public class LayoutMenuMiddleWebviewBindingImpl extends FrameLayoutsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are the five FrameLayouts, and the root takes slot 0, so the count is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.work_off_calendar_fl, 1);
        sViewsWithIds.put(R.id.payment_stop_date_fl, 2);
        sViewsWithIds.put(R.id.today_note_fl, 3);
        sViewsWithIds.put(R.id.handled_products_list_fl, 4);
        sViewsWithIds.put(R.id.system_maintenance_fl, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Every bit is set at first; the constructor's invalidateAll overwrites this with 2.
     */
    private long mDirtyFlags = -1L;

    public LayoutMenuMiddleWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutMenuMiddleWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slot numbers. Swapping two
        // casts still compiles but binds the wrong container.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1], (FrameLayout) bindings[5], (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3], (FrameLayout) bindings[4]
        );
        // The root is kept here because the superclass takes only the containers.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the only bit this class sets, and any nonzero value reports pending.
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
        // Any other id returns false and sets nothing.
        if (72 == variableId) {
            // The cast runs before the call, so a value of the wrong type throws even though
            // setViewModel discards it.
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model is dropped and no flag is raised, so setting it schedules no pass.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so every id falls to false and no observable can dirty the
        // binding.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Zeroing under the lock ends the pending state begun by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
