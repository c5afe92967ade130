/*
 * Shows a web page full-screen below a header with a close button. start() passes a URL and a
 * title as extras, and onPreInit copies them into the view model before initView reads them.
 * viewModel.title holds the URL that the web view loads, and viewModel.body holds the text shown
 * in the header. A web view delegate keeps progressLoadingFlag in step with page loads, hides the
 * web view after a received error, and shows an error toast only while the screen is resumed.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import app.ext.setHidden
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.config.BindingAdapters
import jp.co.cyvatro.usstock.databinding.HeaderWebViewBinding
import jp.co.cyvatro.usstock.history.viewmodel.NoteViewModel
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.webview.BaseWebView
import jp.co.cyvatro.usstock.view.webview.WebViewDelegate

class SettleDetailActivity : BaseAnimatedActivity<HeaderWebViewBinding, NoteViewModel>() {
    override fun getViewModelClass() = NoteViewModel::class.java

    override fun getLayoutId(): Int =
        R.layout.activity_market_settle_detail

    // Data binding variable id of the view model
    override fun getBindingVariableId(): Int =
        106

    /**
     * Runs before initView, so the header and the web view read values that are already set; a
     * missing extra leaves null, which loadUrl turns into an empty string through orEmpty.
     */
    override fun onPreInit() {
        super.onPreInit()
        intent?.let {
            viewModel.title = it.getStringExtra("MARKET_NEWS_SETTLE_URL")
            viewModel.body = it.getStringExtra("MARKET_NEWS_SETTLE_TITLE")
        }
    }

    /**
     * Nothing is fetched here; the page load starts from initView.
     */
    override fun initData() {
    }

    override fun initView() {
        observeViewModel()
        observeLoginRefresh()
    }

    private fun observeViewModel() {
        // Sets the header title from body and makes the back icon a debounced close button with
        // the finish animation. It hides the emergency and refresh icons and observes the
        // lifecycle with subtitle observing turned off.
        binding.header.run {
            (findViewCached(ViewIds.titleTv) as AutoFitTextView).text = viewModel.body
            (findViewCached(ViewIds.backIv) as ImageView).setImageResource(R.drawable.selector_icon_close)
            (findViewCached(ViewIds.backIv) as ImageView).setOnClickListener(DebouncedClickListener {
                finishWithAnimation()
            })
            BindingAdapters.setViewVisible(findViewCached(ViewIds.attentionEmergencyIv) as ImageView, false);
            BindingAdapters.setViewVisible(findViewCached(ViewIds.refreshIv) as ImageView, false);
            this.observeLifecycle(lifecycleOwner = this@SettleDetailActivity, observeSubTitle = false)
        }
    }

    private fun observeLoginRefresh() {
        binding.webView.settings.run {
            // The wide viewport and overview mode fit the page to the screen width; pinch zoom is
            // enabled without the on-screen zoom buttons.
            useWideViewPort = true
            loadWithOverviewMode = true
            setBuiltInZoomControls(true)
            displayZoomControls = false
        }
        binding.webView.delegate = object : WebViewDelegate {
            override fun onPageStarted(webView: BaseWebView) {
                // progressLoadingFlag is true only between the start and the finish of a page load.
                viewModel.progressLoadingFlag.value = true
            }

            override fun onPageFinished(webView: BaseWebView) {
                viewModel.progressLoadingFlag.value = false
                // The web view is hidden when an error was received during the load and shown
                // otherwise, so a failed page stays out of view.
                webView.setHidden(webView.isReceivedError)
            }

            override fun shouldOverrideUrl(webView: BaseWebView, url: String) = false

            override fun onLoadError(webView: BaseWebView, errorCode: Int, description: String?) {
                super.onLoadError(webView, errorCode, description)
                // Shows a long toast only for a received error while the screen is at least
                // resumed, so errors that occur in the background show nothing.
                if (webView.isReceivedError && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    ToastHelper.showLong("通信に失敗しました。\n電波状態の良いところで再度ご確認いただくか、時間をおいてから再度お試しください。")
                }
            }
        }
        // A fully transparent background lets the layout behind show through while the page loads
        // or while the web view is hidden.
        binding.webView.setBackgroundColor(0x00000000)
        binding.webView.loadUrl(viewModel.title.orEmpty())
    }

    companion object {
        /**
         * Arguments come as title, then url, and are stored under the URL and TITLE keys that
         * onPreInit reads back.
         */
        fun start(context: Context, title: String, url:String) {
            val intent = Intent(context, SettleDetailActivity::class.java).apply {
                putExtra("MARKET_NEWS_SETTLE_URL", url)
                putExtra("MARKET_NEWS_SETTLE_TITLE", title)
            }
            context.startActivity(intent)
        }
    }
}
