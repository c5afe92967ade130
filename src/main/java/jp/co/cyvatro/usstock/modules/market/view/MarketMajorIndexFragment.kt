/*
 * Shows a refreshable list of major market indexes and opens a detail screen when a row is tapped.
 * Rows come from HistoryViewModel's list state into MajorIndexAdapter. Data from MajorIndexPolling
 * is passed to the view model, and its done signal redraws the list. Loads start when the parent's
 * shared MarketTabViewModel flags this tab, on the market edit-complete event, and on pull to
 * refresh. The filterState.isAscending flag links that event to setActive, so the first activation
 * after an edit skips one list request.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.polling.MajorIndexPolling
import jp.co.cyvatro.usstock.searchduration.input.QuoteDelay
import jp.co.cyvatro.usstock.databinding.RefreshListBinding2
import jp.co.cyvatro.usstock.enums.MarketInfoPage
import jp.co.cyvatro.usstock.list.base.RefreshListFragment
import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.history.viewmodel.HistoryViewModel
import jp.co.cyvatro.usstock.history.viewmodel.MarketTabViewModel
import jp.co.cyvatro.usstock.modules.market.adapter.MajorIndexAdapter
import jp.co.cyvatro.usstock.util.defaultStyle
import jp.co.cyvatro.usstock.util.show
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener
import jp.co.cyvatro.usstock.view.stockheader.model.MarketInfo
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.view.ControlledRefresh

class MarketMajorIndexFragment :
    RefreshListFragment<RefreshListBinding2, HistoryViewModel>() {

    companion object {
        fun newInstance(args: Bundle?): MarketMajorIndexFragment {
            return MarketMajorIndexFragment().apply {
                arguments = args
            }
        }
    }

    override val viewModel by viewModels<HistoryViewModel> {
        ViewModelFactory()
    }

    /**
     * Built lazily on first use in setupRecyclerView, so the view model's listState must exist by
     * the time the views are set up.
     */
    private val majorIndexAdapter by lazy {
        MajorIndexAdapter<MarketInfoState>(R.layout.item_list_market_major_index,viewModel.listState.items, 62)
    }

    /**
     * Scoped to the parent fragment, so this fragment reads the parent's tab state;
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val sharedViewModel by viewModels<MarketTabViewModel>(
        ownerProducer = { requireParentFragment() }) {
        ViewModelFactory()
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_major_index

    override fun getViewModelId(): Int = 66

    private fun setupRecyclerView() {
        binding.majorIndexRv.defaultStyle(majorIndexAdapter)
        val layoutInflater = LayoutInflater.from(context)
        val footerView = layoutInflater.inflate(R.layout.layout_recyclerview_footer, binding.majorIndexRv, false)
        majorIndexAdapter.addFooterView(footerView)
        majorIndexAdapter.setOnItemClickListener(DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (majorIndexAdapter.data.size > position) {
                val marketState = majorIndexAdapter.data[position]
                if (marketState != null) {
                    val codeSymbol = marketState.symbol
                    val currencyCode = marketState.ric
                    // Both symbol and ric are required to build the header; if either is null, the
                    // tap does nothing.
                    if ((codeSymbol != null && currencyCode != null)) {
                        val stockHeaderModel = StockHeader().apply {
                            stockCode = codeSymbol
                            stockName = marketState.name
                            currency = currencyCode
                            market = MarketInfo().apply {
                                code = marketState.timeZoneId
                                name = marketState.timeZoneShortName
                            }
                        }
                        // Maps the raw delay value to a flag: REAL gives false and DELAY gives
                        // true. Any other value gives null, and then no detail screen is opened.
                        val isDelay = when (marketState.quoteDelay) {
                            QuoteDelay.REAL.rawValue -> false
                            QuoteDelay.DELAY.rawValue -> true
                            else -> null
                        }
                        isDelay?.let {
                            showFragmentByActivity(
                                MajorIndexDetailFragment.newInstance(
                                    mHeader = stockHeaderModel,
                                    enabled = marketState.isMinuteChartAvailable,
                                    type = marketState.marketCategory,
                                    delay = it
                                )
                            )
                        }
                    }
                }
            }
        }
        ))
    }

    override fun initViews() {
        setupRecyclerView()
    }

    override fun observeViewModel(): RecyclerView = binding.majorIndexRv

    override fun initObservers() {
        // Uses observeForever, which is not tied to the lifecycle, so it must stay paired with the
        // removeObserver call in onDestroyView.
        viewModel.listState.loadingLive.observeForever(loadingObserver)
        viewModel.busy.observe(this,{ scrollToTop() })
        sharedViewModel.tabLoading.observe(this,{
            // Reacts only while the shared tab position is the major index page. It resets
            // tabLoading to false so that each request from the parent causes only one load.
            if (it && sharedViewModel.tabPosition.value == MarketInfoPage.PAGE_MAJOR.ordinal) {
                sharedViewModel.tabLoading.value = false
                viewModel.load()
            }
        })
        LiveEventBus.get("MARKET_EDIT_COMPLETE", Boolean::class.java).observe(
            this
        ){
            // Setting the flag makes the next setActive(true) clear it instead of calling
            // requestList, because load has already run here.
            viewModel.filterState.isAscending = true
            viewModel.load()
        }
        viewModel.done.observe(this,{
            majorIndexAdapter.notifyDataSetChanged()
        })
        viewModel.listState.resultLive.observe(this,{
            // Each new result triggers a filtered requestList on the view model.
            viewModel.requestList(isFilter = true)
        })
        MajorIndexPolling.indexData.observe(this, {
            viewModel.onDataReceived(it)
        })
    }

    override fun observeLoginRetry(): ControlledRefresh = binding.majorRefreshLayout

    override fun onRefresh() {
        super.onRefresh()
        // initCoroutineFlow runs only from the load callback, so it starts after this load has
        // been started.
        viewModel.load(false){
            initCoroutineFlow()
        }
    }

    private val loadingObserver = Observer<Boolean> { isShow ->
        getProgressBar()?.show(isShow == true)
    }

    override fun onDestroyView() {
        // The forever observer is removed before the base class tears the view down.
        viewModel.listState.loadingLive.removeObserver(loadingObserver)
        super.onDestroyView()
    }

    override fun setActive(activate: Boolean) {
        super.setActive(activate)
        if(activate){
            TrackingEvent.marketIndexTopEvent.trackScreenView()
            // On activation, a pending flag from an edit is consumed without a request; otherwise
            // the list is requested again.
            if(viewModel.filterState.isAscending){
                viewModel.filterState.isAscending = false
            }else{
                viewModel.requestList()
            }
        }else{
            // Leaving the tab stops polling in the view model until the tab is activated again.
            viewModel.cancelPolling()
        }
    }
}
