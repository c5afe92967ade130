/*
 * Holds a rectangle as a top-left corner plus a size and works out every edge from those four
 * fields, so changing x, y, width or height moves the edge getters at once. rectF converts it for
 * android drawing calls.
 */
package app.chart.canvas

import android.graphics.RectF

/**
 * A rectangle given by its top-left corner and its size, in pixels with y growing downwards.
 */
data class Rect2(var x: Double, var y: Double, var width: Double, var height: Double) {

    constructor(x: Int, y: Int, width: Int, height: Int) :
            this(x.toDouble(), y.toDouble(), width.toDouble(), height.toDouble())

    constructor(origin: Point2, size: Size) : this(origin.x, origin.y, size.width, size.height)

    val left: Double get() = x
    val top: Double get() = y
    /**
     * Worked out on each read, e.g. x 10 and width 30 give right 40.
     */
    val right: Double get() = x + width
    val bottom: Double get() = y + height
    val minX: Double get() = left
    val maxX: Double get() = right
    val minY: Double get() = top
    val maxY: Double get() = bottom
    val origin: Point2 get() = Point2(x, y)
    val size: Size get() = Size(width, height)
    val rectF: RectF get() = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    companion object {
        fun zero() = Rect2(0.0, 0.0, 0.0, 0.0)
    }
}
