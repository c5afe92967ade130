/*
 * Draws a horizontal divider at the top of one sub chart strip and lets it be dragged to resize
 * the sub charts on either side. setupArea must run first: it places the line at the strip top,
 * sizes it from the sub chart offset, and sets the drag range between the neighbouring boundaries
 * from computeRates. During a drag, dragTo clamps the pointer into that range, rewrites this
 * boundary and passes the recomputed height fractions to onRatesChanged. The offset is also saved
 * and restored through params.
 */
package com.renlazo.chart.chart.ui.drawer.custom_line.other

import app.chart.canvas.ChartCanvas
import app.chart.canvas.NamedRawValue
import app.chart.canvas.Point2
import app.chart.canvas.Rect2
import app.util.append
import com.renlazo.chart.chart.ui.core.ChartCoordinate
import com.renlazo.chart.chart.ui.drawer.custom_line.BaseLine
import com.renlazo.chart.chart.ui.model.ChartPoint
import com.renlazo.chart.chart.ui.model.DoubleRange
import kotlin.math.max
import kotlin.math.min

/**
 * subIndex selects which sub chart boundary, in computeRates order, this line controls.
 */
class SubRateLine(private val subIndex: Int) : BaseLine() {

    override var area: Rect2 = Rect2.zero()

    enum class SubRateLineMode : NamedRawValue {

        move
    }

    /**
     * Y of the line's top edge; the stroke is centred halfHeight below it.
     */
    private var offset = 0.0

    private var halfHeight = 0.0

    override val params: Map<String, String>
        get() {
            return mapOf(
                "value" to "$offset"
            )
        }

    override fun restoreParams(param: Map<String, String>) {
        offset = param["value"]?.toDouble() ?: 0.0
    }

    var dragMode: SubRateLineMode?
        get() {
            val rawMode = rawMode ?: return null
            return SubRateLineMode.values().find { it.rawValue == rawMode }
        }
        set(value) {
            rawMode = value?.rawValue
        }

    /**
     * Distance from the line top to the press point; clampToRange subtracts it so the line keeps
     * the same grip offset under the pointer. endDrag resets it to 0.
     */
    private var dragDelta = 0.0

    var onRatesChanged: ((fractions: ArrayList<Double>) -> Unit)? = null

    // Y positions of the sub chart tops, measured from the full height downwards.
    private fun computeRates(): ArrayList<Double> {
        val heightRates = arrayListOf<Double>()
        val rateCount = config.subChartHeightRates.size
        val indicatorCount = chartParams.subTechnicals.size
        // Only the missing rates are added, with the default rate, so the list does not grow on
        // every layout and drag.
        for (index in rateCount until indicatorCount) {
            config.subChartHeightRates.add(config.getDefaultSubRate())
        }
        // For example, scale 1000 and rates [0.2, 0.3] give 1000 - 300 = 700 and then 700 - 200 =
        // 500, reversed to [500, 700].
        var availableHeight = metrics.scale.value
        val rates = config.subChartHeightRates
            .subList(0, min(chartParams.subTechnicals.size, config.subChartHeightRates.size))
        for (rate in rates.asReversed()) {
            availableHeight -= metrics.scale.value * rate
            heightRates.add(availableHeight)
        }
        heightRates.reverse()
        return heightRates
    }

    /**
     * A hit needs y inside the stroke band, widened by the hit tolerance on both sides, and x not
     * right of the area; a hit enters move mode.
     */
    fun hitTest(point: Point2): Boolean {
        if (point.y > offset - config.getHitTolerance() &&
            point.y < offset + halfHeight * 2 + config.getHitTolerance() &&
            point.x <= area.right
        ) {
            dragMode = SubRateLineMode.move
            return true
        }
        return false
    }

    private fun drawRateLine() {
        canvas.save()
        canvas.setStrokeWidth((halfHeight * 2))
        canvas.setAntiAlias(false)
        canvas.resetPath()
        canvas.setStrokeColor(
            if (dragMode == SubRateLineMode.move) {
                config.getMoveColor()
            } else {
                config.getLineColor()
            }
        )
        val linePoint = arrayListOf<Point2>()
        linePoint.append(Point2(area.left, offset + halfHeight))
        linePoint.append(Point2(area.right, offset + halfHeight))
        canvas.addPolyline(linePoint)
        canvas.strokePath()
        canvas.restore()
    }

