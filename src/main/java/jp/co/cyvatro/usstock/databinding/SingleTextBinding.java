/*
 * Keeps no references: the SmartTextView passed in is dropped, so only the state held by
 * ViewDataBinding, such as the root, stays reachable.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class SingleTextBinding extends ViewDataBinding {

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
