package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.BaseHeader;

/**
 * Exposes the frame container, the two icons and the header. The constructor arguments are
 * positional and include baseLayout, which is kept in no field.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final BaseHeader header;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameContainer
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , BaseHeader header
        , android.widget.LinearLayout baseLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.header = header;
    }
}
