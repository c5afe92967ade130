/*
 * Holds per-series chart settings such as label, period, weight, style, band lines, width and
 * viewport; equality and hashing look only at label, period and weight.
 */
package jp.co.cyvatro.usstock.base.chart.entity

import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.ChartViewport
import com.renlazo.chart.chart.ui.model.DrawingType
import jp.co.cyvatro.usstock.base.chart.ChartConstants

class ChartOptions {

    var label: String? = null
    var period: Int? = null
    var weight: Double? = null
    var style: DrawingType? = null
    var upperLine: ChartData? = null
    var lowerLine: ChartData? = null
    /**
     * Each new instance reads its default width from a freshly created main config.
     */
    var width: Double = ChartConstants.createMainConfig().defaultWidth()
    var customLines: List<Map<String, String>>? = null
    var viewport: ChartViewport? = null

    override fun equals(other: Any?): Boolean =
            other is ChartOptions &&
                    label == other.label && period == other.period && weight == other.weight

    /**
     * Null fields hash as 0 and are folded in with multiplier 17.
     */
    override fun hashCode(): Int =
            (label?.hashCode() ?: 0).let { it * 17 + (period?.hashCode() ?: 0) }.let { it * 17 + (weight?.hashCode() ?: 0) }
}
