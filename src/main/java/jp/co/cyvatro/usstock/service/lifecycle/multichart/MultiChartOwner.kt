/*
 * Screen owner that exposes its chart series map, which MultiChartDataHandler takes into its cache
 * params.
 */
package jp.co.cyvatro.usstock.service.lifecycle.multichart

import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenOwner

interface MultiChartOwner : ScreenOwner {

    val csds: HashMap<String, ChartSeriesInfo>
}
