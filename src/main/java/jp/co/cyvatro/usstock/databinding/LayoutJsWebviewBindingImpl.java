/*
 * Binds a screen holding a header, a divider line, a bridge web view and a back/forward control
 * row to WebViewBinding2, which owns the view fields. The public constructor has the data binding
 * library walk the inflated root and fill a seven-slot array. The private constructor hands slots
 * 1 to 6 to the superclass and keeps slot 0 as the root. No layout expression reads a variable, so
 * a rebind pass only clears the dirty flags.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.viewmodel.TextInputViewModel;

public class LayoutJsWebviewBindingImpl extends WebViewBinding2  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            // Each id maps to its slot in the bindings array; slot 0 is not listed because the
            // root takes it, and the constructor reads the root as bindings[0].
            sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBh, 1);
        sViewsWithIds.put(R.id.headerLine, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.webview_control_lil, 4);
        sViewsWithIds.put(R.id.goback_iv, 5);
        sViewsWithIds.put(R.id.goforward_iv, 6);
    }
    @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutJsWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must be the highest slot plus one, since the private constructor casts
        // bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutJsWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (jp.co.cyvatro.usstock.view.BaseHeader) bindings[1]
            , (android.view.View) bindings[2]
            , (jp.co.cyvatro.usstock.view.webview.BaseBridgeWebView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout gave the root for binding lookup, leaving the view's tag free
        // afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; this replaces it with the single flag
        // 0x2 and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only id 138 is recognised; any other id returns false, so the variable is reported
            // as not belonging to this layout.
            if (138 == variableId) {
                setViewModel((TextInputViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable TextInputViewModel ViewModel) {
        // The layout binds no expressions to the view model.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Non-zero while a rebind is pending.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
