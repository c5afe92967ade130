/*
 * Wraps a BaseWebView in a LinearLayout and acts as its delegate. It loads pages and, after each
 * successful load, injects a viewport meta tag, a CSS asset and a JavaScript bridge asset. Page
 * start, finish and history events go to a BaseWebActions callback. Link URLs are parsed into
 * WebAction method names and handed to BridgeActions handlers bound to that callback.
 * setupActivity must be called first for "webto" links to open through AppNavigator. Touch
 * handling decides whether the parent or the WebView gets a drag.
 */
package jp.co.cyvatro.usstock.view.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.LinearLayout

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.enums.WebAction
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.HttpRequest
import jp.co.cyvatro.usstock.util.HttpRequestBuilder
import jp.co.cyvatro.usstock.util.StringUtils
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.view.web.BaseWebActions

import app.ext.orFalse
import app.ext.setHidden

class BaseBridgeWebView : LinearLayout, WebViewDelegate {

    // region PROPERTIES

    var mWebView: BaseWebView? = null
    /**
     * Receives loading and link events; when it is null, links are not routed to BridgeActions and
     * shouldOverrideUrl returns true.
     */
    var mBridgeWebViewCallback: BaseWebActions? = null

    /**
     * Set by loadUrl and read in onPageFinished to inject assets css/<cssName>.css; when null,
     * nothing is injected.
     */
    private var cssName: String? = null
    /**
     * Name of the js/<bridgeName>.js asset injected on each finished page; loadUrl replaces it
     * only when given a non-null js.
     */
    private var bridgeName: String = "AppWebViewBridge"

    /**
     * Together with activity, set by setupActivity; "webto" URLs are opened only when this is true
     * and activity is set.
     */
    private var urlHandlingEnabled: Boolean = false
    private var activity: Activity? = null

    // endregion

    //region LIFECYCLE

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    //endregion

    //region INIT

