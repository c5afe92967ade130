/*
 * Shows a bundled HTML page from the app's assets in a web view, below a header that carries a
 * page title. start packs the url, an extra data string and the title into intent extras.
 * onPreInit copies them into the view model's LiveData, and the observers set in initData then set
 * the header title and load the asset page. The web view is built in code and added to the content
 * frame in initView, with JavaScript off. It is torn down in onDestroy.
 */
package jp.co.cyvatro.usstock.modules.menu.view

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.databinding.BaseHeaderBinding
import jp.co.cyvatro.usstock.viewmodel.NoticeViewModel
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import jp.co.cyvatro.usstock.view.webview.BaseWebView

class WebViewLoadLocalFileActivity :
    BaseAnimatedActivity<BaseHeaderBinding, NoticeViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_menu_webview_local_file
    override fun getViewModelClass(): Class<NoticeViewModel> = NoticeViewModel::class.java

    // data-binding variable id of the view model
    override fun getBindingVariableId(): Int = 139
    private var webView: BaseWebView? = null

    companion object {
        fun start(context: Context, url: String, data: String = "", title: String) {
            context.startActivity(Intent(context, WebViewLoadLocalFileActivity::class.java).apply {
                putExtra("WEB_VIEW_URL", url)
                putExtra("WEB_VIEW_DATA", data)
                putExtra("WEB_VIEW_TITLE", title)
            })
        }
    }

    private fun setupHeader() {
        binding.header.apply {
            (findViewCached<AutoFitTextView>(ViewIds.titleTv)).apply {
                // The title's height follows its text instead of a fixed size. The text is blanked
                // until the contentText observer fills it in.
                val params = layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params
                text = ""
            }
            (findViewCached<ImageView>(ViewIds.backIv)).apply {
                setImageResource(R.drawable.selector_icon_close)
                setOnClickListener(DebouncedClickListener { finish() })
            }
            findViewCached<ImageView>(ViewIds.attentionEmergencyIv).visibility = View.INVISIBLE
            findViewCached<ImageView>(ViewIds.attentionIv).visibility = View.INVISIBLE
            findViewCached<ImageView>(ViewIds.refreshIv).visibility = View.INVISIBLE
            findViewCached<SmartTextView>(ViewIds.subTitleIv).visibility = View.GONE
        }
    }

    /**
     * Created in code rather than inflated, so onDestroy both destroys this instance and removes
     * it from contentFrame.
     */
    private fun setupWebView() {
        webView = BaseWebView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            overScrollMode = View.OVER_SCROLL_NEVER
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            setBackgroundColor(getColor(R.color.hex_0D0E29))
            binding.contentFrame.addView(this)
            // Only local asset pages are shown here, and they load with JavaScript turned off.
            settings.javaScriptEnabled = false
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        // Extras go into view model fields whose names don't match: title goes to contentText,
        // data to titleText2, and url to footerText. Only contentText and footerText are observed
        // below.
        viewModel.contentText.value = intent.getStringExtra("WEB_VIEW_TITLE")
        viewModel.titleText2.value = intent.getStringExtra("WEB_VIEW_DATA")
        viewModel.footerText.value = intent.getStringExtra("WEB_VIEW_URL")
    }

    override fun initData() {
        viewModel.contentText.observe(this) {
            binding.header.findViewCached<AutoFitTextView>(ViewIds.titleTv).text = it
        }
        viewModel.footerText.observe(this) { url ->
            webView?.loadUrl("file:///android_asset/${url}.html")
        }
    }

    override fun initView() {
        setupHeader()
        setupWebView()
    }

    override fun onDestroy() {
        // The view is cleared and stopped before destroy(). clearCache(true) also deletes the
        // cached files on disk, not just those in memory.
        webView?.apply {
            clearCache(true)
            stopLoading()
            removeAllViews()
            destroy()
        }
        // Guarded so that binding is only touched once isBindingReady reports it is ready.
        if (isBindingReady()) {
            binding.contentFrame.removeAllViews()
        }
        webView = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first steps through the web view's page history. Only when there is no earlier page
        // does the key fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
