/*
 * A WebView subclass that applies fixed settings at construction and reports page start and
 * finish, load errors, history updates and link navigation to an optional WebViewDelegate. Its
 * inner client updates the isLoading and isReceivedError flags before calling the delegate. Every
 * navigation entry point clears isReceivedError first, so the flag reflects only the most recently
 * started load. Until a delegate is set, events only update the flags.
 */
package jp.co.cyvatro.usstock.view.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.co.cyvatro.usstock.config.StockConstants

class BaseWebView : WebView {

    /**
     * While this is null, callbacks are skipped and shouldOverrideUrlLoading lets the WebView load
     * every URL itself.
     */
    var delegate: WebViewDelegate? = null
    var isLoading = false
    /**
     * Set by either onReceivedError overload and cleared by each navigation override below, so
     * after onPageFinished it shows whether that load failed.
     */
    var isReceivedError = false

    /**
     * Property initializers run before each constructor body calls configure(), so the client
     * exists when configure() installs it; creating it also appends the user-agent suffix once per
     * view.
     */
    private val client = DelegatingWebViewClient(this)

    constructor(context: Context) : super(context) { configure() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { configure() }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { configure() }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configure() {
        // Build.MODEL must match a listed string exactly; other devices keep the default layer
        // type.
        if (needsDisabledHardwareAcceleration) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        setOverScrollMode(View.OVER_SCROLL_NEVER)
        webViewClient = client
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // mixedContentMode exists only from API 21.
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        // This static setting applies to every WebView in the process and is on only when the app
        // is debuggable.
        setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    // ハードウェアアクセラレーションを無効にする端末のモデル名
    private val needsDisabledHardwareAcceleration: Boolean
        get() = listOf(
            "502SO",
            "F8131",
            "F8132",
            "SO-04H",
            "SOV33",
            "ZS620KL",
            "ASUS_Z01RD",
            "H8296"
        ).contains(Build.MODEL)

    override fun loadUrl(url: String) {
        // Clearing before the load starts keeps an error from the previous page from being
        // attributed to this one.
        isReceivedError = false
        super.loadUrl(url)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        isReceivedError = false
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun postUrl(url: String, postData: ByteArray) {
        isReceivedError = false
        super.postUrl(url, postData)
    }

    override fun reload() {
        isReceivedError = false
        super.reload()
    }

    override fun goBack() {
        isReceivedError = false
        super.goBack()
    }

    override fun goForward() {
        isReceivedError = false
        super.goForward()
    }

    fun evaluateScript(from: String) {
        evaluateJavascript(from, null)
    }

    inner class DelegatingWebViewClient(view: BaseWebView) : WebViewClient() {

        init {
            // User-Agentの末尾に識別文字列を付加する
            val userAgent = view.settings.userAgentString
            view.settings.userAgentString = "${userAgent}/${StockConstants.instance.defaultValue}"
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            delegate?.onHistoryUpdated(view, url, isReload)
        }

        override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
            // 再送信の確認ダイアログを表示せずに再送信する
            resend?.sendToTarget()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            this@BaseWebView.isLoading = false
            delegate?.onPageFinished(this@BaseWebView)
        }

        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
            this@BaseWebView.isLoading = true
            delegate?.onPageStarted(this@BaseWebView)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            this@BaseWebView.isReceivedError = true
            delegate?.onLoadError(this@BaseWebView, errorCode, description)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            super.shouldOverrideUrlLoading(view, url)
            // The delegate answers whether the WebView may load the URL, the inverse of this
            // method's result: delegate false gives true and cancels the load, while delegate true
            // or no delegate gives false and the WebView loads it.
            val result = delegate?.shouldOverrideUrl(this@BaseWebView, url)
            return  result != null && !result
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures set the flag, so a failed image or script does not mark the
            // page as failed, but the delegate still hears about every failed request.
            if (request.isForMainFrame) {
                this@BaseWebView.isReceivedError = true
            }
            delegate?.onLoadError(this@BaseWebView, error.errorCode, error.description.toString())
        }
    }
}
