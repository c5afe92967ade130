/*
 * Chart view model whose interval setting is read under its own chart id.
 */
package jp.co.cyvatro.usstock.base.chart

import android.app.Application

class OrderChartViewModel(application: Application) : ChartViewModel(application) {
    override val chartId: String
        get() {
            return "OrderChartId"
        }
}
