/*
 * Binds the stock information screen: two ScaleHeaderView headers, the tab indicator, the
 * ViewPager2, the refresh layout and the container, all mapped from the inflated root, with a
 * StockHeaderViewModel as its one variable. Setting the view model (bit 0x2), a change in its
 * headerData LiveData (0x1) or invalidateAll (0x4) marks mDirtyFlags and requests a rebind.
 * executeBindings then reads the current header value and binds that same value into both headers.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;

public class FragmentStockStockInformationBindingImpl extends FragmentStockStockInformationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 3);
        sViewsWithIds.put(R.id.stockSrl, 4);
        sViewsWithIds.put(R.id.stockContainerLl, 5);
        sViewsWithIds.put(R.id.stockIndicator, 6);
        sViewsWithIds.put(R.id.stockVp, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;

    public FragmentStockStockInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root RelativeLayout, 1 and 2 are the two headers, which are
        // not in sViewsWithIds, and 3 to 7 are the views listed by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStockStockInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is handed over as fixedScaleHeader and slot 1 as stockScaleHeader. There is one
        // observed field, slot 0, for the headerData LiveData.
        super(bindingComponent, root, 1
            , (jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView) bindings[2]
            , (android.view.View) bindings[3]
            , (jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView) bindings[1]
            , (jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (jp.co.cyvatro.usstock.view.view.ControlledRefresh) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Clears the tags on the three views found without an id entry. The root layout is kept in
        // this class because the superclass has no field for it.
        this.fixedScaleHeader.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.stockScaleHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; this call at the end of the constructor
                // replaces that with 0x4, so the first pass binds everything.
                mDirtyFlags = 0x4L;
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
        if (9 == variableId) {
            setViewModel((jp.co.cyvatro.usstock.stockviewmodel.StockHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.cyvatro.usstock.stockviewmodel.StockHeaderViewModel ViewModel) {
        this.mTabViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStockData((androidx.lifecycle.MutableLiveData<jp.co.cyvatro.usstock.view.stockheader.model.StockHeader>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStockData(androidx.lifecycle.MutableLiveData<jp.co.cyvatro.usstock.view.stockheader.model.StockHeader> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a header change that arrives
            // during the pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.cyvatro.usstock.stockviewmodel.StockHeaderViewModel tabViewModel = mTabViewModel;
        jp.co.cyvatro.usstock.view.stockheader.model.StockHeader stockDataJavaLangObjectNull = null;
        // Mask 0x7 is every bit in use, so any change rereads the header data. For example, a
        // headerData update sets 0x1 through onChangeStockData; 0x1 & 0x7 is nonzero, so both
        // headers rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<jp.co.cyvatro.usstock.view.stockheader.model.StockHeader> stockHeaderData = null;

            if (tabViewModel != null) {
                // read tabViewModel.headerData
                stockHeaderData = tabViewModel.getHeaderData();
            }
            // Moves the slot-0 observer to the current LiveData, or removes it when the view model
            // is null, so a replaced model stops driving the headers.
            updateLiveDataRegistration(0, stockHeaderData);


            if (stockHeaderData != null) {
                // read tabViewModel.headerData.value
                stockDataJavaLangObjectNull = stockHeaderData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Both headers get the same value, which is null when the view model or its
                // LiveData is missing.
                jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView.bindHeader(this.fixedScaleHeader, stockDataJavaLangObjectNull);
                jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView.bindHeader(this.stockScaleHeader, stockDataJavaLangObjectNull);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stockData
        flag 1 (0x2L): tabViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
