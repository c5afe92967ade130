/*
 * Wraps an Android Canvas in a path-building and drawing API for charts. Callers build a shape in
 * the one current Path with moveTo, lineTo, addRect, addOval, addPolyline or addSmoothCurve, then
 * draw it with strokePath, fillPath or drawPathGradient. The path persists across draws until
 * resetPath swaps in a new one. Fill, stroke and gradient draws use the Paint held by the current
 * PaintState, which applyFill or applyStroke reconfigure just before drawing, so colour and dash
 * setters take effect only at the next draw. save and restore pair the canvas clip stack with one
 * saved copy of the paint settings.
 */
package app.chart.canvas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import app.util.measure
import com.renlazo.chart.chart.ui.core.ChartStyle

class ChartCanvas(private val canvas: Canvas) {

    /**
     * Written by save and read by restore; it holds only the copy from the most recent save and
     * stays set after restore.
     */
    private var savedState: PaintState? = null
    /**
     * restore replaces this with a different instance, so a reference to its paint taken before
     * restore no longer affects drawing.
     */
    private var paintState = PaintState()
    /**
     * Collects subpaths from every add, move and line call; drawing does not clear it, only
     * resetPath does.
     */
    private var path = Path()

    /**
     * Only stored here; the colour reaches the paint when applyFill runs in fillPath, fillRect or
     * a text draw.
     */
    fun setFillColor(color: LineStyle) {
        paintState.fillColor = color
    }

    /**
     * Reaches the paint at the next strokePath, through applyStroke.
     */
    fun setStrokeColor(color: LineStyle) {
        paintState.strokeColor = color
    }

    fun clipRect(to: Rect2) {
        canvas.clipRect(to.rectF)
    }

    /**
     * Pops the canvas clip, then brings back the saved paint settings if save has run at least
     * once.
     */
    fun restore() {
        canvas.restore()
        savedState?.let { paintState = it }
    }

    /**
     * A copy is stored so that later setter calls on the live state do not change what restore
     * brings back; it carries the colours, dash settings and anti-alias flag.
     */
    fun save() {
        canvas.save()
        savedState = paintState.copy()
    }

    /**
     * applyStroke must run first because fill and text draws leave the shared paint in fill style
     * with no dash.
     */
    fun strokePath() {
        paintState.applyStroke()
        canvas.drawPath(path, paintState.paint)
    }

    /**
     * The PaintState setter also turns bitmap filtering on or off, which affects drawBitmap.
     */
    fun setAntiAlias(antiAlias: Boolean) {
        paintState.antiAlias = antiAlias
    }

    fun moveTo(to: Point2) {
        path.moveTo(to.x.toFloat(), to.y.toFloat())
    }

    /**
     * applyFill clears any dash effect, so the fill is never dashed.
     */
    fun fillPath() {
        paintState.applyFill()
        canvas.drawPath(path, paintState.paint)
    }

    /**
     * The PaintState setter pushes this onto the paint at once, unlike the colours.
     */
    fun setStrokeWidth(width: Double) {
        paintState.strokeWidth = width
    }

    fun addRect(rect: Rect2) {
        path.addRect(rect.rectF, Path.Direction.CW)
    }

    /**
     * Draws with whatever style the paint last had plus a vertical white gradient; only rect's
     * height is used, and the gradient starts at canvas y 0, not at rect's top.
     */
    fun drawPathGradient(rect: Rect2) {
        paintState.setLinearGradient(rect.height)
        canvas.drawPath(path, paintState.paint)
    }

    /**
     * An empty list makes applyStroke draw a solid line; phase is an offset into the pattern.
     */
    fun setDashPattern(phase: Int, lengths: List<Double>) {
        paintState.dashPhase = phase
        paintState.dashIntervals = lengths
    }

