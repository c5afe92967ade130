package com.renlazo.chart.chart.ui.drawer.custom_line

import app.chart.canvas.ChartCanvas
import app.chart.canvas.Point2
import app.chart.canvas.Rect2
import com.renlazo.chart.chart.ui.core.ChartCoordinate
import com.renlazo.chart.chart.ui.core.ChartView
import com.renlazo.chart.chart.ui.model.ChartConfig
import com.renlazo.chart.chart.ui.model.ChartPoint
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.Period
import com.renlazo.chart.chart.ui.model.item.ChartItem

/**
 * A line drawn over a chart that can be grabbed and dragged: the cross line and the sub chart
 * dividers.
 */
abstract class BaseLine {

    /** What the line needs from the chart's setting. */
    class ChartParams(val subTechnicals: List<ChartItem>, val ashiType: Period)

    /** How a line marks its price. */
    class Options {
        /** The width of the price mark. */
        var spacingRate: Double = 1.0
        var dashed: Boolean = true
        var isSelectedIndexEnabled: Boolean = false
    }

    abstract var area: Rect2

    lateinit var chart: ChartView

    lateinit var canvas: ChartCanvas

    var fullGraphArea: Rect2 = Rect2.zero()

    var coordinate: ChartCoordinate? = null

    /** The values the line may move between. */
    var range: DoubleRange = DoubleRange()

    /** The drag mode's raw value; null when not dragging. */
    var rawMode: String? = null

    val options = Options()

    private var grabbed = false

    val config: ChartConfig get() = chart.config

    val metrics: ChartView.Metrics get() = chart.metrics

    val chartParams: ChartParams
        get() = ChartParams(chart.setting.subTechnicals, chart.setting.ashiTypeUnit.ashiType)

    /** The line's state, kept to restore it later. */
    open val params: Map<String, String> get() = emptyMap()

    open fun restoreParams(param: Map<String, String>) {}

    open fun applyParams(param: Map<String, Any>) {}

    fun hasGrab(): Boolean = grabbed

    fun setGrabbed(value: Boolean) {
        grabbed = value
    }

    abstract fun draw()

    open fun clampToRange(value: Double): Double = range.clamp(value)

    abstract fun isHitAt(location: Point2, point: ChartPoint): Boolean

    abstract val isDraggable: Boolean
}
