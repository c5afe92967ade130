package graphics.chart.core.shape.geometry

/**
 * One pointer of a touch event, in screen pixels.
 */
data class TouchPoint(val x: Double, val y: Double, val pressure: Int)
