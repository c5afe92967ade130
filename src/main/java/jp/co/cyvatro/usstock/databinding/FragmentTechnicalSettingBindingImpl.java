/*
 * Binds the technical settings screen: a root ScrollView, the technicalContainer LinearLayout and
 * the btnReset SmartButton found by id. It observes no fields and binds no expressions, so
 * invalidateAll sets the only bit, 0x2, and executeBindings just clears it. setVariable recognizes
 * id 19 only.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.base.chart.entity.technical.settings.TechnicalSettingViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartButton;

public class FragmentTechnicalSettingBindingImpl extends ButtonBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.technicalContainer, 1);
        sViewsWithIds.put(R.id.btnReset, 2);
    }
    // views
    @NonNull
    private final ScrollView mScrollView;

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentTechnicalSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root ScrollView, 1 the container and 2 the reset button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentTechnicalSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the button and the container are passed to the superclass in that
        // order.
        super(bindingComponent, root, 0
                , (SmartButton) bindings[2], (LinearLayout) bindings[1]
        );
        this.mScrollView = (ScrollView) bindings[0];
        // Clears the tag that mapBindings read to locate the root, before setRootTag links this
        // binding to it.
        this.mScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        if (19 == variableId) {
            setViewModel((TechnicalSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TechnicalSettingViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags lets hasPendingBindings report false until invalidateAll sets bit
            // 2 again.
            mDirtyFlags = 0;
        }
    }
}
