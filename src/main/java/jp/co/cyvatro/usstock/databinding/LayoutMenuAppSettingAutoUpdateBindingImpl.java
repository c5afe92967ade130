/*
 * Binds an auto-update settings block to a SettingsViewModel and drives a seek bar's progress from
 * the model's pageSize LiveData. setModel marks the model dirty and schedules a rebind.
 * executeBindings fetches the LiveData, registers it as observed field 0, and sets the progress to
 * its value minus one. When that LiveData later changes, onFieldChange marks field 0 dirty, so the
 * next pass reruns the same path. The remaining views, including the repeat buttons and save
 * layout, come from the id table and are only handed to RepeatSeekBarBinding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.NoClickSeekBar;
import jp.co.cyvatro.usstock.view.RepeatButton;
import jp.co.cyvatro.usstock.view.SaveLayout;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.viewmodel.SettingsViewModel;

public class LayoutMenuAppSettingAutoUpdateBindingImpl extends RepeatSeekBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_update_divider_tv, 2);
        sViewsWithIds.put(R.id.auto_update_cl, 3);
        sViewsWithIds.put(R.id.auto_update_tv, 4);
        sViewsWithIds.put(R.id.auto_update_save_sl, 5);
        sViewsWithIds.put(R.id.auto_update_interval_cl, 6);
        sViewsWithIds.put(R.id.auto_update_interval_tv, 7);
        sViewsWithIds.put(R.id.auto_update_time_tv, 8);
        sViewsWithIds.put(R.id.set_auto_update_interval_cl, 9);
        sViewsWithIds.put(R.id.reduce_im, 10);
        sViewsWithIds.put(R.id.add_im, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutMenuAppSettingAutoUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent sBindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, the seek bar at 1 (the only bound view), and ten id-only views
        // at 2 to 11.
        this(sBindingComponent, root, ViewDataBinding.mapBindings(sBindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutMenuAppSettingAutoUpdateBindingImpl(androidx.databinding.DataBindingComponent sBindingComponent, View root, Object[] bindings) {
        // The third argument 1 is the number of observed local fields; its single slot, 0, is
        // filled by the pageSize LiveData in executeBindings.
        super(sBindingComponent, root, 1
            , (RepeatButton) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (SmartTextView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (SmartTextView) bindings[7]
            , (SaveLayout) bindings[5]
            , (SmartTextView) bindings[8]
            , (SmartTextView) bindings[4]
            , (RepeatButton) bindings[10]
            , (NoClickSeekBar) bindings[1]
            , (ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and mask 0x7 in executeBindings includes it, so a
                // full invalidation re-reads pageSize and resets the progress.
                mDirtyFlags = 0x4L;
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
        if (4 == variableId) {
            setModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only the model bit is set here; the LiveData registration is swapped later, when
            // executeBindings re-registers field 0 from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 only ever holds the pageSize LiveData registered in
                // executeBindings, which is why the unchecked cast matches.
                return onChangeModelCountData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCountData(MutableLiveData<Integer> ModelCountData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole value changed, and returning true makes the binding
            // schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        LiveData<Integer> modelCountData = null;
        int modelCountDataGetValueMinus1 = 0;
        SettingsViewModel model = mModel;
        Integer modelCountDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.pageSize
                    modelCountData = model.getPageSize();
                }
                // Registration runs on every pass, even with a null LiveData, so switching to a
                // null model drops the observer on the old model's LiveData; observing LiveData
                // also needs a lifecycle owner set on this binding.
                updateLiveDataRegistration(0, modelCountData);

                // Example: a value of 5 ends as progress 4, while a null model or a null value
                // ends as 0 - 1 = -1.
                if (modelCountData != null) {
                    // read model.pageSize.value
                    modelCountDataGetValue = modelCountData.getValue();
                }

                // read (model.pageSize.value) - (1), a missing value counts as 0
                modelCountDataGetValueMinus1 = ViewDataBinding.safeUnbox(Integer.valueOf(ViewDataBinding.safeUnbox(modelCountDataGetValue) - 1));
        }
        // Every dirty bit feeds the progress, so any set flag rewrites it.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, modelCountDataGetValueMinus1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.pageSize
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
