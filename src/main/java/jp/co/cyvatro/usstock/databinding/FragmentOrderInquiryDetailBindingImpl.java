/*
 * Binds the order inquiry detail layout, a scale-header list with an indicator and a ViewPager2,
 * without binding any variable to its views. The constructor maps seven slots and passes six views
 * to the superclass. setVariable accepts one id and hands the value to a setter with an empty
 * body, and executeBindings only clears the dirty flags. hasPendingBindings is therefore true only
 * between invalidateAll and the next pass.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class FragmentOrderInquiryDetailBindingImpl extends ScaleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slot 0 is the root RelativeLayout, and the six child views are
        // found by id in slots 1 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderInquiryCr, 1);
        sViewsWithIds.put(R.id.orderInquiryLl, 2);
        sViewsWithIds.put(R.id.scaleHeader, 3);
        sViewsWithIds.put(R.id.orderInquiryIndicator, 4);
        sViewsWithIds.put(R.id.orderInquiryVp, 5);
        sViewsWithIds.put(R.id.fixedScaleHeader, 6);
    }
    
    @NonNull
    private final RelativeLayout mRootLayout;

    public FragmentOrderInquiryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOrderInquiryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, so onFieldChange never has a change to record.
        super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView) bindings[6]
            , (jp.co.cyvatro.usstock.view.view.ControlledRefresh) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView) bindings[3]
            );
        // mDirtyFlags' initializer runs once super returns, so the invalidateAll call below leaves
        // it at 2.
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit ever set; it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Any other id returns false.
        if (80 == variableId) {
            setScaleHeaderViewModel((jp.co.cyvatro.usstock.order.inquiry.detail.OrderInquiryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the layout does not bind this variable
    public void setScaleHeaderViewModel(@Nullable jp.co.cyvatro.usstock.order.inquiry.detail.OrderInquiryViewModel ScaleHeaderViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
