/*
 * Binds a settings account form layout whose views are reached only by id. The public constructor
 * has mapBindings fill a 22-slot array, and the private constructor passes slots 1 to 21 to
 * FormBinding and keeps slot 0 as the root. It then calls invalidateAll to schedule a first pass.
 * No expression reads the view model: setVariable forwards id 4 to setFormViewModel, which ignores
 * it, and executeBindings only resets dirtyFlags. Because onFieldChange returns false and no local
 * fields are registered, nothing observed ever triggers a rebind.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.viewmodel.SettingsViewModel;
import jp.co.cyvatro.usstock.view.CheckEditText;
import jp.co.cyvatro.usstock.view.SaveLayout;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

/**
 * Created by DataBinding.
 */
public class LayoutMenuAppSettingAccountBindingImpl extends FormBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // All 21 child views are found by id at indices 1–21; the root is index 0.
        viewIds = new SparseIntArray();
        // Each value must match the index the private constructor reads for that view. Renumbering
        // an entry on one side only would hand the wrong view to FormBinding, or fail a cast at
        // runtime if the types differ.
        viewIds.put(R.id.account_tv, 1);
        viewIds.put(R.id.user_name_cl, 2);
        viewIds.put(R.id.user_name_tv_invisible, 3);
        viewIds.put(R.id.user_name_cet, 4);
        viewIds.put(R.id.user_name_save_sl, 5);
        viewIds.put(R.id.login_password_cl, 6);
        viewIds.put(R.id.login_password_tv, 7);
        viewIds.put(R.id.login_password_cet, 8);
        viewIds.put(R.id.password_change_iv, 9);
        viewIds.put(R.id.password_save_sl, 10);
        viewIds.put(R.id.auto_login_cl, 11);
        viewIds.put(R.id.auto_login_tv, 12);
        viewIds.put(R.id.auto_login_save_sl, 13);
        viewIds.put(R.id.divider_fl, 14);
        viewIds.put(R.id.transaction_password_cl, 15);
        viewIds.put(R.id.transaction_password_tv, 16);
        viewIds.put(R.id.transaction_password_cet, 17);
        viewIds.put(R.id.transaction_password_save_sl, 18);
        viewIds.put(R.id.confirmation_omitted_cl, 19);
        viewIds.put(R.id.confirmation_omitted_tv, 20);
        viewIds.put(R.id.confirmation_omitted_save_sl, 21);
    }

    /**
     * -1 makes hasPendingBindings true until the first executeBindings. invalidateAll is the only
     * place that sets it again.
     */
    private long dirtyFlags = -1;
    /**
     * Held only so the root's tag can be cleared. It is not passed to the superclass.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutMenuAppSettingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array length: root plus the 21 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the variable id. setVariable still returns true even though the setter stores
        // nothing.
        if (4 == variableId) {
            // A non-null object of another type throws ClassCastException here. Null passes the
            // cast.
            setFormViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings hold when they write
        // dirtyFlags.
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is only a non-zero marker. No code here tests single bits, so any non-zero value
            // keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With zero observed local fields passed to the superclass, no change can arrive here.
        // Returning false means no rebind is requested.
        return false;
    }

    private LayoutMenuAppSettingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // 0 observed local fields. Arguments follow the superclass parameter order, not the index
        // order of the ids.
        super(bindingComponent, root, 0,
                (SmartTextView) bindings[1]
                , (ConstraintLayout) bindings[11]
                , (SaveLayout) bindings[13]
                , (SmartTextView) bindings[12]
                , (ConstraintLayout) bindings[19]
                , (SaveLayout) bindings[21]
                , (SmartTextView) bindings[20]
                , (FrameLayout) bindings[14]
                , (CheckEditText) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (SmartTextView) bindings[7]
                , (ImageView) bindings[9]
                , (SaveLayout) bindings[5]
                , (CheckEditText) bindings[17]
                , (ConstraintLayout) bindings[15]
                , (SaveLayout) bindings[18]
                , (SmartTextView) bindings[16]
                , (CheckEditText) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (SaveLayout) bindings[10]
                , (SmartTextView) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because it requests the rebind that ends in
        // executeBindings.
        invalidateAll();
    }

    /**
     * バインドする値がないため何もしない
     *
     * @param viewModel 設定ViewModel
     */
    @Override
    public void setFormViewModel(@Nullable SettingsViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags so hasPendingBindings turns false; no view is written.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