    // Each segment is a cubic whose control points share the midpoint x of its two ends.
    fun addSmoothCurve(between: List<Point2>) {
        // count is the number of segments, so one point or none adds nothing to the path.
        val count = between.count() - 1
        for ((i, point) in between.withIndex()) {
            if (i >= count) continue
            val p1 = point
            val p2 = between[i + 1]
            val controlPoint2 = (p1.x.toFloat() + p2.x.toFloat()) / 2
            // Later segments use lineTo to their start point, where the previous cubic ended, so
            // the whole curve stays one subpath.
            if (i == 0) {
                path.moveTo(p1.x.toFloat(), p1.y.toFloat())
            } else {
                path.lineTo(p1.x.toFloat(), p1.y.toFloat())
            }
            // For (0,10) to (20,30) both controls sit at x 10, at y 10 and y 30, giving flat
            // tangents at each end and an S-shaped rise.
            path.cubicTo(controlPoint2, p1.y.toFloat(), controlPoint2, p2.y.toFloat(), p2.x.toFloat(), p2.y.toFloat())
        }
    }

    fun fillRect(rect: Rect2) {
        paintState.applyFill()
        canvas.drawRect(rect.rectF, paintState.paint)
    }

    /**
     * A new Path is the only way to drop earlier subpaths; the drawing calls keep them.
     */
    fun resetPath() {
        path = Path()
    }

    fun lineTo(to: Point2) {
        path.lineTo(to.x.toFloat(), to.y.toFloat())
    }

    fun addOval(rect: Rect2) {
        path.addOval(rect.rectF, Path.Direction.CW)
    }

    /**
     * Text size and fill colour are set on the shared paint and stay there after the call; point
     * is treated as the top of the text.
     */
    fun drawTextAtPoint(text: String, point: Point2, font: Font, color: LineStyle, typeface: Typeface? = ChartStyle.typeface) {
        paintState.paint.textSize = font.size.toFloat()
        paintState.fillColor = color
        paintState.applyFill()
        // The measured height of a digit shifts the top-left point down to the baseline.
        val baseLineHeight = "9".measure(font).height
        // A non-null typeface goes on a TextPaint copy, leaving the shared paint's typeface
        // unchanged.
        val textPaint = if (typeface != null) {
            TextPaint(paintState.paint).apply {
                this.typeface = typeface
            }
        } else {
            paintState.paint
        }
        // If a digit measures 12 px high, text placed at y 40 gets its baseline at 52.
        canvas.drawText(text, point.x.toFloat(), point.y.toFloat() + baseLineHeight.toFloat(), textPaint)
    }

    fun closePath() {
        path.close()
    }

    /**
     * Only rect's origin is used, so this draws exactly as drawTextAtPoint would there; the width
     * and height neither align nor clip the text.
     */
    fun drawTextInRect(text: String, rect: Rect2, font: Font, color: LineStyle, typeface: Typeface? = ChartStyle.typeface) {
        paintState.paint.textSize = font.size.toFloat()
        paintState.fillColor = color
        paintState.applyFill()
        val baseLineHeight = "9".measure(font).height
        val textPaint = if (typeface != null) {
            TextPaint(paintState.paint).apply {
                this.typeface = typeface
            }
        } else {
            paintState.paint
        }
        canvas.drawText(text, rect.origin.x.toFloat(), rect.origin.y.toFloat() + baseLineHeight.toFloat(), textPaint)
    }

