/*
 * Binds an observable ExtraState to a news row with two text views. setItem registers the item as
 * local field 0 so its change callbacks reach onChangeItem. Property ids 7, 22 and 5 set bits 0x2,
 * 0x4 and 0x8, a whole-object change sets 0x1, and invalidateAll sets 0x10. executeBindings
 * snapshots and clears the bits, then updates only what they require: the description as a date in
 * leftText, the label as rightText's text, and the enabled flag as rightText's read state.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListMarketNewsBindingImpl extends TwoTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemListMarketNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views; sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListMarketNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the item that setItem registers.
        super(bindingComponent, root, 1
            , (SmartTextView) bindings[2]
            , (SmartTextView) bindings[1]
            );
        this.leftText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks in executeBindings, so a full refresh updates
                // every view.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int anInt, @Nullable Object o) {
        boolean variableSet = true;
        // Only variable id 75 is accepted; other ids return false, and a value that is not an
        // ExtraState fails the cast.
        if (75 == anInt) {
            setItem((jp.co.cyvatro.usstock.binding.model.ExtraState) o);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setItem(@Nullable jp.co.cyvatro.usstock.binding.model.ExtraState Item) {
        // Attaches the change listener to the new item, so its property changes reach
        // onChangeItem.
        updateRegistration(0, Item);
         this.rowViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object  observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((jp.co.cyvatro.usstock.binding.model.ExtraState) observable, fieldId);
        }
        return false;
    }
    // each observed property of the item marks its own dirty bit
    private boolean onChangeItem(jp.co.cyvatro.usstock.binding.model.ExtraState Item, int fieldId) {
        // Property 0 means the whole item changed; unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemDescriptionBoolean = false;
        java.lang.String ItemDescription = null;
        java.lang.String ItemTitle = null;
        java.lang.Boolean ItemDate = null;
        jp.co.cyvatro.usstock.binding.model.ExtraState Item = this.rowViewModel;

        // 0x1f is the union of all five bits; a null item leaves both strings and the Boolean
        // null.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Bits 0x1, 0x8 and 0x10: the description is reread after a new item, a change to
            // property 5, or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                if (Item != null) {
                    ItemDescription = Item.getDescription();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (Item != null) {
                    ItemTitle = Item.getLabel();
                }
            }
            // Bit 0x4 comes from property 22; for example, a dirty value of 0x4 alone passes only
            // this mask, so only the read state is reapplied.
            if ((dirtyFlags & 0x15L) != 0) {
                if (Item != null) {
                    ItemDate = Item.getEnabled();
                }

                // safeUnbox turns a null Boolean into false, so a missing item or an unset flag is
                // passed on as false.
                ItemDescriptionBoolean = ViewDataBinding.safeUnbox(ItemDate);
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            jp.co.cyvatro.usstock.binding2.BindingAdapters.setNewsDatetime(this.leftText, ItemDescription);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, ItemTitle);
        }
        // rightText can get both its text and its read state in one pass; the text is set first.
        if ((dirtyFlags & 0x15L) != 0) {

            jp.co.cyvatro.usstock.binding2.BindingAdapters.setMarketNewsReadState(this.rightText, ItemDescriptionBoolean);
        }
    }

}
