/*
 * Abstract ViewDataBinding base for a layout containing one SmartTextView, meant to be extended by
 * a concrete binding class.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class SmartTextBinding2 extends ViewDataBinding {

    protected SmartTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                SmartTextView smartText) {
        // Passes the binding component, root view and local field count to ViewDataBinding's
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
