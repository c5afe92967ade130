/*
 * Shows the watchlist price board: a list of quotes loaded through StockListViewModel, with the
 * visible rows patched in place from WatchListPolling's price LiveData. fetchQuotes stops polling
 * and reloads; on success it scrolls to the top, redraws the list and, after
 * AppSettings.autoRefreshInterval seconds, passes the visible row range to
 * viewModel.addSelectedCodes. Pushed prices are applied only while the visible range still equals
 * pagingState.selectedRange. Scrolling stops polling while the list moves and, with auto refresh
 * on, asks again once it is idle. setActive starts and stops polling as the page is shown or
 * hidden, and the sort buttons reload the list.
 */
package jp.co.cyvatro.usstock.modules.watchlist.view

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.polling.WatchListPolling
import jp.co.cyvatro.usstock.databinding.ControlledListBinding
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.enums.MarketInfoPage
import jp.co.cyvatro.usstock.enums.StockDetailPage
import jp.co.cyvatro.usstock.binding.model.NewsDetailState
import jp.co.cyvatro.usstock.list.base.RefreshListFragment
import jp.co.cyvatro.usstock.attention.viewmodel.SecondaryViewModel
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.stocklist.viewmodel.StockListViewModel
import jp.co.cyvatro.usstock.stocklist.viewmodel.WatchlistTabViewModel
import jp.co.cyvatro.usstock.modules.watchlist.adapter.PriceBoardAdapter
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.ColoredTextHelper
import jp.co.cyvatro.usstock.util.OrderPopupHelper
import jp.co.cyvatro.usstock.util.defaultStyle
import jp.co.cyvatro.usstock.util.closeItemAnimator
import jp.co.cyvatro.usstock.util.account.removeLeadingSlash
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.StockActionPopup
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.view.ControlledRefresh
import jp.co.cyvatro.usstock.view.view.SortButton
import kotlin.math.min

class PriceBoardFragment : RefreshListFragment<ControlledListBinding, StockListViewModel>() {

    /**
     * Initial load uses the default force flag of true.
     */
    override fun initViews() {
        fetchQuotes()
    }

    override fun loadData() {
        super.loadData()
        // The list, listeners, sort buttons and empty-view links are set up only after the base
        // class has loaded data.
        setupRecyclerView()
        bindListeners()
        bindSortButtons()
        bindEmptyViews()
    }

    override fun observeViewModel(): RecyclerView = binding.priceBoardRv
    override fun observeLoginRetry(): ControlledRefresh = binding.priceBoardRefreshLayout

    override fun getLayoutId(): Int = R.layout.fragment_watchlist_price_board

    override fun getViewModelId(): Int = 87

    override fun onRefresh() {
        super.onRefresh()
        // Pull-to-refresh reloads with reloadFlag false and passes initCoroutineFlow as the
        // onDismiss callback.
        fetchQuotes(false) { initCoroutineFlow() }
    }

    override val viewModel: StockListViewModel by viewModels { ViewModelFactory() }

    private val sharedViewModel: SecondaryViewModel by activityViewModels { ViewModelFactory() }
    /**
     * Scoped to the parent fragment, so this page shares the tab container's refreshing flag and
     * tab position.
     */
    private val parentViewModel by viewModels<WatchlistTabViewModel>(ownerProducer = { requireParentFragment() }) {
        ViewModelFactory()
    }

    private val priceBoardAdapter by lazy {
        val layoutId = R.layout.item_list_watchlist_price_board
        // The adapter is backed by viewModel.listState.items, so changes made to that list appear
        // after a notify call.
        PriceBoardAdapter<StockQuoteState>(layoutId, viewModel.listState.items, 86)
    }

