/*
 * Binds a layout holding a single BaseBridgeWebView. It passes the base arguments to
 * ViewDataBinding and exposes the web view as a public final field.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.webview.BaseBridgeWebView;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final BaseBridgeWebView webView;

  protected WebViewBinding(Object bindingComponent, View root, int localFieldCount,
      BaseBridgeWebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }
}
