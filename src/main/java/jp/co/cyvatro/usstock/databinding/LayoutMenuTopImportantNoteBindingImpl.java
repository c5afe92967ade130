/*
 * Binds a top-of-menu notice layout, with an emergency notice row and a delay row, to
 * LinearTextBinding2. The superclass fields are filled from slots 1 to 5 of a six-slot array, and
 * slot 0 is kept as the root. A LoginViewModel set under id 72 is accepted but neither stored nor
 * read, so invalidation just sets a dirty flag that executeBindings clears.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.viewmodel.LoginViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class LayoutMenuTopImportantNoteBindingImpl extends LinearTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emergency_notice_ll, 1);
        sViewsWithIds.put(R.id.emergency_notice_tag_tv, 2);
        sViewsWithIds.put(R.id.emergency_notice_tv, 3);
        sViewsWithIds.put(R.id.delay_ll, 4);
        sViewsWithIds.put(R.id.delay_tv, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutMenuTopImportantNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five id-only views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 72 is recognised, the same id the middle menu binding uses for its
        // LoginViewModel; any other id returns false.
        if (72 == variableId) {
            setDetailModel((LoginViewModel) variable);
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
            // 0x2 is the only bit ever set, so any nonzero value means a pass is still due.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LayoutMenuTopImportantNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The delay row's views (slots 4 and 5) are passed before the emergency notice views (1 to
        // 3), following the superclass parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (SmartTextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (SmartTextView) bindings[2]
            , (SmartTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run by this point, so the flag ends as 0x2 and a
        // first pass is scheduled.
        invalidateAll();
    }

    // The layout binds nothing from this variable.
    @Override
    public void setDetailModel(@Nullable LoginViewModel DetailModel) {
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only resets the flag, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
