/*
 * Draws a movable crosshair over a chart area and reports what lies under its anchor: price and
 * time on the main graph, or a sub chart value with series readings below it. setupArea stores the
 * canvas and areas and then clamps the anchor. draw strokes the two lines and then a label box
 * whose text comes from findDetailAt, which also writes price and time back. tryGrabAnchor enters
 * move mode when a touch lands near the anchor, and dragTo follows the pointer only in that mode.
 * Config values reach the styling fields through syncFromConfig.
 */
package com.renlazo.chart.chart.ui.drawer.custom_line.other

import app.chart.canvas.ChartCanvas
import app.chart.canvas.NamedRawValue
import app.chart.canvas.LineStyle
import app.chart.canvas.Point2
import app.chart.canvas.Rect2
import app.util.append
import app.util.measureWithAdvance
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.ChartDateFormat
import com.renlazo.chart.chart.ui.drawer.custom_line.BaseLine
import com.renlazo.chart.chart.ui.model.ChartPoint
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.util.LogUtil
import com.renlazo.chart.util.NumberFormatter
import kotlin.math.max
import kotlin.math.min

/**
 * The anchor can be given as a screen point or as a time index and price; when time or price is
 * set, clampAnchor leaves the anchor alone.
 */
open class CrossLine() : BaseLine() {

    override var area: Rect2 = Rect2.zero()

    /**
     * Stroke width of both lines; half of it plus padding sets the gap between the label box and
     * the anchor, and it also widens the hit square in getHitArea.
     */
    open var lineWidth = 10.0
    open var padding = 4.0
    private var lineStyle = LineStyle.LData.defaultStyle()

    private var moveStyle = LineStyle.LData.moveStyle()

    /**
     * Multiplier on each time label's height when labels are stacked, so 1.1 leaves a gap of a
     * tenth of a line below each one.
     */
    private var spacingRate: Double = 1.1

    private var textSize: Double = 12.0

    /**
     * Margin added on each side of the line width for grabbing; with the defaults the hit square
     * is 10 + 2 * 10 = 30 wide.
     */
    private var hitRadius: Double = 10.0

    private var textStyle = LineStyle.LData.textStyle()

    var anchorPoint: Point2? = null

    /**
     * Bar index and price of the last main graph detail; findDetailAt sets both when the point is
     * on the main graph.
     */
    var time: Int? = null
    var price: Double? = null

    override val isDraggable: Boolean
        get() = true

    enum class CrossLineMode : NamedRawValue {

        none,

        move
    }

    /**
     * Kept as the raw value in the base class; a raw value that matches no mode reads back as
     * null.
     */
    var dragMode: CrossLineMode?
        get() {
            val rawMode = rawMode ?: return null
            return CrossLineMode.values().find { it.rawValue == rawMode }
        }
        set(value) {
            rawMode = value?.rawValue
        }

    constructor(anchor: Point2?) : this() {
        this.anchorPoint = anchor
    }

    constructor(time: Int?, price: Double?) : this() {
        this.time = time
        this.price = price
    }

    // Keeps a free anchor inside the main graph and refreshes its detail values.
    private fun clampAnchor() {
        val anchor = anchorPoint
        if (anchor != null && time == null && price == null) {
            val clamped = anchor.contains(area)
            if (clamped) {
                val y = min(anchor.y, chart.layout.mainGraphArea.bottom)
                anchor.y = y
                findDetailAt(anchor)
            }
        }
    }

    /**
     * Returns the price line and a one-element list holding the time line, in the same shape
     * findDetailAt returns to drawLabels.
     */
    fun buildDetailLabels(): Pair<String, ArrayList<String>> {
        val priceLabel = formatPrice(price)
        val timeLabel = formatTime(time)
        val lines = arrayListOf(timeLabel)
        return priceLabel to lines
    }

    open fun syncFromConfig() {
        lineWidth = config.getCrossLineWidth()
        lineStyle = config.lineStyle
        hitRadius = config.getHitRadius()
        spacingRate = config.getSpacingRate()
        textSize = config.getTextSize()
        padding = config.getPadding()
    }

    fun setupArea(
        context: ChartCanvas, fullGraphArea: Rect2, rect: Rect2
    ) {
        this.canvas = context
        this.fullGraphArea = fullGraphArea
        this.area = rect
        // Clamping reads the new area, so it runs after the fields are assigned.
        clampAnchor()

    }

    override fun draw() {
        drawLine(canvas)
        drawLabels(canvas)
    }

    fun dragTo(point: Point2) {
        if (dragMode == CrossLineMode.move) {
            anchorPoint = point
            findDetailAt(point)
        }
    }

