/*
 * Shows the watchlist's valuation list in a pull-to-refresh RecyclerView, with two sort buttons
 * and a long-press order popup. The fragment-scoped SearchViewModel loads and pages the rows that
 * the adapter displays. A WatchlistTabViewModel shared through the parent fragment supplies a yen
 * flag (its `loading` LiveData), the selected tab and a refresh signal. An activity-scoped
 * SecondaryViewModel switches the main page from the empty-state buttons. Each change of the yen
 * flag relabels the header, rebinds the sort callbacks and reloads the list; the sort buttons
 * write their state into the paging state before each reload.
 */
package jp.co.cyvatro.usstock.modules.watchlist.view

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.attention.viewmodel.SecondaryViewModel
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.MyListBinding
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.enums.MarketInfoPage
import jp.co.cyvatro.usstock.enums.StockDetailPage
import jp.co.cyvatro.usstock.list.base.RefreshListFragment
import jp.co.cyvatro.usstock.modules.watchlist.adapter.ValuationAdapter
import jp.co.cyvatro.usstock.stocklist.viewmodel.SearchViewModel
import jp.co.cyvatro.usstock.stocklist.viewmodel.WatchlistTabViewModel
import jp.co.cyvatro.usstock.util.OrderPopupHelper
import jp.co.cyvatro.usstock.util.defaultStyle
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.StockActionPopup
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.view.ControlledRefresh
import jp.co.cyvatro.usstock.view.view.SortButton

class WatchlistValuationFragment : RefreshListFragment<MyListBinding, SearchViewModel>() {
    companion object {
        fun newInstance(): WatchlistValuationFragment {
            return WatchlistValuationFragment()
        }
    }

    /**
     * Holds the most recently shown long-press popup. It is null until the first long press, and
     * the touch blocker set in loadData reads it.
     */
    var popup: StockActionPopup? = null

    private val watchlistViewModel: SearchViewModel by viewModels { ViewModelFactory() }
    /**
     * Scoped to the parent fragment, so sibling tab fragments share the same yen flag, refresh
     * signal and tab position.
     */
    private val stockViewModel: WatchlistTabViewModel by viewModels({ requireParentFragment() }) { ViewModelFactory() }
    private val valuationViewModel: SecondaryViewModel by activityViewModels { ViewModelFactory() }

