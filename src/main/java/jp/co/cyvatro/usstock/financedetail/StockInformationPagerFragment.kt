/*
 * Hosts the swipeable child pages of one security's detail screen, under a shared scaling header
 * and chart and above a buy, sell and favourite footer. The companion picks the concrete subclass
 * from the header's security type, and subclasses supply the child fragments and indicator titles.
 * Setup runs in stages: onBeforeInit moves the StockHeader argument into the view model, loadData
 * wires the title, indicator, scrolling, tutorial and listeners, and onAnimationFinished builds
 * the pager and starts the first full refresh. Page changes pause or resume the chart data handler
 * depending on whether the page equals observeViewModel(), and the pager height is kept equal to
 * the current page's content height.
 */
package jp.co.cyvatro.usstock.financedetail

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.renlazo.chart.util.LogUtil
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseHeaderFragment
import jp.co.cyvatro.usstock.base.RefreshCoordinator
import jp.co.cyvatro.usstock.base.chart.ChartViewHost
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.databinding.FragmentStockStockInformationBinding
import jp.co.cyvatro.usstock.etf.chart.EtfTabsFragment
import jp.co.cyvatro.usstock.wrapcontent.WrapContentItemOwner
import jp.co.cyvatro.usstock.stockviewmodel.StockHeaderViewModel
import jp.co.cyvatro.usstock.modules.stockinformation.adapter.StockInformationPagerAdapter
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.service.lifecycle.LifecycleManager
import jp.co.cyvatro.usstock.service.lifecycle.chart.ChartDataHandler
import jp.co.cyvatro.usstock.service.lifecycle.chart.ChartDataOwner
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.ScaleHeaderOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleObserver2
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleState
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.OrderPopupHelper
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.util.account.resetTop
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.indicator.bindWithPager
import jp.co.cyvatro.usstock.view.smart.SmartButton
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

