/*
 * Binds a DocumentViewModel to a PDF screen. The loading state's message fills mTitleText's text,
 * its error flag sets mTitleText's visibility, and its loading flag sets mContentText's
 * visibility. The three LiveData are observed in registration slots 0 (message), 1 (error flag)
 * and 2 (loading flag), and their changes return through onFieldChange as bits 0x1, 0x2 and 0x4. A
 * new view model sets 0x8 and invalidateAll sets 0x10. executeBindings takes and clears the bits
 * under the object lock and re-reads, re-registers and applies only the chains whose mask they
 * meet.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.barteksc.pdfviewer.PDFView;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.history.viewmodel.DocumentViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class ActivityPdfBindingImpl extends PdfDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header, content layout and PDFView fill slots 3 to 5; the two text views (1, 2) and
        // the root (0) are found through binding tags.
        sViewsWithIds.put(R.id.headerInclude, 3);
        sViewsWithIds.put(R.id.pdfCl, 4);
        sViewsWithIds.put(R.id.pdfView, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityPdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array for indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three registration slots, one per observed LiveData; the views are handed over in the
        // parent constructor's order, not by slot.
        super(bindingComponent, root, 3
                , (SmartTextView) bindings[1]
                , (BaseHeader) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (SmartTextView) bindings[2]
                , (PDFView) bindings[5]
        );
        // Tags are cleared on the root and on the two text views, the views that expressions write
        // to.
        this.mTitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mContentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask (0x1f, 0x19, 0x1a, 0x1c), so all three chains run on the first
            // pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 84 is taken; other ids return false and change nothing.
        if (84 == variableId) {
            setViewModel((DocumentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DocumentViewModel viewModel) {
        // 0x8 is also in every chain mask, so a new model re-reads all three LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 holds the message, 1 the
        // error flag and 2 the loading flag. Each handler turns a fieldId 0 change into its own
        // bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> data, int fieldId) {
        // fieldId 0 is a change of the LiveData's value; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, the error flag LiveData; bit 0x2 reruns only the 0x1a chain.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 2, the loading flag LiveData; bit 0x4 reruns only the 0x1c chain.
     */
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a bit set by a callback during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        DocumentViewModel viewModel = mViewModel;
        DocumentViewModel.LoadingState viewModelState = null;
        LiveData<String> viewModelMessage = null;
        String viewModelTitle = null;
        LiveData<Boolean> viewModelErrorFlag = null;
        Boolean viewModelErrorFlagValue = null;
        LiveData<Boolean> viewModelLoadingFlag = null;
        Boolean viewModelLoadingFlagValue = null;

        // The loading state is fetched whenever any bit is set, since all three chains read from
        // it.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                viewModelState = viewModel.getLoadingState();
            }

            // 0x19 is 0x10 | 0x8 | 0x1 (message).
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModelState != null) {
                    viewModelMessage = viewModelState.getMessage();
                }
                // With no loading state this registers null, which drops the earlier message
                // observer.
                updateLiveDataRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    viewModelTitle = viewModelMessage.getValue();
                }
            }

            // 0x1a is 0x10 | 0x8 | 0x2 (error flag). Example: a change of only the error flag
            // gives 0x2, which meets 0x1a but not 0x19 or 0x1c, so only mTitleText's visibility is
            // reapplied.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModelState != null) {
                    viewModelErrorFlag = viewModelState.getErrorFlag();
                }
                updateLiveDataRegistration(1, viewModelErrorFlag);


                if (viewModelErrorFlag != null) {
                    viewModelErrorFlagValue = viewModelErrorFlag.getValue();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4 (loading flag).
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModelState != null) {
                    viewModelLoadingFlag = viewModelState.getLoadingFlag();
                }
                updateLiveDataRegistration(2, viewModelLoadingFlag);


                if (viewModelLoadingFlag != null) {
                    // The Boolean is not unboxed here, so a null value reaches setViewVisible as
                    // null.
                    viewModelLoadingFlagValue = viewModelLoadingFlag.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // A null message is passed on to setText unchanged.
            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // mTitleText gets its text from the message and its visibility from the error flag, in
            // separate branches so either can change alone.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.mTitleText, viewModelErrorFlagValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.mContentText, viewModelLoadingFlagValue);
        }
    }
}
