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
import jp.co.cyvatro.usstock.domain.market.manager.MyMarketManager
import jp.co.cyvatro.usstock.service.lifecycle.multichart.MultiChartOwner
import jp.co.cyvatro.usstock.service.lifecycle.header.HeaderRequest
import jp.co.cyvatro.usstock.service.lifecycle.header.ScaleHeaderOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.lifecycle.state.VisibilityHelper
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

    @Suppress("EmptyMethod")
    override fun onReady() {
    }

    override val viewModel: ChartScreenViewModel by viewModels { ViewModelFactory() }

    val chartViewModel: ChartViewModel by viewModels({ requireActivity() }) { ViewModelFactory() }

    private var initialPage: Int = 0

    /**チャートマネージャ*/
    private val chartManagers = HashMap<Int, FxChartPresenter>()

    /**チャートビュー*/
    private val chartFrames: ArrayList<Pair<RelativeLayout, ChartScrollFrame>> = ArrayList()

    private fun getChartSetting(): ChartPageSetting? {
        return viewModel.getCurrentUnit(0).setting
    }

    override fun clearCache() {
        cachedViews?.clear()
    }

    private fun applyChartConfigs() {
        chartFrames.forEachIndexed { _, p ->
            val chartConfig = ChartConstants.createConfig(getThemeMode())
            val scrollFrame = p.second
            scrollFrame.chartView.setConfig(chartConfig)
        }
    }

    private fun bindChartViews() {
        chartFrames.clear()
        (0 until 4).forEach { index ->
            val chartScrollFrame = requireView().findViewById<ChartScrollFrame>(viewModel.chartScrollIdList[index])
            val container = requireView().findViewById<RelativeLayout>(viewModel.chartContainerIdList[index])
            chartFrames.add(Pair(container, chartScrollFrame))
        }
        fillChartPairs()
    }

    companion object {

        /** @param header 表示中のヘッダ
         * @param hashType 画面種別 */
        fun newInstance(header: StockHeader?, hashType: ScreenType = ScreenType.STOCK): MultiChartFragment {
            return MultiChartFragment().apply {
                setLandscape(true)
                setFullScreen(false)
                arguments = Bundle().apply {
                    header?.let {
                        putSerializable("HEADER_KEY", it.copy())
                    }
                    putString("HASH_TYPE_KEY", hashType.name)
                }
            }
        }
    }


    private fun fillChartPairs() {
        val chartPairInfos = getChartSetting()?.chartPairList ?: return

        chartPairInfos.forEachIndexed { i, info ->
            val series = chartViewModel.chartSetting().copy().apply {
                chartType = info.chartType
            }
            applyChartSetting(series, i)
        }
    }


    private fun setupHeaderButtons() {
        binding.header.findViewById<ImageView>(R.id.backIv).setOnClickListener(DebouncedClickListener {
            onBack()
        })
        binding.header.findViewById<ImageView>(R.id.settingIv).setOnClickListener(DebouncedClickListener {
            val fragment = ChartAshiSettingFragment.newInstance(viewModel.units.value!!)
            showChildFragment(fragment)
        })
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

        chartFrames.forEachIndexed { index, frame ->
            val flChartOptionTem = requireView().findViewById<TextView>(viewModel.ashiUnitIdList[index])
            frame.first.visibility = View.VISIBLE
            val info = charts[index]
            flChartOptionTem.text = ChartConstants.getUnitLabel(info.chartType)

            val series = chartViewModel.chartSetting().copy().apply {
                reset()
                chartType = info.chartType
                settingKey.code = "END"
            }
            updateMinuteDisable(series, index)

            if (charts.size > index) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    FxChartSetting("FxChartSetting$initialPage" + "_${index}").apply {

                        mainTechnicals = listOf(ChartItemType.SMA)
                        subTechnicals = ArrayList()
                        isTurningPointEnabled = false
                    }.run {
                        val cManager: FxChartPresenter? = chartManagers[index]
                        cManager?.applySourceData(series)
                        withContext(Dispatchers.Main) {
                            cManager?.applySetting(this@run, info.chartType)
                        }
                    }
                }

            }

        }
    }

    override fun onBack() {
        super.onBack()
        if (!isPortraitMode) {
            return
        }
        chartManagers.forEach { (_, manager) -> manager.dispose() }
        chartViewModel.selectIndex.value = -1
    }

   override fun initViews() {
        LiveEventBus
            .get()
            .with("MULTI_CHART_UPDATE")
            .observe(this@MultiChartFragment, { index ->
                if (index == initialPage) {//一致すれば
                    updateCharts()
                }
            })

       MyMarketManager.headerUpdates().observe(
                this@MultiChartFragment,
                { header: StockHeader? ->
                    if (header != null && VisibilityHelper.isVisibleToUser(this)) {
                        val stockHeaderEntity = viewModel.headerLiveData.value.apply {
                            this?.copyFrom(header)
                        }
                        viewModel.headerLiveData.value = stockHeaderEntity
                    }
                })
    }


    override fun onAnimationFinished() {
        super.onAnimationFinished()
        try {
            observeLoginRetry()
            MyMarketManager.getInstance().requestHeader(viewModel.requestInfo)
            arguments?.getString("HASH_TYPE_KEY")?.apply {
                viewModel.setHashType(ScreenType.valueOf(this))
            }
            viewModel.minuteVisible.value = viewModel.screenType?.isIndex()?.not() == true
            if (viewModel.screenType == ScreenType.STOCK) {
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

    override fun loadData() {
        readArguments()
        binding.header.findViewById<ImageView>(R.id.settingIv).visibility = View.VISIBLE
        bindChartViews()
        setupHeaderButtons()
        applyChartConfigs()
    }

    fun observeViewModel() {
        chartFrames.forEachIndexed { index, frame ->
            frame.first.setOnClickListener(DebouncedClickListener {
                if (!isReady) {
                    return@DebouncedClickListener
                }
                val series = chartManagers[index]?.currentSeries
                /**無効ならば何もしない*/
                if (series == null || !series.isEnabled()) {
                    return@DebouncedClickListener
                }

                chartViewModel.selectedUnit.value = series.chartUnit

                onBack()
            })
        }
    }

    fun observeLoginRetry() {
        val stockHeader = arguments?.getSerializable("HEADER_KEY") as? StockHeader
        if (stockHeader != null) {
            viewModel.headerLiveData.value = stockHeader
        }
        viewModel.requestInfo.code = viewModel.headerLiveData.value?.stockCode
        viewModel.requestInfo.tag = viewModel.headerLiveData.value?.exchange
    }

    override fun getHeaderIdsOrNull(): HashMap<String, ChartSeriesInfo> {
        val hashMap = HashMap<String, ChartSeriesInfo>()
        chartManagers.forEach { (_, presenter) ->
            hashMap[presenter.chartId] = presenter.source
        }
        return hashMap
    }

    override fun getScreenType(): ScreenType? {
        return viewModel.screenType
    }

    override fun getDataSource(): HeaderRequest? {
        return try {
            viewModel.requestInfo
        } catch (ex: Exception) {
            null
        }
    }

    /** 足種が無効な場合はメッセージを表示する */
    private fun updateMinuteDisable(series: ChartSeriesInfo, uiIndex: Int) {
        val enabled = series.isEnabled()
        val minuteDisableStv = requireView().findViewById<TextView>(viewModel.minuteDisableList[uiIndex])
        if (enabled) {
            minuteDisableStv.visibility = View.GONE
        } else {
            minuteDisableStv.visibility = View.VISIBLE
            minuteDisableStv.text = getString(R.string.text_chart_ashi_illegal, *emptyArray<Any>())
        }
    }

    private fun applyChartSetting(series: ChartSeriesInfo, index: Int) {

        val chartManager: FxChartPresenter? = if (chartManagers.containsKey(index)) {
            chartManagers[index]
        } else {
            if (context == null || chartFrames.size <= index) null else {

                FxChartPresenter(
                    WeakReference(chartFrames[index].second.chartView),
                    series, series.unit,
                    "${initialPage}_$index",
                    false
                ).apply {
                    this.chartId = "${MultiChartFragment::class.java.simpleName}$initialPage" + "_$index"
                    this.setLifecycleOwnerRef(WeakReference(this@MultiChartFragment))
                    this@MultiChartFragment.chartManagers[index] = this
                }
            }
        }

        chartManager?.apply {
            val chartUnit = series.chartUnit
            chartView?.setting?.write {
                ashiTypeUnit = chartUnit
            }
        }
    }

    /**キャッシュ*/
    private var cachedViews: HashMap<Int, View>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews?.clear()
    }
}
