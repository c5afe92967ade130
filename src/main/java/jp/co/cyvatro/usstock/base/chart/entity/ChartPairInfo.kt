/*
 * Storable record of one chart pair's position, chart type (Period.minute, 5 by default),
 * currency-link flag and quote side (BID by default); targetPair always returns an empty string.
 */
package jp.co.cyvatro.usstock.base.chart.entity

import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.chart.ui.model.Period
import jp.co.cyvatro.usstock.base.chart.util.Storable

class ChartPairInfo : Storable {

    val targetPair: String
        get() = ""

    var position: Int = 0

    var chartType: AshiTypeUnit = AshiTypeUnit(Period.minute, 5)

    var isCurrencyLink: Boolean = true

    var bat: QuoteSide = QuoteSide.BID
}
