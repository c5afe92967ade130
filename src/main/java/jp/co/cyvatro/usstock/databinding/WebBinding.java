/*
 * Exposes one BaseWebView as webView, stored after the ViewDataBinding constructor runs, and
 * declares no bindable variable.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.webview.BaseWebView;

public abstract class WebBinding extends ViewDataBinding {

    @NonNull
    public final BaseWebView webView;

    protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.webView = webView;
    }
}
