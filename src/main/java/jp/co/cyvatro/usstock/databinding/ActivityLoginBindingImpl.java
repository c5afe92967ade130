/*
 * Binds the login screen to a HomeViewModel, turning five of its LiveData values into the eye and
 * switch icons, click states, the submit button's visibility and the version text. Either
 * setViewModel or a LiveData change raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the flags, re-reads only the values whose bits are
 * set, re-registers the observers and applies the results to the views. Bits 0x1 to 0x10 belong to
 * the five LiveData slots, 0x20 to the model and 0x40 to invalidateAll.
 */
package jp.co.cyvatro.usstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.home.viewmodel.HomeViewModel;
import jp.co.cyvatro.usstock.view.CheckEditText;
import jp.co.cyvatro.usstock.view.SaveLayout;
import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with no bound value are found by id in slots 6 to 20. Slots 0 to 5 hold the root
        // and the views that carry bound values, which mapBindings finds through their layout
        // tags, making 21 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.loginLogo, 6);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.CenterLine, 7);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.userNameEt, 8);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.userNameTv, 9);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.userNameSl, 10);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.passwordEt, 11);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.passwordTv, 12);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.passwordSaveSl, 13);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.autoLoginCl, 14);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.loginBtn, 15);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.troubleTv, 16);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.disclaimerTv, 17);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.tradeTv, 18);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.tradeNoticeTv, 19);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.bannerIv, 20);
    }

    /**
     * Starts at -1 with all bits set, but the constructor's invalidateAll replaces it with 64
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root,
                21,
                sIncludes,
                sViewsWithIds));
    }

    public void setViewModel(@Nullable HomeViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 0x20 stands for a new model, and since every section mask in executeBindings
            // includes it, all five values are re-read from the new model.
            mDirtyFlags |= 32L;
        }
        // 57 is the variable id that setVariable accepts for the model.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _flag = false;
        if (57 == variableId) {
            setViewModel((HomeViewModel) variable);
            _flag = true;
        }
        return _flag;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is also part of every section mask, so a full invalidation re-reads and
            // re-applies everything, just as a new model does.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // the model's getLoginEnabled data, 1 getAutoLoginFlag, 2 getVersionText, 3 getTouchIdFlag
        // and 4 getHideAccountOpenFlag. Returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangePasswordVisibleData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeAutoLoginData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeUserNameData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeLoadingData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeSwitchData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePasswordVisibleData(androidx.lifecycle.MutableLiveData<Boolean> PasswordVisibleData, int fieldId) {
        switch (fieldId) {
            // In each handler, field id 0 is a change to the LiveData's value itself; any other id
            // is ignored and no rebind follows.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAutoLoginData(androidx.lifecycle.MutableLiveData<Boolean> AutoLoginData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserNameData(androidx.lifecycle.MutableLiveData<String> UserNameData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingData(androidx.lifecycle.MutableLiveData<Boolean> LoadingData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSwitchData(androidx.lifecycle.MutableLiveData<Boolean> SwitchData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and is bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.mModel;
        Drawable eyeIconDrawable = null;
        boolean viewModelAutoLoginFlag = false;
        String viewModelVersionText = null;
        Drawable switchIconDrawable = null;
        boolean viewModelHideAccountOpenFlag = false;

        // 0x7f covers bits 0x1 through 0x40, so when none of them is set there is nothing to
        // re-read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // For example, if only the getLoginEnabled data changes, dirtyFlags is 0x1. Since 0x1
            // & 0x61 is nonzero this section runs, while 0x1 masked with 0x62, 0x64, 0x68 or 0x70
            // gives 0, so only showPasswordIv is updated below.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewModelPasswordVisible = null;
                if (viewModel != null) {
                    viewModelPasswordVisible = viewModel.getLoginEnabled();
                }
                // Registering again on every pass moves the observer to the model's current
                // LiveData, and removes it when the model or its data is null.
                updateLiveDataRegistration(0, viewModelPasswordVisible);
                // safeUnbox turns a null value into false, so the closed-eye icon shows until the
                // data holds true.
                boolean passwordVisible = ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.getValue() : null);
                // record which drawable branch was taken
                dirtyFlags |= passwordVisible ? 256L : 128L;
                eyeIconDrawable = ViewDataBinding.getDrawableFromResource(this.showPasswordIv,
                        passwordVisible ? R.drawable.icon_eye_open : R.drawable.icon_eye_close);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> autoLoginFlagData = null;
                if (viewModel != null) {
                    autoLoginFlagData = viewModel.getAutoLoginFlag();
                }
                updateLiveDataRegistration(1, autoLoginFlagData);
                viewModelAutoLoginFlag = ViewDataBinding.safeUnbox(autoLoginFlagData != null ? autoLoginFlagData.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> versionTextData = null;
                if (viewModel != null) {
                    versionTextData = viewModel.getVersionText();
                }
                updateLiveDataRegistration(2, versionTextData);
                // A null LiveData or a null value leaves the text null, and label6 receives it as
                // is.
                if (versionTextData != null) {
                    viewModelVersionText = versionTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Boolean> viewModelTouchIdFlag = null;
                if (viewModel != null) {
                    viewModelTouchIdFlag = viewModel.getTouchIdFlag();
                }
                updateLiveDataRegistration(3, viewModelTouchIdFlag);
                // true selects icon_switch_on for icon1, and false or null selects
                // icon_switch_off.
                boolean touchIdFlag = ViewDataBinding.safeUnbox(viewModelTouchIdFlag != null ? viewModelTouchIdFlag.getValue() : null);
                // record which drawable branch was taken
                dirtyFlags |= touchIdFlag ? 1024L : 512L;
                switchIconDrawable = ViewDataBinding.getDrawableFromResource(this.icon1,
                        touchIdFlag ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> hideAccountOpenFlagData = null;
                if (viewModel != null) {
                    hideAccountOpenFlagData = viewModel.getHideAccountOpenFlag();
                }
                updateLiveDataRegistration(4, hideAccountOpenFlagData);
                viewModelHideAccountOpenFlag = ViewDataBinding.safeUnbox(hideAccountOpenFlagData != null ? hideAccountOpenFlagData.getValue() : null);
            }
        }
        // The view updates reuse the section masks, so a view is only touched when its own value,
        // the model or invalidateAll changed, and defaults from skipped sections are never
        // applied.
        if ((dirtyFlags & 0x70L) != 0) {
            // The adapter receives the negated hide flag, so a null or false flag passes true.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.submitButton, Boolean.valueOf(!viewModelHideAccountOpenFlag));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // icon1 and label1 accept clicks only while the auto login flag is true.
            this.icon1.setClickable(viewModelAutoLoginFlag);
            this.label1.setClickable(viewModelAutoLoginFlag);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon1, switchIconDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.showPasswordIv, eyeIconDrawable);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label6, viewModelVersionText);
        }
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots. The casts follow the superclass parameter order, so
        // slot 1 becomes showPasswordIv, slot 3 becomes icon1 and slot 5 becomes label6.
        super(bindingComponent,
                root,
                5
                , (View) bindings[7]
                , (SmartButton) bindings[4]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[14]
                , (SmartTextView) bindings[2]
                , (ImageView) bindings[20]
                , (SmartTextView) bindings[17]
                , (SmartButton) bindings[15]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (CheckEditText) bindings[11]
                , (SaveLayout) bindings[13]
                , (SmartTextView) bindings[12]
                , (ImageButton) bindings[1]
                , (SmartTextView) bindings[19]
                , (SmartTextView) bindings[18]
                , (SmartTextView) bindings[16]
                , (CheckEditText) bindings[8]
                , (SaveLayout) bindings[10]
                , (SmartTextView) bindings[9]
                , (SmartTextView) bindings[5]
        );
        // These six views carry the bound values, and clearing their tags removes the binding tags
        // that mapBindings used to find them; layout is slot 0, the root.
        this.submitButton.setTag(null);
        this.icon1.setTag(null);
        this.label1.setTag(null);
        this.layout.setTag(null);
        this.showPasswordIv.setTag(null);
        this.label6.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is set before the first rebind is requested.
        invalidateAll();
    }
}
