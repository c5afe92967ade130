/*
 * Wires a menu layout's ten link rows to its base binding and keeps a dirty-bit word for the pass
 * the data binding runtime schedules. The constructor maps 11 view slots, hands slots 1 to 10 and
 * the root to the superclass, then marks the binding pending through invalidateAll. Setting the
 * view model through setVariable or setDetail stores it, raises bit 0x1 and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock and writes to no view.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the menu's bottom list of web links. The view model is accepted; the layout binds nothing from it.
 */
public class LayoutMenuBottomWebtoBindingImpl extends SmartTextViewsBinding {

    /**
     * There are no included layouts, so mapBindings finds views only by the root tag and the id
     * table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slots 1 to 10 are these rows and slot 0
        // is the root, which gives the array size of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.companyInfoItem, 1);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.userGuideItem, 2);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.faqItem, 3);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.recommendedEnvironmentItem, 4);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.contactUsItem, 5);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.attentionItem, 6);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.accountOpeningItem, 7);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.infoAttentionItem, 8);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.privateDataItem, 9);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.licenseItem, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view model is stored here and is read nowhere else in this class.
     */
    @Nullable
    private jp.co.cyvatro.usstock.viewmodel.LoginViewModel detail;

    /**
     * -1 sets every bit, so the binding reads as pending from field initialisation until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutMenuBottomWebtoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutMenuBottomWebtoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the ten SmartTextViews in slot order and then the root
        // LinearLayout. The 0 is the count of observed local fields, so no observable is
        // registered.
        super(bindingComponent, root, 0
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[1]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[3]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[4]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[5]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[6]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[7]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[8]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[9]
            , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that mapBindings used to find the root is cleared, and setRootTag then links the
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first pass is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any earlier bit, and 0x2 alone makes
                // hasPendingBindings true.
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
        // 72 is the only id this layout takes. The cast throws ClassCastException for any other
        // type, while null passes through.
        if (72 == variableId) {
            setDetail((jp.co.cyvatro.usstock.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(@Nullable jp.co.cyvatro.usstock.viewmodel.LoginViewModel value) {
        this.detail = value;
        // The lock keeps this update from interleaving with executeBindings copying and clearing
        // the word.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable 72 changed before the rebind is
        // requested.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock closes the current pass, and any bit set afterwards
        // starts a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
