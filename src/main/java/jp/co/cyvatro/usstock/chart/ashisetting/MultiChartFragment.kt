/*
 * Shows four chart panels, each a container plus a ChartScrollFrame, and keeps one
 * FxChartPresenter per panel index in chartManagers. loadData binds the frames, creates the
 * presenters from the chart pair list, wires the header and panel clicks, and applies the chart
 * configs. After the entry animation, onAnimationFinished loads header data, starts price polling
 * and calls updateCharts. updateCharts resets each panel's series and hands it to its presenter:
 * source data is applied on the IO dispatcher and the setting on Main. Tapping a panel writes its
 * chart type into the activity-scoped chartViewModel and goes back.
 */
package jp.co.cyvatro.usstock.chart.ashisetting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.renlazo.chart.chart.ui.core.ChartScrollFrame
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.ChartPageSetting
import jp.co.cyvatro.usstock.base.chart.ChartViewModel
import jp.co.cyvatro.usstock.base.chart.FxChartPresenter
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.base.chart.entity.technical.FxChartSetting
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.chart.viewmodel.ChartScreenViewModel
import jp.co.cyvatro.usstock.databinding.ChartPageBinding
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.service.lifecycle.multichart.MultiChartOwner
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.ScaleHeaderOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner.VisibilityChecker as VisibilityHelper
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/**
 * マルチチャートフラグメント
 */
@Cancelable
class MultiChartFragment : BaseFragment<ChartPageBinding, ChartScreenViewModel>(), ScaleHeaderOwner, MultiChartOwner {

    /**
     * Nothing is done here; setup runs in loadData and onAnimationFinished.
     */
    @Suppress("EmptyMethod")
    override fun onReady() {
    }

    override val viewModel: ChartScreenViewModel by viewModels { ViewModelFactory() }

    /**
     * Scoped to the activity, so setting, currentUnit and offset are shared with the host activity
     * rather than owned by this fragment.
     */
    val chartViewModel: ChartViewModel by viewModels({ requireActivity() }) { ViewModelFactory() }

    /**
     * Read from "CHART_PAGE_KEY" and 0 when absent; it names the settings and chart ids, e.g. page
     * 2, panel 1 gives "FxChartSetting2_1".
     */
    private var initialPage: Int = 0

    /**チャートマネージャ*/
    private val chartManagers = HashMap<Int, FxChartPresenter>()

    /**チャートビュー*/
    private val chartFrames: ArrayList<Pair<RelativeLayout, ChartScrollFrame>> = ArrayList()

    /**
     * Only divided setting 0 is used; a null result makes fillChartPairs and bindChartData return
     * without doing anything.
     */
    private fun getChartSetting(): ChartPageSetting? {
        return viewModel.getDividedSetting(0).setting
    }

    override fun clearCache() {
        cachedViews?.clear()
    }

    private fun applyChartConfigs() {
        // A new config is built for each frame from the current orientation.
        chartFrames.forEachIndexed { _, p ->
            val chartConfig = ChartConstants.createConfig(isPortraitMode())
            val scrollFrame = p.second
            scrollFrame.chartView.config = chartConfig
        }
    }

    private fun bindChartViews() {
        // Clearing first keeps repeated calls from appending duplicate frames; the loop expects at
        // least four entries in chartViewIds and containerIds, and the non-null assertions throw
        // if a view is missing.
        chartFrames.clear()
        (0 until 4).forEach { index ->
            val chartScrollFrame = requireView().findViewById<ChartScrollFrame>(viewModel.chartViewIds[index])!!
            val container = requireView().findViewById<RelativeLayout>(viewModel.containerIds[index])!!
            chartFrames.add(Pair(container, chartScrollFrame))
        }
        // Must run after the frames are filled, because applyChartSetting only creates a presenter
        // when a frame exists at that index.
        fillChartPairs()
    }

    companion object {

        /** @param header 表示中のヘッダ
         * @param hashType 画面種別 */
        fun newInstance(header: StockHeader?, hashType: ScreenType = ScreenType.STOCK): MultiChartFragment {
            return MultiChartFragment().apply {
                landscape = true
                fullScreen = false
                arguments = Bundle().apply {
                    header?.let {
                        putSerializable("HEADER_KEY", it.copy())
                    }
                    // The enum name is read back with ScreenType.valueOf in onAnimationFinished.
                    putString("HASH_TYPE_KEY", hashType.name)
                }
            }
        }
    }


