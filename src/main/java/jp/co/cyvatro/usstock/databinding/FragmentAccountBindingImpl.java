/*
 * Binds the account screen layout of a root RelativeLayout, a MagicIndicator, a divider view and a
 * ViewPager2, handing them to MagicIndicatorPagerBinding. It observes nothing. The only variable
 * it accepts, the ToggleViewModel under id 2, is dropped, and executeBindings just clears the
 * dirty flags. After the first pass, hasPendingBindings therefore returns false until
 * invalidateAll runs again.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.cyvatro.fstock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentAccountBindingImpl extends MagicIndicatorPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root, has no entry here; the constructor clears its tag after lookup.
        sViewsWithIds.put(R.id.accountMagicIndicator, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.accountViewPager, 3);
    }

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so the pager in slot 3 precedes the
        // divider in slot 2; the 0 means no observable slots are registered.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (MagicIndicator) bindings[1]
            , (ViewPager2) bindings[3]
            , (View) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        if (2 == variableId) {
            setAccountModel((jp.co.cyvatro.usstock.account.detail.ToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps nothing and sets no flag, so setVariable with id 2 returns true yet causes no rebind.
     */
    public void setAccountModel(@Nullable jp.co.cyvatro.usstock.account.detail.ToggleViewModel accountModel) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountModel
        flag 1 (0x2L): null
    flag mapping end*/
}
