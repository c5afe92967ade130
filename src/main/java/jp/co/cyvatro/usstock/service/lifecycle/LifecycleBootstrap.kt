/*
 * Sets up the shared LifecycleManager once. It registers the scale-header, chart and multi-chart
 * handlers in that order, which is the order dispatchStateChange consults them.
 */
package jp.co.cyvatro.usstock.service.lifecycle

import android.content.Context
import jp.co.cyvatro.usstock.service.lifecycle.chart.ChartDataHandler
import jp.co.cyvatro.usstock.service.lifecycle.multichart.MultiChartDataHandler
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.ScaleHeaderHandler

object LifecycleBootstrap {

  private var appContext: Context? = null
  /**
   * Null until init has run.
   */
  var lifecycle: LifecycleManager? = null
    private set

  fun init(c: Context) {
    // The stored context only records that init ran; repeat calls return here, so the handlers are
    // not registered a second time.
    if (appContext != null) {
      return
    }
    appContext = c
    lifecycle = LifecycleManager.getInstance().apply {
      addHandler(
        ScaleHeaderHandler(
        )
      )
      addHandler(
        ChartDataHandler(
        )
      )
      addHandler(
        MultiChartDataHandler(
        )
      )
    }
  }
}
