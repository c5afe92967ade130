/*
 * Binds the app settings screen, whose content holds two included layouts, to a SettingsViewModel.
 * setSettingsItem stores the model and marks bit 4. When bit 4 or bit 8 (set by invalidateAll) is
 * present, executeBindings hands the model to both included bindings, and it always runs their
 * pending bindings afterwards. Changes reported by the two included bindings arrive through
 * onFieldChange as local fields 0 and 1 and set bits 1 and 2. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are each forwarded to both included bindings so parent and children stay
 * in step.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.viewmodel.SettingsViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.SaveLayout;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class FragmentMenuAppSettingBindingImpl extends ScrollableHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 covers slots 0 to 16. setIncludes says the view in slot 1 holds the account
        // layout, bound into slot 2, and the auto-update layout, bound into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"layout_menu_app_setting_account", "layout_menu_app_setting_auto_update"}, new int[]{2, 3}, new int[]{R.layout.layout_menu_app_setting_account, R.layout.layout_menu_app_setting_auto_update});
        // Views found by id take slots 4 to 16, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBh, 4);
        sViewsWithIds.put(R.id.content_sv, 5);
        sViewsWithIds.put(R.id.execute_notice_tv, 6);
        sViewsWithIds.put(R.id.execute_notice_save_sl, 7);
        sViewsWithIds.put(R.id.market_index_cl, 8);
        sViewsWithIds.put(R.id.sort_display_selection_tv, 9);
        sViewsWithIds.put(R.id.sort_display_selection_next_iv, 10);
        sViewsWithIds.put(R.id.sort_delete_cl, 11);
        sViewsWithIds.put(R.id.sort_delete_tv, 12);
        sViewsWithIds.put(R.id.sort_delete_next_iv, 13);
        sViewsWithIds.put(R.id.edit_details_cl, 14);
        sViewsWithIds.put(R.id.edit_details_tv, 15);
        sViewsWithIds.put(R.id.edit_details_next_iv, 16);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final LinearLayout mContentLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 8.
     */
    private long mDirtyFlags = -1L;
    public FragmentMenuAppSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; others return false.
        if (4 == variableId) {
            setSettingsItem((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in either included binding counts; the child checks run
        // outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 alone still matches executeBindings' 0xc mask, so both included bindings
                // receive the model again.
                mDirtyFlags = 8L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    private FragmentMenuAppSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local observable slots 0 and 1 for the two included bindings, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ScrollView) bindings[5]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[16]
            , (SmartTextView) bindings[15]
            , (SaveLayout) bindings[7]
            , (SmartTextView) bindings[6]
            , (BaseHeader) bindings[4]
            , (FormBinding) bindings[2]
            , (RepeatSeekBarBinding) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[13]
            , (SmartTextView) bindings[12]
            , (ImageView) bindings[10]
            , (SmartTextView) bindings[9]
            );
        // Slots 0 and 1 are the only views this class keeps itself; their tags from mapBindings
        // are cleared.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so they can observe LiveData themselves.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the account include and 1 the auto-update include; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountLayout((FormBinding) object, fieldId);
            case 1 :
                return onChangeAutoUpdateLayout((RepeatSeekBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountLayout(FormBinding AccountLayout, int fieldId) {
        // Only field id 0 sets bit 1. That makes hasPendingBindings true, but bit 1 lies outside
        // the 0xc mask, so it does not re-send the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoUpdateLayout(RepeatSeekBarBinding AutoUpdateLayout, int fieldId) {
        // Same rule with bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setSettingsItem(@Nullable SettingsViewModel SettingsItem) {
        this.mModel = SettingsItem;
        synchronized(this) {
            // Example: flags 0 become 4, and 4 & 0xc = 4, so the next pass pushes this model into
            // both included layouts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
        SettingsViewModel settingsItem = this.mModel;
        // 0xc is bits 4 and 8: a new model or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            // pass the settings item on to both included layouts
            headerBinding.setFormViewModel(settingsItem);
            footerBinding.setModel(settingsItem);
        }
        // Runs on every pass, even when only bit 1 or 2 was set, so each included layout applies
        // its own pending changes.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
}
