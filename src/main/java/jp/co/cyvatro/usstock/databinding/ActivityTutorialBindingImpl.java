/*
 * Binds the tutorial layout: a static table puts the views with ids tutorialVp, baselineView,
 * btnLl, skipTv and completeBtn into slots 1 to 5, and the constructor hands them to
 * TutorialBinding, keeping the root ConstraintLayout from slot 0. No expression reads data, so the
 * dirty flags only record that a pass is due. The constructor's invalidateAll sets them, and
 * executeBindings clears them.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTutorialBindingImpl extends TutorialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Slot numbers must match the indexes the private constructor casts: 1 is the
        // TutorialPagerLayout, 2 the View, 3 the LinearLayout, 4 the SmartTextView and 5 the
        // SmartButton.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.tutorialVp, 1);
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.baselineView, 2);
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.btnLl, 3);
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.skipTv, 4);
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.completeBtn, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots are the root at index 0 plus the five ids in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableWasSet = true;
        if (128 == variableId) {
            this.setViewModel((jp.co.cyvatro.usstock.tutorial.TutorialViewModel) variable);
        } else {
            variableWasSet = false;
        }
        return variableWasSet;
    }

    /**
     * Accepts the viewModel variable; the layout binds nothing from it.
     */
    public void setViewModel(@Nullable jp.co.cyvatro.usstock.tutorial.TutorialViewModel viewModel1) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }



    private ActivityTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (jp.co.cyvatro.usstock.view.smart.SmartButton) bindings[5]
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[4]
                , (jp.co.cyvatro.usstock.modules.tutorial.viewpager.TutorialPagerLayout) bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
