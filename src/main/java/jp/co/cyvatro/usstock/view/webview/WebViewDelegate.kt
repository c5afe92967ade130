/*
 * Receives BaseWebView's page, error, history and navigation events; the error and history
 * callbacks default to no-ops.
 */
package jp.co.cyvatro.usstock.view.webview

import android.webkit.WebView

interface WebViewDelegate {
    fun onPageStarted(webView: BaseWebView)
    fun onPageFinished(webView: BaseWebView)
    fun onLoadError(webView: BaseWebView, errorCode: Int, description: String?) {}
    fun onHistoryUpdated(view: WebView?, url: String?, isReload: Boolean) {}
    fun shouldOverrideUrl(webView: BaseWebView, url: String): Boolean
}
