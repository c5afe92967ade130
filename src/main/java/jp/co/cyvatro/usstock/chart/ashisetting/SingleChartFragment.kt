/*
 * Shows one stock chart full screen, sharing chart settings with other fragments through an
 * activity-scoped ChartViewModel and keeping header data in a fragment-scoped ToggleViewModel.
 * newInstance packs a header copy and a screen type name into the arguments. Once the entry
 * animation finishes, onAnimationFinished reads them back, sets up the chart view and dispatches
 * RESUMED. Price polling then merges fresh header values while this screen is current. Leaving
 * through back or rotation saves the chart state into the shared settings and disposes the chart
 * manager, while dividing saves the state and opens MultiChartFragment.
 */
package jp.co.cyvatro.usstock.chart.ashisetting

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.ChartViewHost
import jp.co.cyvatro.usstock.base.chart.ChartViewModel
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.chart.viewmodel.ToggleViewModel
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.StockChartHeaderBinding
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.service.lifecycle.chart.ChartDataOwner
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.ScaleHeaderOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleState
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner.VisibilityChecker as VISIBILITY
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.view.StockChartView

@Cancelable
class SingleChartFragment : BaseFragment<StockChartHeaderBinding, ToggleViewModel>(), ChartViewHost,
    ScaleHeaderOwner, ChartDataOwner {
    // ===== チャート横断: VM =====
    private val stockViewModel by viewModels<ToggleViewModel>{ ViewModelFactory() }
    override val viewModel: ToggleViewModel get() = stockViewModel

    /**
     * Scoped to the activity, so the settings and offset written here are seen by other fragments
     * of the same activity, such as MultiChartFragment.
     */
    val chartViewModel by activityViewModels<ChartViewModel> { ViewModelFactory() }

    private fun setupBackButton() {
        val headerView = binding.header
        val backBtn = headerView.findViewCached(ViewIds.backIv) as ImageView
        backBtn.setOnClickListener(DebouncedClickListener {
            finishFragment()
        })
    }

    override fun finishFragment() {
        super.finishFragment()
        // The parent finish runs first; when canSwitch is false, the settings are not written back
        // and the chart manager is not disposed.
        if (!canSwitch()) return
        val chartState = chartView?.chartManager?.buildChartState()
        // If there is no chart view or no state can be built, the shared settings are reset rather
        // than keeping values from an earlier chart.
        if (chartState == null) {
            chartViewModel.setting.resetSettings()
        } else {
            chartViewModel.setting.settings = chartState
        }
        chartViewModel.offset.value = -1
        chartView?.chartManager?.dispose()
    }

    override fun onAnimationFinished() {
        super.onAnimationFinished()
        // Any exception is swallowed, so a failure part way through leaves the later steps,
        // including the RESUMED dispatch, unrun.
        try {
            observeLoginRetry()
            arguments?.let {
                val action = it.getString(HASH_TYPE_KEY)
                // A stored name that matches no ScreenType makes valueOf throw
                // IllegalArgumentException, which the catch below absorbs.
                action?.let { hashType -> viewModel.listener = ScreenType.valueOf(hashType) }
            }
            // A null listener gives null == false, which is false, so the flag is true only for a
            // known, non-index screen type.
            viewModel.visibleFlag.value = viewModel.listener?.isIndex() == false
            if (viewModel.listener == ScreenType.STOCK) {
                binding.header.observe(this)
            }
            observeViewModel()
            dispatchState(LifecycleState.RESUMED)
        } catch (e: Exception) {
            // 例外は無視する
        }
    }

    private fun observeViewModel() {
        binding.chartView.apply {
            dropDownCloseState = 4
            config = ChartConstants.createSubChartConfig()
            isAshiUnitOnly = false
            chartFrameBuilder = { }
            defaultViewBuilder = {
                it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                it.background = null
                it.layoutParams = RadioGroup.LayoutParams(MATCH_PARENT, 0, 1F)
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            }
            actions = object : StockChartView.Actions {
                override fun onDivided() {
                    // When no screen type has been set, dividing does nothing.
                    screenType?.let { listener ->
                        this@SingleChartFragment.chartView?.chartManager?.buildChartState()?.let {
                            chartViewModel.setting.settings = it
                        }
                        showChildFragment(
                            MultiChartFragment.newInstance(
                                viewModel.headerData.value,
                                listener
                            )
                            .apply {
                                // These are cleared to null, while newInstance sets them to true
                                // and false for this screen.
                                landscape = null
                                fullScreen = null
                            }, TransitionType.VERTICAL
                        )
                    }
                }
                override fun onRotated() {
                    finishFragment()
                }
            }
            // Bound last, after the config, builders and actions above are in place.
            bindChartModel(chartViewModel, this@SingleChartFragment)
        }
    }

    override fun initViews() {
        // Only non-null headers arriving while this fragment is the current screen are applied.
        PricePolling.headerLiveData.observe(this) { headerData ->
            if (headerData != null && VISIBILITY.isCurrentScreen(this)) {
                val header = viewModel.headerData.value
                // The existing header object is updated in place and assigned back to the LiveData
                // so observers are notified; with no existing header, null is assigned.
                header?.copyFrom(headerData)
                viewModel.headerData.value = header
            }
        }
    }

    override fun loadData() {
        TrackingEvent.chartFullScreenEvent.trackScreenView()
        setupBackButton()
    }

    override fun onReady() {
    }

    private fun observeLoginRetry() {
        (arguments?.getSerializable(HEADER_KEY) as? StockHeader)?.let {
            viewModel.headerData.value = it
        }
        // The request's url and tag come from the header's currency and stock code and stay null
        // without a header.
        viewModel.lifecycleState.url = viewModel.headerData.value?.currency
        viewModel.lifecycleState.tag = viewModel.headerData.value?.stockCode
    }

    override val chartView: StockChartView? get() {
        return try {
            // Any exception while reading the binding yields null, so callers such as
            // finishFragment and onDivided skip the chart work.
            binding.chartView
        } catch (e: Exception) {
            null
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chart_single_chart

    override fun getContainerId(): Int? = R.id.fragmentBaseSubFragmentFl

    override fun getViewModelId(): Int = 89

    override val screenType: ScreenType? get() = viewModel.listener

    override val dataSource: HeaderRequest? get() {
        return try {
            // As with chartView, any exception here makes the request source null.
            viewModel.lifecycleState
        } catch (e: Exception) {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val HEADER_KEY = "HEADER_KEY"
        private const val HASH_TYPE_KEY = "HASH_TYPE_KEY"

        fun newInstance(
            headerData: StockHeader?,
            hashType: ScreenType = ScreenType.STOCK
        ): SingleChartFragment = SingleChartFragment().apply {
                landscape = true
                fullScreen = false
                arguments = Bundle().apply {
                    headerData?.let {
                        // A copy is stored, not the caller's instance.
                        putSerializable(HEADER_KEY, it.copy())
                    }
                    // Stored by enum name and turned back into a ScreenType with valueOf in
                    // onAnimationFinished.
                    putString(HASH_TYPE_KEY, hashType.name)
                }
            }
    }
}
