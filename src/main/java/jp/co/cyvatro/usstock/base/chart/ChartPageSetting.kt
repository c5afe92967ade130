/*
 * Per-page chart settings. Each new instance starts with key 0 and four chart pairs on the BID
 * side, typed from the first four default multi-chart ashi types, so that list needs at least four
 * entries.
 */
package jp.co.cyvatro.usstock.base.chart

import jp.co.cyvatro.usstock.base.chart.entity.ChartPairInfo
import jp.co.cyvatro.usstock.base.chart.entity.QuoteSide
import jp.co.cyvatro.usstock.base.chart.util.Storable

class ChartPageSetting : Storable {
    var key: Int = 0
    var chartPairList: ArrayList<ChartPairInfo> = ArrayList<ChartPairInfo>().apply {

        for (j in 0 until 4) {
            add(ChartPairInfo().apply {
                chartType = ChartConstants.getDefaultMultiChartAshiType()[j]
                bat = QuoteSide.BID
            })
        }
    }
}
