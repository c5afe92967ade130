/*
 * Binds a BasePopItem's name into an AutoSizeTextView of a popup row in a ConstraintLayout, which
 * also holds a check-mark image and a SmartButton that are found by id and never bound here.
 * setPopItemViewModel, or setVariable with id 85, stores the item in popupViewModel, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings reads and clears the
 * flags under the lock and then sets the name as the text.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class ItemListBasePopBindingImpl extends PopupBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The check mark and the button are placed in slots 2 and 3 by id, with the root and the
        // text view in slots 0 and 1 from tags, giving four slots.
        sViewsWithIds.put(R.id.itemCorrectMark, 2);
        sViewsWithIds.put(R.id.itemButton, 3);
    }

    public ItemListBasePopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListBasePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so the button in slot 3 comes first.
        super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.smart.SmartButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[1]
            );
        // Only the tagged root and text view are cleared; the two id-mapped views carry no binding
        // tag.
        popupLayout.setTag(null);
        popupText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The all-ones initializer of the dirty-flag field, declared at the bottom of the class, runs
     * before the constructor body, and this method replaces it with 0x2 before the first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 85 is the same id that setPopItemViewModel passes to notifyPropertyChanged, so both
        // routes reach the same observers.
        if (85 == variableId) {
            setPopItemViewModel((jp.co.cyvatro.usstock.view.pop.item.BasePopItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopItemViewModel(@Nullable jp.co.cyvatro.usstock.view.pop.item.BasePopItem PopItemViewModel) {
        // The item is stored before the flag is set, so the rebind this call schedules reads the
        // new item.
        this.popupViewModel = PopItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.cyvatro.usstock.view.pop.item.BasePopItem popupViewModel = this.popupViewModel;
        java.lang.String popupViewModelName = null;;

        // Bit 0x1 or 0x2 alone makes the masked value non-zero, so a new item and a full
        // invalidation both rebind the name.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the name stays null, and that null is what the text view is
                // given.
                if (popupViewModel != null) {
                    // read popupViewModel.name
                    popupViewModelName = popupViewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the text is bound; the check mark and the button keep whatever state callers
            // give them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupText, popupViewModelName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popupViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
