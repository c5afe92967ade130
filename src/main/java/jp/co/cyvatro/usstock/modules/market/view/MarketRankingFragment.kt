/*
 * Shows a market ranking list inside a parent tab fragment and keeps its prices live. Loads come
 * from the parent's tab-loading signal, the first load, pull-to-refresh and option picks. Each
 * goes through loadRanking, which clears pending work, submits a fetch on OrderViewModel and, on
 * success, redraws the list and starts polling. Price pushes from RankingPolling patch matching
 * rows in the view model's item list, which the adapter shares, so only the changed rows are
 * redrawn. Long-pressing a row opens an order popup, and the refresh layout ignores touches while
 * that popup is showing.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.polling.RankingPolling
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.RankingBinding
import jp.co.cyvatro.usstock.enums.MarketInfoPage
import jp.co.cyvatro.usstock.list.base.RefreshListFragment
import jp.co.cyvatro.usstock.list.filter.MarketFilterOptions
import jp.co.cyvatro.usstock.binding.model.ChartDetailState
import jp.co.cyvatro.usstock.history.viewmodel.MarketTabViewModel
import jp.co.cyvatro.usstock.history.viewmodel.OrderViewModel
import jp.co.cyvatro.usstock.modules.market.adapter.RankingAdapter
import jp.co.cyvatro.usstock.util.ColoredTextHelper
import jp.co.cyvatro.usstock.util.OrderPopupHelper
import jp.co.cyvatro.usstock.util.defaultStyle
import jp.co.cyvatro.usstock.util.closeItemAnimator
import jp.co.cyvatro.usstock.util.account.removeLeadingSlash
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.RankingTypePopup
import jp.co.cyvatro.usstock.view.pop.StockActionPopup
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.view.ControlledRefresh

class MarketRankingFragment : RefreshListFragment<RankingBinding, OrderViewModel>()  {
    companion object {
        fun newInstance(bundle: Bundle?): MarketRankingFragment {
            return MarketRankingFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_market_ranking

    // data binding variable id of the fragment's view model
    override fun getViewModelId() = 92
    override val viewModel: OrderViewModel by viewModels { ViewModelFactory() }


    /**
     * Scoped to the parent fragment, so it is the same instance the parent holds, and it carries
     * the shared tab position and loading flag.
     */
    private val rankingViewModel: MarketTabViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    }) { ViewModelFactory() }

    /**
     * Set by the long-press handler and null until a popup has been shown; blockTouch reads it.
     */
    var popupWindow: StockActionPopup? = null

    override fun initViews() {
        // Loads only when loading is requested and this page's tab is selected. Resetting the flag
        // to false first means a replay of the last value to this observer does not start a second
        // load.
        rankingViewModel.tabLoading.observe(this, Observer { show ->
            if (show
                && rankingViewModel.tabPosition.value == MarketInfoPage.PAGE_RANKING.ordinal
            ) {
                rankingViewModel.tabLoading.value = false
                loadRanking()
            }
        })

        // The pushed map is keyed by ric without a leading slash, so each item's ric is normalized
        // before the lookup. Items with no entry keep their current values and are not redrawn.
        RankingPolling.rankingLiveData.observe(this, Observer {
            // index stands for the adapter position because items is the same list the adapter was
            // built with. It advances for every item, matched or not.
            var index = 0
            viewModel.itemHolder.items.forEach { rankingItem ->
                val changeHeader = it[rankingItem.ric.removeLeadingSlash()]
                changeHeader?.let {
                    rankingItem.changePercent = changeHeader.plRate
                    rankingItem.change = changeHeader.plValue
                    rankingItem.last = changeHeader.close
                    // The price text is rebuilt from the new close, the up or down flag and the
                    // item's trading status, so its styling follows the latest push.
                    rankingItem.priceText = ColoredTextHelper.createSpannable(
                        rankingItem.last,
                        changeHeader.isUp,
                        rankingItem.tradingStatus
                    )
                    rankingAdapter.notifyItemChanged(index)
                }
                index++
            }
        })
    }

    override fun onLoaded() {
        super.onLoaded()
        loadRanking()
    }

    override fun setupViews() {
        super.setupViews()
        setupRecyclerView()
        setupClickListeners()
        setupAdapterListeners()

        // While the order popup is open, touches on the refresh layout are blocked so a
        // pull-to-refresh cannot start under it.
        binding.rankingRefreshLayout.blockTouch = {
            popupWindow != null && popupWindow!!.isShowing
        }

    }

    override fun observeViewModel(): RecyclerView = binding.rankingRv

    override fun observeLoginRetry(): ControlledRefresh {
        return binding.rankingRefreshLayout
    }

    override fun onRefresh() {
        super.onRefresh()

        // Passes refresh=false, so submit runs with fetchAll false. The coroutine flow restarts
        // only after this load's job completes, whatever its outcome.
        loadRanking(refresh=false, loadFinishListener = {
            initCoroutineFlow()
        })
    }


    /**
     * Lazy, so it is built on first use from viewModel.itemHolder.items itself. Changes to that
     * list reach the screen only through a notify call.
     */
    private val rankingAdapter by lazy {
        RankingAdapter<ChartDetailState>(
            R.layout.item_list_market_ranking,
            viewModel.itemHolder.items ,
            // data binding variable id of the list item
            93
        )
    }
    private fun setupAdapterListeners() {
        rankingAdapter.listener = object : RankingAdapter.RankingClickListener {
            override fun onItemClick(item: ChartDetailState?) {
                val stockHeader = StockHeader()
                stockHeader.stockCode = item?.securitiesCode
                viewModel.loadStockHeader(stockHeader, requireActivity())
            }

        }
        // Returns true, consuming the long press, only when the row has a securities code, a
        // market code and a ric. Otherwise it returns false.
        rankingAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? ChartDetailState
            item?.let { rankingItem ->
                val stockCode = rankingItem.securitiesCode ?: return@let false
                val market = rankingItem.marketCode ?: return@let false
                val securityCode = rankingItem.ric ?: return@let false


                // Screen positions of the list and of the pressed row are both handed to the popup
                // helper for placing the popup.
                val dashboardLocation = intArrayOf(-1, -1)
                binding.rankingRv.getLocationOnScreen(dashboardLocation)

                val itemLocation = intArrayOf(-1, -1)
                view.getLocationOnScreen(itemLocation)

                // The returned popup is kept so blockTouch can check isShowing. Choosing an action
                // calls cancelJob3 on the view model.
                popupWindow = OrderPopupHelper.showPopup(
                    requireContext(), viewModel,
                    view, dashboardLocation, itemLocation,
                    stockCode, market, securityCode,
                    onActionSelected = { viewModel.cancelJob3() })
                true
            } ?: false
        }
    }

    private fun setupClickListeners() {
        // The first option selects the ranking type. Besides storing the pick, it calls
        // onOptionSelected before reloading.
        binding.rootLayout.setOnClickListener(DebouncedClickListener{ view ->

            val rankingTypePopup = RankingTypePopup(context)
            rankingTypePopup.setItems(MarketFilterOptions.rankingOptions)
            rankingTypePopup.setSelectedValue(viewModel.formState.firstOption.value?.type)
            rankingTypePopup.showAtAnchor(view)

            rankingTypePopup.listener = object : RankingTypePopup.OnItemSelectedListener {
                override fun onItemSelected(item: RankingTypePopup.RankingType?) {
                    viewModel.formState.firstOption.value = item
                    viewModel.onOptionSelected(item)
                    loadRanking()
                }
            }
        } )


        // The second option selects the security type. It only stores the pick and reloads,
        // without calling onOptionSelected.
        binding.emptyLayout.setOnClickListener(DebouncedClickListener{ view ->

            val rankingTypePopup = RankingTypePopup(context)
            rankingTypePopup.setItems(MarketFilterOptions.securityTypeOptions)
            rankingTypePopup.setSelectedValue(viewModel.formState.secondOption.value?.type)
            rankingTypePopup.showAtAnchor(view)

            rankingTypePopup.listener = object : RankingTypePopup.OnItemSelectedListener {
                override fun onItemSelected(item: RankingTypePopup.RankingType?) {
                    viewModel.formState.secondOption.value = item
                    loadRanking()
                }
            }
        } )
    }

    private fun setupRecyclerView() {
        binding.rankingRv.let {
            it.closeItemAnimator()
            it.defaultStyle(rankingAdapter)

            // The footer is inflated against the list's parent for its layout params but not
            // attached there, because the adapter adds it after the items.
            val footerView = LayoutInflater.from(context)
                .inflate(R.layout.layout_recyclerview_footer, binding.rankingRv.parent as ViewGroup, false)
            rankingAdapter.addFooterView(footerView)
        }
    }

    /**
     * Clearing pending work first lets a new load replace one still in flight. onFinish sets
     * confirmed to true when no items were loaded, for example after an empty result. If loadJob
     * is null, loadFinishListener never runs.
     */
    fun loadRanking(
        refresh: Boolean = true,
        loadFinishListener: (() -> Unit)? = null,
    ) {
        // 执行数据加载
        viewModel.clearPending()
        viewModel.submit(
            fetchAll = refresh,
            onSuccess = {
                refreshAdapterData()
                viewModel.startPolling(true)
            },
            onFinish = {
                viewModel.formState.confirmed.value = viewModel.itemHolder.items.isNullOrEmpty()
            }
        )
        // Runs once this load has ended: loaded, failed or cancelled by a later load or action.
        viewModel.loadJob?.invokeOnCompletion { loadFinishListener?.invoke() }
    }

    /**
     * Scrolls back to the top before a full redraw, because the whole item list may have been
     * replaced.
     */
    private fun refreshAdapterData() {
        scrollToTop()
        rankingAdapter.notifyDataSetChanged()
    }

    /**
     * Becoming active calls startPolling. Becoming inactive calls cancelJob3 and drops pending
     * work, the same calls that loadRanking and the popup action make.
     */
    override fun setActive(isActive: Boolean) {
        super.setActive(isActive)
        if (isActive) {
            viewModel.startPolling()
        } else {
            viewModel.cancelJob3()
            viewModel.clearPending()
        }
    }

}