    override fun initObservers() {
        WatchListPolling.prices.observe(this, Observer<HashMap<String, NewsDetailState>> { map ->
            if (map.isNullOrEmpty()) return@Observer
            // Without a usable layout manager or visible rows the push is dropped.
            val range = getVisibleRange() ?: return@Observer
            // 仅当可见范围与上次请求的范围一致时才应用推送的行情
            val lastRange = viewModel.pagingState.selectedRange
            // A push answers the range last sent to the view model, so it is ignored after a
            // scroll; for example, with selectedRange 0..6 and visible rows now 3..9 nothing is
            // updated.
            if (lastRange != null && lastRange.first == range.first && lastRange.last == range.last) {
                for (index in range) {
                    // The range can reach past the data, so indices beyond it are skipped.
                    if (priceBoardAdapter.data.size > index) {
                        val item = priceBoardAdapter.data[index]
                        // Quotes are keyed by the row's exchange value without its leading slash.
                        val quote = map[item.exchange.removeLeadingSlash()]
                        if (quote != null) {
                            // Copies close, plValue, plRate and isUp into turnover, name, code and
                            // selected, then rebuilds arrowText from them.
                            if (item.exchange.removeLeadingSlash() == quote.id) {
                                item.turnover = quote.close
                                item.name = quote.plValue
                                item.code = quote.plRate
                                item.selected = quote.isUp
                                item.arrowText = ColoredTextHelper.createSpannable(item.turnover, item.selected, item.timeZone)
                                item.visible = false
                            }
                            // 同步更新排序前的原始数据
                            if (item.colorIndex < viewModel.pagingState.items.size) {
                                // colorIndex is used as this row's position in pagingState.items,
                                // so that copy gets the same values when its exchange matches.
                                val source = viewModel.pagingState.items[item.colorIndex]
                                if (source.exchange.removeLeadingSlash() == quote.id) {
                                    source.turnover = quote.close
                                    source.name = quote.plValue
                                    source.code = quote.plRate
                                    source.selected = quote.isUp
                                    source.arrowText =
                                        ColoredTextHelper.createSpannable(source.turnover, source.selected, source.timeZone)
                                }
                            }
                        }
                        // The row is redrawn even when the push holds no quote for it.
                        priceBoardAdapter.notifyItemChanged(index)
                    }
                }
            }
        })
        parentViewModel.refreshing.observe(this, Observer<Boolean> {
            if (it) {
                val value = parentViewModel.tabPosition.value
                val ordinal = StockDetailPage.PAGE_PRICE_BOARD.ordinal
                // Only reacts when the parent's tab position is this page; the flag is cleared
                // before fetching so the same request is not handled again.
                if (value != null && value == ordinal) {
                    parentViewModel.refreshing.value = false
                    fetchQuotes()
                }
            }
        })
    }

    private fun getVisibleRange(): IntRange? {
        val manager = binding.priceBoardRv.layoutManager as? LinearLayoutManager ?: return null
        val first = manager.findFirstVisibleItemPosition()
        // Clamping to the last data index leaves out the footer row; with 5 items and the footer
        // visible at position 5, last becomes 4. With no data last is -1 and null is returned.
        val last = min(manager.findLastVisibleItemPosition(), priceBoardAdapter.data.size - 1)
        if (first <= last && first != -1 && last != -1) {
            return IntRange(first, last)
        }
        return null
    }

    private fun setupRecyclerView() {
        binding.priceBoardRv.closeItemAnimator()
        binding.priceBoardRv.defaultStyle(priceBoardAdapter)
        val footerView =
            LayoutInflater.from(context).inflate(R.layout.layout_recyclerview_footer, binding.priceBoardRv, false)
        // The footer is inflated with the list as its parent but not attached, then given to the
        // adapter.
        priceBoardAdapter.addFooterView(footerView)
    }

