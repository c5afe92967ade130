/*
 * Binds the watchlist edit layout to an EditViewModel and to an included layout_empty binding.
 * Fixed slots hold the header, the RecyclerView and the LinearLayout wrapping the included layout,
 * and the constructor hands them to ListWithHeaderBinding. executeBindings registers the model's
 * getLoading() LiveData in local slot 0, sets that LinearLayout's visibility from its value, then
 * runs the included binding's pass. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to the included binding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class ActivityWatchlistEditBindingImpl extends ListWithHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The included layout_empty lives inside the view in slot 1, and its binding goes to slot
        // 2, which the constructor passes on as the LabeledValueBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty"},
            new int[] {2},
            new int[] {jp.co.cyvatro.fstock.R.layout.layout_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerInclude, 3);
        sViewsWithIds.put(R.id.editRv, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityWatchlistEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWatchlistEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the loading LiveData and slot 1 for the included binding,
        // which onFieldChange routes to onChangeEmptyView.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (jp.co.cyvatro.usstock.view.BaseHeader) bindings[3]
            , (jp.co.cyvatro.usstock.databinding.LabeledValueBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already set all bits by now; this replaces them with 0x8
        // and invalidates the included binding too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone makes this true, even when this binding's own
        // flags are zero.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 136: id of the editModel variable
        if (136 == variableId) {
            setEditModel((jp.co.cyvatro.usstock.stocklist.viewmodel.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditModel(@Nullable jp.co.cyvatro.usstock.stocklist.viewmodel.EditViewModel EditModel) {
        this.model = EditModel;
        synchronized(this) {
            // Bit 4 falls inside mask 0xd, so the new model is read and slot 0 moves to its
            // getLoading() LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyView((jp.co.cyvatro.usstock.databinding.LabeledValueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 is outside mask 0xd, so a change reported by the included binding leaves the
     * visibility alone; only executeBindingsOn acts on it.
     */
    private boolean onChangeEmptyView(jp.co.cyvatro.usstock.databinding.LabeledValueBinding EmptyView, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> editModelLoading = null;
        java.lang.Boolean emptyViewViewVisibleLoadingGetValue = null;
        jp.co.cyvatro.usstock.stocklist.viewmodel.EditViewModel editModel = this.model;

        // 0xd is bits 8, 4 and 1: a full refresh, a new model or a loading change. Example: flags
        // 0x2 skip both blocks, and only executeBindingsOn runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (editModel != null) {
                    // read editModel.loading
                    editModelLoading = editModel.getLoading();
                }
                updateLiveDataRegistration(0, editModelLoading);


                if (editModelLoading != null) {
                    // read editModel.loading.getValue()
                    emptyViewViewVisibleLoadingGetValue = editModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value may be null when there is no model or the LiveData has no value yet.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.mboundView1, emptyViewViewVisibleLoadingGetValue);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(this.includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
