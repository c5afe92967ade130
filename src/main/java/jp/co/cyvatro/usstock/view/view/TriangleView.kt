/*
 * Draws a filled isosceles triangle whose apex points either up or right. Its position along the
 * view edge is a fraction of the view size, and its size comes from two dimension resources.
 * direction, positionPercent and color are public and are read on each onDraw.
 */
package jp.co.cyvatro.usstock.view.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

import jp.co.cyvatro.fstock.R

class TriangleView : View {

    /**
     * TOP puts the base along y = triangleHeight with the apex at the top edge; RIGHT puts the
     * base on the left edge with the apex triangleHeight to the right.
     */
    enum class Direction {
        TOP, RIGHT
    }

    var direction = Direction.TOP
    /**
     * Fraction along the width for TOP or the height for RIGHT; for TOP on a 200 px wide view, 0.5
     * puts the apex at x = 100.
     */
    var positionPercent = 0.5f
    /**
     * Distance from base to apex in pixels.
     */
    private var triangleHeight = resources.getDimensionPixelSize(R.dimen.triangle_h)
    /**
     * Half the base width: the base runs from centre - triangleRadius to centre + triangleRadius.
     */
    private var triangleRadius = resources.getDimensionPixelSize(R.dimen.triangle_r)
    var color = ContextCompat.getColor(context, R.color.triangle_color)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttributes(attrs)
    }

    fun initAttributes(attrs: AttributeSet?) {

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }
        // The Path and Paint are built anew on each draw, which is what the DrawAllocation
        // suppression covers.
        val path = Path()

        val p = Point2(0f, 0f)
        when (direction) {
            Direction.TOP -> {
                // For TOP the centre point sits on the base line, and the apex is triangleHeight
                // above it at y = 0.
                p.x = width * positionPercent
                p.y = triangleHeight.toFloat()

                path.moveTo(p.x - triangleRadius, p.y)
                path.lineTo(p.x, p.y - triangleHeight)
                path.lineTo(p.x + triangleRadius, p.y)
                path.close()
            }
            Direction.RIGHT -> {
                p.x = 0f
                // For RIGHT the centre point is on the left edge, and the apex is triangleHeight
                // to its right.
                p.y = height * positionPercent

                path.moveTo(p.x, p.y - triangleRadius)
                path.lineTo(p.x + triangleHeight, p.y)
                path.lineTo(p.x, p.y + triangleRadius)
                path.close()
            }
        }

        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.pathEffect = null
        paint.color = color

        canvas.drawPath(path, paint)
    }

    /**
     * Mutable point so each branch can set x and y in place.
     */
    class Point2(var x: Float, var y: Float)

}
