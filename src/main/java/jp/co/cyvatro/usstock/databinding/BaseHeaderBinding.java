package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the local-file web page screen: a header over a frame that takes the web view.
 */
public abstract class BaseHeaderBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.cyvatro.usstock.view.BaseHeader header;

    @NonNull
    public final android.widget.FrameLayout contentFrame;

    protected BaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , jp.co.cyvatro.usstock.view.BaseHeader header
            , android.widget.FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.contentFrame = contentFrame;
    }
}
