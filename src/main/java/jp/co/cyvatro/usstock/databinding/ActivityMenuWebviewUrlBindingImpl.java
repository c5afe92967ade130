/*
 * Binds a layout holding a BaseHeader, a content FrameLayout and a control bar with back and
 * forward ImageViews, and evaluates no expression. Variable id 140 is accepted as a
 * DetailViewModel. No LiveData is observed, so onFieldChange never requests a rebind, and
 * invalidateAll is what schedules a pass. executeBindings just clears the dirty bits, after which
 * hasPendingBindings reports false.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.viewmodel.DetailViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;

public class ActivityMenuWebviewUrlBindingImpl extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five id-bearing views fill slots 1 to 5; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBh, 1);
        sViewsWithIds.put(R.id.contentFl, 2);
        sViewsWithIds.put(R.id.webview_control_lil, 3);
        sViewsWithIds.put(R.id.goback_iv, 4);
        sViewsWithIds.put(R.id.goforward_iv, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMenuWebviewUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMenuWebviewUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent constructor's order, not slot order: contentFl (2),
        // goback_iv (4), goforward_iv (5), headerBh (1), webview_control_lil (3).
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (BaseHeader) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value, so hasPendingBindings stays
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Id 140 returns true; other ids return false, so the caller can tell the variable was not
        // applied here.
        if (140 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DetailViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is this reset; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
