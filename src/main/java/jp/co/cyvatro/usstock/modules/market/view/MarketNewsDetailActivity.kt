/*
 * Shows market news articles in a horizontally paged ViewPager2, with navigation bars on both
 * sides, and reacts to orientation changes. onPreInit copies the article id, title query and
 * origin type from the intent into the view model, and initView seeds the pager with that single
 * article. On SUCCESS the activity asks the view model to load more articles, replaces the pager's
 * bundle list and jumps to the article's new index; on FAILED it clears the list. articleState is
 * shared with the view model and holds the bundles, current position, loaded flag and navigation
 * visibility. Next and previous taps block touches for one second and move the pager one page,
 * unless a drag is in progress.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.view.MotionEvent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.NewsDetailBinding
import jp.co.cyvatro.usstock.enums.ActionResult
import jp.co.cyvatro.usstock.history.viewmodel.MarketNewsViewModel
import jp.co.cyvatro.usstock.modules.market.adapter.BundleListPagerAdapter
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar.NewsDetailNavigationBarListener

class MarketNewsDetailActivity : BaseAnimatedActivity<NewsDetailBinding, MarketNewsViewModel>(), NewsDetailNavigationBarListener {

    companion object {}

    override fun getViewModelClass(): Class<MarketNewsViewModel> =
        MarketNewsViewModel::class.java

    override fun getLayoutId(): Int =
        jp.co.cyvatro.fstock.R.layout.activity_market_news_detail

    override fun getBindingVariableId(): Int =
        69


    override fun onPreInit() {
        super.onPreInit()
        intent?.let {
            // getStringExtra yields null for any missing extra, and that null is stored as is.
            viewModel.searchState.query.value = it.getStringExtra("MARKET_NEWS_DETAIL_TITLE")
            viewModel.articleState.fromType = it.getStringExtra("MARKET_NEWS_FROM_TYPE")
            viewModel.articleState.pageInfo.name = it.getStringExtra("MARKET_NEWS_ARTICLE_ID")
        }
    }

    /**
     * While true, dispatchTouchEvent drops every touch event. applyOrientation sets it, and its
     * delayed callback clears it one second later.
     */
    private var isTouchBlocked = false
    /**
     * Created on the first next or previous tap and then reused, so each later tap can cancel the
     * pending unblock before scheduling a new one.
     */
    private var delayHandler: Handler? = null
    /**
     * Bound to the looper of the thread that constructs the activity. It defers status handling
     * and the re-enabling of swiping, and onDestroy removes its pending work.
     */
    private val uiHandler = Handler()

    /**
     * The pager adapter. It is attached in observeLoginRefresh, and every change to
     * articleState.bundles is pushed to it through setBundles.
     */
    private val observeViewModel: BundleListPagerAdapter by lazy {
        BundleListPagerAdapter(this)
    }

    override fun initData() {
        viewModel.articleLiveData.status.observe(this, Observer {
            // Null status values are ignored.
            it ?: return@Observer
            when (it) {
                // Posted: a page's status can arrive inside the pager's fragment transaction (its
                // observer starts when the page resumes), where setBundles may not commit another.
                ActionResult.SUCCESS -> uiHandler.post {
                    // The callback's Boolean sets the article's index in the rebuilt list. For
                    // example, true gives position 1, and the pager jumps there without animation.
                    viewModel.loadArticles {
                        closeLandscapeAction()
                        val articleState = viewModel.articleState
                        observeViewModel.setBundles(articleState.bundles)
                        val vpPosition = binding.newsDetailVp.currentItem
                        articleState.position = if (it) 1 else 0
                        binding.newsDetailVp.setCurrentItem(articleState.position, false)
                        // When the index is unchanged, setCurrentItem causes no page switch, so
                        // the refreshing flag is raised here directly.
                        if (vpPosition == articleState.position) {
                            viewModel.articleLiveData.refreshing.value = true
                        }

                        // Swiping is switched off at setup and on IS_CAN_SCROLL. It comes back one
                        // second after the new list is in place.
                        uiHandler.postDelayed({ setPagerInputEnabled(true) }, 1000L)
                    }
                }
                // Hides both navigation directions and resets the pager to an empty list at
                // position 0.
                ActionResult.FAILED -> uiHandler.post {
                    val articleState= viewModel.articleState
                    articleState.showTop = false
                    articleState.showBottom = false
                    closeLandscapeAction()
                    articleState.position = 0
                    articleState.bundles.clear()
                    observeViewModel.setBundles(articleState.bundles)
                }
                ActionResult.IS_CAN_SCROLL -> setPagerInputEnabled(false)
                else -> {
                }
            }

        })

        // A non-null title is a stock code to open. In landscape the activity first forces
        // portrait, and onConfigurationChanged then calls openStockCode.
        viewModel.articleLiveData.title.observe(this, Observer {
            if (isPortrait()) {
                openStockCode()
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        })
    }

    override fun initView() {
        // Search is enabled only in portrait, and onConfigurationChanged keeps this in step after
        // each rotation.
        viewModel.searchState.enabled.value = isPortrait()
        binding.navigationBarRight.mNewsDetailNavigationBarListener = this
        binding.navigationBarLeft.mNewsDetailNavigationBarListener = this
        binding.closePortrait.setOnClickListener(DebouncedClickListener { finishWithAnimation() })
        binding.closeLandscape.setOnClickListener(DebouncedClickListener { finishWithAnimation() })
        observeLoginRefresh()
    }

    override fun finishWithAnimation() {
        // RESULT_OK is set on every close made through either close button.
        setResult(Activity.RESULT_OK)
        super.finishWithAnimation()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false without calling super discards the whole gesture, including its move and
        // up events.
        if (isTouchBlocked) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onScreenClicked() {
        requestedOrientation =
                if (!isPortrait()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyStatusBarStyle()
        viewModel.searchState.enabled.value = isPortrait()
        closeLandscapeAction()
        openStockCode()
    }

    override fun onNextClicked() {
        applyStatusBarStyle()
        applyOrientation()
        // loaded is true from the start of a user drag until the pager goes idle. During that time
        // a tap only blocks touches and does not move the page.
        if (viewModel.articleState.loaded) {
            return
        }
        binding.newsDetailVp.setCurrentItem(viewModel.articleState.position + 1)
        viewModel.loadJob?.cancel()
    }

    override fun onPreviousClicked() {
        applyStatusBarStyle()
        applyOrientation()
        if (viewModel.articleState.loaded) {
            return
        }
        // At position 0 this asks for index -1, and ViewPager2 clamps out-of-range indices into
        // its item range.
        binding.newsDetailVp.setCurrentItem(viewModel.articleState.position - 1)
        viewModel.loadJob?.cancel()
    }

    override fun onDestroy() {
        // Both handlers are cleared, so no delayed callback reaches the binding or view model
        // after destruction.
        delayHandler?.removeCallbacksAndMessages(null)
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Sets up the pager with the requested article as its first page.
     */
    private fun observeLoginRefresh() {
        val vp = binding.newsDetailVp
        // The first bundle is built from the article id in the intent, and position keeps its
        // initial value in articleState.
        val arguments = viewModel.buildArticleArguments(viewModel.articleState.pageInfo.name, true)
        viewModel.articleState.bundles.add(arguments)
        observeViewModel.setBundles(viewModel.articleState.bundles)
        vp.adapter = observeViewModel
        // Swiping stays off until the first SUCCESS turns it back on. The next two lines stop the
        // pager's inner RecyclerView from preparing or caching off-screen pages.
        setPagerInputEnabled(false)
        (vp.getChildAt(0) as? RecyclerView)?.layoutManager?.setItemPrefetchEnabled(false)
        (vp.getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(0)
        vp.setCurrentItem(viewModel.articleState.position, false)
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(position: Int) {
                // State 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING. SETTLING (2) leaves
                // loaded unchanged.
                if (0 == position) {
                    viewModel.articleState.loaded = false
                }
                if (1 == position) {
                    viewModel.articleState.loaded = true
                }
            }
        })
    }


    private fun applyStatusBarStyle() {
        // Records a screen-view event chosen by the origin type. Any other fromType, null
        // included, records nothing.
        when (viewModel.articleState.fromType) {
            "MARKET_NEWS_US_COMPANY" -> {
                TrackingEvent.breakingNewsEvent.trackScreenView()
            }
            "MARKET_NEWS_HEADLINE" -> {
                TrackingEvent.newsCompanyListEvent.trackScreenView()
            }
        }
    }

    // Blocks touch input for a second after a page change
    private fun applyOrientation() {
        if (null == delayHandler) {
            delayHandler = Handler()
        } else {
            delayHandler?.removeCallbacksAndMessages(null)
        }
        isTouchBlocked = true
        // A later call removes this pending reset first, so the block always ends one second after
        // the most recent tap.
        delayHandler?.postDelayed({ isTouchBlocked = false }, 1000L)
    }

    private fun openStockCode() {
        // Setting title to null afterwards means each code is loaded once, even though rotation
        // calls this method again.
        val stockCode = viewModel.articleLiveData.title.value ?: return
        val header = StockHeader()
        header.stockCode = stockCode
        viewModel.loadStockHeader(header, this)
        viewModel.articleLiveData.title.value = null
    }

    private fun closeLandscapeAction() {
        val isShowBottom = viewModel.articleState.showBottom
        val isShowTop = viewModel.articleState.showTop
        // Both bars receive the same bottom and top flags.
        binding.navigationBarRight.setNavigationEnabled(isShowBottom, isShowTop)
        binding.navigationBarLeft.setNavigationEnabled(isShowBottom, isShowTop)
    }

    private fun setPagerInputEnabled(enableUserInput: Boolean) {
        binding.newsDetailVp.setUserInputEnabled(enableUserInput)
    }

    override fun onZoomChanged(zoom: Float, zoomLevel: Int) {
        // The zoom factor is published through scrollOffset, and the integer level goes to both
        // bars.
        viewModel.articleLiveData.scrollOffset.value = zoom
        binding.navigationBarRight.setZoomLevel(zoomLevel)
        binding.navigationBarLeft.setZoomLevel(zoomLevel)
    }

}
