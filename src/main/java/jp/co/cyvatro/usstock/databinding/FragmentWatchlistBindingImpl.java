/*
 * Binds the watchlist fragment layout. The constructor collects six views from the root into a
 * slot array, hands the header, line view, indicator, layout and pager to the parent binding, and
 * clears the root frame's tag. No model value reaches any view here, so a rebind only clears the
 * dirty flags. invalidateAll sets flag 0x2 and requests a rebind, and hasPendingBindings reports
 * whether any flag is still set.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.BaseHeader;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentWatchlistBindingImpl extends PagerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 holding
        // the root; for example, headerInclude lands in slot 1, which the constructor casts to
        // BaseHeader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerInclude, 1);
        sViewsWithIds.put(R.id.magicIndicator, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.watchListRv, 4);
        sViewsWithIds.put(R.id.ttrWatchListLl, 5);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;

    public FragmentWatchlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWatchlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing is observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (BaseHeader) bindings[1]
            , (View) bindings[3]
            , (MagicIndicator) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ViewPager2) bindings[4]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // The root frame is not in the id map, so it is reached through its tag; clearing the tag
        // afterwards leaves the view untagged.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other bits and leaves only the invalidate
                // flag.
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
        // Only id 137 is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (137 == variableId) {
            setWatchListModel((jp.co.cyvatro.usstock.stocklist.viewmodel.WatchlistTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWatchListModel(@Nullable jp.co.cyvatro.usstock.stocklist.viewmodel.WatchlistTabViewModel watchListModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so executing the bindings only marks everything as clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): watchListModel
        flag 1 (0x2L): null
    flag mapping end*/
}
