package jp.co.cyvatro.usstock.modules.market.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.showFragmentByActivity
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
import jp.co.cyvatro.usstock.util.bindDefaultStyle
import jp.co.cyvatro.usstock.util.showLoading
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

    private val viewModel by viewModels<HistoryViewModel> {
        ViewModelFactory()
    }

    private val majorIndexAdapter by lazy {
        MajorIndexAdapter<MarketInfoState>(R.layout.item_list_market_major_index,viewModel.listState.items)
    }

    /**
     * Scoped to the parent fragment so sibling tabs share tab state; requireParentFragment throws
     * if this fragment is not nested.
     */
    private val sharedViewModel by viewModels<MarketTabViewModel>(
        ownerProducer = { requireParentFragment() }) {
        ViewModelFactory()
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_major_index

    override fun getViewModelId(): Int = 66
    override fun getViewModel(): HistoryViewModel {
        return viewModel
    }

    private fun setupRecyclerView() {
        binding.majorIndexRv.bindDefaultStyle(majorIndexAdapter)
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with the RecyclerView as parent for layout params but not attached; the adapter
        // attaches it as a footer.
        val footerView = layoutInflater.inflate(R.layout.layout_recyclerview_footer, binding.majorIndexRv, false)
        majorIndexAdapter.addFooterView(footerView)
        majorIndexAdapter.setOnItemClickListener(DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (majorIndexAdapter.data.size > position) {
                val marketState = majorIndexAdapter.data[position]
                if (marketState != null) {
                    val codeSymbol = marketState.symbol
                    val currencyCode = marketState.currency
                    // Both symbol and currency are required to open the detail screen; otherwise
                    // the click does nothing.
                    if ((codeSymbol != null && currencyCode != null)) {
                        val stockHeaderModel = StockHeader().apply {
                            stockCode = codeSymbol
                            stockName = marketState.name
                            currency = currencyCode
                            isFullSub = marketState.isFullSub
                            market = MarketInfo().apply {
                                setCode(marketState.marketCode)
                                setName(marketState.marketName)
                            }
                        }
                        // An unrecognized delay status yields null, which skips navigation below.
                        val isDelay = when (marketState.delayStatus) {
                            QuoteDelay.REAL.rawValue -> false
                            QuoteDelay.DELAY.rawValue -> true
                            else -> null
                        }
                        isDelay?.let {
                            showFragmentByActivity(
                                MajorIndexDetailFragment.newInstance(
                                    stockModel = stockHeaderModel,
                                    quoteDelay = marketState.quoteDelay,
                                    regularincreaseflg = marketState.regularIncreaseFlg,
                                    isDelay = it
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
        super.initViews()
        setupRecyclerView()
    }

    override val recyclerView: RecyclerView
        get() = binding.majorIndexRv

    override fun initObservers() {
        // Registered with observeForever, so it is not tied to a lifecycle; onDestroyView must
        // remove it or the view model keeps this fragment's observer alive.
        viewModel.listState.loading.observeForever(loadingObserver)
        viewModel.scrollTopEvent.observe(this,{ scrollToTop() })
        sharedViewModel.tabLoading.observe(this,{
            // Only the major index tab consumes the request, and it resets the flag first so the
            // same signal does not trigger a second load.
            if (it && sharedViewModel.tabPosition.value == MarketInfoPage.PAGE_MAJOR.ordinal) {
                sharedViewModel.tabLoading.value = false
                viewModel.load()
            }
        })
        LiveEventBus.get().with("MARKET_EDIT_COMPLETE", Boolean::class.java).observe(
            this
        ){
            // Sets the ascending flag so the next setActive(true) clears it instead of reloading,
            // avoiding a second load right after this one.
            viewModel.filterState.setAscending(true)
            viewModel.load()
        }
        viewModel.dataChangedEvent.observe(this,{
            majorIndexAdapter.notifyDataSetChanged()
        })
        viewModel.listState.reloadRequest.observe(this,{
            viewModel.requestList(isLogin = true)
        })
        MajorIndexPolling.quoteMap.observe(this, {
            viewModel.onDataReceived(it)
        })
    }

    override val refreshLayout: ControlledRefresh
        get() = binding.majorRefreshLayout

    override fun onRefresh() {
        super.onRefresh()
        // initCoroutineFlow runs only after this load completes.
        viewModel.load(false){
            initCoroutineFlow()
        }
    }

    private val loadingObserver = Observer<Boolean> { isShow ->
        progressBar?.showLoading(isShow)
    }

    override fun onDestroyView() {
        viewModel.listState.loading.removeObserver(loadingObserver)
        super.onDestroyView()
    }

    override fun setActive(activate: Boolean) {
        super.setActive(activate)
        if(activate){
            TrackingEvent.instance().trigger()
            // A set ascending flag means a load already ran, so only the flag is cleared;
            // otherwise the list is reloaded.
            if(viewModel.filterState.isAscending()){
                viewModel.filterState.setAscending(false)
            }else{
                viewModel.reloadList()
            }
        }else{
            viewModel.requestRefresh()
        }
    }
}
