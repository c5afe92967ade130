/*
 * Stores three views as final public fields: a root ConstraintLayout, a LinearLayout and a
 * TextView. A subclass finds these views and passes them to the protected constructor, which keeps
 * them exactly as given.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the landscape toast: a message in a box.
 */
public abstract class ConstraintRootBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout parentMatrix;

    @NonNull
    public final android.widget.TextView toastTv;

    /**
     * The view parameters are positional and are stored without checks, so a subclass's super call
     * must list them in this order.
     */
    protected ConstraintRootBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.LinearLayout parentMatrix
            , android.widget.TextView toastTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.parentMatrix = parentMatrix;
        this.toastTv = toastTv;
    }
}
