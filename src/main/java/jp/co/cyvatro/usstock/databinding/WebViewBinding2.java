package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.webview.BaseBridgeWebView;

/**
 * Abstract binding with no bindable variable. It only exposes the headerBh, web view and webviewControlLil.
 */
public abstract class WebViewBinding2 extends ViewDataBinding {

    @NonNull
    public final BaseHeader headerBh;
    @NonNull
    public final BaseBridgeWebView webView;
    @NonNull
    public final LinearLayout webviewControlLil;

    /**
     * The headerBh's left action, close image and center spacer are accepted for position only and
     * are not stored.
     */
    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView headerLeftAction, ImageView headerRightClose, BaseHeader headerBh,
            View headerCenterSpacer, BaseBridgeWebView webView, LinearLayout webviewControlLil) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBh = headerBh;
        this.webView = webView;
        this.webviewControlLil = webviewControlLil;
    }

}
