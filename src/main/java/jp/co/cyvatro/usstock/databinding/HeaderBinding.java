package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.BaseHeader;

/**
 * Exposes the frame container, the two icons and the headerBh. The constructor arguments are
 * positional and include baseLayout, which is kept in no field.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.ImageView gobackIv;
    @NonNull
    public final android.widget.ImageView goforwardIv;
    @NonNull
    public final BaseHeader headerBh;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameContainer
        , android.widget.ImageView gobackIv
        , android.widget.ImageView goforwardIv
        , BaseHeader headerBh
        , android.widget.LinearLayout baseLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.gobackIv = gobackIv;
        this.goforwardIv = goforwardIv;
        this.headerBh = headerBh;
    }
}
