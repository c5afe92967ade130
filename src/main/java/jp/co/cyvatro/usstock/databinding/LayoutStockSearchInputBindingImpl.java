/*
 * Binds the search bar layout to a single string. setText stores the string, sets a dirty bit and
 * asks for a rebind. executeBindings later pushes the string into the edit field and shows the
 * clear icon only while the string is non-empty. The dirty bits in mDirtyFlags are the state that
 * setters and executeBindings share, and they are read and written only under the instance lock.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.smart.SmartEditText;

public class LayoutStockSearchInputBindingImpl extends SearchBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.searchInputRl, 3);
        viewsWithIds.put(R.id.searchIv, 4);
        viewsWithIds.put(R.id.headerLine, 5);
    }

    public LayoutStockSearchInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the ids table fills indices 3–5, and the private constructor reads indices
        // 0–5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LayoutStockSearchInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (SmartEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.clearIv.setTag(null);
        this.searchEdt.setTag(null);
        this.searchLayout.setTag(null);
        setRootTag(root);
        // Starts in the full-rebind state, so the first executeBindings pushes the current text
        // even if setText is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 test in executeBindings, so both the text and
                // the clear icon are refreshed.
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
        // Only id 100 is accepted, which is the same id setText reports to notifyPropertyChanged;
        // any other id returns false so the caller can tell it was ignored.
        if (100 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.fText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setText that arrives mid-pass
        // sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasVisible = false;
        java.lang.String text = this.fText;
        boolean hasText = false;
        int textLength = 0;

        // Example: "abc" gives length 3, so hasText is true and the clear icon is visible; null or
        // "" gives 0 and hides it.
        if ((dirtyFlags & 0x3L) != 0) {



                // read text.length(), 0 when text is null
                textLength = text != null ? text.length() : 0;


            // read text.length() > 0
            hasText = (textLength) > (0);

            // the clear icon is shown only while there is text
            hasVisible = (hasText) ? true : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.clearIv, hasVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdt, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
