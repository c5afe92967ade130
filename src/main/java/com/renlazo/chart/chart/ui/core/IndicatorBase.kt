package com.renlazo.chart.chart.ui.core

import app.chart.canvas.ChartCanvas
import app.chart.canvas.LineStyle
import app.chart.canvas.Point2
import app.chart.canvas.Rect2
import com.renlazo.chart.chart.ui.indicators.overlay.ChartType
import com.renlazo.chart.chart.ui.model.ChartConfig
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.ChartSetting
import com.renlazo.chart.chart.ui.model.ChartViewport
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.Period
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.chart.ui.model.item.ChartTechnicalParam
import com.renlazo.chart.chart.ui.model.item.ColoredLabel
import com.renlazo.chart.chart.ui.model.item.NamedItem
import com.renlazo.chart.util.NumberFormatter
import kotlin.math.max
import kotlin.math.min

/**
 * The base of every drawer in a chart panel: the price series, the overlays of the main chart and
 * the oscillators of the sub charts.
 *
 * A drawer runs in three steps, each made of hooks a subclass overrides:
 * 1. calculation from the candles (calculate, compute, computeValues), writing series into the
 *    chart data;
 * 2. the value range of the visible bars (extendRange, adjustRange, updateRange);
 * 3. the legend and what is drawn (titles: initSeries, initTitle, addPlots, initialize,
 *    addTitles, updateTitle; plots: addLines, drawLines, clearPlots, attachSeries, drawSeries,
 *    applyStyles), then draw() for drawers that paint on the canvas themselves.
 */
abstract class IndicatorBase {

    enum class Direction {
        up,
        down,
        stay
    }

    /** The chart view this drawer paints into, set when the view builds its drawers. */
    var chart: ChartView? = null

    /** The item that made this drawer; null for the price series. */
    var item: NamedItem? = null

    var chartData: ChartData? = null

    var settings: ChartTechnicalParam = ChartTechnicalParam(Period.day)

    /** The value range of the panel, known after the range step. */
    var range: DoubleRange = DoubleRange()

    val valueRange: DoubleRange get() = range

    var precision: Int = 2
        private set

    val decimals: Int get() = precision

    /** Whether the cross line reads values from this drawer. */
    var crosshairEnabled: Boolean = true

    /** The MACD oscillator is shown as a histogram. */
    var isHistogramVisible: Boolean = true

    /** How many steps the value axis is split into. */
    var axisDivisions: Int = 4

    /** Bars at the start of the data that carry no value yet. */
    var lookback: Int = 0
        private set

    private var needsRedraw = true

    // Legend: rows of labels; each row starts a new line under the title row.
    private val legendRows = mutableListOf<MutableList<LegendEntry>>()

    /** The legend text of each series key, in the order they were added. */
    val seriesLabels: LinkedHashMap<SeriesKey, String> = linkedMapOf()

    private val plots = mutableListOf<(ChartCanvas) -> Unit>()

    private var order = 0

    lateinit var canvas: ChartCanvas
    var plotArea: Rect2 = Rect2.zero()

    private class LegendEntry(val label: String, val style: LineStyle, val key: SeriesKey? = null,
                              val precision: Int = 2, val formatter: ((Double?) -> String)? = null)

    // ---------------------------------------------------------------- wiring

    val config: ChartConfig get() = chart?.config ?: ChartConfig()

    fun chartData(): ChartData? = chartData

    fun settings(): ChartTechnicalParam = settings

    fun chartSettings(): ChartSetting = chart!!.setting

    fun chartOptions(): SeriesOptions = SeriesOptions(config)

    fun valueSource(): IndicatorBase = this

    /** The value a filled line is filled down to: the bottom of the panel. */
    open fun baseValue(): Double = range.min

    fun isReady(): Boolean = chartData != null

    val isActive: Boolean get() = isReady()

    fun values(): DoubleRange = range

    fun precision(): Int = precision

    fun setPrecision(value: Int) {
        precision = value
    }

    fun setLookback(count: Int) {
        lookback = count
    }

    fun ignoreBarCount(count: Int) = setLookback(count)

    fun plotOrder(): Int = order++

    val viewportState: ChartViewport get() = chart?.state?.viewport ?: ChartViewport()

    val pages: ChartViewport get() = viewportState
    val visibleSeries: ChartViewport get() = viewportState
    val visibleRange: ChartViewport get() = viewportState
    fun viewport(): ChartViewport = viewportState
    fun bars(): ChartViewport = viewportState

    /** The bar under the cross line, or null for the latest one. */
    val selectedIndex: Int? get() = chart?.selectedIndex

    open fun setData(data: ChartData?) {
        chartData = data
    }

    open fun getData(): ChartData? = chartData

    fun updateTechnicalParam(param: ChartTechnicalParam) {
        settings = param
    }

