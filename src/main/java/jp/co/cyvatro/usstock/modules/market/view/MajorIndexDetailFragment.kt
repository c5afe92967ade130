/*
 * Shows the chart and header for a single major market index. newInstance packs the header,
 * minute-chart flag, optional category name and delay flag into arguments, and onBeforeInit reads
 * them back into the fragment's view model. initViews then wires price polling, the chart's split
 * and rotate actions and the refresh observers. loadData sets up the title bar and scrolling.
 * Chart settings live in an activity-scoped view model, so they are shared with other fragments in
 * the same activity and reset here only when the fragment finishes and canSwitch allows it.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.renlazo.chart.chart.ui.model.SourceType
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.chart.ChartViewHost
import jp.co.cyvatro.usstock.base.chart.ChartViewModel
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.searchduration.input.MarketCategory
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.databinding.StockChartBinding
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.chart.ashisetting.MultiChartFragment
import jp.co.cyvatro.usstock.chart.ashisetting.SingleChartFragment
import jp.co.cyvatro.usstock.history.viewmodel.StockDetailViewModel
import jp.co.cyvatro.usstock.service.lifecycle.chart.ChartDataOwner
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.ScaleHeaderOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.util.account.resetTop
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.view.StockChartView
import jp.co.cyvatro.fstock.R

@Cancelable
class MajorIndexDetailFragment : BaseFragment<StockChartBinding, StockDetailViewModel>(), ChartViewHost,
        ScaleHeaderOwner, ChartDataOwner {

    override val viewModel: StockDetailViewModel by viewModels { ViewModelFactory() }

    /**
     * Activity-scoped, so this instance outlives the fragment and is returned to any other
     * fragment in the same activity that requests it.
     */
    val chartViewModel: ChartViewModel by activityViewModels { ViewModelFactory() }

    companion object {
        /**
         * The keys written here must match the ones read in onBeforeInit. When type is null its
         * key is left out, and the read back yields null.
         */
        fun newInstance(mHeader: StockHeader, enabled: Boolean, type: String?, delay: Boolean) =
            MajorIndexDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MAJOR_INDEX_DETAIL_KEY", mHeader)
                    putBoolean("MAJOR_INDEX_DETAIL_MINUTE_ENABLE", enabled)
                    type?.let {
                        putString("MAJOR_INDEX_INDICATOR_TYPE", it)
                    }
                    putBoolean("HASH_DELAY_KEY", delay)
                }
            }
    }

    override fun getLayoutId() =
        R.layout.fragment_market_major_index_stock_detail

    override fun getViewModelId() =
        65


    /**
     * Calls refreshData with its defaults, so this reload is forced.
     */
    override fun onAnimationFinished() {
        super.onAnimationFinished()
        refreshData()
    }

    override fun onBeforeInit() {
        super.onBeforeInit()
        arguments?.let {
            val enabled = it.getBoolean("MAJOR_INDEX_DETAIL_MINUTE_ENABLE")
            viewModel.minuteEnabled = enabled
        }
        // An unknown category name makes valueOf throw, and the catch turns it into null, so it is
        // handled like any category other than EXCHANGE.
        val type = arguments?.getString("MAJOR_INDEX_INDICATOR_TYPE")?.let { typeKey ->
            try {
                MarketCategory.valueOf(typeKey)
            } catch (e: Exception) {
                null
            }
        }
        arguments?.let {
            val delay = it.getBoolean("HASH_DELAY_KEY")
            // getBoolean returns false when the key is absent, so a missing flag selects
            // ScreenType.INDEX later.
            viewModel.shouldUpdateFinance = delay
        }
        viewModel.headerData.value =
                arguments?.getSerializable("MAJOR_INDEX_DETAIL_KEY") as? StockHeader
        // The category is checked before the stock code. EXCHANGE, or the code "INX", sets loading
        // to true and picks a notice string. Any other index clears loading and uses an empty
        // message.
        viewModel.messageData.value = if (type == MarketCategory.EXCHANGE) {
            viewModel.loading.value = true
            getString(R.string.txt_market_major_detail_support_exchange)
        } else {
            val stockCode = viewModel.headerData.value?.stockCode
            if (stockCode == "INX") {
                viewModel.loading.value = true
                getString(R.string.txt_market_major_detail_support_sp500)
            } else {
                viewModel.loading.value = false
                ""
            }
        }
    }

    override fun initViews() {
        viewModel.bindHeader()
        // LiveData hands its current value to a new observer, so clearing it first keeps
        // updatePrice from receiving a leftover price from an earlier screen.
        PricePolling.priceLiveData.value = null
        PricePolling.priceLiveData.observe(this, Observer {
            viewModel.updatePrice(it)
        })
        binding.chartView.isAshiUnitOnly = false
        binding.chartView.actions = object : StockChartView.Actions {
            override fun onDivided() {
                // The current chart state is saved into the shared settings before the multi-chart
                // child opens. When screenType is null the state is still saved, but no child is
                // shown.
                chartViewModel.setting.settings = binding.chartView.chartManager.buildChartState()
                screenType?.let {
                    showChildFragment(MultiChartFragment.newInstance(
                        binding.scaleHeader.mHeader, it), TransitionType.NONE)
                }
            }

            override fun onRotated() {
                chartViewModel.setting.settings = binding.chartView.chartManager.buildChartState()
                screenType?.let {
                    showChildFragment(SingleChartFragment.newInstance(
                        binding.scaleHeader.mHeader, it), TransitionType.NONE)
                }
            }
        }

        // With no header, nothing below runs, so no chart is bound and no refresh listener or
        // observers are set.
        viewModel.headerData.value?.let {
            chartViewModel.setting.applyHeader(it, SourceType.INDEX)
            chartViewModel.setting.source.isMinuteAshiEnabled = viewModel.minuteEnabled
            binding.chartView.bindChartModel(chartViewModel, this)
            // Pull-to-refresh reloads without forcing and ends the refresh animation when done
            binding.refreshLayout.setOnRefreshListener {
                refreshData(false) {
                    binding.refreshLayout.finishRefresh()
                }
            }
            viewModel.refreshing.observe(this, Observer {
                if (it == true) {
                    // Each time refreshing turns true, the chart manager is bound again.
                    bindChartManager()
                }
            })
            viewModel.completed.observe(this, Observer {
                if (it == true) {
                    // Polling starts with the current screenType, which is null when
                    // shouldUpdateFinance is null.
                    PricePolling.getInstance().start(viewModel.lifecycleObserver, screenType)
                    binding.stockContainerLl.resetTop()
                }
            })
        }
    }

    private fun setupHeader() {
        binding.header.headerCallback = object : BaseHeader.HeaderCallback {
            override fun onRefresh() {
                refreshData()
            }

            override fun onBack() {
                finishFragment()
            }
        }
        binding.header.setTitle(resources.getString(R.string.txt_market_major))
        (binding.header.findViewCached(ViewIds.attentionEmergencyIv) as ImageView).visibility = View.INVISIBLE
        binding.header.observeLifecycle(this, false, true)
    }

    private fun setupScroll() {
        // The chart takes a touch only when it handles it and the chart is being interacted with.
        binding.stockContainerLl.bind(binding.fixedScaleHeader, { chartEvent ->
            handleTouchEvent(chartEvent) == true && binding.chartView.isInteracting()
        }, binding.scaleHeader, this)
        binding.stockContainerLl.onScrollChange = {
            chartView
                    ?.collapseCustomLine(false)
        }
        // Pull-to-refresh is held back while the chart is being interacted with.
        binding.refreshLayout.blockRefresh = {
            binding.chartView.isInteracting()
        }
    }

    override fun loadData() {
        TrackingEvent.marketIndexChartEvent
                .trackScreenView()
        setupHeader()
        setupScroll()
    }

    override fun finishFragment() {
        // Settings are reset and the chart manager disposed only when canSwitch() is true.
        super.finishFragment()
        if (canSwitch()) {
            chartViewModel.setting.resetSettings()
            chartView?.chartManager?.dispose()
        }
    }

    /**
     * Any exception while reading lifecycleObserver produces null instead of propagating.
     */
    override val dataSource: HeaderRequest? get() {
        return try {
            viewModel.lifecycleObserver
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Any exception while reading the binding produces null, so callers must handle a missing
     * chart view.
     */
    override val chartView: StockChartView? get() {
        return try {
            return binding.chartView
        } catch (e: Exception) {
            null
        }
    }

    override fun i0() {
        super.i0()
        // Logs the same screen-view event as loadData, then cancels the chart view model's job.
        TrackingEvent.marketIndexChartEvent
                .trackScreenView()
        chartViewModel.cancelJob()
    }

    override val screenType: ScreenType? get() {
        return try {
            // true gives INDEX_DELAY, false gives INDEX, and an unset flag gives null.
            viewModel.shouldUpdateFinance?.let {
                if (it) ScreenType.INDEX_DELAY
                else ScreenType.INDEX
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * force defaults to true for header refresh and post-animation loads; only pull-to-refresh
     * passes false and a completion callback.
     */
    private fun refreshData(force: Boolean = true, onComplete: (() -> Unit)? = null) {
        viewModel.refresh(force, onComplete)
    }
}
