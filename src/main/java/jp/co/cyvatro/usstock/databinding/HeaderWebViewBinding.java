/*
 * Binds a screen that has a BaseHeader and a BaseWebView, both kept as passed to the constructor,
 * and declares no bindable variables.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderWebViewBinding extends ViewDataBinding {

    protected HeaderWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.cyvatro.usstock.view.BaseHeader header
        , jp.co.cyvatro.usstock.view.webview.BaseWebView webView
        ) {
        // Both views are stored as given, so header and webView are the same instances the caller
        // supplied.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.webView = webView;
    }
    @NonNull
    public final jp.co.cyvatro.usstock.view.BaseHeader header;
    @NonNull
    public final jp.co.cyvatro.usstock.view.webview.BaseWebView webView;
}
