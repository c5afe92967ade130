/*
 * Binds an observable MarketInfoState to an editable major-index row with a toggle icon and a
 * label. setViewModel registers the state as local field 0 and marks bit 0x1, onChangeViewModel
 * turns property ids 105 and 43 into bits 0x2 and 0x4, and invalidateAll uses 0x8. executeBindings
 * takes and clears those bits under the object lock, reads the display name and the selection
 * state, and sends them to the icon and label adapters. The id-only views from sViewsWithIds are
 * passed to the superclass but receive no bound values here.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class ItemListMarketMajorIndexEditBindingImpl extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three id-only views go to slots 3 to 5, after the root and the two bound views in slots 0 to
     * 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editSelectedLl, 3);
        sViewsWithIds.put(R.id.moveLl, 4);
        sViewsWithIds.put(R.id.moveIv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ItemListMarketMajorIndexEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: three found for bound views and three from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListMarketMajorIndexEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single registration slot used by setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
            );
        this.icon.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of both masks in executeBindings; the
                // all-ones field initializer has already run before this constructor body, so this
                // call replaces it.
                mDirtyFlags = 0x8L;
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
        // Only variable id 63 is accepted; other ids return false.
        if (63 == variableId) {
            setViewModel((jp.co.cyvatro.usstock.binding.model.MarketInfoState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.cyvatro.usstock.binding.model.MarketInfoState ViewModel) {
        // Moves the change listener to the new state, so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mItemViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((jp.co.cyvatro.usstock.binding.model.MarketInfoState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(jp.co.cyvatro.usstock.binding.model.MarketInfoState ViewModel, int fieldId) {
        // Property 0 (whole object) sets 0x1, 105 sets 0x2 and 43 sets 0x4; any other id returns
        // false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.cyvatro.usstock.binding.model.MarketInfoState viewModel = mItemViewModel;
        boolean isCollapsed = false;
        java.lang.String viewModelSecuritiesName = null;

        // Both values are read whenever any bit is set, even when only the label will change; a
        // null state leaves the name null and isCollapsed false.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.securitiesName
                    viewModelSecuritiesName = viewModel.displayName();
                    // read viewModel.isCollapsed
                    isCollapsed = viewModel.isSelected();
                }
        }
        // 0xb leaves out 0x4, so a change to property 43 alone refreshes the label but not the
        // icon: a dirty value of 0x4 gives 0x4 & 0xb = 0.
        if ((dirtyFlags & 0xbL) != 0) {

            jp.co.cyvatro.usstock.binding2.BindingAdapters.setMarketMajorEditSwitch(this.icon, isCollapsed);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The label receives both the name and the selection state, so it follows a change of
            // either property.
            jp.co.cyvatro.usstock.binding2.BindingAdapters.setMarketMajorEdit(this.label, viewModelSecuritiesName, isCollapsed);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isCollapsed
        flag 2 (0x4L): viewModel.securitiesName
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
