/*
 * Binds one row of the ranking-type popup list to a RankingTypePopup.RankingType. setModel stores
 * the item and sets bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings
 * reads the item's selected flag and name and writes them to the icon and text views. The item is
 * not registered as observable and onFieldChange always returns false, so changes inside an item
 * appear only after setModel or invalidateAll is called again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.view.pop.RankingTypePopup;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListMarketRankingPopBindingImpl extends PopupItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemListMarketRankingPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views, all found by their binding tags, since no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (85 == variableId) {
            setModel((RankingTypePopup.RankingType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the 0x3 mask, so the pass after construction writes all three
            // views even when there is no model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemListMarketRankingPopBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observable slots: this binding never calls updateRegistration.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (SmartTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable RankingTypePopup.RankingType Model) {
        this.mItem = Model;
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
        RankingTypePopup.RankingType model = this.mItem;
        Boolean modelSelectedJavaLangObject = null;
        String modelName = null;
        boolean modelSelectedBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read item.selected
                    modelSelectedJavaLangObject = model.getSelected();
                    // read item.name
                    modelName = model.getName();
                }

                // safeUnbox turns a null selected value, or a missing model, into false for the
                // title adapter, while setViewVisible still receives the boxed value, which may be
                // null.
                modelSelectedBoolean = ViewDataBinding.safeUnbox(modelSelectedJavaLangObject);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.iconImage, modelSelectedJavaLangObject);
            // setText runs before setMarketPopTitle on the same view, so the title adapter acts on
            // a view that already holds the new name.
            TextViewBindingAdapter.setText(this.valueText, modelName);
            jp.co.cyvatro.usstock.binding2.BindingAdapters.setMarketPopTitle(this.valueText, modelSelectedBoolean);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