    fun setNeedsRedraw(value: Boolean) {
        needsRedraw = value
    }

    /**
     * Runs the calculation again when a redraw was asked for, and repaints the chart.
     */
    fun redraw() {
        if (needsRedraw) {
            runCalculation()
            needsRedraw = false
        }
        chart?.redraw()
    }

    fun refreshSeries() {
        needsRedraw = true
    }

    // ---------------------------------------------------------------- hooks

    open fun calculate() {}
    open fun compute() {}
    open fun computeValues() {}

    open fun extendRange(range: DoubleRange) {}
    open fun adjustRange(range: DoubleRange) {}
    open fun updateRange(range: DoubleRange) {}

    open fun initSeries() {}
    open fun initTitle() {}
    open fun addPlots() {}
    open fun initialize() {}
    open fun addTitles() {}
    open fun updateTitle() {}

    open fun addLines() {}
    open fun drawLines() {}
    open fun clearPlots() {}
    open fun attachSeries() {}
    open fun drawSeries() {}
    open fun applyStyles() {}

    /** Paints on [canvas] within [plotArea] after the registered plots. */
    open fun draw() {}

    open fun resolvePrecision(prec: Int, chBoundsHeight: Boolean, chHeight: Boolean, obvColor: Boolean): Int = prec

    /** The value axis labels; null formats with the precision. */
    open fun getFormatter(): ((Double?, Int) -> String)? = null

    open fun getLabelFormatter(): ((Double?, Int) -> String)? = null

    // ---------------------------------------------------------------- steps run by the chart view

    fun runCalculation() {
        calculate()
        compute()
        computeValues()
        precision = resolvePrecision(precision, false, false, isHistogramVisible)
    }

    fun collectRange(target: DoubleRange) {
        extendRange(target)
        adjustRange(target)
        updateRange(target)
    }

    /**
     * Builds the legend and the plots again, so titles follow the bar under the cross line.
     */
    fun prepare() {
        legendRows.clear()
        legendRows.add(mutableListOf())
        seriesLabels.clear()
        plots.clear()
        order = 0
        initSeries()
        initTitle()
        addPlots()
        initialize()
        addTitles()
        updateTitle()
        addLines()
        drawLines()
        clearPlots()
        attachSeries()
        drawSeries()
        applyStyles()
    }

    fun render(canvas: ChartCanvas, area: Rect2) {
        this.canvas = canvas
        this.plotArea = area
        if (!range.isValid) return
        canvas.save()
        canvas.clipRect(area)
        plots.forEach { it(canvas) }
        canvas.restore()
        draw()
    }

    /** The legend rows, each label with its value at [index]. */
    fun legend(index: Int?): List<List<ColoredLabel>> {
        return legendRows.filter { it.isNotEmpty() }.map { row ->
            row.map { entry ->
                val text = entry.key?.let { key ->
                    val value = index?.let { chartData?.getSeries(key)?.get(it) }
                    val formatted = entry.formatter?.invoke(value) ?: NumberFormatter.format(value, entry.precision)
                    if (entry.label.isEmpty()) formatted else "${entry.label}:$formatted"
                } ?: entry.label
                ColoredLabel(text, entry.style)
            }
        }
    }

    fun formatAxisValue(value: Double, digits: Int): String =
        (getFormatter() ?: getLabelFormatter())?.invoke(value, digits) ?: NumberFormatter.format(value, digits)

    // ---------------------------------------------------------------- legend

    fun setTitle(title: String, style: LineStyle) {
        legendRows.first().add(LegendEntry(title, style))
    }

    fun addHeader(title: String, style: LineStyle) {
        legendRows.last().add(LegendEntry(title, style))
    }

    fun addLabel(title: String, style: LineStyle) = addHeader(title, style)

    /** Starts a new legend row. */
    fun addSeparator() {
        if (legendRows.last().isNotEmpty()) legendRows.add(mutableListOf())
    }

    fun resetLegend() = addSeparator()
    fun addDefaultLine() = addSeparator()
    fun initLines() = addSeparator()
    fun createSeries() = addSeparator()
    fun addSeriesLines() = addSeparator()

    fun addLine(label: String, key: SeriesKey, style: LineStyle, precision: Int = this.precision,
                formatter: ((Double?) -> String)? = null) {
        if (legendRows.size == 1 && legendRows.first().isNotEmpty()) addSeparator()
        legendRows.last().add(LegendEntry(label, style, key, precision, formatter))
        seriesLabels[key] = label
    }

    fun addPlot(label: String, key: SeriesKey, style: LineStyle, order: Int, formatter: ((Double?) -> String)? = null) =
        addLine(label, key, style, precision, formatter)

    fun addSeries(label: String, key: SeriesKey, style: LineStyle) = addLine(label, key, style)

