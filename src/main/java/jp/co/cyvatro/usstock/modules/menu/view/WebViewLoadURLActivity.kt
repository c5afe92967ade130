/*
 * Opens a URL in a BaseBridgeWebView that is built in code and added to frameContainer, under a
 * header with back and forward buttons. start passes the URL, an optional title and the canGoWeb
 * flag as extras. onPreInit copies them into the view model as detailText, the detail id and the
 * expanded flag, and initData loads detailText whenever it changes. The web callbacks enable the
 * refresh, back and forward buttons only when they can act, and onDestroy tears the web view down
 * before the activity ends.
 */
package jp.co.cyvatro.usstock.modules.menu.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.databinding.HeaderBinding
import jp.co.cyvatro.usstock.viewmodel.DetailViewModel
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.web.BaseWebActions
import jp.co.cyvatro.usstock.view.webview.BaseBridgeWebView

class WebViewLoadURLActivity : BaseAnimatedActivity<HeaderBinding, DetailViewModel>() {

    private var bridgeWebView: BaseBridgeWebView? = null

    companion object {
        /**
         * A null or blank title lets the page's own title fill the header.
         */
        fun start(context: Context, url: String, canGoWeb: Boolean = false, title: String? = null) {
            val intent = Intent(context, WebViewLoadURLActivity::class.java)
            intent.putExtra("WEB_VIEW_URL", url)
            intent.putExtra("WEB_VIEW_TITLE", title)
            intent.putExtra("WEB_VIEW_CAN_GO_WEB_TO_KEY", canGoWeb)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_menu_webview_url
    override fun getBindingVariableId(): Int = 140
    override fun getViewModelClass(): Class<DetailViewModel> = DetailViewModel::class.java

    override fun onPreInit() {
        super.onPreInit()
        intent.apply {
            viewModel.detailText.value = getStringExtra("WEB_VIEW_URL")
            viewModel.setDetailId(getStringExtra("WEB_VIEW_TITLE"))
            viewModel.setExpanded(getBooleanExtra("WEB_VIEW_CAN_GO_WEB_TO_KEY", false))
        }
    }

    /**
     * loadUrl goes through the nullable bridgeWebView, so the URL loads only after initView has
     * created it; LiveData delivers the value once the activity is active.
     */
    override fun initData() {
        viewModel.detailText.observe(this, Observer {
            bridgeWebView?.loadUrl(it)
        })
    }

    private fun observeViewModel() {

        binding.headerBh.apply {
            findViewCached<AutoFitTextView>(ViewIds.titleTv).text =
                viewModel.getDetailId().let {id -> if (id.isNullOrBlank()) "" else id }

            // Refresh stays disabled until the first page starts; onReload disables it again until
            // the next onPageStart.
            findViewCached<ImageView>(ViewIds.refreshIv).isEnabled = false

            setCallbacks(
                true,
                onBack = { finish() },
                onRefresh = {
                    bridgeWebView?.reload()
                }
            )

            observeLifecycle(
                this@WebViewLoadURLActivity,
                false,
                true
            )
        }
    }

    private fun observeLoginRefresh() {
        bridgeWebView = BaseBridgeWebView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.TRANSPARENT)
            // Only a true expanded flag, which comes from canGoWeb, calls setupActivity; false or
            // null skips it.
            if (viewModel.getExpanded() == true) {
                setupActivity(true, this@WebViewLoadURLActivity)
            }
        }
        binding.frameContainer.addView(bridgeWebView)
        bridgeWebView?.mBridgeWebViewCallback = object : BaseWebActions() {
            override fun onPageStart() {
                viewModel.progressLoadingFlag.value = false
                // Back and forward follow the web view's history both at page start and at page
                // finish, so they track navigation made within the page.
                binding.gobackIv.isEnabled = bridgeWebView?.mWebView?.canGoBack() == true
                binding.goforwardIv.isEnabled = bridgeWebView?.mWebView?.canGoForward() == true
                binding.headerBh.findViewCached<ImageView>(ViewIds.refreshIv).isEnabled = true
            }

            override fun onReload() {
                viewModel.progressLoadingFlag.value = true
                binding.headerBh.findViewCached<ImageView>(ViewIds.refreshIv).isEnabled = false
            }

            override fun onTitleReceived(title: String) {
                super.onTitleReceived(title)
                // The page title is used only when no title extra was given, so an explicit title
                // is never replaced.
                if (viewModel.getDetailId().isNullOrBlank()) {
                    binding.headerBh.setTitle(title)
                }
            }

            override fun onPageFinished(view: WebView?, s: String?, sync: Boolean) {
                super.onPageFinished(view, s, sync)
                binding.gobackIv.isEnabled = view?.canGoBack() == true
                binding.goforwardIv.isEnabled = view?.canGoForward() == true
            }
        }
    }

    override fun initView() {
        observeViewModel()
        observeLoginRefresh()

        binding.apply {
            gobackIv.setOnClickListener(DebouncedClickListener {
                if (bridgeWebView?.mWebView?.canGoBack() == true) {
                    bridgeWebView?.mWebView?.goBack()
                }
            })
            // Both buttons start disabled until a page event reports history, and the click
            // handlers check history again before moving.
            gobackIv.isEnabled = false
            goforwardIv.setOnClickListener(DebouncedClickListener {
                if (bridgeWebView?.mWebView?.canGoForward() == true) {
                    bridgeWebView?.mWebView?.goForward()
                }
            })
            goforwardIv.isEnabled = false
        }
    }

    /**
     * Stops loading and clears the delegate and chrome client before destroy; removeAllViews
     * detaches mWebView from the bridge view before it is destroyed.
     */
    override fun onDestroy() {
        bridgeWebView?.mWebView?.let {
            it.delegate = null
            it.setWebChromeClient(null)
            it.clearCache(true)
            it.stopLoading()
        }
        bridgeWebView?.run {
            removeAllViews()
            mWebView?.destroy()
        }
        // frameContainer is touched only when the binding is ready; nulling bridgeWebView
        // afterwards makes later null-safe calls do nothing.
        if (isBindingReady()) {
            binding.frameContainer.removeAllViews()
        }

        bridgeWebView = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key steps back in web history and consumes the event, falling to the
        // default handling when there is no history; the header back button calls finish directly
        // without walking history.
        if (keyCode == KeyEvent.KEYCODE_BACK && bridgeWebView?.mWebView?.canGoBack() == true) {
            bridgeWebView?.mWebView?.goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