    private fun bindListeners() {
        // Pull-to-refresh touches are blocked while the order popup is shown.
        binding.priceBoardRefreshLayout.blockTouch = { popupWindow?.isShowing == true }
        priceBoardAdapter.onSymbolClickListener = object : PriceBoardAdapter.OnSymbolClickListener {
            override fun onSymbolClick(code: String?) {
                viewModel.loadStockHeader(StockHeader().also { it.stockCode = code }, requireActivity())
            }
        }
        priceBoardAdapter.setOnItemLongClickListener { adapter, view, position ->
            // 长按弹出操作弹窗
            val item = adapter.getItem(position) as? StockQuoteState ?: return@setOnItemLongClickListener false
            val code = item.price ?: return@setOnItemLongClickListener false
            val market = item.quote ?: return@setOnItemLongClickListener false
            val symbol = item.exchange ?: return@setOnItemLongClickListener false
            // The on-screen positions of the list and the pressed row are passed so the popup can
            // place itself; its last argument cancels the view model's job.
            val rvLocation = intArrayOf(-1, -1)
            binding.priceBoardRv.getLocationOnScreen(rvLocation)
            val viewLocation = intArrayOf(-1, -1)
            view.getLocationOnScreen(viewLocation)
            popupWindow = OrderPopupHelper.showPopup(
                requireContext(), viewModel, view, rvLocation, viewLocation, code, market, symbol,
                { viewModel.cancelJob() }
            )
            true
        }
        // 首次完成布局后：开启自动刷新时请求可见行情，否则按现有数据刷新显示
        binding.priceBoardRv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, l: Int, t: Int, r: Int, b: Int,
                oldL: Int, oldT: Int, oldR: Int, oldB: Int
            ) {
                // Waits for a layout with a non-zero bottom, then removes itself so this runs
                // once.
                if (b != 0) {
                    if (AppSettings.autoRefresh) requestVisibleQuotes() else updatePrices()
                    binding.priceBoardRv.removeOnLayoutChangeListener(this)
                }
            }
        })

        binding.priceBoardRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (AppSettings.autoRefresh) requestVisibleQuotes()
                    }

                    // Polling stops while the list is dragged or settling, so pushes are not
                    // applied to rows that are moving.
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> stopStreaming()
                }
            }
        })
    }

    private fun bindSortButtons() {
        binding.headerInclude.findViewById<SortButton>(ViewIds.sortNameSb)?.callback = object :
            SortButton.SortChangeListener {
            // Each button sends its own state and 4 for the other two buttons.
            override fun onSortChanged(state: Int) =
                applySortState(state, 4, 4)
        }
        binding.headerInclude.findViewById<SortButton>(ViewIds.sortValueSb)?.callback = object :
            SortButton.SortChangeListener {
            override fun onSortChanged(state: Int) =
                applySortState(4, state, 4)
        }
        binding.headerInclude.findViewById<SortButton>(ViewIds.sortRatioSb)?.callback = object :
            SortButton.SortChangeListener {
            override fun onSortChanged(state: Int) =
                applySortState(4, 4, state)
        }
    }

    private fun bindEmptyViews() {
        binding.emptyLl.findViewById<SmartTextView>(ViewIds.searchTv)
            ?.setOnClickListener(DebouncedClickListener { sharedViewModel.index.value = MainPage.PAGE_SEARCH.ordinal })
        binding.emptyLl.findViewById<SmartTextView>(ViewIds.rankingSearchTv)
            ?.setOnClickListener(DebouncedClickListener {
                sharedViewModel.index.value = MainPage.PAGE_MARKET.ordinal
                // Switches to the market page and posts the ranking tab's ordinal on the
                // MARKET_TAB_RANKING bus key.
                LiveEventBus.get<Any>("MARKET_TAB_RANKING")
                    .post(MarketInfoPage.PAGE_RANKING.ordinal)
            })
    }

    /** 可见时开启行情轮询，不可见时停止轮询并清理 */
    override fun setActive(active: Boolean) {
        super.setActive(active)
        if (active) {
            TrackingEvent.priceBoardEvent.trackScreenView()
            // 启动轮询
            WatchListPolling.getInstance().start()
            requestVisibleQuotes()
        } else {
            // When hidden, pending delayed requests are removed and the handler dropped, so no
            // quote request fires off-screen; fetchQuotes creates a new handler.
            viewModel.cancelJob()
            stopStreaming()
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    private fun requestVisibleQuotes() {
        // With no data there is no range worth sending.
        if (priceBoardAdapter.data.isNullOrEmpty()) return
        viewModel.addSelectedCodes(getVisibleRange())
    }

    /** 按当前数据重新生成行情显示 */
    private fun updatePrices() {
        // Rebuilds each row's arrowText from the values it already holds, with no network call,
        // and redraws that row.
        for ((index, item) in viewModel.listState.items.withIndex()) {
            item.arrowText = ColoredTextHelper.createSpannable(item.turnover, item.selected, item.timeZone)
            priceBoardAdapter.notifyItemChanged(index)
        }
    }

    // 停止行情轮询
    private fun stopStreaming() {
        WatchListPolling.getInstance().cancelPolling()
    }

    // 拉取行情，成功后延时请求可见范围的行情
    fun fetchQuotes(force: Boolean = true, callback: (() -> Unit)? = null) {
        // Stops polling first so pushes for the old list are not applied during the reload.
        stopStreaming()
        viewModel.reload(
            reloadFlag = force,
            onSuccess = {
                scrollToTop()
                priceBoardAdapter.notifyDataSetChanged()
                if (handler == null) {
                    // Handler() binds to the calling thread's looper.
                    handler = Handler()
                }
                handler?.postDelayed({ requestVisibleQuotes() }, AppSettings.autoRefreshInterval * 1000L)
            }, onDismiss = callback, onFinish = {
                viewModel.listState.emptyVisible.value = viewModel.pagingState.items.isNullOrEmpty()
            })
    }

    /**
     * Shared between fetchQuotes, which posts the delayed request, and setActive, which clears it.
     */
    var handler: Handler? = null
    /**
     * Set by the long-press handler; bindListeners reads it to block pull-to-refresh while it is
     * showing.
     */
    var popupWindow: StockActionPopup? = null

    private fun applySortState(nameState: Int, valueState: Int, ratioState: Int) {
        // 排序状态变化：停止行情轮询，重新加载数据后请求可见范围的行情
        binding.headerInclude.findViewById<SortButton>(ViewIds.sortNameSb)?.setImgSate(nameState)
        binding.headerInclude.findViewById<SortButton>(ViewIds.sortValueSb)?.setImgSate(valueState)
        binding.headerInclude.findViewById<SortButton>(ViewIds.sortRatioSb)?.setImgSate(ratioState)
        // The three button states are stored in pagingState's pageLimit, pageIndex and pageSize
        // before the reload.
        viewModel.pagingState.pageLimit = nameState
        viewModel.pagingState.pageIndex = valueState
        viewModel.pagingState.pageSize = ratioState
        stopStreaming()
        // Redraws the list and requests the visible quotes only after the reload with the new
        // states has finished.
        viewModel.reloadAndNotify {
            priceBoardAdapter.notifyDataSetChanged()
            requestVisibleQuotes()
        }
    }

    companion object {
        /**
         * Creates a fragment that takes no arguments.
         */
        fun newInstance(): PriceBoardFragment = PriceBoardFragment()
    }
}
