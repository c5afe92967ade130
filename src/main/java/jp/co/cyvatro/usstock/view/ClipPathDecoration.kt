/*
 * Clips a RecyclerView's drawing to a rounded rectangle whose four corners share one radius taken
 * from a dimension resource. A global-layout listener registered in the constructor rebuilds the
 * rectangle and the rounded path from the list's measured size. onDraw then applies both as canvas
 * clips.
 */
package jp.co.cyvatro.usstock.view

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App

/**
 * Clips this RecyclerView's drawing to a rounded rectangle. Until the first global layout, bounds
 * and clipPath are both empty; each global layout sets them to the list's current size.
 */
class ClipPathDecoration(recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    private var bounds: RectF = RectF()
    private var clipPath: Path = Path()
    /**
     * Read once at construction, in whole pixels, so a later change to the resource has no effect
     * on an existing decoration.
     */
    private var radius: Float =
        App.scope.resources.getDimensionPixelSize(R.dimen.normal_pop_bg_radius).toFloat()

    init {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                bounds = RectF(
                    0f,
                    0f,
                    recyclerView.measuredWidth.toFloat(),
                    recyclerView.measuredHeight.toFloat()
                )

                clipPath = Path()
                clipPath.reset()

                // The eight values are x/y radius pairs for the corners, starting top-left and
                // going clockwise, so every corner is the same circular arc; a 480x200 list with
                // radius 16 gets a 480x200 rectangle with 16 px round corners.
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
            }

        })
    }

    /**
     * The two clips intersect, so drawing is limited to the rounded shape inside bounds; before
     * the first layout, the empty bounds leave no area to draw in.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.clipRect(bounds)
        c.clipPath(clipPath)
    }
}
