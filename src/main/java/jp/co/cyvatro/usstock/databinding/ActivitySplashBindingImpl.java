/*
 * Binds the splash layout. mapBindings fills four slots: the root ConstraintLayout at 0, and the
 * image, auto-login text and progress bar at 1 to 3, which the constructor hands to
 * BaseViewBinding. No data is observed, so a rebind only clears the dirty flag. setVariable
 * accepts only id 108, which it passes to setViewModel.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.ui.login.viewmodel.LoginViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ActivitySplashBindingImpl extends BaseViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 must cover the highest index in sViewsWithIds (3) plus the root at
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids, which is why onFieldChange never has anything to handle and
        // returns false.
        super(bindingComponent, root, 0, (SmartTextView)bindings[2], (ProgressBar)bindings[3], (ImageView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit. Any non-zero value makes hasPendingBindings report true until
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (108 == variableId) {
            this.setViewModel((LoginViewModel)variable);
        } else {
            // Any other id returns false, so the caller learns this layout has no such variable.
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // These indices must match the casts in the private constructor: image at 1, text at 2,
        // progress bar at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_image, 1);
        sViewsWithIds.put(R.id.autoLoginTv, 2);
        sViewsWithIds.put(R.id.indicatorPb, 3);
    }
}
