/*
 * A mutable x/y point that can test whether it lies inside a Rect2, with edges counted as inside.
 */
package app.chart.canvas

data class Point2(var x: Double = 0.0, var y: Double = 0.0) {

    operator fun contains(rect: Rect2): Boolean {
        return x in rect.left..rect.right && y in rect.top..rect.bottom
    }

    fun isInside(rect: Rect2): Boolean = contains(rect)

    companion object {
        // Each read builds a new point, so changing one never changes another.
        val Zero: Point2
        get() {
            return Point2(0.0, 0.0)
        }
    }
}
