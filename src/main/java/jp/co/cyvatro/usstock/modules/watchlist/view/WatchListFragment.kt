/*
 * Builds the watchlist screen: a header with a toggle icon and an edit menu, a ViewPager2 of
 * watchlist tabs bound to an indicator, and a tutorial tip that goes away once tapped. Tapping the
 * header icon flips the view model's loading flag, and an observer on that flag swaps the icon's
 * drawable. The pager callback stores the selected tab and shows that icon only on the second tab.
 * The edit menu opens the edit or delete screen for a result, and an OK result from either sets
 * the view model's refreshing flag.
 */
package jp.co.cyvatro.usstock.modules.watchlist.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.util2.DeviceInfo
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.PagerHeaderBinding
import jp.co.cyvatro.usstock.modules.watchlist.adapter.WatchListPagerAdapter
import jp.co.cyvatro.usstock.stocklist.viewmodel.WatchlistTabViewModel
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.indicator.bindWithPager
import jp.co.cyvatro.usstock.view.pop.WatchlistEditPopup

/**
 * 自選リスト
 */
class WatchListFragment : BaseFragment<PagerHeaderBinding, WatchlistTabViewModel>() {

    companion object {
        fun newInstance(): WatchListFragment = WatchListFragment()
    }

    override val viewModel: WatchlistTabViewModel by viewModels {
        ViewModelFactory()
    }

    override fun getLayoutId(): Int = R.layout.fragment_watchlist

    override fun getViewModelId(): Int = 137

    private fun initCoroutineFlow() {

        binding.headerInclude.apply {
            titleTv.text = getString(R.string.txt_watchlist_title)
            subTitleIv.visibility = View.VISIBLE
            backIv.setImageResource(R.drawable.selector_market_edit)
            attentionEmergencyIv.setPadding(0, DeviceInfo.dpToPx(11), 0, DeviceInfo.dpToPx(11))
            attentionEmergencyIv.setImageResource(R.drawable.selector_watchlist_usa)
            attentionEmergencyIv.setOnClickListener(DebouncedClickListener {
                // Flips the boolean on each tap; loading must already hold a value, because the !!
                // throws on null. The observer in initViews then picks the matching drawable.
                viewModel.loading.value = !viewModel.loading.value!!
            })

            // The back icon was given the edit drawable above, so onBack is the entry point to the
            // edit/delete popup.
            headerCallback = object : BaseHeader.HeaderCallback {
                override fun onRefresh() {
                    // This is the same signal onActivityResult sends after an edit or delete
                    // screen returns OK.
                    viewModel.refreshing.value = true
                }


                override fun onBack() {
                    // A new popup is created and anchored to the back icon on every tap. The
                    // chosen action starts its screen with request code 1003 or 1004, which
                    // onActivityResult matches.
                    val popup = WatchlistEditPopup(requireContext())
                    popup.showAt(backIv)
                    popup.listener = object : WatchlistEditPopup.OnActionListener {
                        override fun onAction(state: WatchlistEditPopup.EditAction) {
                            when (state) {
                                WatchlistEditPopup.EditAction.EDIT -> {
                                    TrackingEvent.favoriteListEvent.trackScreenView()
                                    val intent = Intent(requireActivity(), WatchListEditActivity::class.java)
                                    this@WatchListFragment.startActivityForResult(intent, 1003)
                                }
                                WatchlistEditPopup.EditAction.DEL -> {
                                    TrackingEvent.openSourceLicenseEvent.trackScreenView()
                                    val intent = Intent(requireActivity(), WatchListDelActivity::class.java)
                                    this@WatchListFragment.startActivityForResult(intent, 1004)
                                }
                            }
                        }
                    }
                }
            }

            observeLifecycle(this@WatchListFragment)
        }
    }

    private fun observeViewModel() {
        // The tip shows only while the stored tutorial flag is true; tapping it hides the tip and
        // clears the flag through HideTipClickListener.
        if (AppSettings.tutorialWatchList) {
            binding.ttrWatchListLl.visibility = View.VISIBLE
            binding.ttrWatchListLl.setOnClickListener(HideTipClickListener)
        }
    }

    override fun initViews() {
        // For example, loading true shows the rmb selector and false shows the usa selector; the
        // header click toggles between them.
        viewModel.loading.observe(this) { watchlist ->
            val attExeId: Int = if (watchlist) R.drawable.selector_watchlist_rmb else R.drawable.selector_watchlist_usa
            binding.headerInclude.attentionEmergencyIv.setImageResource(attExeId)
        }
    }

    /**
     * 切換項目
     */
    private fun observeLoginRetry() {
        // Viewpager
        binding.watchListRv.adapter = WatchListPagerAdapter(this)

        // Indicator
        binding.magicIndicator.bindWithPager(
            context = requireContext(),
            pager = binding.watchListRv,
            dataList = viewModel.tabTitles,
            pageSelectListener = object : ViewPager2.OnPageChangeCallback() {
                // Every scroll callback, even during a partial drag, dismisses the popup that
                // SinglePopManager tracks as current.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    SinglePopManager.dismissCurrent()
                }

                override fun onPageSelected(position: Int) {
                    // Stores the tab index in the view model, then shows the header toggle icon
                    // only for index 1; position 0 or 2 gives GONE.
                    viewModel.tabPosition.value = position
                    binding.headerInclude.attentionEmergencyIv.visibility =
                            if (1 == position) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                }
            }
        )
    }


    override fun loadData() {
        // Runs the header setup first, then the pager and indicator binding, then the tutorial tip
        // check.
        initCoroutineFlow()
        observeLoginRetry()
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1003: back from the edit screen, 1004: back from the delete screen
        when {
            // Non-OK results return before any request code is checked; any other request code
            // falls through and does nothing.
            Activity.RESULT_OK != resultCode -> return
            1004 == requestCode -> viewModel.refreshing.value = true
            1003 == requestCode -> viewModel.refreshing.value = true
        }
    }

    /**
     * Hides the clicked view and sets the tutorial flag to false, so the check in observeViewModel
     * no longer shows the tip.
     */
    private object HideTipClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            v?.visibility = View.GONE
            AppSettings.tutorialWatchList = false
        }
    }
}
