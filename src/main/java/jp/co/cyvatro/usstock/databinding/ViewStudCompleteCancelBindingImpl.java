/*
 * Binds an order header layout to an OrderDetailViewModel: its created-date LiveData fills the
 * order TextView, and the model itself goes to the included binding. setData stores the model,
 * sets bit 0x4 and requests a rebind. executeBindings then re-reads the LiveData and registers it
 * as local field 1, so later emissions come back through onFieldChange as bit 0x2. It updates only
 * what the set bits require. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * the included binding, and each pass ends by running that binding's own pending work.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyvatro.fstock.R;

public class ViewStudCompleteCancelBindingImpl extends HeaderInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root in 0, a text view in 1, the include in 2 and four id-mapped views
        // in 3 to 6. setIncludes records that the root holds the included layout at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_trade_pair_have_promise_content"},
            new int[] {2},
            new int[] {R.layout.layout_trade_pair_have_promise_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView10, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.guideline11, 5);
        sViewsWithIds.put(R.id.guideline12, 6);
    }

    public ViewStudCompleteCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewStudCompleteCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: field 0 watches the include, and field 1 the created-date
        // LiveData.
        super(bindingComponent, root, 2
            , (jp.co.cyvatro.usstock.databinding.UnitPriceBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags the mapping used on these views before the root is tagged with this
        // binding.
        this.order.setTag(null);
        this.actionContainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone suffices because it lies in both masks, 0xe and 0xc, so the next pass
                // redoes the text and hands the model to the include.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so its next pass runs in full.
        this.clInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (this.clInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 126 is handled and other ids return false; a value of the wrong type throws
        // ClassCastException.
        if (126 == variableId) {
            setData((jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel Data) {
        // Stored before the flag is set, so the pass it triggers reads this model.
        this.mViewModel = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 126 matches the id setVariable accepts.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observation follows the same lifecycle.
        this.clInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include, and 1 the created-date LiveData registered in
        // executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderModel((jp.co.cyvatro.usstock.databinding.UnitPriceBinding) object, fieldId);
            case 1 :
                return onChangeTitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderModel(jp.co.cyvatro.usstock.databinding.UnitPriceBinding HeaderModel, int fieldId) {
        // Only field id 0 counts. It sets bit 0x1, which lies outside both masks, so the pass just
        // reruns the include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.lifecycle.LiveData<java.lang.String> TitleText, int fieldId) {
        // An emission of the registered LiveData sets bit 0x2, which is in 0xe but not in 0xc, so
        // only the text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps changes made during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextGetValue = null;
        jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel data = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> titleText = null;

        // Any of bits 0x2, 0x4 or 0x8 means the text may be stale.
        if ((dirtyFlags & 0xeL) != 0) {



                if (data != null) {
                    // read data.createdDate
                    titleText = data.getCreatedDate();
                }
                // Re-registering on each such pass keeps local field 1 on the current model's
                // LiveData; with no model, null is registered, so the previous LiveData is no
                // longer observed.
                updateLiveDataRegistration(1, titleText);


                // With no model or no value yet, titleTextGetValue stays null and is passed to
                // setText as null.
                if (titleText != null) {
                    // read data.createdDate.getValue()
                    titleTextGetValue = titleText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only for bits 0x4 or 0x8, so a date emission alone doesn't re-send the model to
            // the include; a null model is passed on as null.
            this.clInfo.setItem(data);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.order, titleTextGetValue);
        }
        // Runs on every pass, so the include's own pending work is flushed.
        executeBindingsOn(this.clInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): this.clInfo
        flag 1 (0x2L): data.createdDate
        flag 2 (0x4L): data
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
