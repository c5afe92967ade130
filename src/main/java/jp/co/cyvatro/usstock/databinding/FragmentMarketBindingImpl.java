/*
 * Binds the market tab layout: it maps the layout's seven views into the header-and-indicator base
 * binding and keeps a dirty flag, but binds no data. The constructor collects views through
 * mapBindings, hands them to the superclass, then calls invalidateAll so a rebind is requested.
 * executeBindings later only clears the flag, and clearing it is what stops hasPendingBindings
 * from reporting true.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.history.viewmodel.MarketTabViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentMarketBindingImpl extends HeaderIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // FrameLayout, so the ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marketFragment, 1);
        sViewsWithIds.put(R.id.headerInclude, 2);
        sViewsWithIds.put(R.id.marketMi, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.marketVp, 5);
        sViewsWithIds.put(R.id.ttrMarketLl, 6);
    }
    // views
    @NonNull
    private final FrameLayout mRootView;

    private long mDirtyFlags = -1L;

    public FragmentMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slot 0 for the root plus the six id slots above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no local fields are observed, which matches
        // onFieldChange returning false for every id. The casts pick views by slot: the header is
        // slot 2, the indicator slot 3 and the pager slot 5.
        super(bindingComponent, root, 0
                , (BaseHeader) bindings[2], (View) bindings[4], (LinearLayout) bindings[1]
                , (MagicIndicator) bindings[3], (ViewPager2) bindings[5], (ConstraintLayout) bindings[6]
        );
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 makes the flag non-zero, so hasPendingBindings reports true until
            // executeBindings has run.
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
        // Only variable id 71 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (71 == variableId) {
            setViewModel((MarketTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MarketTabViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; clearing the flag is the whole effect of a rebind.
            mDirtyFlags = 0;
        }
    }
}