    // ---------------------------------------------------------------- plots

    fun xAt(index: Int): Double = chart?.xAt(index) ?: 0.0

    fun yAt(value: Double): Double = plotArea.bottom - (value - range.min) / range.width * plotArea.height

    private fun barWidth(): Double = chart?.barWidth() ?: 1.0

    private fun visibleIndices(): IntRange {
        val viewport = viewportState
        return max(0, viewport.startIndex - 1)..(viewport.endIndex + 1)
    }

    private fun series(key: SeriesKey): ReadOnlyDoubleList = chartData?.getSeries(key) ?: ReadOnlyDoubleList()

    fun setLineStyle(key: SeriesKey, style: LineStyle) = drawLines(series(key), style)
    fun drawSeries(key: SeriesKey, style: LineStyle) = setLineStyle(key, style)
    fun applyStyle(key: SeriesKey, style: LineStyle) = setLineStyle(key, style)
    fun setStyle(key: SeriesKey, style: LineStyle) = setLineStyle(key, style)
    fun applySeriesStyle(key: SeriesKey, style: LineStyle) = setLineStyle(key, style)
    fun applyLineStyle(values: ReadOnlyDoubleList, style: LineStyle) = drawLines(values, style)

    /** A polyline through the values; a null breaks it. */
    fun drawLines(values: ReadOnlyDoubleList, style: LineStyle) {
        plots.add { canvas ->
            canvas.save()
            canvas.setAntiAlias(true)
            canvas.setStrokeWidth(config.lineWidth.toDouble())
            canvas.setStrokeColor(style)
            canvas.resetPath()
            var open = false
            for (i in visibleIndices()) {
                val v = values[i]
                if (v == null || v.isNaN()) {
                    open = false
                    continue
                }
                val p = Point2(xAt(i), yAt(v))
                if (open) canvas.lineTo(p) else canvas.moveTo(p)
                open = true
            }
            canvas.strokePath()
            canvas.restore()
        }
    }

    fun drawDots(values: ReadOnlyDoubleList, style: LineStyle) {
        plots.add { canvas ->
            val r = max(1.0, min(barWidth() / 4, config.markerSize / 2))
            canvas.save()
            canvas.setAntiAlias(true)
            canvas.setFillColor(style)
            canvas.resetPath()
            for (i in visibleIndices()) {
                val v = values[i] ?: continue
                canvas.addOval(Rect2(xAt(i) - r, yAt(v) - r, r * 2, r * 2))
            }
            canvas.fillPath()
            canvas.restore()
        }
    }

    /** Fills between two lines, bar by bar where both have values. */
    fun drawFill(upper: ReadOnlyDoubleList, lower: ReadOnlyDoubleList, style: LineStyle) {
        plots.add { canvas ->
            canvas.save()
            canvas.setFillColor(style)
            for (i in visibleIndices()) {
                val a0 = upper[i] ?: continue
                val b0 = lower[i] ?: continue
                val a1 = upper[i + 1] ?: continue
                val b1 = lower[i + 1] ?: continue
                canvas.resetPath()
                canvas.moveTo(Point2(xAt(i), yAt(a0)))
                canvas.lineTo(Point2(xAt(i + 1), yAt(a1)))
                canvas.lineTo(Point2(xAt(i + 1), yAt(b1)))
                canvas.lineTo(Point2(xAt(i), yAt(b0)))
                canvas.closePath()
                canvas.fillPath()
            }
            canvas.restore()
        }
    }

    fun fillBetween(upper: ReadOnlyDoubleList, lower: ReadOnlyDoubleList, style: LineStyle) = drawFill(upper, lower, style)

    private fun matches(direction: Direction, from: Double, to: Double): Boolean = when (direction) {
        Direction.up -> from < to
        Direction.down -> to < from
        Direction.stay -> from == to
    }

    /**
     * Bars from [base] to [values] whose direction matches: up where the value is above the base.
     */
    fun addHistogram(base: ReadOnlyDoubleList, values: ReadOnlyDoubleList, style: LineStyle, widthRatio: Double,
                     direction: Direction) {
        plots.add { canvas ->
            canvas.save()
            canvas.setFillColor(style)
            canvas.resetPath()
            val w = barWidth() * widthRatio
            for (i in visibleIndices()) {
                val b = base[i] ?: continue
                val v = values[i] ?: continue
                if (!matches(direction, b, v)) continue
                val top = min(yAt(b), yAt(v))
                canvas.addRect(Rect2(xAt(i) - w / 2, top, w, max(1.0, Math.abs(yAt(b) - yAt(v)))))
            }
            canvas.fillPath()
            canvas.restore()
        }
    }

