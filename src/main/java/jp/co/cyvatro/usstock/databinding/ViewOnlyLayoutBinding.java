package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a layout that binds nothing: only its root LinearLayout.
 */
public abstract class ViewOnlyLayoutBinding extends ViewDataBinding {
    protected ViewOnlyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
