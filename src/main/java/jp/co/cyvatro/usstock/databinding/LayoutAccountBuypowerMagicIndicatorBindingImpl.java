/*
 * Wires a six-view tab indicator layout to its binding base class and keeps dirty flags for
 * rebinds. The public constructor maps the root into a seven-slot array. The private one hands six
 * slots to the superclass, keeps slot 0 for itself and then calls invalidateAll to queue a first
 * pass. setTabModel and invalidateAll set flag bits, hasPendingBindings reports them, and
 * executeBindings clears them without writing to any view.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the buying-power tab indicators. The tab model is accepted; the layout binds nothing from it.
 */
public class LayoutAccountBuypowerMagicIndicatorBindingImpl extends TabIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.singleMagicIndicator, 1);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.bothMagicIndicatorLil, 2);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.bothMagicIndicator, 3);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.line, 4);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.totalLabelStv, 5);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.totalValueStv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel tabModel;

    /**
     * -1L sets every bit, so hasPendingBindings returns true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutAccountBuypowerMagicIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutAccountBuypowerMagicIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no LiveData is watched. The arguments follow the superclass
        // parameter order, not slot order, so slot 3 goes last.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[5]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for invalidate all, and setTabModel uses 0x1.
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
        // 12 is the id that setTabModel notifies. A non-null value of another type throws
        // ClassCastException, and any other id returns false.
        if (12 == variableId) {
            setTabModel((jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTabModel(@Nullable jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel value) {
        this.tabModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the same lock the setters use is what lets hasPendingBindings
        // turn false. No view reads the copied flags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