abstract class StockInformationPagerFragment<VM : StockHeaderViewModel> : BaseHeaderFragment<FragmentStockStockInformationBinding, VM>(),
    ChartViewHost, ScaleHeaderOwner,
    ChartDataOwner {
    /**
     * Runs on every layout pass of the pager, so the pager height follows the current page's
     * content as it changes. It is removed in onDestroyView.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            resetPagerHeight()
        }
    }

    companion object {
        /**
         * 创建数据页Fragment
         */
        fun newInstance(
            stockHeader: StockHeader?
        ): StockInformationPagerFragment<*>?{
            // Returns null when the header or its stock type is missing, so callers must handle a
            // missing fragment.
            if(stockHeader == null|| stockHeader.stockType == null){
                return null
            }

            // ETF gets EtfTabsFragment, and any other non-null type gets StockTabFragment.
            return if(stockHeader.stockType == SecurityType.ETF) EtfTabsFragment.newInstance(stockHeader) else StockTabFragment.newInstance(stockHeader)
        }
    }

    /**
     * 子页面Fragment列表
     */
    abstract fun buildFragments(): ArrayList<Fragment>

    /**
     * 指示器标题
     * @return indicator 标题
     **/
    abstract fun getIndicatorTitles(): List<String>

    /**
     * Index of the page that shows the chart. It stays 0 here, and subclasses can report another
     * index by overriding observeViewModel.
     */
    private var stockPageIndex = 0

    /**
     * 子页面ViewPager适配器
     */
    protected lateinit var stockInformationPagerAdapter: StockInformationPagerAdapter

    override fun getViewModelId() = 9


    override fun getLayoutId() = R.layout.fragment_stock_stock_information

    override fun onRefresh() {
        super.onRefresh()
        baseRefresh()
    }

    private fun baseRefresh(
        isRefreshBottom: Boolean = true,
        onResult: (() -> Unit)? = null
    ) {
        // Until setupViewPager has run after the enter animation, the adapter is uninitialized and
        // refreshes do nothing, not even the onResult callback.
        if (!this::stockInformationPagerAdapter.isInitialized) return
        // State is dispatched only when the chart page is the current one. The full refresh below
        // runs for whichever page is shown.
        if (binding.stockVp.currentItem == observeViewModel()) {
            dispatchState()
        }

        viewModel.fullRefresh(isRefreshBottom, onResult)
    }

    /**
     * 打开下单页
     * @param position 下单类型
     */
    private fun openOrderPage(position: Int) {
        // Taps are ignored during pull-to-refresh, and nothing opens without a currency and
        // market. A null stockCode is passed on as it is.
        if (binding.refresh.isRefreshingState()) return
        val currency = viewModel.headerData.value?.currency ?: return
        val stockCode = viewModel.headerData.value?.stockCode
        val market = viewModel.headerData.value?.market?.type ?: return
        OrderPopupHelper.placeOrderByFlag(
            requireContext(), viewModel, stockCode,
            position, market, currency
        )
    }

    /**
     * 设置头标题
     */
    private fun updateHeaderTitle() {
        val header = viewModel.headerData.value
        val stockCode = header?.stockCode
        // With no stock code, the header title and care securities are left unchanged.
        val headerTitle = stockCode ?: return
        this.headerView?.setTitle(headerTitle)
        this.headerView?.setTodayCareSecurities(headerTitle)
    }

    /**
     * 设置Indicator
     */
    private fun setupIndicator() {
        val titles = getIndicatorTitles()
        val indicator = binding.stockIndicator
        indicator.bindWithPager(context, binding.stockVp, titles)
    }

    /**
     * 显示全屏新手教程
     */
    private fun showTutorial() {
        // Both the overlay and its frame become visible only while the flag is set. bindListeners
        // hides them on tap and clears the flag.
        if (AppSettings.tutorialStockInfo) {
            val subFragmentFl = view?.findViewById<FrameLayout>(R.id.fragmentBaseSubFragmentFl) ?: return
            val fullFl = view?.findViewById<ConstraintLayout>(R.id.fragmentStockTutorial)
            fullFl?.visibility = View.VISIBLE
            subFragmentFl.visibility = View.VISIBLE
        }
    }

    open fun observeViewModel(): Int {
        return stockPageIndex
    }

    /**
     * Delegates to ScaleHeaderOwner's default implementation.
     */
    override val screenType: ScreenType?
        get() = super<ScaleHeaderOwner>.screenType

    override val dataSource: HeaderRequest?
        get() = try {
            viewModel.lifecycleObserver
        }catch (e:Exception){
            null
        }

    override val isChartActive: Boolean
        get() = try {
            // True only while the pager shows the chart page. Any exception reads as inactive.
            binding.stockVp.currentItem == observeViewModel()
        }catch (e:Exception){false}


    /**
     * 设置子fragment适配器
     */
    private fun setupViewPager() {
        // The fragments are built before the isAdded check, so they are created even when setup
        // stops there.
        val fragments = buildFragments()
        //Fragment未添加时不处理
        if (!isAdded) return
        this.stockInformationPagerAdapter = StockInformationPagerAdapter(this, fragments)
        binding.stockVp.adapter = this.stockInformationPagerAdapter
        binding.stockVp.viewTreeObserver.addOnGlobalLayoutListener(this.globalLayoutListener)
        binding.stockVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Every scroll step, including partial swipes, dismisses the popup currently
                // shown.
                SinglePopManager.dismissCurrent()
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Looks up the first ChartDataHandler registered with LifecycleManager. If there
                // is none, the state calls below are skipped. Leaving the chart page collapses the
                // custom line and pauses the handler, and landing on it resumes the handler.
                val chartHandler =
                    LifecycleManager.getInstance().handlers.firstOrNull { handler -> handler is ChartDataHandler } as LifecycleObserver2<*>?
                if (position != this@StockInformationPagerFragment.observeViewModel()) {
                    chartView?.collapseCustomLine(false)
                    chartHandler?.onStateChanged(LifecycleState.PAUSED, this@StockInformationPagerFragment)
                } else {
                    chartHandler?.onStateChanged(LifecycleState.RESUMED, this@StockInformationPagerFragment)
                }
                // The newly selected page may have a different content height, so the pager is
                // resized right away rather than waiting for the next layout pass.
                this@StockInformationPagerFragment.resetPagerHeight()

            }
        })
        // Setting the limit to the page count keeps every child page alive offscreen instead of
        // recreating it on swipe.
        binding.stockVp.offscreenPageLimit = fragments.size
        //注册子refresher
        val header = this.headerView ?: return
        // Reached only when headerView is non-null. Otherwise no sub-refreshers are collected from
        // the child fragments.
        val refresher = binding.refresh
        RefreshCoordinator(
            header,
            binding.stockVp,
            refresher
        ).collectSubRefreshers(fragments)
    }


    private fun resetPagerHeight() {

        // Returns quietly once the pager is no longer in the view.
        val viewpager = view?.findViewById<ViewPager2>(ViewIds.stockVp) ?: return
        val item = stockInformationPagerAdapter.fragments[viewpager.currentItem]
        try {
            val fullPagerFragment = item as? WrapContentItemOwner
            // Pages implementing WrapContentItemOwner give their own container, and other pages
            // fall back to their contentLl view.
            val container = fullPagerFragment?.getFullContainer() ?: item.requireView().findViewById<View>(R.id.contentLl)!!
            val contentH = container.height

            // Skipping equal heights avoids setting layout params again, which would request
            // another layout and rerun this from the global layout listener. Example: content
            // 1200px and pager 900px sets the pager to 1200px, and the next pass sees 1200 == 1200
            // and stops.
            if (contentH == viewpager.height)
                return
            val layoutParams = viewpager.layoutParams
            layoutParams.height = container.height
            binding.stockVp.layoutParams = layoutParams

        } catch (e: Exception) {
            // A page whose view is not created yet or lacks contentLl ends up here, and the height
            // stays as it was.
            LogUtil.error(this::class.simpleName.toString(), "reset viewpager height failed")
        }
    }


    private fun setupScrollHandling() {
        // Yields true only when handleTouchEvent returned true, the chart page is current and the
        // chart reports an interaction in progress. A null chartView counts as not interacting.
        val chartTouchDispatcher = { event: MotionEvent ->
            val disallowScrollParent = handleTouchEvent(event) == true
            disallowScrollParent && binding.stockVp.currentItem == observeViewModel() && (chartView?.isInteracting() ?: false)
        }
        binding.stockContainerLl.bind(
            binding.fixedScaleHeader,
            chartTouchDispatcher,
            binding.stockScaleHeader,
            this,
            true
        )
        // Any scroll of the container collapses the chart's custom line.
        binding.stockContainerLl.onScrollChange = {
            this.chartView?.collapseCustomLine(false)
        }
    }


    override fun initViews() {
        viewModel.loadingLiveData.observe(this, Observer<Boolean> {
            // Each loading emission, true or false, resets the container's top.
            binding.stockContainerLl.resetTop()
        })
        viewModel.loading.observe(this, Observer<Boolean?> {
            // A null loading value hides the attention securities view.
            this.headerView?.setHaveAttentionSecuritiesVisibility(it ?: false)
        })
    }

    override fun finishFragment() {
        super.finishFragment()
        // The chart manager is disposed only when canSwitch() allows it, after the base finish has
        // run.
        if (!canSwitch()) return
        chartView?.chartManager?.dispose()
    }

    override fun onAnimationFinished() {
        super.onAnimationFinished()
        // The pager is built only after the enter animation, then a full refresh runs with default
        // arguments.
        setupViewPager()
        viewModel.fullRefresh()
    }

    override fun onLoaded() {
        super.onLoaded()
    }

    override fun onBeforeInit() {
        super.onBeforeInit()

        // Only a complete header sets the observer url to its currency and calls insertBrand.
        // headerData is assigned even when the header is null or incomplete.
        val currentHeader = arguments?.getSerializable("HEADER_KEY") as? StockHeader
        if(currentHeader!= null && currentHeader.isComplete()) {
            viewModel.lifecycleObserver.url = currentHeader.currency
            viewModel.insertBrand(currentHeader)
        }
        viewModel.headerData.value = currentHeader
    }

    override fun loadData() {
        updateHeaderTitle()
        setupIndicator()
        setupScrollHandling()
        showTutorial()
        bindListeners()
    }

    override fun onDestroyView() {
        // The view has already left the window here, so the listener is removed from the
        // window's own observer.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this.globalLayoutListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener from the pager's observer, the same one it was added to in
        // setupViewPager.
        binding.stockVp.viewTreeObserver.removeOnGlobalLayoutListener(this.globalLayoutListener)
    }


    open fun bindListeners() {
        binding.refresh.setOnRefreshListener {
            // Pull-to-refresh skips the bottom refresh and stops the spinner in the result
            // callback.
            baseRefresh(false){
                binding.refresh.stopRefreshing()
            }
        }

        // 4: 买入, 8: 卖出
        binding.footer.let {
            it.findViewById<SmartButton>(ViewIds.buySb)?.setOnClickListener(DebouncedClickListener {
                openOrderPage(4)
            })

            it.findViewById<SmartButton>(ViewIds.sellSb)?.setOnClickListener(DebouncedClickListener {
                openOrderPage(8)
            })

            it.findViewById<RelativeLayout>(ViewIds.markRl)?.setOnClickListener(DebouncedClickListener {
                // Favourite taps are ignored while refreshing, and a null stockCode is passed on
                // as it is.
                if (binding.refresh.isRefreshingState()) return@DebouncedClickListener
                //加自选
                val stockCode = viewModel.headerData.value?.stockCode
                OrderPopupHelper.addToFavourite(viewModel, stockCode)
            })
        }

        //点击隐藏新手指导界面
        if (AppSettings.tutorialStockInfo) {
            val frameLayout = view?.findViewById<FrameLayout>(R.id.fragmentBaseSubFragmentFl) ?: return
            frameLayout.setOnClickListener {
                val group = view?.findViewById<ConstraintLayout>(R.id.fragmentStockTutorial)
                group?.visibility = View.GONE
                it.visibility = View.GONE
                // Clearing the flag stops showTutorial from showing the overlay again.
                AppSettings.tutorialStockInfo = false
            }
        }
    }


    /**
     * Delegates to ScaleHeaderOwner's default implementation.
     */
    override fun isVisibleToUser(): Boolean
        = super<ScaleHeaderOwner>.isVisibleToUser()

    override fun onBack() {
        // Back goes through finishFragment, so the chart is disposed here too when canSwitch()
        // allows it.
        finishFragment()
    }

    /**
     * Both chart sources come from ChartDataOwner's default implementations.
     */
    override val chartCompareSourceData: ChartSeriesInfo?
        get() = super<ChartDataOwner>.chartCompareSourceData

    override val chartSourceData: ChartSeriesInfo?
        get() = super<ChartDataOwner>.chartSourceData
}
