/*
 * Binds one EnvironmentSelectPopup.EnvironmentItem to a popup list row: its name goes into
 * messageText, and its selected flag controls the icon's visibility and a title adapter on the
 * same text view. setPopupModel, or setVariable with id 85, stores the item, sets dirty bit 0x1
 * and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the object lock, reads the item once, and applies all three adapters when either bit was
 * set.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.view.pop.EnvironmentSelectPopup;

public class ItemListEnvironmentSelectPopBindingImpl extends PopupBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemListEnvironmentSelectPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the ConstraintLayout root, 1 is the TextView for the name,
        // and 2 is the ImageView icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListEnvironmentSelectPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Although it is declared after the constructor, this field is initialized before the
     * constructor body, so invalidateAll's 0x2 is not overwritten by -1.
     */
    private long mDirtyFlags = -1L;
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
        // Any id other than 85 returns false and leaves the item unchanged.
        if (85 == variableId) {
            setPopupModel((EnvironmentSelectPopup.EnvironmentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored in popupViewModel, and ORing in bit 0x1 keeps any pending invalidate-all
     * bit for the same pass.
     */
    public void setPopupModel(@Nullable EnvironmentSelectPopup.EnvironmentItem PopupModel) {
        this.popupViewModel = PopupModel;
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
            // The flags are copied and zeroed under the lock, so a setPopupModel that runs during
            // the pass triggers a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String popupModelName = null;
        // The boxed Boolean keeps null when there is no item or no selection value. The primitive
        // copy below is filled by ViewDataBinding.safeUnbox, which turns null into false.
        java.lang.Boolean popupViewModelSelected = null;
        EnvironmentSelectPopup.EnvironmentItem popupViewModel = this.popupViewModel;
        boolean popupViewModelSelectedGet = false;

        // Mask 3 matches a new item (0x1) or invalidateAll (0x2). The unboxing step runs even when
        // the item is null, which yields false.
        if ((dirtyFlags & 0x3L) != 0) {

            if (popupViewModel != null) {
                // read Popup.selected
                popupViewModelSelected = popupViewModel.getSelected();
                // read Popup.name
                popupModelName = popupViewModel.getName();
            }

                    // read Popup.selected.get()
                    popupViewModelSelectedGet = ViewDataBinding.safeUnbox(popupViewModelSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setViewVisible receives the boxed value, which may be null. setMarketPopTitle
            // receives the unboxed value, which is false when selected is null.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.iconImage, popupViewModelSelected);

            // The name is written before setMarketPopTitle, so that adapter acts on a text view
            // that already holds the current name.
            TextViewBindingAdapter.setText(this.messageText, popupModelName);
            jp.co.cyvatro.usstock.binding2.BindingAdapters.setMarketPopTitle(this.messageText, popupViewModelSelectedGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Popup
        flag 1 (0x2L): null
    flag mapping end*/
}
