/*
 * Returns the CLOSE series value at the chart's last index, or null without one.
 */
package jp.co.cyvatro.usstock.util.account

import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.SeriesKey

internal fun ChartData.latestPrice(): Double? {
  return lastIndex?.let { latestIndex ->
    getSeries(SeriesKey.CLOSE)[latestIndex.toInt()]
  }
}