    private fun fillChartPairs() {
        val chartPairInfos = getChartSetting()?.chartPairList ?: return

        // Pair i maps to frame i; pairs beyond the number of frames get no presenter.
        chartPairInfos.forEachIndexed { i, info ->
            val series = chartViewModel.setting.copy().apply {
                chartType = info.chartType
            }
            applyChartSetting(series, i)
        }
    }


    private fun setupHeaderButtons() {
        binding.header.findViewById<ImageView>(R.id.backIv)!!.setOnClickListener(DebouncedClickListener {
            onBack()
        })
        binding.header.findViewById<ImageView>(R.id.settingIv)!!.setOnClickListener(DebouncedClickListener {
            // Throws if chartItems has no value when the setting button is tapped.
            val fragment = ChartAshiSettingFragment.newInstance(viewModel.chartItems.value!!)
            showChildFragment(fragment)
        })
        // Panel click listeners are attached here, so chartFrames must already be bound, as
        // loadData ensures.
        observeViewModel()
    }

    private fun readArguments() {
        if (arguments != null) {
            initialPage = requireArguments().getInt("CHART_PAGE_KEY", 0)
        }
    }

    private fun updateCharts() {
        bindChartData()
    }

    private fun bindChartData() {
        val chartSetting = getChartSetting() ?: return
        val charts = chartSetting.chartPairList

        // charts[index] requires chartPairList to have at least as many entries as there are
        // frames.
        chartFrames.forEachIndexed { index, frame ->
            val flChartOptionTem = requireView().findViewById<TextView>(viewModel.optionIds[index])!!
            frame.first.visibility = View.VISIBLE
            val info = charts[index]
            flChartOptionTem.text = ChartConstants.getUnitLabel(info.chartType)

            // The shared setting is copied, reset, given this panel's chart type and the label
            // "END".
            val series = chartViewModel.setting.copy().apply {
                resetSettings()
                chartType = info.chartType
                settings.label = "END"
            }
            // The unsupported-type message is set before any data is loaded.
            updateMinuteDisable(series, index)

            if (charts.size > index) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    FxChartSetting("FxChartSetting$initialPage" + "_${index}").apply {

                        // Each panel shows only SMA, with no sub technicals and turning points
                        // off.
                        mainTechnicals = listOf(ChartItemType.SMA)
                        subTechnicals = ArrayList()
                        isTurningPointEnabled = false
                    }.run {
                        // A panel with no presenter is skipped; both calls are null-safe.
                        val cManager: FxChartPresenter? = chartManagers[index]
                        cManager?.applySourceData(series)
                        // applySetting is switched to Main because it updates the chart view.
                        withContext(Dispatchers.Main) {
                            cManager?.applySetting(this@run, info.chartType)
                        }
                    }
                }

            }

        }
    }

    fun onBack() {
        finishFragment()
        // In landscape the presenters stay alive; only in portrait are they disposed and the
        // offset reset to -1.
        if (!isPortraitMode()) {
            return
        }
        chartManagers.forEach { (_, manager) -> manager.dispose() }
        chartViewModel.offset.value = -1
    }

   override fun initViews() {
        LiveEventBus
            .get<Any>(
                "MULTI_CHART_UPDATE")
            .observe(this@MultiChartFragment, { index ->
                if (index == initialPage) {//一致すれば
                    updateCharts()
                }
            })

       PricePolling.headerLiveData.observe(
                this@MultiChartFragment,
                { header: StockHeader? ->
                    if (header != null && VisibilityHelper.isVisibleTo(this)) {
                        // The polled values are copied into the existing header, and the same
                        // object is assigned back so observers fire; if headerData is null it
                        // stays null.
                        val stockHeaderEntity = viewModel.headerData.value.apply {
                            this?.copyFrom(header)
                        }
                        viewModel.headerData.value = stockHeaderEntity
                    }
                })
    }


    override fun onAnimationFinished() {
        super.onAnimationFinished()
        // Any exception in this block is swallowed, and updateCharts still runs afterwards.
        try {
            observeLoginRetry()
            PricePolling.getInstance().start(viewModel.lifecycleState)
            arguments?.getString("HASH_TYPE_KEY")?.apply {
                viewModel.listener = ScreenType.valueOf(this)
            }
            // True only when a listener is set and is not an index; a null listener gives false.
            viewModel.minuteVisible.value = viewModel.listener?.isIndex()?.not() == true
            if (viewModel.listener == ScreenType.STOCK) {
                binding.header.observe(this)
            }
        } catch (ex: Exception) {
        }

        updateCharts()
    }

    override fun getViewModelId(): Int {
        return 74
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chart_multi_chart
    }

    override fun getContainerId(): Int? = R.id.fragmentBaseSubFragmentFl

    /**
     * Order matters: arguments first, then frames, then the click listeners that use them, then
     * the configs.
     */
    override fun loadData() {
        readArguments()
        binding.header.findViewById<ImageView>(R.id.settingIv)!!.visibility = View.VISIBLE
        bindChartViews()
        setupHeaderButtons()
        applyChartConfigs()
    }

    fun observeViewModel() {
        chartFrames.forEachIndexed { index, frame ->
            frame.first.setOnClickListener(DebouncedClickListener {
                // Taps are ignored until rotation has finished.
                if (!isRotationDone()) {
                    return@DebouncedClickListener
                }
                // A panel without a presenter or with an unsupported series does nothing.
                val series = chartManagers[index]?.sourceData
                /**無効ならば何もしない*/
                if (series == null || !series.isSupported()) {
                    return@DebouncedClickListener
                }

                // The chosen unit is passed to the activity-scoped view model before leaving.
                chartViewModel.currentUnit.value = series.chartType

                onBack()
            })
        }
    }

    fun observeLoginRetry() {
        // A header passed in arguments replaces the current value; otherwise the existing one is
        // kept.
        val stockHeader = arguments?.getSerializable("HEADER_KEY") as? StockHeader
        if (stockHeader != null) {
            viewModel.headerData.value = stockHeader
        }
        // With no header, both url and tag become null.
        viewModel.lifecycleState.url = viewModel.headerData.value?.currency
        viewModel.lifecycleState.tag = viewModel.headerData.value?.exchange
    }

    override val csds: HashMap<String, ChartSeriesInfo> get() {
        // A fresh map is built on each access, keyed by presenter chartId; equal ids overwrite
        // each other.
        val hashMap = HashMap<String, ChartSeriesInfo>()
        chartManagers.forEach { (_, presenter) ->
            hashMap[presenter.chartId] = presenter.sourceData
        }
        return hashMap
    }

    override val screenType: ScreenType? get() {
        return viewModel.listener
    }

    override val dataSource: HeaderRequest? get() {
        // null is returned if reading lifecycleState throws.
        return try {
            viewModel.lifecycleState
        } catch (ex: Exception) {
            null
        }
    }

    /** 足種が無効な場合はメッセージを表示する */
    private fun updateMinuteDisable(series: ChartSeriesInfo, uiIndex: Int) {
        // Supported series hide the message view; unsupported ones show the illegal-unit text.
        val enabled = series.isSupported()
        val minuteDisableStv = requireView().findViewById<TextView>(viewModel.minuteDisableIds[uiIndex])!!
        if (enabled) {
            minuteDisableStv.visibility = View.GONE
        } else {
            minuteDisableStv.visibility = View.VISIBLE
            minuteDisableStv.text = getString(R.string.text_chart_ashi_illegal, *emptyArray<Any>())
        }
    }

    private fun applyChartSetting(series: ChartSeriesInfo, index: Int) {

        // An existing presenter for the index is reused. A new one is created only while the
        // fragment has a context and a frame exists at that index.
        val chartManager: FxChartPresenter? = if (chartManagers.containsKey(index)) {
            chartManagers[index]
        } else {
            if (context == null || chartFrames.size <= index) null else {

                FxChartPresenter(
                    WeakReference(chartFrames[index].second.chartView),
                    series, series.name,
                    "${initialPage}_$index",
                    false
                ).apply {
                    // e.g. page 0, panel 1 gives "MultiChartFragment0_1", alongside the key "0_1"
                    // passed to the constructor.
                    this.chartId = "${MultiChartFragment::class.java.simpleName}$initialPage" + "_$index"
                    // Weak references keep the presenter from holding the view or the fragment
                    // alive.
                    this.lifecycleOwnerRef = WeakReference(this@MultiChartFragment)
                    this@MultiChartFragment.chartManagers[index] = this
                }
            }
        }

        chartManager?.apply {
            val chartUnit = series.chartType
            // The unit is written into the chart view setting for both new and reused presenters;
            // nothing happens if the view has been released.
            chartView?.setting?.write {
                ashiTypeUnit = chartUnit
            }
        }
    }

    /**キャッシュ*/
    private var cachedViews: HashMap<Int, View>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view cache when the view is destroyed; this does nothing while cachedViews is
        // null.
        cachedViews?.clear()
    }
}
