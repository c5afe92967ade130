/*
 * Abstract ViewDataBinding base for a layout with two ImageViews, meant to be extended by a
 * concrete binding class.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {

    protected DualImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView arrowBackgroundIv, ImageView arrowIv) {
        // ViewDataBinding receives the binding component, root view and local field count as
        // given.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
