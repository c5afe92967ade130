/*
 * Shows a web page whose path comes from MessageViewModel and is appended to the news base URL.
 * initViews registers two observers. The parent tab's loading flag triggers loadMessage, and the
 * resulting message triggers loadPage. loadPage points the bridge web view at the URL and installs
 * callbacks that drive the shared progress flag and open link targets in SettleDetailActivity.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.WebViewBinding
import jp.co.cyvatro.usstock.enums.MarketInfoPage
import jp.co.cyvatro.usstock.enums.StockInfoPage
import jp.co.cyvatro.usstock.history.viewmodel.MarketNewsTabViewModel
import jp.co.cyvatro.usstock.history.viewmodel.MessageViewModel
import jp.co.cyvatro.usstock.view.web.BaseWebActions

/**
 * Shows the settlement report page of the market news tab in a bridge web view.
 */
class SettleReportFragment : BaseFragment<WebViewBinding, MessageViewModel>() {

    private val messageViewModel: MessageViewModel by viewModels { ViewModelFactory() }

    // Shared with the enclosing tab fragment
    private val parentViewModel: MarketNewsTabViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ViewModelFactory() })

    private fun loadPage(url: String) {
        binding.webView.loadUrl(url)
        // The callback object is replaced on every loadPage call, so only the latest one receives
        // events.
        binding.webView.mBridgeWebViewCallback = object : BaseWebActions() {
            override fun onPageStart() {
                // Progress flag goes false once the page starts and back to true on reload.
                messageViewModel.progressLoadingFlag.value = false
            }

            override fun onReload() {
                messageViewModel.progressLoadingFlag.value = true
            }

            override fun onLinkClick(url: String) {
                // Opens the detail screen titled with the third news tab title.
                SettleDetailActivity.start(requireContext(), parentViewModel.tabTitles[2], url)
            }
        }

    }


    companion object Factory {
        /**
         * The bundle is stored as arguments unchanged, including null.
         */
        fun newInstance(bundle: Bundle?): SettleReportFragment {
            val fragment = SettleReportFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews() {
        // Load the report once the news page and the settlement report tab are both selected
        parentViewModel.marketTab?.tabLoading?.observe(this, object : Observer<Boolean> {
            override fun onChanged(isLoading: Boolean) {
                // A null marketTab yields null, which never equals an ordinal, so nothing loads.
                if (isLoading && parentViewModel.marketTab?.tabPosition?.value == MarketInfoPage.PAGE_NEWS.ordinal
                    && parentViewModel.tabPosition.value == StockInfoPage.PAGE_SETTLER_REPORT.ordinal) {
                    // Resetting to false makes the observer fire again with false, which this
                    // check ignores, so each true triggers one load.
                    parentViewModel.marketTab?.tabLoading?.value = false
                    messageViewModel.loadMessage()
                }
            }
        })
        messageViewModel.holder.message.observe(this, object : Observer<String> {
            override fun onChanged(url: String?) {
                // A null or blank message does not reach the web view.
                if (url.isNullOrBlank()) return
                // For example, a message of "a.html" loads newsUrl followed by "a.html".
                loadPage(ServerUrls.newsUrl + url)
            }
        })
    }

    override fun i0() {
        super.i0()
        TrackingEvent.breakingNewsEvent.trackScreenView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_settle_report
    }

    override fun getViewModelId(): Int {
        return 107
    }

    override val viewModel: MessageViewModel
        get() = messageViewModel

    override fun loadData() {

    }
}