    /** Bars from [base] to [values]; [styles] gives a style per bar, else [style]. */
    fun addBarPlot(base: ReadOnlyDoubleList, values: ReadOnlyDoubleList, styles: List<LineStyle>?, style: LineStyle,
                   widthRatio: Double) {
        plots.add { canvas ->
            canvas.save()
            val w = barWidth() * widthRatio
            for (i in visibleIndices()) {
                val b = base[i] ?: continue
                val v = values[i] ?: continue
                canvas.resetPath()
                canvas.setFillColor(styles?.getOrNull(i) ?: style)
                val top = min(yAt(b), yAt(v))
                canvas.addRect(Rect2(xAt(i) - w / 2, top, w, Math.abs(yAt(b) - yAt(v))))
                canvas.fillPath()
            }
            canvas.restore()
        }
    }

    /**
     * The direction of a candle: up when it closes above its open. A bar whose [isUp] entry is
     * false (no volume) counts as unchanged.
     */
    private fun candleDirection(i: Int, open: ReadOnlyDoubleList, close: ReadOnlyDoubleList, isUp: List<Boolean>?): Direction? {
        val o = open[i] ?: return null
        val c = close[i] ?: return null
        if (isUp?.getOrNull(i) == false) return Direction.stay
        return when {
            o < c -> Direction.up
            c < o -> Direction.down
            else -> Direction.stay
        }
    }

    private fun wicks(high: ReadOnlyDoubleList, low: ReadOnlyDoubleList, open: ReadOnlyDoubleList, close: ReadOnlyDoubleList,
                      isUp: List<Boolean>?, style: LineStyle, direction: Direction) {
        plots.add { canvas ->
            canvas.save()
            canvas.setStrokeWidth(1.0)
            canvas.setStrokeColor(style)
            canvas.resetPath()
            for (i in visibleIndices()) {
                if (candleDirection(i, open, close, isUp) != direction) continue
                val h = high[i] ?: continue
                val l = low[i] ?: continue
                canvas.moveTo(Point2(xAt(i), yAt(h)))
                canvas.lineTo(Point2(xAt(i), yAt(l)))
            }
            canvas.strokePath()
            canvas.restore()
        }
    }

    fun drawWicks(high: ReadOnlyDoubleList, low: ReadOnlyDoubleList, open: ReadOnlyDoubleList, close: ReadOnlyDoubleList,
                  isUp: List<Boolean>?, style: LineStyle, direction: Direction) =
        wicks(high, low, open, close, isUp, style, direction)

    fun drawWickOutlines(high: ReadOnlyDoubleList, low: ReadOnlyDoubleList, open: ReadOnlyDoubleList, close: ReadOnlyDoubleList,
                         isUp: List<Boolean>?, style: LineStyle, direction: Direction) =
        wicks(high, low, open, close, isUp, style, direction)

    private fun bodies(open: ReadOnlyDoubleList, close: ReadOnlyDoubleList, isUp: List<Boolean>?, style: LineStyle,
                       width: Double, direction: Direction, chartType: ChartType?, filled: Boolean) {
        plots.add { canvas ->
            canvas.save()
            canvas.setStrokeWidth(1.0)
            canvas.setStrokeColor(style)
            canvas.setFillColor(style)
            canvas.resetPath()
            val w = max(1.0, barWidth() * width)
            for (i in visibleIndices()) {
                if (candleDirection(i, open, close, isUp) != direction) continue
                val o = open[i] ?: continue
                val c = close[i] ?: continue
                val x = xAt(i)
                if (chartType == ChartType.Bar4 || chartType == ChartType.Bar3) {
                    // Bars: a tick to the right at the close, and for four values one to the left
                    // at the open.
                    canvas.moveTo(Point2(x, yAt(c)))
                    canvas.lineTo(Point2(x + w / 2, yAt(c)))
                    if (chartType == ChartType.Bar4) {
                        canvas.moveTo(Point2(x - w / 2, yAt(o)))
                        canvas.lineTo(Point2(x, yAt(o)))
                    }
                    continue
                }
                val top = min(yAt(o), yAt(c))
                canvas.addRect(Rect2(x - w / 2, top, w, max(1.0, Math.abs(yAt(o) - yAt(c)))))
            }
            if (filled && chartType == null) canvas.fillPath() else canvas.strokePath()
            canvas.restore()
        }
    }

    fun drawBodies(open: ReadOnlyDoubleList, close: ReadOnlyDoubleList, isUp: List<Boolean>?, style: LineStyle,
                   width: Double, direction: Direction, chartType: ChartType? = null) =
        bodies(open, close, isUp, style, width, direction, chartType, true)

    fun drawBodyOutlines(open: ReadOnlyDoubleList, close: ReadOnlyDoubleList, isUp: List<Boolean>?, style: LineStyle,
                         width: Double, direction: Direction) =
        bodies(open, close, isUp, style, width, direction, null, false)
}
