/*
 * Connects a StockListViewModel to a layout holding a header, a RecyclerView and two text views.
 * The model's loading LiveData sets whether subtitleText is enabled, and its empty LiveData sets
 * titleText's visibility. setViewModel, invalidateAll and the LiveData callbacks routed through
 * onFieldChange each set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and refreshes only the views whose inputs changed.
 * Loading is observed in registration slot 0 and empty in slot 1, which is how a later value
 * change comes back as a flag.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ActivityMarketMajorIndexEditBindingImpl extends HeaderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-bearing views get slots 3, 4 and 5; mapBindings fills the root (0) and the two
        // text views (1, 2) through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerInclude, 3);
        sViewsWithIds.put(R.id.majorIndexRv, 4);
        sViewsWithIds.put(R.id.footer_line, 5);
    }
    
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ActivityMarketMajorIndexEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a six-slot array, indices 0 to 5, which
        // the private constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMarketMajorIndexEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData registration slots used in executeBindings; each index
        // must agree with sViewsWithIds and with the layout's tagged views.
        super(bindingComponent, root, 2
            , (SmartTextView) bindings[1]
            , (View) bindings[5]
            , (BaseHeader) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartTextView) bindings[2]
            );
        mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the markers mapBindings used to find these views once they are stored.
        mRootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: it replaces the all-ones start value with
                // only the invalidate-all bit 0x8, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit is a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 64 is applied; for any other id nothing changes, and false tells the caller the
        // variable is not handled here.
        if (64 == variableId) {
            setViewModel((jp.co.cyvatro.usstock.history.viewmodel.StockListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.cyvatro.usstock.history.viewmodel.StockListViewModel ViewModel) {
        // The model is kept in the inherited stockInfo field that executeBindings reads; bit 0x4
        // makes both the loading and the empty branches read it again.
        this.stockInfo = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners of property 64 are told first, then the rebind that applies the new model is
        // requested.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the loading LiveData
        // and 1 the empty LiveData. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabledData((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingData(MutableLiveData<java.lang.Boolean> LoadingData, int fieldId) {
        // fieldId 0 is a change of the observed LiveData's value; it sets bit 0x1, so only the 0xd
        // branches run again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabledData(MutableLiveData<java.lang.Boolean> EnabledData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock keeps a flag set while views are
            // being updated for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> stockInfoLoading = null;;
        java.lang.Boolean stockInfoLoadingValue = null;;
        boolean stockInfoLoadingValueUnboxed = false;;
        LiveData<java.lang.Boolean> stockInfoEmpty = null;;
        java.lang.Boolean stockInfoEmptyValue = null;;
        jp.co.cyvatro.usstock.history.viewmodel.StockListViewModel stockInfo = this.stockInfo;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 (loading) | 0x4 (model) | 0x8 (all). For example, a change of only the
            // empty LiveData gives 0x2, and 0x2 & 0xd is 0, so the loading chain and subtitleText
            // are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (stockInfo != null) {
                        // read stockInfo.loading
                        stockInfoLoading = stockInfo.getLoading();
                    }
                    // This also runs when stockInfo is null; null is then registered, which drops
                    // any earlier loading observer in slot 0.
                    updateLiveDataRegistration(0, stockInfoLoading);


                if (stockInfoLoading != null) {
                    // read stockInfo.loading.getValue()
                    stockInfoLoadingValue = stockInfoLoading.getValue();
                }
                // A missing or null loading value unboxes to false, which disables subtitleText.
                stockInfoLoadingValueUnboxed = ViewDataBinding.safeUnbox(stockInfoLoadingValue);
            }
            // 0xe is 0x2 (empty) | 0x4 | 0x8; the empty value stays a possibly null Boolean and is
            // passed on as is.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (stockInfo != null) {
                        // read stockInfo.empty
                        stockInfoEmpty = stockInfo.getEmpty();
                    }
                    updateLiveDataRegistration(1, stockInfoEmpty);


                if (stockInfoEmpty != null) {
                    // read stockInfo.empty.getValue()
                    stockInfoEmptyValue = stockInfoEmpty.getValue();
                }
            }
        }
        // The view updates use the same masks as the reads, so a view is written only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.titleText, stockInfoEmptyValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.subtitleText.setEnabled(stockInfoLoadingValueUnboxed);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stockInfo.loading
        flag 1 (0x2L): stockInfo.empty
        flag 2 (0x4L): stockInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
