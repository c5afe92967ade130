/*
 * Binds a BuyingPowerBean to a row of three views inside a LinearLayout: a title, a subtitle and a
 * value view that also shows a unit. A caller hands over the bean through setUnitText, or through
 * setVariable with id 11. Either path stores the bean in the inherited unitTextViewModel field,
 * sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead. On the next
 * pass executeBindings takes and clears the flags under the object lock, reads the bean's four
 * strings and writes them to the views. Later changes inside the bean are not picked up, because
 * onFieldChange returns false for every field.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.account.beans.BuyingPowerBean;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListAccountBuypowerBindingImpl extends UnitTextBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemListAccountBuypowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array from the views' binding
        // tags, with the root at slot 0; there is no id map and no include here, so every slot
        // comes from a tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListAccountBuypowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartTextView) bindings[1]
            , (SmartTextView) bindings[2]
            , (UnitLinearTextView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // Clearing the binding tags keeps the views from being mapped again, and the invalidateAll
        // call that ends the constructor makes the first pass bind all four values.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 start value never reaches a binding pass, because the constructor's invalidateAll
     * overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here instead of OR-ing drops a pending 0x1 bit, and nothing is lost by
                // that, because executeBindings tests both bits together and rebinds every view
                // either way.
                mDirtyFlags = 0x2L;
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
        if (11 == variableId) {
            setUnitText((BuyingPowerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnitText(@Nullable BuyingPowerBean UnitText) {
        // Only the flag update is done under the lock; the field itself is written before it, and
        // executeBindings reads it once into a local.
        this.unitTextViewModel = UnitText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared as one step under the lock, so a setter that runs
            // during the pass sets a fresh bit and schedules another pass, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyingPowerBean unitTextViewModel = this.unitTextViewModel;
        java.lang.String unitTextViewModelUnit = null;
        java.lang.String unitTextViewModelLabelValue = null;
        java.lang.String unitTextViewModelLabelSubKey = null;
        java.lang.String unitTextViewModelLabelKey = null;

        // Mask 0x3 covers both bits: a setter alone leaves 0x1, and 0x1 & 0x3 = 1; invalidateAll
        // alone leaves 0x2; both together give 0x3. Any of these rebinds all four values.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean all four locals stay null, and null is what the three views are
            // given.
            if (unitTextViewModel != null) {
                // read UnitText.unit
                unitTextViewModelUnit = unitTextViewModel.getUnit();
                // read UnitText.labelValue
                unitTextViewModelLabelValue = unitTextViewModel.getLabelValue();
                // read UnitText.labelSubKey
                unitTextViewModelLabelSubKey = unitTextViewModel.getLabelSubKey();
                // read UnitText.labelKey
                unitTextViewModelLabelKey = unitTextViewModel.getLabelKey();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, unitTextViewModelLabelKey);
            jp.co.cyvatro.usstock.binding.BindingAdapters.bindSubKey(this.subtitleText, unitTextViewModelLabelSubKey);
            // The unit and the value string go to the custom view in one call, so each pass
            // updates them together.
            UnitLinearTextView.bindTexts(this.valueText, unitTextViewModelUnit, unitTextViewModelLabelValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): UnitText
        flag 1 (0x2L): null
    flag mapping end*/
}
