package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.webview.BaseBridgeWebView;

/**
 * Abstract binding with no bindable variable. It only exposes the header, web view and container.
 */
public abstract class WebViewBinding2 extends ViewDataBinding {

    @NonNull
    public final BaseHeader header;
    @NonNull
    public final BaseBridgeWebView webView;
    @NonNull
    public final LinearLayout container;

    /**
     * The header's left action, close image and center spacer are accepted for position only and
     * are not stored.
     */
    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView headerLeftAction, ImageView headerRightClose, BaseHeader header,
            View headerCenterSpacer, BaseBridgeWebView webView, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.webView = webView;
        this.container = container;
    }

}
