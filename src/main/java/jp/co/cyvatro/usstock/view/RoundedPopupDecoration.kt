/*
 * Clips a RecyclerView's drawing to a rounded rectangle, rebuilding the rectangle and path from
 * the parent's measured size on every onDraw call, so the clip follows size changes without a
 * layout listener.
 */
package jp.co.cyvatro.usstock.view

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App

class RoundedPopupDecoration(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    private var bounds: RectF = RectF()
    private var clipPath: Path = Path()
    private var radius =
        App.scope.resources.getDimensionPixelSize(R.dimen.normal_pop_bg_radius).toFloat()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The same RectF and Path objects are reused on each draw instead of being allocated per
        // frame.
        bounds.apply {
            left = 0f
            top = 0f
            right = parent.measuredWidth.toFloat()
            bottom = parent.measuredHeight.toFloat()
        }

        // Reset is required because the path is reused; without it, every draw would add another
        // rounded rectangle to it.
        clipPath.reset()

        clipPath.addRoundRect(
            bounds,
            floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            ),
            Path.Direction.CCW
        )

        c.clipRect(bounds)
        c.clipPath(clipPath)
    }

}