    /**
     * Blends only the first and last colours from centre to edge; colors must not be empty, since
     * first() throws on an empty list. The shader stays on the shared paint afterwards.
     */
    fun drawRadialGradient(colors: List<LineStyle>, center: Point2, radius: Double) {
        val floatRadius = radius.toFloat()
        var gradient = RadialGradient(
            center.x.toFloat(),
            center.y.toFloat(),
            floatRadius,
            colors.first().color,
            colors.last().color,
            Shader.TileMode.CLAMP
        )
        paintState.paint.style = Paint.Style.FILL
        paintState.paint.isDither = true
        paintState.paint.shader = gradient
        canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), floatRadius, paintState.paint)
    }

    /**
     * Scales the whole bitmap into rect; the filter flag set through setAntiAlias controls
     * smoothing.
     */
    fun drawBitmap(image: Bitmap, rect: Rect2) {
        val sourceRect = Rect(0, 0, image.width, image.height)
        canvas.drawBitmap(image, sourceRect, rect.rectF, paintState.paint)
    }

    /**
     * The first point starts a new subpath and the rest join with straight lines; the path is left
     * open until closePath, and an empty list adds nothing.
     */
    fun addPolyline(between: List<Point2>) {
        for ((i, point ) in between.withIndex()) {
            if (i == 0) {
                path.moveTo(point.x.toFloat(), point.y.toFloat())
            } else {
                path.lineTo(point.x.toFloat(), point.y.toFloat())
            }
        }
    }

    /**
     * Holds the one Paint used for drawing together with the settings that applyFill and
     * applyStroke push onto it before each draw.
     */
    class PaintState {
        var antiAlias: Boolean = false
            set(value) {
                field = value
                paint.isAntiAlias = value
                paint.isFilterBitmap = field
            }
        val paint = Paint()
        var strokeWidth = 1.0
            set(value) {
                field = value
                paint.strokeWidth = value.toFloat()
            }
        /**
         * When a colour is null, applying it leaves the paint's current colour in place.
         */
        var fillColor: LineStyle? = null
        var strokeColor: LineStyle? = null
        var dashPhase: Int? = null
        var dashIntervals: List<Double>? = null

        constructor()

        /**
         * Used by copy; assigning antiAlias goes through its setter and so also configures the new
         * Paint.
         */
        constructor(fillColor: LineStyle?,
                    strokeColor: LineStyle?,
                    dashPhase: Int?,
                    dashIntervals: List<Double>?,
                    antiAlias: Boolean) {
            this.fillColor = fillColor
            this.strokeColor = strokeColor
            this.dashPhase = dashPhase
            this.dashIntervals = dashIntervals
            this.antiAlias = antiAlias
        }

        fun applyFill() {
            paint.style = Paint.Style.FILL
            paint.pathEffect = null
            fillColor?.color?.let { paint.color = it }
        }

        fun applyStroke() {
            paint.style = Paint.Style.STROKE

            // DashPathEffect needs an even number of intervals, at least two, so an odd list is
            // repeated once: a single length 3 gives 3 on, 3 off.
            if (dashIntervals?.isNotEmpty() == true) {
                // A null phase starts the pattern at its beginning.
                val phase = dashPhase?.toFloat() ?: 0F
                val intervals = ArrayList<Float>().apply {
                    dashIntervals?.forEach { add(it.toFloat()) }
                    // toList() snapshots the list before addAll, so [2, 4, 6] becomes [2, 4, 6, 2,
                    // 4, 6].
                    if (size % 2 == 1) addAll(toList())
                }
                paint.pathEffect = DashPathEffect(intervals.toFloatArray(), phase)
            } else {
                paint.pathEffect = null
            }
            strokeColor?.color?.let { paint.color = it}
        }

        /**
         * Fades white from alpha 153 at canvas y 0 to alpha 13 at measuredHeight, then repeats
         * that band beyond it.
         */
        fun setLinearGradient(measuredHeight: Double) {
            val gradient = LinearGradient(
                0F, 0F,
                0F, measuredHeight.toFloat(),
                intArrayOf(Color.argb(153, 255, 255, 255), Color.argb(13, 255, 255, 255)),
                null,
                Shader.TileMode.REPEAT
            )
            paint.shader = gradient
        }

        /**
         * The new PaintState gets a new Paint, so strokeWidth and anything set directly on the
         * paint, such as text size or shader, is not carried over.
         */
        fun copy(): PaintState {
            return PaintState(fillColor, strokeColor, dashPhase, dashIntervals, antiAlias)
        }
    }
}
