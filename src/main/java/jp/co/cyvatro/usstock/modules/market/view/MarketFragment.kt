/*
 * Hosts the market screen: a header, a ViewPager2 of market pages tied to a tab indicator, and a
 * one-time tutorial overlay. loadData wires the header first, then the pager adapter and
 * indicator, then the overlay. Page changes go into viewModel.tabPosition and switch the header
 * icons. The header's refresh and edit actions either set viewModel.tabLoading or open the edit
 * screen, and an event bus key lets other screens jump the pager to a page.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.HeaderIndicatorBinding
import jp.co.cyvatro.usstock.enums.MarketInfoPage
import jp.co.cyvatro.usstock.history.viewmodel.MarketTabViewModel
import jp.co.cyvatro.usstock.modules.market.adapter.MarketPagerAdapter
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.indicator.bindWithPager

class MarketFragment : BaseFragment<HeaderIndicatorBinding, MarketTabViewModel>() {
    override val viewModel: MarketTabViewModel by viewModels { ViewModelFactory() }

    companion object {
        fun newInstance() = MarketFragment()
    }

    private fun initCoroutineFlow() {
        // Fits the shared header to this screen: the back slot shows the edit selector and the
        // emergency icon is hidden.
        with(binding.header) {
            (findViewCached(ViewIds.titleTv) as AutoFitTextView).text = getString(R.string.txt_market_title)
            (findViewCached(ViewIds.attentionEmergencyIv) as ImageView).visibility = View.GONE
            (findViewCached(ViewIds.backIv) as ImageView).setImageResource(R.drawable.selector_market_edit)
            headerCallback = object : BaseHeader.HeaderCallback {
                override fun onRefresh() {
                    // Refresh only sets the view model's loading flag; nothing in this callback
                    // reloads directly.
                    viewModel.tabLoading.value = true
                }

                override fun onBack() {
                    TrackingEvent.alertStocksEvent.trackScreenView()
                    // Logs the screen view before opening the edit screen, passing 1001 as the
                    // second argument.
                    MajorIndexEditActivity.start(requireContext(), 1001)
                }
            }
            observeLifecycle(this@MarketFragment, true, true)
        }

    }

    private fun observeViewModel() {
        // The overlay shows only while the saved flag is true; tapping it hides the overlay and
        // clears the flag, so later loads skip it.
        if (AppSettings.tutorialMarket) {
            binding.ttrMarketLl.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    visibility = View.GONE
                    AppSettings.tutorialMarket = false
                }
            }
        }
    }

    private fun observeLoginRetry() {
        with(binding.marketVp) {
            adapter = MarketPagerAdapter(this@MarketFragment)
        }
        // Links the indicator to the pager, using the view model's tab titles and the page
        // callback below.
        binding.marketMi.bindWithPager(context,
                binding.marketVp, viewModel.tabTitles, object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Any pager scroll, even a partial drag, dismisses the open popup.
                SinglePopManager.dismissCurrent()
            }

            override fun onPageSelected(position: Int) {
                viewModel.tabPosition.value = position
                with(binding.header) {
                    // The edit icon sits in the back icon slot and only shows on the major index page
                    (findViewCached(ViewIds.backIv) as ImageView).visibility =
                        if (MarketInfoPage.PAGE_MAJOR.ordinal == position) View.VISIBLE else View.GONE
                    // Example: on the major page the edit icon shows and forceVisible is GONE; on
                    // the ranking page the icon hides and forceVisible is null; on any other page
                    // the icon hides and forceVisible is GONE.
                    if (MarketInfoPage.PAGE_RANKING.ordinal == position) {
                        forceVisible = null
                    } else {
                        forceVisible = View.GONE
                    }
                }
            }
        })
    }

    override fun initViews() {
        // Another screen posts a page index under this key, and the pager moves there without a
        // scroll animation while this fragment's lifecycle allows delivery.
        LiveEventBus.get("MARKET_TAB_RANKING", Int::class.java)
            .observe(this, Observer {
                binding.marketVp.setCurrentItem(it, false)
            })
    }

    override fun loadData() {
        initCoroutineFlow()
        observeLoginRetry()
        observeViewModel()
    }

    override fun getLayoutId(): Int = R.layout.fragment_market

    override fun getViewModelId(): Int = 71
}
