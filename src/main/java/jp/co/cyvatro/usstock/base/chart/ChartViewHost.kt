/*
 * Lets an activity or fragment that owns a StockChartView reload that chart's data and check
 * whether a touch lands on the chart. bindChartManager loads data for the manager's current source
 * and applies it back to the same manager with its latest price. handleTouchEvent converts a touch
 * to screen coordinates and compares it with the chart view's position and size on screen.
 */
package jp.co.cyvatro.usstock.base.chart

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.util2.DeviceInfo
import app.chart.canvas.Point2
import app.chart.canvas.Rect2
import graphics.chart.core.shape.geometry.TouchPoint
import jp.co.cyvatro.usstock.base.BaseActivity
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.util.account.latestPrice
import jp.co.cyvatro.usstock.view.view.StockChartView

interface ChartViewHost {
    val chartView: StockChartView?

    fun bindChartManager() {
        val chartManager = chartView?.chartManager ?: return
        chartManager.loadChartData(chartManager.sourceData.source) {
            if(it == null) return@loadChartData
            chartManager.applyChartData(it, it.latestPrice())
        }
    }

    /**
     * Returns null when no root view is found, the event is null, or the action is neither down
     * nor move; otherwise returns whether the first pointer falls inside the chart view.
     */
    fun handleTouchEvent(event: MotionEvent?): Boolean? {
        var rootView: View? = null
        try {
            if (this is BaseActivity<*, *>) {
                val view = this.findViewById<ViewGroup>(android.R.id.content)
                rootView = view?.getChildAt(0)
            } else if (this is BaseFragment<*, *>) {
                rootView = view
            }
        } catch (ex: Exception) {
            rootView = null
        }
        if (rootView == null || event == null) return null
        if (!(event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE)) {
            return null
        }
        val position = IntArray(2)
        // Event coordinates are relative to the view that received the event, so the root view's
        // screen offset is added to turn them into screen positions.
        rootView.getLocationOnScreen(position)
        val points: List<TouchPoint> = (0 until event.pointerCount).map {
            TouchPoint(event.getX(it).toDouble() + position[0], event.getY(it).toDouble() + position[1], 1)
        }
        val point = Point2(points[0].x, points[0].y - DeviceInfo.statusBarHeight)
        val view = try {
            chartView ?: return null
        } catch (ex: Exception) {
            return null
        }
        val viewPosition = IntArray(2)
        view.getLocationOnScreen(viewPosition)
        return point.isInside(Rect2(viewPosition[0], viewPosition[1], view.width, view.height))
    }
}
