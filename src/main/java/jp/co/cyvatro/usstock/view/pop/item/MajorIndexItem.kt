/*
 * Fills a popup row for a major market index from a MarketInfoState. bindFrom overwrites the name
 * and sets two fields: the chart series kind and the chart source.
 */
package jp.co.cyvatro.usstock.view.pop.item

import com.renlazo.chart.chart.ui.model.ChartSeriesKind
import com.renlazo.chart.chart.ui.model.ChartSource
import com.renlazo.chart.chart.ui.model.SourceType

import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.searchduration.input.MarketCategory

class MajorIndexItem(name: String, select: Boolean = false, isEnabled: Boolean = false) : BasePopItem
(name, select, isEnabled) {
    var marketType: ChartSeriesKind? = null
    var chartData: ChartSource? = null
    fun bindFrom(majorIndexListBean: MarketInfoState) {
        // A null name becomes an empty string.
        this.name = majorIndexListBean.name ?: ""
        val marketCategory = majorIndexListBean.marketCategory
        // A null category leaves marketType null. A category equal to EXCHANGE's rawValue gives
        // FX_RATE, and any other non-null value gives FOREIGN_INDEX.
        marketType = marketCategory?.let {
            if (MarketCategory.EXCHANGE.rawValue == marketCategory) ChartSeriesKind.FX_RATE else ChartSeriesKind.FOREIGN_INDEX }
        // Always an INDEX source: a null code becomes empty, and the minute-chart flag is passed
        // through unchanged.
        chartData = ChartSource(SourceType.INDEX, majorIndexListBean.code ?: "", null, majorIndexListBean.isMinuteChartAvailable)
    }
}
