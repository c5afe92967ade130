/*
 * Describes one chart series: its data source, code, quote side, chart type, time, label and
 * option settings. applyHeader repoints the series at a stock header, taking its source, currency
 * as code and latest value as label. isSupported checks the chart type against the intervals the
 * registry returns for minute mode. copy clones the series with a new source object. Equality and
 * hashing use code, quote side, chart type and source code, ignoring name, time, label and
 * settings.
 */
package jp.co.cyvatro.usstock.base.chart.entity

import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.chart.ui.model.ChartSource
import com.renlazo.chart.chart.ui.model.SourceType
import jp.co.cyvatro.usstock.base.chart.entity.technical.FxChartSetting
import jp.co.cyvatro.usstock.base.chart.util.CandleIntervalRegistry
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

class ChartSeriesInfo(var source: ChartSource, val name: String) {


    var code: String? = null

    private var quoteSide: QuoteSide = QuoteSide.BID

    /**
     * The default chart type is read from a main-chart FxChartSetting built for each new instance.
     */
    var chartType: AshiTypeUnit = FxChartSetting("FxChartSettingMainChart").ashiTypeUnit
    var time: String? = null
    var label: String? = null
        private set
    var settings: ChartOptions = ChartOptions()

    /**
     * Stock sources report 4 decimal places; every other source type yields null.
     */
    val precision: Int?
        get() = if (source.type == SourceType.STOCK) 4 else null

    fun resetSettings() {
        settings = ChartOptions()
    }

    /**
     * The flag selects which interval list is checked; by default it comes from the current
     * source.
     */
    fun isSupported(isMinuteChartEnabled: Boolean = this.source.isMinuteAshiEnabled): Boolean =
            CandleIntervalRegistry.getIntervals(isMinuteChartEnabled).contains(chartType)

    fun applyHeader(header: StockHeader, type: SourceType = SourceType.STOCK) {
        source = header.toChartModel(type)
        code = header.currency
        label = header.latestValue
    }

    fun updateTime(time: String) {
        this.time = time
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ChartSeriesInfo) {
            return false
        }

        return code == other.code &&
                quoteSide == other.quoteSide &&
                chartType == other.chartType &&
                source.code == other.source.code
    }


    override fun hashCode() =
            quoteSide.hashCode().let {
                it * 17 + (code?.hashCode() ?: 0)
            }.let {
                it * 17 + chartType.hashCode()
            }.let {
                it * 17 + source.code.hashCode()
            }

    companion object {

        // Default series for the USDJPY FX pair
        fun create(): ChartSeriesInfo =
                ChartSource(SourceType.FX, "USDJPY", "sbi").let { source ->
                    ChartSeriesInfo(source, "USDJPY").apply {
                        this.code = "USDJPY"
                    }
                }
    }

    fun copy(): ChartSeriesInfo {
        val toRet = ChartSeriesInfo(ChartSource(this.source.type, this.source.code, this.source.market, this.source.isMinuteAshiEnabled), this.name)
        toRet.code = this.code
        toRet.chartType = this.chartType
        toRet.quoteSide = this.quoteSide
        toRet.label = this.label
        // The same options object is shared, so mutating it through the copy also changes the
        // original; time is not carried over.
        toRet.settings = this.settings
        return toRet
    }
}