    fun setupArea(
        context: ChartCanvas,
        fullGraphArea: Rect2,
        coordinate: ChartCoordinate,
        rect: Rect2
    ) {
        this.canvas = context
        this.fullGraphArea = fullGraphArea
        this.coordinate = coordinate
        this.area = rect
        offset = rect.top
        halfHeight = config.getSubChartOffset() / 2
        val rates = computeRates()
        // The line may move between the neighbouring boundaries.
        val range = DoubleRange()
        // For subIndex 1 with rates [500, 700], the range runs from 500 to the full graph height,
        // because no boundary follows.
        if (subIndex > 0) {
            range.extend(rates[subIndex - 1])
        } else {
            range.extend(0.0)
        }
        if (rates.size > subIndex + 1) {
            range.extend(rates[subIndex + 1])
        } else {
            range.extend(fullGraphArea.size.height)
        }
        this.range = range
    }

    override fun draw() {
        drawRateLine()
    }

    /**
     * Since dragDelta was just set to point.y - offset, clampToRange works on the old offset, so
     * the line is only clamped and does not jump. A press on a grabbed line toggles move mode,
     * releasing the grab if it was on.
     */
    fun startDrag(point: Point2) {
        dragDelta = point.y - offset
        if (hasGrab()) {
            var newOffset = point.y
            newOffset = clampToRange(newOffset)
            offset = newOffset
            if (dragMode == SubRateLineMode.move) {
                dragMode = null
                setGrabbed(false)
            } else {
                dragMode = SubRateLineMode.move
            }
        }
    }

    fun dragTo(point: Point2) {
        if (dragMode == SubRateLineMode.move) {
            var newOffset = point.y
            newOffset = clampToRange(newOffset)
            applyOffset(newOffset)
        }
    }

    fun endDrag(point: Point2) {
        dragDelta = 0.0
        if (dragMode == SubRateLineMode.move) {
            dragMode = null
        }
    }

    /**
     * The lower limit adds the rate margin plus the stroke height, except on the first line; the
     * upper limit subtracts both. With range 0..1000, margin 5, halfHeight 2 and subIndex 1, the
     * limits are 10 + 5 + 4 = 19 and 990 - 5 - 4 = 981.
     */
    override fun clampToRange(value: Double): Double {
        val point = value - dragDelta
        val minVisibleY = range.min + range.width * 0.01
        val maxVisibleY = range.max - range.width * 0.01
        return min(
            max(
                point,
                minVisibleY + config.getRateMargin() + if (subIndex == 0) 0.0 else halfHeight * 2
            ), maxVisibleY - config.getRateMargin() - halfHeight * 2
        )
    }

    override fun applyParams(param: Map<String, Any>) {
        // A value that is not a Double leaves offset unchanged.
        offset = param["value"] as? Double ?: offset
    }

    private fun applyOffset(offset: Double) {
        // Stored offset is the strip top, equal to the given value; the rate list gets the value
        // itself.
        this.offset = offset
        val rates = computeRates()
        rates[subIndex] = offset
        // The callback receives height fractions, not positions.
        onRatesChanged?.invoke(convertRates(rates))
    }

    // Turns boundary positions back into height fractions of the full scale.
    private fun convertRates(rates: ArrayList<Double>): ArrayList<Double> {
        val result = arrayListOf<Double>()
        var currentAvailableHeight = metrics.scale.value
        // Scale 1000 and [500, 700] give (1000 - 700) / 1000 = 0.3 and (700 - 500) / 1000 = 0.2,
        // reversed to [0.2, 0.3]; any config rates past that length are appended unchanged.
        for (rateY in rates.asReversed()) {
            result.add((currentAvailableHeight - rateY) / metrics.scale.value)
            currentAvailableHeight = rateY
        }
        result.reverse()
        if (config.subChartHeightRates.size > result.size) {
            result.addAll(
                config.subChartHeightRates
                    .subList(result.size, config.subChartHeightRates.size)
            )
        }
        return result
    }

    override fun isHitAt(location: Point2, point: ChartPoint): Boolean {
        return false
    }

    override val isDraggable: Boolean
        get() = true
}
