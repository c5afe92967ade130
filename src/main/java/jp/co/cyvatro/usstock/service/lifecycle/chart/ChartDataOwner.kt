/*
 * Supplies default chart accessors for screens. The series are built only when the screen is a
 * ChartViewHost with a chart view and a manager, and are null otherwise. Whether the chart is
 * active is decided by ScreenLifecycleOwner.DelayStateLogic.
 */
package jp.co.cyvatro.usstock.service.lifecycle.chart

import jp.co.cyvatro.usstock.base.chart.ChartViewHost
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenOwner

interface ChartDataOwner : ScreenOwner {

    // チャートビューを持つ画面の場合のみ取得する
    val chartSourceData: ChartSeriesInfo?
        get() = try {
            (this as? ChartViewHost)?.chartView?.chartManager?.buildSourceData()
        } catch (ex: Exception) {
            // A failed build yields null, which ChartDataHandler treats as no series, so nothing
            // is polled for it.
            null
        }

    val chartCompareSourceData: ChartSeriesInfo?
        get() = try {
            (this as? ChartViewHost)?.chartView?.chartManager?.buildComparisonSource()
        } catch (ex: Exception) {
            null
        }

    val isChartActive: Boolean
        get() = ScreenLifecycleOwner.DelayStateLogic.isActive(this)
}
