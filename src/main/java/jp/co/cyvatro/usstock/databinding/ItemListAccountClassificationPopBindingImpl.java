/*
 * Binds a BasePopItem's name into the text view of a popup list row laid out in a
 * ConstraintLayout, which also holds a check-mark ImageView found by id. setPopItem, or
 * setVariable with id 85, stores the item in mPopupModel, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings then reads and clears the flags under the
 * lock, gets the item's name once and sets it as the text. Nothing in this binding ever sets the
 * check-mark image.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.pop.item.BasePopItem;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListAccountClassificationPopBindingImpl extends PopupBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The check mark has no binding tag and is placed in slot 2 by its id, so the array holds
        // three slots: the root, the text view and this image.
        sViewsWithIds.put(R.id.itemCorrectMark, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemListAccountClassificationPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (85 == variableId) {
            setPopItem((BasePopItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The return inside the synchronized block reads the flags under the lock, and the
            // lock is released as the method returns.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since executeBindings treats bit 0x1 and bit 0x2
                // the same way.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ItemListAccountClassificationPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (SmartTextView) bindings[1]
            );
        // Only the root and the text view carried binding tags; the check mark was found by id and
        // is left alone.
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With only a default branch, every localFieldId returns false, because this binding
        // observes no fields.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setPopItem(@Nullable BasePopItem popItem) {
        // The item is stored before the flag is set, so the pass this call schedules always sees
        // it.
        this.mPopupModel = popItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePopItem popItem = this.mPopupModel;
        String name = null;

        // A setter leaves 0x1 and invalidateAll leaves 0x2, and either one is non-zero under mask
        // 0x3, so the name is rebound in both cases.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null, and that null is what the text view is
                // given.
                if(popItem != null) {
                    // read popItem.name
                    name = popItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, name);
        }
    }
}
