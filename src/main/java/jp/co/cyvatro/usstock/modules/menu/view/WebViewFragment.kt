/*
 * Shows a URL in a bridge web view inside a sub-fragment, under a header whose title starts as the
 * title argument and is then replaced by the page's title. newInstance stores the URL and title in
 * the arguments. onBeforeInit fills the header, initViews ties displayText to the header, and
 * loadData wires the header buttons. onAnimationFinished installs the web callbacks and loads the
 * URL, so nothing loads until the entry animation ends. Every back action walks the web history
 * first and closes the fragment only when there is none.
 */
package jp.co.cyvatro.usstock.modules.menu.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.WebViewBinding2
import jp.co.cyvatro.usstock.viewmodel.TextInputViewModel
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.util.KeyboardUtils
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.AttentionPop
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.web.BaseWebActions

@Cancelable
class WebViewFragment : BaseFragment<WebViewBinding2, TextInputViewModel>() {

    companion object {
        /**
         * Only url and title go into the arguments Bundle; closeOnBack and allowWebBack are
         * assigned as plain fields on the new instance.
         */
        fun newInstance(url: String, title: String, allowWebBack: Boolean = true, closeOnBack: Boolean = false) = WebViewFragment().also {
            it.arguments = Bundle().apply {
                putString("WEB_VIEW_URL", url)
                putString("WEB_VIEW_TITLE", title)
            }
            it.closeOnBack = closeOnBack
            it.allowWebBack = allowWebBack
        }
    }

    private var closeOnBack: Boolean = false
    private var allowWebBack: Boolean = false

    override fun getLayoutId(): Int = R.layout.layout_js_webview

    override fun getViewModelId(): Int = 138

    override val viewModel: TextInputViewModel by viewModels { ViewModelFactory() }

    private fun observeViewModel() {

        binding.headerBh.apply {
            setCallbacks(
                false,
                onBack = {
                    navigateBack()
                },
                onRefresh = {
                    binding.webView.reload()
                }
            )

            observeLifecycle(
                this@WebViewFragment,
                false,
                true
            )

            findViewCached<ImageView>(ViewIds.attentionIv).setOnClickListener(DebouncedClickListener {
                AttentionPop(context).showAtBottom()
                KeyboardUtils.hideKeyboardForActivity(requireActivity())
            })
        }
    }

    /**
     * Called just before loadUrl, so the first page's start, title and stock events already reach
     * the view model.
     */
    private fun observeLoginRetry() {
        binding.webView.mBridgeWebViewCallback = object : BaseWebActions() {
            override fun onPageStart() {
                // progressLoadingFlag is false once a page starts and true on reload.
                viewModel.progressLoadingFlag.value = false
            }

            override fun onReload() {
                viewModel.progressLoadingFlag.value = true
            }

            override fun onTitleReceived(title: String) {
                super.onTitleReceived(title)
                viewModel.displayText.value = title
            }

            // Only stockCode is copied into the new StockHeader before it is passed, with this
            // fragment, to loadStockHeader.
            override fun onStockSelected(stockCode: String, countryCode: String) {
                super.onStockSelected(stockCode, countryCode)
                val header = StockHeader()
                header.stockCode = stockCode
                viewModel.loadStockHeader(header, this@WebViewFragment)
            }
        }
    }

    override fun getContainerId(): Int? = R.id.fragmentBaseSubFragmentFl

    override fun onBeforeInit() {
        super.onBeforeInit()
        // A missing argument or title leaves the header text null here; displayText overwrites it
        // once the page reports a title.
        binding.headerBh.findViewCached<AutoFitTextView>(ViewIds.titleTv).text = arguments?.getString("WEB_VIEW_TITLE")
    }

    override fun initViews() {
        viewModel.displayText.observe(this, Observer {
            binding.headerBh.setTitle(it)
        })
    }

    override fun onAnimationFinished() {
        super.onAnimationFinished()
        arguments?.run {
            getString("WEB_VIEW_URL")?.also {
                // A null or blank URL skips both the callback setup and the load, leaving the web
                // view empty.
                if (it.isNotBlank()) {
                    viewModel.setInputText(it)
                    observeLoginRetry()
                    binding.webView.loadUrl(it)
                }
            }

        }
    }

    override fun loadData() {
        observeViewModel()
        binding.webviewControlLil.visibility = View.GONE
    }

    /**
     * Sends the base close request through web history; initCoroutineFlow calls
     * super.finishFragment directly, so the fragment can close without coming back here.
     */
    override fun finishFragment() {
        navigateBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun initCoroutineFlow() {
        super.finishFragment()
        KeyboardUtils.hideKeyboardForActivity(requireActivity())
    }

    /**
     * Goes back one page when the web view has history, otherwise closes the fragment and hides
     * the keyboard; when mWebView is null nothing happens.
     */
    fun navigateBack() {
        binding.webView.mWebView?.let {
            if (it.canGoBack()) {
                it.goBack()
            } else {
                initCoroutineFlow()
            }
        }
    }
}