    open fun drawLine(context: ChartCanvas) {
        // clampPoint pulls the anchor into the area in place; if the anchor was null or had to be
        // moved, it is dropped and nothing is drawn this pass.
        clampPoint(anchorPoint).let {
            if (it) {
                anchorPoint = null
                return@let
            }
            anchorPoint?.let {
                context.save()
                context.setStrokeWidth(lineWidth)
                context.setAntiAlias(false)
                context.resetPath()
                context.setStrokeColor(
                    if (dragMode == CrossLineMode.move) {
                        moveStyle
                    } else {
                        lineStyle
                    }
                )
                // Each line spans the whole area through the anchor; for example, an anchor at
                // (50, 80) in an area from (0, 0) to (300, 200) gives (50, 0)-(50, 200) and (0,
                // 80)-(300, 80).
                val verticalSegment = arrayListOf<Point2>()
                verticalSegment.append(Point2(it.x, area.top))
                verticalSegment.append(Point2(it.x, area.bottom))
                context.addPolyline(verticalSegment)
                val horizontalSegment = arrayListOf<Point2>()
                horizontalSegment.append(Point2(area.left, it.y))
                horizontalSegment.append(Point2(area.right, it.y))
                context.addPolyline(horizontalSegment)
                context.strokePath()
                context.restore()
            }
        }
    }

    open fun drawLabels(context: ChartCanvas) {
        clampPoint(anchorPoint).let {
            if (it) {
                anchorPoint = null
                return@let
            }
            anchorPoint?.let { anchor ->
                val (price, times) = findDetailAt(anchor)
                context.save()
                context.setStrokeColor(lineStyle)
                val font = config.createFont(config.fontFamily, textSize)
                var maxWidth = price.measureWithAdvance(font).width
                var totalHeight = price.measureWithAdvance(font).height
                // Each label keeps its y offset from the box top: the price sits at 0, and each
                // time line takes the running height before its own height times spacingRate is
                // added; with 14-high text, the first time line sits at 14 and totalHeight ends at
                // 14 + 15.4 = 29.4.
                val labels = ArrayList<Pair<String, Double>>()
                labels.add(price to 0.0)
                times.forEach {
                    val size = it.measureWithAdvance(font)
                    maxWidth = max(maxWidth, size.width)
                    labels.add(it to totalHeight)
                    totalHeight += size.height * spacingRate
                }
                // The label box sits above and to the right of the anchor.
                val offsetX = anchor.x + (lineWidth / 2 + padding)
                // With lineWidth 10 and padding 4, the box starts 9 right of the anchor and its
                // bottom edge ends 9 above it.
                val offsetY = anchor.y - (lineWidth / 2 + padding) - totalHeight
                context.addRect(Rect2(offsetX, offsetY, maxWidth, totalHeight))
                context.strokePath()
                labels.forEach {
                    context.drawTextAtPoint(
                        it.first, Point2(offsetX, offsetY + it.second), font, textStyle
                    )
                }
                context.restore()
            }
        }
    }

    /**
     * A square centred on the point, reaching half the line width plus hitRadius out on each side.
     */
    fun getHitArea(currentPoint: Point2): Rect2 {
        return Rect2(
            currentPoint.x - lineWidth / 2 - hitRadius,
            currentPoint.y - lineWidth / 2 - hitRadius,
            lineWidth + hitRadius * 2,
            lineWidth + hitRadius * 2
        )
    }

    // Moves the point into the area; returns true if it was missing or had to be moved.
    fun clampPoint(point: Point2?): Boolean {
        if (point == null) return true
        // The copy holds the coordinates from before clamping, for the comparison at the end;
        // point itself is changed in place.
        val clampPoint = point.copy()
        point.x = max(area.left, point.x)
        point.x = min(area.right, point.x)

        point.y = min(area.bottom, point.y)
        point.y = max(area.top, point.y)
        return point != clampPoint
    }

    /**
     * The square from getHitArea decides the grab; on a hit, the anchor jumps to the touch point
     * and move mode starts, so later dragTo calls take effect.
     */
    fun tryGrabAnchor(point: Point2): Boolean {
        anchorPoint?.let {
            val verticalLineRect = Rect2(
                it.x - lineWidth / 2 - hitRadius,
                area.top,
                lineWidth + hitRadius * 2,
                area.height
            )
            val horizontalLineRect = Rect2(
                area.left,
                it.y - lineWidth / 2 - hitRadius,
                area.width,
                lineWidth + hitRadius * 2
            )
            val focusRect = getHitArea(it)
            if (point.contains(focusRect)) {
                anchorPoint = point
                dragMode = CrossLineMode.move
                return true
            }
        }
        return false
    }

