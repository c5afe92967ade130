/*
 * Maps a layout's views into the SmartButtonBinding base and keeps a dirty mask that only ever
 * signals a pending rebind. The public constructor gathers seven views, the root by its tag and
 * six by id. The private constructor passes the six to the superclass in that class's parameter
 * order, clears the root's tag and invalidates. setVariable accepts the settings model, but
 * setAshiUnitsItem stores nothing, so executeBindings only clears the mask.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.chart.viewmodel.ChartSettingViewModel;

/**
 * Layout with no bound expressions; only its views with ids are mapped. Bit 0x2 is the full-rebind
 * flag.
 */
public class FragmentChartChartAshiSettingBindingImpl extends SmartButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root from slot 0, held here because it is not among the six views passed to the
     * superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits start set, but invalidateAll in the constructor replaces them with 2; any nonzero
     * value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the bindings index cast in the private constructor; slot 0
        // is absent because the root is matched by tag.
        sViewsWithIds.put(R.id.backIv, 1);
        sViewsWithIds.put(R.id.ashiUnitsStv, 2);
        sViewsWithIds.put(R.id.leftLL, 3);
        sViewsWithIds.put(R.id.middleLL, 4);
        sViewsWithIds.put(R.id.rightLL, 5);
        sViewsWithIds.put(R.id.saveBtn, 6);
    }

    public FragmentChartChartAshiSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 and six views with ids in slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChartChartAshiSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (jp.co.cyvatro.usstock.view.smart.SmartButton) bindings[6]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was matched by tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
        // Only id 88 is accepted; any other id returns false.
        if (88 == variableId) {
            setAshiUnitsItem((ChartSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is neither stored nor marked dirty, so setting it schedules no rebind.
     */
    public void setAshiUnitsItem(@Nullable ChartSettingViewModel AshiUnitsItem) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, no slot can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate. Clearing the flags ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