    fun init(context: Context?) {
        // The layout is attached under this view, and the inner WebView is looked up from it.
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_bridge_webview, this)
        mWebView = view.findViewById(R.id.bridge_webView)
        // Runs after mWebView is found, because the settings and the delegate are applied to that
        // instance.
        initWebSettings()
    }

    override fun onPageStarted(webView: BaseWebView) {
        showLoading()
    }

    //endregion

    //region TOUCH EVENTS

    private var touchDownX: Int = 0
    /**
     * Touch-down position, kept so ACTION_MOVE can compare horizontal and vertical travel.
     */
    private var touchDownY: Int = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // X方向の移動量の方が大きければViewPagerのスライドを優先
                if (Math.abs(moveX - touchDownX) > Math.abs(moveY - touchDownY)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else
                // Y方向の移動量の方が大きければWebViewのタッチイベントの優先
                    parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x.toInt()
                touchDownY = ev.y.toInt()
                // Blocks interception at once, so the parent cannot take the gesture before its
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        // The event still reaches the children whatever the parent was told.
        return super.dispatchTouchEvent(ev)
    }

    //endregion

    private fun hideLoading() {
        // Despite the name, this forwards to the callback's onPageStart.
        mBridgeWebViewCallback.run { mBridgeWebViewCallback?.onPageStart() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {

        // WebViewの設定
        mWebView?.run {
            // WebView自体の背景色を透過
            setBackgroundColor(Color.TRANSPARENT)
            // デリゲートの設定
            this.delegate = this@BaseBridgeWebView
            // JavaScript must be on for the evaluateScript injections done after each page load.
            this.settings.javaScriptEnabled = true
            this.settings.domStorageEnabled = true
        }
    }

    private fun showLoading() {
        // Called from onPageStarted and forwards to the callback's onReload.
        mBridgeWebViewCallback.run { mBridgeWebViewCallback?.onReload() }
    }

    /**
     * Fixes the page scale at 1.0 and disables pinch scaling; onPageFinished only runs this when
     * built-in zoom is off.
     */
    private fun injectViewportScript() {
        val scriptBuilder = StringBuffer()

        // Viewport設定
        scriptBuilder.append("var meta = document.createElement('meta');")
            .append("meta.name = 'viewport';")
            .append("meta.content = 'width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0';")
            .append("document.getElementsByTagName('head')[0].appendChild(meta);")

        mWebView?.evaluateScript(scriptBuilder.toString())
    }

    /**
     * 设置CSS文件到Html中
     *
     * @param cssName 引用路径css/{cssName}.css
     */
    private fun injectCss(cssName: String?) {
        cssName?.run { injectCssContent(readAsset("css/${cssName}.css")) }
    }

    private fun readAsset(url: String): String {
        return AppNavigator.readAssetText(context, url)
    }

    /**
     * isLargeSize turns zoom on, which also stops the viewport script from being injected when the
     * page finishes.
     */
    fun loadUrl(url: String, css: String? = null, js: String? = null, isLargeSize: Boolean = false) {
        val request =
            HttpRequestBuilder().apply { withUrl(url) }.build()
        this.cssName = css
        this.bridgeName = js ?: this.bridgeName
        mWebView?.settings?.builtInZoomControls = isLargeSize
        mWebView?.settings?.setSupportZoom(isLargeSize)
        // cssName and bridgeName are stored before loading, so onPageFinished injects the values
        // of this call.
        loadRequest(request)
    }

    /**
     * CSSファイルコンテンツを送信します
     *
     * @param cssContent String CSSファイルコンテンツ
     */
    private fun injectCssContent(cssContent: String) {
        // The content is escaped before it goes into a single-quoted JavaScript string literal.
        val cssContentEscape = StringUtils.escape(cssContent)
        val scriptBuilder = StringBuffer()
        scriptBuilder.append("var style = document.createElement('style');")//styleタグを作成
            .append("style.type = 'text/css';")
            .append("var content = document.createTextNode('$cssContentEscape');")//CSSの内容
            .append("style.appendChild(content);")//内容をstyleタグに追加
            .append("document.body.appendChild(style);")//bodyに追加
        mWebView?.evaluateScript(scriptBuilder.toString())
    }

    /**
     * JAVAScriptコンテンツを送信します
     *
     * @param jsContent String
     */
    private fun injectJsContent(jsContent: String) {
        // The content goes into a double-quoted literal, unlike the CSS path.
        val jsContentEscape = StringUtils.escape(jsContent)
        val scriptBuilder = StringBuffer()
        scriptBuilder.append("var parent = document.createElement('script');")
            .append("parent.type = 'text/javascript';")
            .append("var content = document.createTextNode(\"$jsContentEscape\");")
            .append("parent.appendChild(content);")
            .append("document.body.appendChild(parent);")
        mWebView?.evaluateScript(scriptBuilder.toString())

    }

    /**
     * A null request is ignored; a request with a body is posted, and one without a body is loaded
     * with GET.
     */
    private fun loadRequest(request: HttpRequest?) {
        if (request != null) {
            if (request.body != null) {
                mWebView?.postUrl(request.url, request.body!!)
            } else {
                mWebView?.loadUrl(request.url)
            }
        }
    }

    fun reload() {
        mWebView?.reload()
    }

    /**
     * "webto" URLs are routed to AppNavigator and return false. Other URLs go through LinkParser,
     * and a recognised method name with a callback returns the BridgeActions handler result. An
     * unparsed URL, a null callback or an unknown method name returns true.
     */
    override fun shouldOverrideUrl(webView: BaseWebView, url: String): Boolean {
        if (urlHandlingEnabled && url.startsWith("webto")) {
            activity?.let {
                AppNavigator.openWebView(it, url)
            }
            return false
        }

        val result = LinkParser.parse(url)
        var flag = true
        result?.run {
            when (mBridgeWebViewCallback) {
                null -> flag = true
                else -> flag =
                    when (result.methodName) {
                        WebAction.SET_WEBVIEW_TITLE.rawValue -> {
                            BridgeActions.handleTitleLink(
                                result.params,
                                mBridgeWebViewCallback!!::onTitleReceived
                            )
                        }
                        WebAction.STOCK_INFO.rawValue -> {
                            BridgeActions.handleStockInfoLink(
                                result.params,
                                mBridgeWebViewCallback!!::onStockSelected
                            )
                        }
                        WebAction.STOCK_NEWS_DETAIL.rawValue -> {
                            BridgeActions.handleNewsLink(
                                result.params,
                                mBridgeWebViewCallback!!::onLinkClick
                            )
                        }
                        WebAction.SHOW_PDF.rawValue -> {
                            BridgeActions.handlePdfLink(
                                result.params,
                                mBridgeWebViewCallback!!::openPdf
                            )
                        }
                        else -> true
                    }
            }
        }

        return flag
    }

    /**
     * Order matters: the loading indicator ends first and visibility follows the error flag.
     * Injection is skipped on error or while still loading, so assets are added only once per
     * completed page.
     */
    override fun onPageFinished(webView: BaseWebView) {
        hideLoading()
        mWebView?.let { it.setHidden(webView.isReceivedError) }
        if (webView.isReceivedError) {
            return
        }
        if (webView.isLoading) {
            return
        }
        // Null settings count as zoom off, so the viewport script is injected.
        if (!webView.settings?.builtInZoomControls.orFalse()) {
            injectViewportScript()
        }
        injectCss(cssName)
        // Runs on every finished page, using the default bridge name unless loadUrl supplied one.
        injectJs(bridgeName)
    }

    override fun onLoadError(webView: BaseWebView, errorCode: Int, description: String?) {
        super.onLoadError(webView, errorCode, description)
        hideLoading()
        // The toast is shown only when the WebView flagged a received error.
        if (webView.isReceivedError) {
            ToastHelper.showLong("\u901a\u4fe1\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\n\u96fb\u6ce2\u72b6\u614b\u306e\u826f\u3044\u3068\u3053\u308d\u3067\u518d\u5ea6\u3054\u78ba\u8a8d\u3044\u305f\u3060\u304f\u304b\u3001\u6642\u9593\u3092\u304a\u3044\u3066\u304b\u3089\u518d\u5ea6\u304a\u8a66\u3057\u304f\u3060\u3055\u3044\u3002")
        }
    }

    override fun onHistoryUpdated(view: WebView?, url: String?, isReload: Boolean) {
        super.onHistoryUpdated(view, url, isReload)
        mBridgeWebViewCallback.run {

            // A missing mWebView reports no error.
            mBridgeWebViewCallback?.onPageFinished(view, url, mWebView?.isReceivedError.orFalse())
        }
    }

    /**
     * Without this, activity stays null and "webto" links open nothing.
     */
    fun setupActivity(urlHandlingEnabled: Boolean, activity: Activity) {
        this.urlHandlingEnabled = urlHandlingEnabled
        this.activity = activity
    }

    private fun injectJs(javascriptString: String?) {
        // A null name skips injection; otherwise the asset text is read and appended as a script
        // element.
        javascriptString?.run { injectJsContent(readAsset("js/${javascriptString}.js")) }
    }

}