    /**
     * Converts a height rate to pixels by the current scale when sub chart scaling is on;
     * otherwise the result is 0.0.
     */
    private fun scaleIfEnabled(unscaledValue: Double): Double {
        return if (config.getScaleSubCharts()) {
            metrics.scale.value * unscaledValue
        } else {
            0.0
        }
    }

    /**
     * Builds one "name:value" string per series label of the drawer, read at focusedIndex; without
     * chart data the list is empty.
     */
    open fun buildSeriesLabels(drawer: IndicatorBase, focusedIndex: Int): ArrayList<String> {
        val labels = ArrayList<String>()
        chart.data?.let { data ->
            for (entry in drawer.seriesLabels) {
                val value = data.getSeries(entry.key)[focusedIndex]
                labels.add("${entry.value}:$value")
            }
        }
        return labels
    }

    /**
     * Looks up the timestamp at the bar index and formats it for the chart's ashiType; a null time
     * gives an empty string.
     */
    open fun formatTime(time: Int?): String {
        time?.let {
            val timestamp = chart.data?.valueAt(it)
            val formattedTime = ChartDateFormat.formatLabel(timestamp, chartParams.ashiType)
            return "time: $formattedTime"
        }
        return ""
    }

    open fun formatPrice(price: Double?): String {
        // The digit count comes from chart.data's index, or 0 when there is no data.
        val precision = chart.data?.index ?: 0
        return "price: ${NumberFormatter.format(price, precision)}"
    }

    /**
     * At or above the main graph bottom, the point maps to the nearest chart value, which stores
     * price and time and returns their labels; below it, the sub charts are walked top to bottom.
     * Any exception is logged and, like a miss, yields an empty price and an empty list.
     */
    open fun findDetailAt(target: Point2): Pair<String, ArrayList<String>> {
        val emptyResult = "" to arrayListOf<String>()
        try {
            val nearestIndex = chart.indexAt(target.x)
            var offsetY = area.bottom
            if (target.y <= offsetY) {
                val hitPoint = chart.nearestPoint(Point2(target.x, target.y))
                val point = chart.pointAt(hitPoint) ?: return emptyResult
                val price = point.value
                this.price = price
                var targetIndex = chart.indexAt(hitPoint.x)
                // The found index steps back while its x lies right of the area and then forward
                // while it lies left of it, so the stored time is a bar inside the area.
                while (chart.xAt(targetIndex)!! > area.right) {
                    targetIndex--
                }
                while (chart.xAt(targetIndex)!! < area.left) {
                    targetIndex++
                }
                time = targetIndex
                return buildDetailLabels()
            } else {
                // Below the main graph: find the sub chart under the point.
                val subDrawers = chart.layout.subDrawers
                // Each sub chart takes its scaled rate height, starting where the previous one
                // ended; the first getSubChartOffset() pixels of each band match nothing.
                for (index in subDrawers.indices) {
                    val configuredHeight =
                        config.subChartHeightRates.getOrElse(index) { config.getDefaultSubRate() }
                    val rateHeight = scaleIfEnabled(configuredHeight)
                    val segmentTop = offsetY
                    val segmentBottom = offsetY + rateHeight
                    if (target.y > segmentTop + config.getSubChartOffset() && target.y <= segmentBottom &&
                        subDrawers.size > index
                    ) {
                        val drawer = subDrawers[index]
                        if (drawer.item !is ChartItem) return emptyResult
                        val availableHeight = rateHeight - config.getSubChartOffset()
                        val relativeY = target.y - (offsetY + config.getSubChartOffset())
                        // Ratio 0 is the top of the usable band and 1 its bottom; with a range of
                        // 0..200, ratio 0.25 gives 200 - 0.25 * 200 = 150.
                        val ratio = relativeY / availableHeight
                        val range = drawer.range
                        val convertedPrice = range.max - ratio * range.width
                        val price = NumberFormatter.format(convertedPrice, drawer.precision)
                        val times = buildSeriesLabels(drawer, nearestIndex)
                        return price to times
                    }
                    offsetY = segmentBottom
                }
            }
        } catch (ex: Exception) {
            LogUtil.log("crossline", "getDetailByPoint failed :${ex.message}")
        }
        return emptyResult
    }

    /**
     * Keeps a price 1% of the range width inside each end, so a range of 100..200 holds it within
     * 101..199; without a price range the value passes through unchanged.
     */
    override fun clampToRange(value: Double): Double {
        var price = value
        chart.priceRange?.let { range ->
            val minVisibleY = range.min + range.width * 0.01
            val maxVisibleY = range.max - range.width * 0.01
            price = min(max(price, minVisibleY), maxVisibleY)
        }
        return price
    }

    override fun isHitAt(location: Point2, point: ChartPoint): Boolean {
        return false
    }
}
