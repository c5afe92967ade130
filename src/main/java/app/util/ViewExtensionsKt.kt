/*
 * Gives a view's current size as a rectangle at origin zero in its own coordinates.
 */
package app.util

import android.view.View
import app.chart.canvas.Rect2

fun View.toFrame(): Rect2 {
    return Rect2(
        0.0,
        0.0,
        this.width.toDouble(),
        this.height.toDouble()
    )
}
