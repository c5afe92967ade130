/*
 * Binds a number keypad popup and routes every key through one click listener that forwards to the
 * bound ViewClickListener. Sixteen tagged buttons, a value container and nine guidelines are
 * handed to ButtonPanelBinding. A caller sets the model through setVariable with id 133 or through
 * setViewModel; either sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots
 * and clears the bits. If bit 0x1 or the invalidate-all bit 0x2 is set, it wraps the model and
 * installs the wrapper on all sixteen buttons. Each button keeps its key value as its tag, and the
 * clicked View is what reaches the model.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;

public class PopNumberKeyboardBindingImpl extends ButtonPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views that carry an ID are listed here. Slots 1 to 16 are the buttons, which are
        // found through their binding tags, so the views with IDs start at 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.clValue, 17);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.glv1, 18);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.glv2, 19);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.glv3, 20);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.glv4, 21);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.glv5, 22);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.glv6, 23);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.glv7, 24);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.glv8, 25);
        sViewsWithIds.put(jp.co.cyvatro.fstock.R.id.glChange, 26);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout2;
    // listeners
    @Nullable
    private KeypadClickListener clickListener;

    public PopNumberKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0, the buttons at 1 to 16, and the ten views with IDs at 17 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 133 is the id routed to setViewModel, and setViewModel passes the same number to
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable was
        // not consumed.
        if (133 == variableId) {
            setViewModel((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and is distinct from the model bit 0x1.
            // executeBindings tests both with the mask 0x3, so either one rewires the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }


    private PopNumberKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments are positional, so their order decides which slot lands in which
        // ButtonPanelBinding field. The order does not follow slot numbers: 10 and 11 come first,
        // and 15 and 14 come before 16, 12 and 13.
        super(bindingComponent, root, 0
            , (SmartButton) bindings[10]
            , (SmartButton) bindings[11]
            , (SmartButton) bindings[1]
            , (SmartButton) bindings[2]
            , (SmartButton) bindings[3]
            , (SmartButton) bindings[4]
            , (SmartButton) bindings[5]
            , (SmartButton) bindings[6]
            , (SmartButton) bindings[7]
            , (SmartButton) bindings[8]
            , (SmartButton) bindings[9]
            , (ImageButton) bindings[15]
            , (SmartButton) bindings[14]
            , (SmartButton) bindings[16]
            , (SmartButton) bindings[12]
            , (SmartButton) bindings[13]
            , (ConstraintLayout) bindings[17]
            , (Guideline) bindings[26]
            , (Guideline) bindings[18]
            , (Guideline) bindings[19]
            , (Guideline) bindings[20]
            , (Guideline) bindings[21]
            , (Guideline) bindings[22]
            , (Guideline) bindings[23]
            , (Guideline) bindings[24]
            , (Guideline) bindings[25]
            );
        // Names do not match values: buttonOne carries "0", buttonTwo "00", buttonThree to
        // buttonEleven "1" to "9", btnOK "OK" and btnPoint ".". btnBack, btnClear and btnValue
        // carry null, so code reading the tag must handle null for them.
        this.buttonOne.setTag("0");
        this.buttonTwo.setTag("00");
        this.buttonThree.setTag("1");
        this.buttonFour.setTag("2");
        this.buttonFive.setTag("3");
        this.buttonSix.setTag("4");
        this.buttonSeven.setTag("5");
        this.buttonEight.setTag("6");
        this.buttonNine.setTag("7");
        this.buttonTen.setTag("8");
        this.buttonEleven.setTag("9");
        this.btnBack.setTag(null);
        this.btnClear.setTag(null);
        this.btnOK.setTag("OK");
        this.btnPoint.setTag(".");
        this.btnValue.setTag(null);
        // The root is not passed to the base class, so it is kept here, and clearing its tag
        // finishes the mapping.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener ViewModel) {
        // mViewModel is inherited from ButtonPanelBinding. The bit is set under the lock, so an
        // executeBindings that takes its snapshot after this point sees the bit, and one that took
        // it earlier leaves it for the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 133 are notified first, then a rebind is scheduled. Passing null still
        // sets the bit, and the next pass then removes every button's listener.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so bits set after this
            // point survive for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PopNumberKeyboardBindingImpl.KeypadClickListener androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick = null;
        ViewClickListener viewModel = this.mViewModel;

        // Example: after setViewModel(m) alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so this
        // block runs. After the constructor's invalidateAll, dirtyFlags is 0x2, which also passes
        // the test.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // A single KeypadClickListener is created lazily and reused on later rebinds.
                // withModel only swaps the model it forwards to.
                androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick = (clickListener == null) ? (clickListener = new PopNumberKeyboardBindingImpl.KeypadClickListener()) : clickListener;
                androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick = androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick.withModel(viewModel);
            }
        }
        // This also runs when viewModel is null. The listener is then null, and each button's
        // click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonOne.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.buttonTwo.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.buttonThree.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.buttonFour.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.buttonFive.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.buttonSix.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.buttonSeven.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.buttonEight.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.buttonNine.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.buttonTen.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.buttonEleven.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.btnBack.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.btnClear.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.btnOK.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.btnPoint.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
            this.btnValue.setOnClickListener(androidViewViewOnClickListenerAtJpCoCyvatroUsstockFViewBindingKeypadBindingPrepareClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Lets one View.OnClickListener instance be shared by all sixteen buttons while the model
     * behind it can change.
     */
    public static class KeypadClickListener implements View.OnClickListener {
        private ViewClickListener model;

        /**
         * Returns null for a null model, so executeBindings installs null instead of a listener
         * whose onClick would have no target.
         */
        public KeypadClickListener withModel(ViewClickListener model) {
            this.model = model;
            return this.model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged, so the model receives the button together
            // with its key tag.
            this.model.onClick(arg0);
        }
    }
}
