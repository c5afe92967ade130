/*
 * Binds a DistributionHistoryBean to a row of three text views, showing its value, date and unit.
 * setHeaderInfo, or setVariable with id 28, stores the bean in the inherited itemModel field, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the object lock, reads the three strings when either bit was set, and
 * writes them in one step, so a null bean clears all three views.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean;

public class ItemListDistributionHistoryBaseBindingImpl extends ItemAutoSizeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views reached only by
        // id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final jp.co.cyvatro.usstock.view.AutoSizeTextView textView;

    public ItemListDistributionHistoryBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 4 slots: 0 is the RelativeLayout root, 1 and 2 are the views tagged for
        // binding, and 3 is the AutoSizeTextView given to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListDistributionHistoryBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // Only this class holds the view at index 2, and it receives the bean's value text.
        this.textView = (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[2];
        this.textView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any leftover bits with the invalidate-all bit alone, and
                // requestRebind then schedules executeBindings.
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

    // 28 is the generated binding id of headerInfo
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setHeaderInfo((DistributionHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean is stored in the inherited itemModel field, which executeBindings reads. Passing
     * null is allowed and clears the text on the next pass.
     */
    public void setHeaderInfo(@Nullable DistributionHistoryBean HeaderInfo) {
        this.itemModel = HeaderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // The flags are copied and zeroed together so a concurrent setHeaderInfo is not lost;
            // it starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerInfoValue = null;
        java.lang.String headerInfoDate = null;
        java.lang.String headerInfoUnit = null;
        // The field is read once into a local, so every getter call in the pass uses the same bean
        // even if another thread swaps the field.
        DistributionHistoryBean headerInfo = this.itemModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (headerInfo != null) {
                        // read headerInfo.value
                        headerInfoValue = headerInfo.getValue();
                        // read headerInfo.date
                        headerInfoDate = headerInfo.getDate();
                        // read headerInfo.unit
                        headerInfoUnit = headerInfo.getUnit();
                    }
            }
        }
        // The value goes to textView, the date goes to titleText and the unit goes to valueText. A
        // null bean writes null to all three.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, headerInfoValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerInfoDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, headerInfoUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