    /**
     * Created on first access, from the view model's list items and the parent's yen flag.
     */
    private val adapter: ValuationAdapter<StockQuoteState> by lazy {
        ValuationAdapter(
            R.layout.item_list_watchlist_valuation,
            watchlistViewModel.listState.items,
            stockViewModel.loading
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_watchlist_valuation
    }

    override fun getViewModelId(): Int {
        return 131
    }

    override val viewModel: SearchViewModel
        get() = watchlistViewModel

    override fun onLoaded() {
        super.onLoaded()
        refreshData()
    }

    override fun initViews() {
        // The `loading` value is used as a yen flag: true selects the yen labels, while false or
        // null select the dollar ones. The same value is copied into endReached.
        stockViewModel.loading.observe(this) { isJpy ->
            viewModel.pagingState.endReached = isJpy
            adapter.notifyDataSetChanged()
            val sortLossSb = binding.headerFixedInclude.sortValuationLossSb
            val sortNameSb = binding.headerFixedInclude.sortValuationName
            val titleView = binding.headerFixedInclude.titleValuationTv

            if (isJpy == true) {
                sortLossSb.setContextTxt(R.string.txt_watchlist_valuation_loss_yen)
                titleView.setText(R.string.txt_watchlist_valuation_yen)
            } else {
                sortLossSb.setContextTxt(R.string.txt_watchlist_valuation_loss_usa)
                titleView.setText(R.string.txt_watchlist_valuation_usa)
            }

            // The callbacks are rebuilt on every emission, so each captures the current isJpy. The
            // loss button passes its state as pageSize, which leaves pageIndex at the default 4.
            sortLossSb.callback = object: SortButton.SortChangeListener {
                override fun onSortChanged(imgSate: Int) {
                    updateSortState(pageSize = imgSate)
                    viewModel.loadList(isJpy)
                }
            }

            sortNameSb.callback = object: SortButton.SortChangeListener {
                override fun onSortChanged(imgSate: Int) {
                    updateSortState(imgSate)
                    viewModel.loadList(isJpy)
                }
            }

            // Reloads on every flag change, even when no sort button was touched.
            viewModel.loadList(isJpy)
        }

        stockViewModel.refreshing.observe(this) { isRefreshing ->
            if (isRefreshing == true) {
                // Reacts only while the parent's selected tab is the valuation page. Setting the
                // flag back to false before refreshing consumes the signal, so LiveData
                // re-delivering its last value to a later observer does not refresh again.
                if (stockViewModel.tabPosition.value == StockDetailPage.PAGE_VALUATION.ordinal) {
                    // Boolean値をfalseに戻す
                    stockViewModel.refreshing.value = false
                    refreshData()
                }
            }
        }

        viewModel.busy.observe(this) {
            // ログインが切れたキックバック
            scrollToTop()
        }

        // Redraws all rows whenever the view model reports a load as done.
        viewModel.done.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        super.loadData()
        setupRecyclerView()
        setupEmptyViews()
        // While the order popup is showing, the refresh layout blocks touches, so a drag over the
        // popup does not start a pull-to-refresh.
        binding.valuationRefreshLayout.blockTouch = { popup?.isShowing == true }
    }

    override fun observeViewModel(): RecyclerView {
        return binding.valuationRv
    }

    override fun observeLoginRetry(): ControlledRefresh {
        return binding.valuationRefreshLayout
    }

    override fun onRefresh() {
        super.onRefresh()
        // Pull-to-refresh passes refresh = false and hands initCoroutineFlow to refresh as its
        // waitLoginComplete callback.
        refreshData(false, waitLoginComplete = { initCoroutineFlow() })
    }

    // 可視化状態
    override fun setActive(isActive: Boolean) {
        super.setActive(isActive)
        if (isActive) {
            TrackingEvent.favoriteListEvent.trackScreenView()
        } else {
            // Leaving the screen cancels the view model's job. The popup's callback makes the same
            // call.
            viewModel.cancelJob3()
        }
    }

    fun refreshData(
        refresh: Boolean = true,
        waitLoginComplete: (() -> Unit)? = null
    ) {
        // The completion block updates the empty view. For example, a load with zero items, or a
        // null list, sets emptyVisible to true.
        viewModel.refresh(refresh, waitLoginComplete) {
            // 一覧が空かどうかを反映する
            viewModel.listState.emptyVisible.value =
                    viewModel.pagingState.items == null || viewModel.pagingState.items?.isEmpty() == true
        }
    }

    private fun setupRecyclerView() {
        binding.valuationRv.defaultStyle(adapter)
        val inflater = LayoutInflater.from(context)
        // The footer is inflated against the RecyclerView, so its layout params match the list.
        // attachToRoot is false because the adapter attaches it.
        adapter.addFooterView(inflater.inflate(R.layout.layout_recyclerview_footer, binding.valuationRv, false))
        adapter.onSymbolClickListener = object: ValuationAdapter.OnValuationClickListener {
            override fun onSymbolClick(symbol: String?) {
                val stockInfo = StockHeader()
                stockInfo.stockCode = symbol
                // The header is built with only the tapped symbol as its stock code before loading
                // it with the activity.
                viewModel.loadStockHeader(stockInfo, requireActivity())
            }
        }
        // RecyclerView項目LONGタップリスナーを設定する
        adapter.setOnItemLongClickListener(object: BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int): Boolean {
                val item = adapter.getItem(position)
                if (item is StockQuoteState) {
                    // If price, quote or exchange is missing, the handler returns false, so the
                    // long press is not consumed and no popup appears.
                    val price = item.price ?: return false
                    val quote = item.quote ?: return false
                    val exchange = item.exchange ?: return false

                    // popupViewの表示位置を取得する
                    val anchorLocation = intArrayOf(-1, -1)
                    // The screen positions of both the list and the pressed row are passed to the
                    // helper, which places the popup from them.
                    binding.valuationRv.getLocationOnScreen(anchorLocation)

                    val viewLocation = intArrayOf(-1, -1)
                    itemView.getLocationOnScreen(viewLocation)
                    // popupViewを生成して表示する
                    popup = OrderPopupHelper.instance.showPopup(
                        requireContext(),
                        viewModel,
                        itemView,
                        anchorLocation,
                        viewLocation,
                        price,
                        quote,
                        exchange,
                        { viewModel.cancelJob3() })
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true
                }
                return false
            }
        })
    }

    private fun setupEmptyViews() {
        // 銘柄検索ボタンクリックリスナーを設定する
        binding.emptyLl.findViewById<SmartTextView>(ViewIds.searchTv)?.setOnClickListener(
            DebouncedClickListener {
                // These buttons switch pages through the activity-scoped index. The safe-call
                // skips wiring if a button is absent from the empty layout.
                valuationViewModel.index.value = MainPage.PAGE_SEARCH.ordinal
            })
        // ランキング検索ボタンクリックリスナーを設定する
        binding.emptyLl.findViewById<SmartTextView>(ViewIds.rankingSearchTv)?.setOnClickListener(
            DebouncedClickListener {
                valuationViewModel.index.value = MainPage.PAGE_MARKET.ordinal
                // After switching to the market page, the button posts the ranking tab's ordinal
                // on this bus channel so that page can select it.
                LiveEventBus.get<Any>("MARKET_TAB_RANKING")
                    .post(MarketInfoPage.PAGE_RANKING.ordinal)
            })
    }

    /**
     * Applies one button's new state and resets the other button to 4, then mirrors both into the
     * paging state. For example, updateSortState(1) sets the name button to 1 and the loss button
     * to 4, giving pageIndex = 1 and pageSize = 4.
     */
    private fun updateSortState(pageIndex: Int = 4, pageSize: Int = 4) {
        binding.headerFixedInclude.sortValuationLossSb.setImgSate(pageSize)
        binding.headerFixedInclude.sortValuationName.setImgSate(pageIndex)
        viewModel.pagingState.pageIndex = pageIndex
        viewModel.pagingState.pageSize = pageSize
    }
}
