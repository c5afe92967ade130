/*
 * Puts two strings from a FinanceDetailTexts model into left and right text views. Nothing in the
 * model is observed, so its texts are read only when setModel (bit 0x1) or invalidateAll (bit 0x2)
 * triggers a rebind. Either bit rewrites both texts.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class LayoutEtfChart52weekBindingImpl extends GuidelineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.high52Stv, 3);
        sViewsWithIds.put(R.id.guideMiddle, 4);
        sViewsWithIds.put(R.id.low52Stv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public LayoutEtfChart52weekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, covering indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEtfChart52weekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[1]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[5]
            , (jp.co.cyvatro.usstock.view.AutoSizeTextView) bindings[2]
            );
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        // The root layout is kept here because the base constructor is not given it.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
        // Only id 94 is consumed; other ids return false.
        if (94 == variableId) {
            setModel((jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setModel(@Nullable jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts Model) {
        // Bit 0x1 makes the next pass read both texts from this model.
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstText = null;
        jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts viewModel = mViewModel;
        java.lang.String viewModelSecondText = null;

        // Mask 0x3 covers both the new-model bit and the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both texts stay null, and both views are set to null text.
                if (viewModel != null) {
                    // read viewModel.firstText
                    viewModelFirstText = viewModel.getFirstText();
                    // read viewModel.secondText
                    viewModelSecondText = viewModel.getSecondText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, viewModelFirstText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, viewModelSecondText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
