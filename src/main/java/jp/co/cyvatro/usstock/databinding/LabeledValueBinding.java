/*
 * Holds final references to three views of one layout so callers can reach them directly.
 * Subclasses find the views and pass them to the protected constructor, which forwards the binding
 * component, the root and the local field count to ViewDataBinding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the empty-list layout: a message and a "show all history" link.
 */
public abstract class LabeledValueBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView emptyTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView showAllHistoryTv;

    protected LabeledValueBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , jp.co.cyvatro.usstock.view.smart.SmartTextView emptyTv
            , jp.co.cyvatro.usstock.view.smart.SmartTextView showAllHistoryTv) {
        // Java requires the super call first, so the view fields are assigned only after
        // ViewDataBinding is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyTv = emptyTv;
        this.showAllHistoryTv = showAllHistoryTv;
    }
}
