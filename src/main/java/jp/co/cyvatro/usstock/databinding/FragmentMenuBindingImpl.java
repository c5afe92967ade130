/*
 * Binds the menu screen to one LoginViewModel. The screen is made of four included layouts plus a
 * header, a scroll view, a logout button and a frame. setViewModel stores the model and sets bit
 * 0x10. When bit 0x10 or 0x20 is present, executeBindings passes the model to all four included
 * bindings, and it always runs their pending bindings afterwards. Each included binding is
 * observed as a local field, and a change from one sets its own low bit through onFieldChange.
 * invalidateAll, hasPendingBindings and setLifecycleOwner fan out to all four included bindings.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class FragmentMenuBindingImpl extends ScrollHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the top ConstraintLayout and 1 the layout holding the includes. Slots 2
        // to 5 are the included layouts in the listed order, and 6 to 9 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
            , new String[] { "layout_menu_top_important_note", "layout_menu_middle_common_settings", "layout_menu_middle_webview", "layout_menu_bottom_webto"}
            , new int[] { 2, 3, 4, 5}
            , new int[] { R.layout.layout_menu_top_important_note, R.layout.layout_menu_middle_common_settings, R.layout.layout_menu_middle_webview, R.layout.layout_menu_bottom_webto});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBh, 6);
        sViewsWithIds.put(R.id.content_sv, 7);
        sViewsWithIds.put(R.id.logout_bt, 8);
        sViewsWithIds.put(R.id.menuFragmentFl, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mTopLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mBottomLayout;

    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local observable slots 0 to 3, one per included binding, matching
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ScrollView) bindings[7]
            , (jp.co.cyvatro.usstock.view.BaseHeader) bindings[6]
            , (jp.co.cyvatro.usstock.databinding.SmartTextViewsBinding) bindings[5]
            , (jp.co.cyvatro.usstock.databinding.FrameLayoutsBinding) bindings[4]
            , (jp.co.cyvatro.usstock.databinding.MenuBinding2) bindings[3]
            , (jp.co.cyvatro.usstock.databinding.LinearTextBinding2) bindings[2]
            , (jp.co.cyvatro.usstock.view.smart.SmartButton) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Field initializers, including mDirtyFlags' all-ones value, run once super returns. The
        // invalidateAll call below therefore sets the value that counts, 0x20.
        this.mTopLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mTopLayout.setTag(null);
        this.mBottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mBottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone matches executeBindings' 0x30 mask, so all four includes receive
                // the current model again.
                mDirtyFlags = 0x20L;
        }
        this.includeMenuInfoItems.invalidateAll();
        this.popupMenuRl.invalidateAll();
        this.includeMenuSettingItems.invalidateAll();
        this.includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit here, or pending work in any of the four includes, counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeMenuInfoItems.hasPendingBindings()) {
            return true;
        }
        if (this.popupMenuRl.hasPendingBindings()) {
            return true;
        }
        if (this.includeMenuSettingItems.hasPendingBindings()) {
            return true;
        }
        if (this.includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; others return false.
        if (72 == variableId) {
            setViewModel((jp.co.cyvatro.usstock.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.cyvatro.usstock.viewmodel.LoginViewModel ViewModel) {
        this.mHeaderViewModel = ViewModel;
        synchronized(this) {
            // Example: flags 0 become 0x10, and 0x10 & 0x30 is non-zero, so the next pass gives
            // the model to every include.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner so it can observe LiveData itself.
        this.includeMenuInfoItems.setLifecycleOwner(lifecycleOwner);
        this.popupMenuRl.setLifecycleOwner(lifecycleOwner);
        this.includeMenuSettingItems.setLifecycleOwner(lifecycleOwner);
        this.includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 map to the four includes, and each sets the bit listed in the flag mapping;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonSettingsLayout((jp.co.cyvatro.usstock.databinding.MenuBinding2) object, fieldId);
            case 1 :
                return onChangeImportantNoteLayout((jp.co.cyvatro.usstock.databinding.LinearTextBinding2) object, fieldId);
            case 2 :
                return onChangeWebtoLayout((jp.co.cyvatro.usstock.databinding.SmartTextViewsBinding) object, fieldId);
            case 3 :
                return onChangeWebviewLayout((jp.co.cyvatro.usstock.databinding.FrameLayoutsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonSettingsLayout(jp.co.cyvatro.usstock.databinding.MenuBinding2 binding, int fieldId) {
        // Only field id 0 sets a bit. Bits 0x1 to 0x8 make hasPendingBindings true but lie outside
        // the 0x30 mask, so they do not re-send the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImportantNoteLayout(jp.co.cyvatro.usstock.databinding.LinearTextBinding2 binding, int fieldId) {
        // Same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebtoLayout(jp.co.cyvatro.usstock.databinding.SmartTextViewsBinding binding, int fieldId) {
        // Same rule with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebviewLayout(jp.co.cyvatro.usstock.databinding.FrameLayoutsBinding binding, int fieldId) {
        // Same rule with bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes made during the pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.cyvatro.usstock.viewmodel.LoginViewModel headerViewModel = mHeaderViewModel;
        // A change reported only by an include skips these setters.
        if ((dirtyFlags & 0x30L) != 0) {
                this.includeTop.setDetailModel(headerViewModel);
                this.includeMenuSettingItems.setMenuViewModel(headerViewModel);
                this.popupMenuRl.setViewModel(headerViewModel);
                this.includeMenuInfoItems.setDetail(headerViewModel);
        }
        // Runs on every pass so each include applies its own pending bindings, whichever bit was
        // set.
        executeBindingsOn(this.includeMenuInfoItems);
        executeBindingsOn(this.popupMenuRl);
        executeBindingsOn(this.includeMenuSettingItems);
        executeBindingsOn(this.includeTop);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonSettings include
        flag 1 (0x2L): importantNote include
        flag 2 (0x4L): webto include
        flag 3 (0x8L): webview include
        flag 4 (0x10L): headerViewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
