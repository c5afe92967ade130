/*
 * Binds the configuration settings layout (a page indicator, a ViewPager2, a bottom bar and a save
 * button) into its parent binding; the layout has no data expressions. The constructor maps five
 * slots, passes slots 1 to 4 to the parent, clears the root layout's tag and calls invalidateAll.
 * The pass that follows in executeBindings only clears mDirtyFlags. setVariable accepts id 19 for
 * the indicator item. Nothing is observed, since the local field count passed up is 0.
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

public class FragmentConfigSettingBindingImpl extends PagerIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4; slot 0 is the root RelativeLayout read in the constructor.
        sViewsWithIds.put(R.id.ashiUnitIndicator, 1);
        sViewsWithIds.put(R.id.configSettingVp, 2);
        sViewsWithIds.put(R.id.rlBottom, 3);
        sViewsWithIds.put(R.id.saveBtn, 4);
    }
    
    @NonNull
    private final RelativeLayout mRootLayout;

    public FragmentConfigSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentConfigSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartButton) bindings[4]
            );
        mRootLayout = (RelativeLayout) bindings[0];
        // Clears the marker that mapBindings used to locate the root.
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero flags keep hasPendingBindings true until the next executeBindings.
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
        // Returns true only for id 19; other ids return false.
        if (19 == variableId) {
            setIndicatorItem((jp.co.cyvatro.usstock.base.chart.entity.technical.settings.TechnicalSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the layout does not bind this variable
    public void setIndicatorItem(@Nullable jp.co.cyvatro.usstock.base.chart.entity.technical.settings.TechnicalSettingViewModel IndicatorItem) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot, including 0, returns false, so no field change schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags, which turns hasPendingBindings false; nothing else is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
