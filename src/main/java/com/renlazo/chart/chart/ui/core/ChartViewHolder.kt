package com.renlazo.chart.chart.ui.core

import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.ChartSetting
import com.renlazo.chart.chart.ui.model.ChartSource
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.util.NumberFormatter
import java.lang.ref.WeakReference

/**
 * Ties one [ChartView] to the data it shows: where the candles come from, the chart's id and
 * name, and the labels of the bar the cross line selects. Subclasses fetch the data.
 */
open class ChartViewHolder(
    private val viewRef: WeakReference<ChartView>,
    source: ChartSource,
    var chartId: String,
    private val name: String
) {

    /** Told the open, high, low, close and volume of the selected bar. */
    interface HeaderLabelListener {
        fun onLabels(openLabel: String, highLabel: String, lowLabel: String, closeLabel: String,
                     headerVolumeLabel: String, extraLabel: String?)
    }

    private val source: ChartSource = source.copy()

    private var dataId: String = chartId

    private var headerLabelListener: HeaderLabelListener? = null

    val chartView: ChartView? get() = viewRef.get()

    init {
        setupChartListeners()
    }

    fun chartView(): ChartView? = viewRef.get()

    fun chartId(): String = chartId

    fun chartName(): String = name

    fun chartDataId(): String = dataId

    fun setChartDataId(id: String) {
        dataId = id
    }

    fun setHeaderLabelListener(listener: HeaderLabelListener?) {
        headerLabelListener = listener
    }

    /** The source the chart shows; its code and market follow the data asked for. */
    fun currentSource(): ChartSource = source

    /** Hooks the chart view's callbacks up to this holder. */
    open fun setupChartListeners() {
        chartView()?.onRecordSelected = this::onRecordSelected
    }

    open fun onRecordSelected(index: Int?) {
        showRecord(index)
    }

    /** Fetches the candles of [source] and hands them to [receiver]. */
    open fun loadChartData(source: ChartSource, receiver: (ChartData?) -> Unit) {}

    /** Fetches the candles of the comparison target and hands them to [receiver]. */
    open fun loadComparisonChart(comparisonSource: ChartSource, receiver: (ChartData?) -> Unit) {}

    /** Called with each line the user finishes drawing. */
    open fun onDrawingFinished(line: Map<String, String>) {
        chartView()?.refreshDrawing()
    }

    /**
     * Tells the header listener the values of bar [index], formatted with the data's decimals;
     * nothing without data or an index.
     */
    fun showRecord(index: Int?) {
        val data = chartView()?.chartData ?: return
        val i = index ?: return
        val decimals = data.index
        fun text(key: SeriesKey, places: Int) = NumberFormatter.format(data.getSeries(key)[i], places)
        headerLabelListener?.onLabels(
            text(SeriesKey.OPEN, decimals), text(SeriesKey.HIGH, decimals), text(SeriesKey.LOW, decimals),
            text(SeriesKey.CLOSE, decimals), text(SeriesKey.VOLUME, 0), data.valueAt(i)
        )
    }

    fun updateCurrentPrice(price: Double) {
        chartView()?.let {
            it.currentPrice = price
            it.redraw()
        }
    }

    fun clearComparison() {
        chartView()?.comparisonData = null
    }

    /** Shows [setting]; a comparison target in it brings that target's candles beside the chart's own. */
    fun updateSetting(setting: ChartSetting) {
        chartView()?.setting = setting
        if (setting.isComparisonEnabled) {
            loadComparisonChart(setting.comparisonSource) { data -> chartView()?.comparisonData = data }
        }
    }

    /** Forgets what the chart shows before data for another unit or source is fetched. */
    fun resetChart() {
        chartView()?.clearData()
    }
}
