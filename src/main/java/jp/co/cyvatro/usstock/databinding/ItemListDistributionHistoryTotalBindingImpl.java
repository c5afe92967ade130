/*
 * Binds a DistributionHistoryBean's unit and value to two text views in a row whose root is a
 * LinearLayout. setViewModel, or setVariable with id 28, stores the bean in the inherited
 * mViewModel field, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, reads both strings when either bit
 * was set, and writes them, so a null bean clears both views.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListDistributionHistoryTotalBindingImpl extends SmartTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // container and titleStv are found by id at array indexes 3 and 4 and handed to the
        // superclass. Because they carry no binding tag, they get no setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.titleStv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AutoSizeTextView mboundView1;

    public ItemListDistributionHistoryTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the LinearLayout root, 1 is an AutoSizeTextView, 2 is the
        // SmartTextView the superclass calls textView, and 3 and 4 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListDistributionHistoryTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (SmartTextView) bindings[4]
            , (SmartTextView) bindings[2]
            );
        // The root and the index-1 view are held only in this class. Their tags are cleared once
        // they have been matched.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoSizeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Any other id returns false and leaves the stored bean unchanged.
        if (28 == variableId) {
            setViewModel((DistributionHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DistributionHistoryBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the bean ORs in bit 0x1 instead of replacing the flags, so a pending
            // invalidate-all bit survives until the next pass.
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
        String viewModelUnit = null;
        String viewModelValue = null;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setViewModel that runs during
            // the pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DistributionHistoryBean viewModel = mViewModel;
        // Mask 3 matches a new bean (0x1) or invalidateAll (0x2). For example, after the
        // constructor the flags are 0x2, so the first pass runs even without a bean and writes
        // nulls.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.unit
                viewModelUnit = viewModel.getUnit();
                // read viewModel.value
                viewModelValue = viewModel.getValue();
            }
        }
        // The unit goes to mboundView1, and the value goes to textView.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelUnit);
            TextViewBindingAdapter.setText(this.textView, viewModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
