/*
 * Binds the environment selection screen by handing twelve views, found by id, to the
 * PullDownBinding superclass alongside the ConstraintLayout root. An EnvironmentViewModel can be
 * supplied under variable id 30, but no view reads from it. The only binding work is raising the
 * lockAll dirty flag in invalidateAll, reporting it through hasPendingBindings and clearing it in
 * executeBindings.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.modules.environment.EnvironmentViewModel;

public class ActivityEnvironmentSelectBindingImpl extends PullDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot in the bindings array, and slots 1 to 12 plus the root in slot
        // 0 account for the size of 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_label, 1);
        sViewsWithIds.put(R.id.serverLl, 2);
        sViewsWithIds.put(R.id.bffPdBtn, 3);
        sViewsWithIds.put(R.id.graphqlLl, 4);
        sViewsWithIds.put(R.id.graphqlPdBtn, 5);
        sViewsWithIds.put(R.id.heracrossLl, 6);
        sViewsWithIds.put(R.id.heracrossPdBtn, 7);
        sViewsWithIds.put(R.id.eversafeLl, 8);
        sViewsWithIds.put(R.id.eversafePdBtn, 9);
        sViewsWithIds.put(R.id.eversafeOnOffLl, 10);
        sViewsWithIds.put(R.id.eversafeOnOffPdBtn, 11);
        sViewsWithIds.put(R.id.okBtn, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // General Constructors
    public ActivityEnvironmentSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityEnvironmentSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the view type at that slot; for example bindings[3] is the bffPdBtn PullDownButton and
        // bindings[12] is the okBtn Button.
        super(bindingComponent, root, 0
                , (jp.co.cyvatro.usstock.view.view.PullDownButton) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (jp.co.cyvatro.usstock.view.view.PullDownButton) bindings[11]
                , (jp.co.cyvatro.usstock.view.view.PullDownButton) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (jp.co.cyvatro.usstock.view.view.PullDownButton) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (jp.co.cyvatro.usstock.view.view.PullDownButton) bindings[7]
                , (android.widget.Button) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
        );
        // internal instantiation
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 30 is accepted; any other id returns false, telling the caller that this binding
        // has no such variable.
        if (30 == variableId) {
            setEnvironment((EnvironmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEnvironment(@Nullable EnvironmentViewModel environment) {
        // not used by any binding expression
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // lockAll is initialised to -1 and then set to 2 by the constructor's invalidateAll,
            // so this reports pending work until the first executeBindings resets it to 0.
            if (this.lockAll != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.lockAll = 1 << 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so clearing the flag is the whole of the binding pass.
            this.lockAll = 0;
        }
    }
    // dirty flag
    private long lockAll = -1;
}
