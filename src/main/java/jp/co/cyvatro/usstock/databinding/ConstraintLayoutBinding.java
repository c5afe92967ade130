/*
 * Wraps a layout whose only exposed view is a ConstraintLayout, stored once by the constructor.
 * There is no model variable, so callers work on the layout directly.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    protected ConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
    }
}
