/*
 * Binds one BrandBean to a list row by putting its title, position text and rate into three text
 * views. Calling setViewModel, or setVariable with id 10, stores the bean, sets dirty bit 0x1 and
 * asks for a rebind. invalidateAll instead sets bit 0x2. executeBindings later takes and clears
 * the bits under the object lock, then reads the bean and writes the views. The lock is held only
 * around mDirtyFlags, so a bit set by another thread during a pass is kept for the next pass.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockinformationetf.model.BrandBean;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ItemListBrandDetailBindingImpl extends AmountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final SmartTextView mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings already reports work before the
     * constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemListBrandDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the layout's binding tags, and the private
        // constructor depends on these indexes: 0 is the root RelativeLayout, 1 and 2 are
        // SmartTextViews, and 3 is the AutoSizeTextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemListBrandDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (SmartTextView) bindings[1], (AutoSizeTextView) bindings[3]
        );
        // Clearing the lookup tags keeps these views from being matched again. The constructor
        // ends with invalidateAll, so a first pass runs even if no bean is ever set, and that pass
        // writes null text.
        this.amountLl.setTag(null);
        this.mboundView2 = (SmartTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.priceTitle.setTag(null);
        this.priceValue.setTag(null);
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
        // Any other id leaves all state untouched and returns false, which tells the caller this
        // binding has no such variable.
        if (10 == variableId) {
            setViewModel((BrandBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BrandBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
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
        long dirtyFlags = 0;
        String viewModelPosition = null;
        String viewModelRate = null;
        String viewModelGetVisibility = null;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during the
            // pass adds a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandBean viewModel = this.mViewModel;

        // Mask 3 covers both bit 0x1 (new bean) and bit 0x2 (invalidateAll). If the bean is null,
        // all three strings stay null.
        if ((dirtyFlags & 3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rate
                    viewModelRate = viewModel.getRate();
                    // read viewModel.positionText
                    viewModelPosition = viewModel.getPositionText();
                    // read viewModel.title
                    viewModelGetVisibility = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The title goes to mboundView2, positionText goes to priceTitle, and rate goes to
            // priceValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTitle, viewModelPosition);
            // priceValue is written directly instead of through TextViewBindingAdapter, which
            // skips the call when the text is unchanged.
            this.priceValue.setText(viewModelRate);
        }
    }
}
