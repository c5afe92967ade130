/*
 * Draws a price chart: overlay indicators in the main graph and one oscillator panel per sub
 * technical below it, with its touch gestures. Data comes in through updateChartData and reaches
 * every drawer through recalculate. Each draw first runs layoutPanels, updateViewport and
 * updateRanges, then paints in order: the panels, the dividers, the time axis, the price marks,
 * the custom lines, the cross line and the legends. The viewport offset in state is shared with
 * ChartScrollView, which writes it on every scroll, and xAt and indexAt read it. A touch goes
 * first to pinch zoom, then to a dragged sub chart divider, then to the custom line handler, and
 * last to the cross line.
 */
package com.renlazo.chart.chart.ui.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.chart.canvas.ChartCanvas
import app.chart.canvas.LineStyle
import app.chart.canvas.Point2
import app.chart.canvas.Rect2
import app.util.measure
import com.renlazo.chart.chart.ui.common.ChartDateFormat
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.common.ScreenCapture
import com.renlazo.chart.chart.ui.drawer.custom_line.other.CrossLine
import com.renlazo.chart.chart.ui.drawer.custom_line.other.SubRateLine
import com.renlazo.chart.chart.ui.indicator.LegendRenderer
import com.renlazo.chart.chart.ui.indicator.TurningPointRenderer
import com.renlazo.chart.chart.ui.indicator.VolumeProfileRenderer
import com.renlazo.chart.chart.ui.indicator2.CciIndicator
import com.renlazo.chart.chart.ui.indicator2.DmiIndicator
import com.renlazo.chart.chart.ui.indicator2.KairiIndicator
import com.renlazo.chart.chart.ui.indicator2.MacdIndicator
import com.renlazo.chart.chart.ui.indicator2.MomentumIndicator
import com.renlazo.chart.chart.ui.indicator2.ObvIndicator
import com.renlazo.chart.chart.ui.indicator2.PsychologicalIndicator
import com.renlazo.chart.chart.ui.indicator2.RciIndicator
import com.renlazo.chart.chart.ui.indicator2.RocIndicator
import com.renlazo.chart.chart.ui.indicator2.RsiIndicator
import com.renlazo.chart.chart.ui.indicator2.StandardDeviationIndicator
import com.renlazo.chart.chart.ui.indicator2.StochasticIndicator
import com.renlazo.chart.chart.ui.indicator2.VolumeIndicator
import com.renlazo.chart.chart.ui.indicator2.WilliamsRIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.BollingerBandSeries
import com.renlazo.chart.chart.ui.indicators.overlay.ComparisonSeries
import com.renlazo.chart.chart.ui.indicators.overlay.EmaIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.EnvelopeIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.IchimokuIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.MultiSmaIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.ParabolicSarIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.PriceChartSeries
import com.renlazo.chart.chart.ui.indicators.overlay.SimpleMovingAverageIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.WeightedMovingAverageIndicator
import com.renlazo.chart.chart.ui.model.ChartConfig
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.ChartPoint
import com.renlazo.chart.chart.ui.model.ChartSetting
import com.renlazo.chart.chart.ui.model.ChartViewport
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.DrawingType
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.chart.ui.model.TechnicalParamRegistry
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.chart.ui.model.item.ChartTechnicalParam
import com.renlazo.chart.chart.ui.model.item.DrawItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import com.renlazo.chart.util.NumberFormatter
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * The chart: the price series and its overlays in the main graph, one sub chart per oscillator
 * below it, the price axis on the right and the time axis at the bottom. It scrolls inside a
 * [ChartScrollFrame], zooms with two fingers and shows a cross line with the values at a bar.
 */
class ChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The bars shown and the bar under the cross line. */
    class State {
        /**
         * The offset is the scroll position in pixels from the first bar, and the ratio is the
         * width of one bar, as barWidth returns it.
         */
        val viewport = ChartViewport()
        /**
         * Set on each draw to the cross line's bar, or else the last bar.
         */
        var cursorIndex: Int = 0
    }

    /** The height the chart measures its sub charts against. */
    class Metrics {
        class Scale {
            /**
             * Written by layoutPanels as the main graph's height in pixels. Each sub chart's
             * height is this value times its rate.
             */
            var value: Double = 0.0
        }

        val scale = Scale()
    }

    var config: ChartConfig = ChartConfig()
        set(value) {
            field = value
            // Lays out and re-ranges only. The indicators are not recalculated, so a config change
            // that alters their values needs refresh(true).
            refresh()
        }

    var setting: ChartSetting = ChartSetting("ChartSetting")
        set(value) {
            field = value
            // The setting lists the technicals, so a new setting rebuilds every drawer and its
            // calculation.
            rebuildDrawers()
        }

    /** The technical parameters of the current candle period. */
    val paramSet: ChartTechnicalParam
        get() = TechnicalParamRegistry.instance.getParam(setting.ashiTypeUnit)
            ?: ChartTechnicalParam(setting.ashiTypeUnit.ashiType)

    /**
     * Changed only by updateChartData and clearData.
     */
    var chartData: ChartData? = null
        private set

    var comparisonData: ChartData? = null
        set(value) {
            field = value
            // Each comparison drawer gets the name, the data and a new calculation at once.
            // Without a comparison drawer, only a redraw happens.
            mainDrawers.filterIsInstance<ComparisonSeries>().forEach {
                it.setComparisonName(dataName?.invoke())
                it.setComparisonData(value)
                it.runCalculation()
            }
            invalidate()
        }

    val state = State()
    val metrics = Metrics()
    val layout = ChartLayout()
    val coordinate = ChartCoordinate(this)
    val renderer = Renderer()

    /**
     * Main drawers paint into the main graph and share one value range. Sub drawers each get their
     * own panel and range.
     */
    private val mainDrawers = mutableListOf<IndicatorBase>()
    private val subDrawers = mutableListOf<IndicatorBase>()
    private val legendRenderer = LegendRenderer()

    /** The draggable divider above each sub chart, and the one being dragged. */
    private val subRateLines = mutableListOf<SubRateLine>()
    /**
     * Non-null only from an ACTION_DOWN that hit a divider until the next UP or CANCEL.
     */
    private var draggedRateLine: SubRateLine? = null

    /**
     * Main drawers come first, so recalculate and the legends handle them before the sub drawers.
     */
    val allDrawers: List<IndicatorBase> get() = mainDrawers + subDrawers

    /** The latest price, marked on the price axis. */
    var currentPrice: Double? = null

    /** Extra price marks. */
    var showPriceItems: ArrayList<DrawItem> = arrayListOf()

    /** The name shown for the data, asked when needed. */
    var dataName: (() -> String?)? = null

    /** Told the bar under the cross line, or null when the cross line goes; told again when new data comes. */
    var onRecordSelected: ((Int?) -> Unit)? = null

    val customLineHandler = CustomLineHandler()
    val crossLineHandler = CrossLineHandler()

    val customLineEnable: Boolean get() = config.customLineEnable

    /** The main graph's value range after the last layout. */
    var priceRange: DoubleRange? = null
        /**
         * Null when the main drawers give no valid range, so ChartCoordinate then returns null for
         * every price and y.
         */
        private set

    val data: ChartData? get() = chartData

    private var symbol: String? = null
    /**
     * Set by showLoading and cleared by updateChartData. Here it is read only by isBusy.
     */
    private var loading = false
    private var scrollFrame: ChartScrollFrame? = null
    private var chartDataUpdated: (() -> Unit)? = null
    private var onSubChange: ((Int, Int) -> Unit)? = null
    private var onZoomImageChanged: ((Bitmap?) -> Unit)? = null
    private var onZoomWindowRectChange: ((Rect2) -> Unit)? = null
    /**
     * The bar onDraw last reported. A draw calls onRecordSelected only when the selection differs
     * from it.
     */
    private var reportedRecord: Int? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each scale step passes its own step factor, not one from the gesture's start, so
            // zoom compounds it onto the present bar width.
            zoom(detector.scaleFactor.toDouble(), detector.focusX.toDouble())
            return true
        }
    })

    init {
        // The bar width starts at 6 dp, and rebuildDrawers then builds the drawers for the default
        // setting.
        state.viewport.ratio = config.toDp(6.0)
        rebuildDrawers()
    }

    // ---------------------------------------------------------------- callbacks

    fun setScrollFrame(frame: ChartScrollFrame) {
        scrollFrame = frame
    }

    fun setChartDataUpdated(callback: () -> Unit) {
        chartDataUpdated = callback
    }

    fun setOnSubChange(callback: (oldHeight: Int, newHeight: Int) -> Unit) {
        onSubChange = callback
    }

    fun setOnZoomImageChanged(callback: (Bitmap?) -> Unit) {
        onZoomImageChanged = callback
    }

    fun setOnZoomWindowRectChange(callback: (Rect2) -> Unit) {
        onZoomWindowRectChange = callback
    }

    // ---------------------------------------------------------------- data

    /**
     * Shows [data]. Data for the same series is merged into what is shown, so only newer bars are
     * added and the latest one is refreshed; the view stays at the latest bar if it was there.
     */
    fun updateChartData(data: ChartData, position: Double?) {
        val current = chartData
        // Checked before the data changes, because the content width and so maxOffset depend on
        // the bar count.
        val atEnd = isAtEnd()
        // Merges only into a different, non-empty object. The same object or an empty current one
        // is simply replaced.
        if (current != null && current !== data && current.size() > 0) {
            current.mergeFrom(data)
        } else {
            chartData = data
        }
        loading = false
        // Every drawer recalculates on the merged data before the scroll position and layout are
        // worked out.
        recalculate()
        // First data, or a view that was at the latest bar, jumps to position, or to the end when
        // position is null. A reader scrolled back keeps their place.
        if (current == null || atEnd) {
            scrollTo(position ?: maxOffset())
        }
        chartDataUpdated?.invoke()
        refresh()
        // Reported even when the bar did not change, so listeners refresh their values for the new
        // data.
        onRecordSelected?.invoke(selectedIndex)
    }

    /** Forgets the data, the comparison and the cross line. */
    fun clearData() {
        chartData = null
        // Going through the comparison setter clears the comparison drawers' data too. The custom
        // lines are kept.
        comparisonData = null
        crossLineHandler.clear()
        state.viewport.reset()
        refresh()
    }

    fun showLoading(show: Boolean) {
        loading = show
        invalidate()
    }

    /**
     * Busy while loading, while a pinch is in progress, or while the cross line is being moved.
     */
    fun isBusy(): Boolean = loading || scaleDetector.isInProgress || crossLineHandler.isDragging()

    fun setSymbol(symbol: String) {
        this.symbol = symbol
        invalidate()
    }

    fun setCustomLines(lines: List<Map<String, String>>?) {
        // Replaces the whole list of saved lines.
        customLineHandler.setLines(lines)
        invalidate()
    }

    fun refreshDrawing() {
        invalidate()
    }

    fun setCrossLine(line: CrossLine) {
        crossLineHandler.set(line)
        invalidate()
    }

    // ---------------------------------------------------------------- drawers

    private fun createMainDrawer(item: ChartItemType): IndicatorBase = when (item) {
        // The when is exhaustive, so a new ChartItemType constant needs its drawer here before the
        // code compiles.
        ChartItemType.SMA -> SimpleMovingAverageIndicator()
        ChartItemType.WMA -> WeightedMovingAverageIndicator()
        ChartItemType.EMA -> EmaIndicator()
        ChartItemType.BOLLINGER_BAND -> BollingerBandSeries()
        ChartItemType.ENV -> EnvelopeIndicator()
        ChartItemType.ICHIMOKU -> IchimokuIndicator()
        ChartItemType.COMPARISON -> ComparisonSeries()
        ChartItemType.PARABOLIC -> ParabolicSarIndicator()
        ChartItemType.MULTIPLE_SMA -> MultiSmaIndicator()
    }

    /**
     * The same holds for ChartItem: each constant maps to exactly one sub chart drawer.
     */
    private fun createSubDrawer(item: ChartItem): IndicatorBase = when (item) {
        ChartItem.VOLUME -> VolumeIndicator()
        ChartItem.OBV -> ObvIndicator()
        ChartItem.MACD -> MacdIndicator()
        ChartItem.STOCHASTICS -> StochasticIndicator()
        ChartItem.MOMENTUM -> MomentumIndicator()
        ChartItem.RSI -> RsiIndicator()
        ChartItem.ROC -> RocIndicator()
        ChartItem.CCI -> CciIndicator()
        ChartItem.DMI_ADX -> DmiIndicator()
        ChartItem.WMSR -> WilliamsRIndicator()
        ChartItem.MOVING_AVERAGE_DIFFERENCE -> KairiIndicator()
        ChartItem.PSYCHOLOGICAL -> PsychologicalIndicator()
        ChartItem.RCI -> RciIndicator()
        ChartItem.STANDARD_DEVIATION -> StandardDeviationIndicator()
    }

    private fun attach(drawer: IndicatorBase, item: NamedItem?): IndicatorBase {
        // Every drawer gets the chart back for coordinates and config, and its item. The price
        // series and the extra renderers get a null item.
        drawer.chart = this
        drawer.item = item
        return drawer
    }

    /**
     * Builds the drawers the setting asks for: the price series, the main technicals (a
     * comparison shows instead of the price and them), turning points, volume by price, and one sub chart
     * per sub technical.
     */
    fun rebuildDrawers() {
        // Read before the new layout, so a change can be reported to the host.
        val oldSubHeight = layout.subChartsHeight
        mainDrawers.clear()
        subDrawers.clear()
        val main = setting.mainTechnicals
        if (!main.contains(ChartItemType.COMPARISON)) {
            // The price series goes first, so it paints beneath the overlays, and drawPanel uses
            // it to format the main axis labels.
            mainDrawers.add(attach(PriceChartSeries(), null))
        }
        // a comparison is drawn in percent: the price-unit technicals stay off beside it, as the price does
        main.filter { it == ChartItemType.COMPARISON || !main.contains(ChartItemType.COMPARISON) }
            .forEach { mainDrawers.add(attach(createMainDrawer(it), it)) }
        if (setting.isTurningPointEnabled) mainDrawers.add(attach(TurningPointRenderer(), null))
        if (setting.isVolumePerPriceEnabled) mainDrawers.add(attach(VolumeProfileRenderer(), null))
        setting.subTechnicals.forEach { subDrawers.add(attach(createSubDrawer(it), it)) }
        subRateLines.clear()
        // One divider per sub drawer, each handing its new rates to applySubChartRates.
        subDrawers.indices.mapTo(subRateLines) { index ->
            SubRateLine(index).also { it.chart = this; it.onRatesChanged = ::applySubChartRates }
        }
        legendRenderer.chart = this
        // Rebuilt comparison drawers get the present comparison data. Their calculation runs in
        // recalculate just below.
        comparisonData?.let { data ->
            mainDrawers.filterIsInstance<ComparisonSeries>().forEach {
                it.setComparisonName(dataName?.invoke())
                it.setComparisonData(data)
            }
        }
        recalculate()
        layoutPanels()
        // Reported only once the view has a height. E.g. a graph height of 500 with no sub charts
        // has a sub height of 0; adding one at rate 0.25 gives a main of 400 and a sub height of
        // 100, so the host is told 0 and 100.
        if (oldSubHeight != layout.subChartsHeight && 0 < height) {
            onSubChange?.invoke(oldSubHeight.toInt(), layout.subChartsHeight.toInt())
        }
        invalidate()
    }

    private fun recalculate() {
        // The parameters are read once for this period. Each drawer gets them and the data before
        // it calculates, since its calculation uses both.
        val param = paramSet
        allDrawers.forEach {
            it.updateTechnicalParam(param)
            it.setData(chartData)
            it.runCalculation()
        }
    }

    // ---------------------------------------------------------------- geometry

    fun barWidth(): Double = state.viewport.ratio

    private fun count(): Int = chartData?.size() ?: 0

    /**
     * The price axis is the larger of its own width and the axis padding.
     */
    private fun axisWidth(): Double = max(config.yAxisWidth, config.axisPadding)

    private fun plotWidth(): Double = max(0.0, width - axisWidth())

    /**
     * E.g. 100 bars at 6 px, a 50-px axis and a right pad of 20 give 670.
     */
    fun getContentsWidth(): Double = count() * barWidth() + axisWidth() + config.rightPad

    /**
     * Zero when the whole content fits within the view.
     */
    private fun maxOffset(): Double = max(0.0, getContentsWidth() - width)

    /**
     * True while less than one bar is left to scroll, e.g. a maxOffset of 370, an offset of 365
     * and 6-px bars.
     */
    private fun isAtEnd(): Boolean = maxOffset() - state.viewport.offset < barWidth()

    private fun scrollTo(offset: Double) {
        // Clamped to the scrollable range, so a negative or too large request stops at the first
        // or the last bar.
        val target = offset.coerceIn(0.0, maxOffset())
        scrollFrame?.let {
            it.syncScrollPosition()
            it.chartScrollView.scrollTo(target.toInt(), 0)
        }
        // the scroll view clamps to the content it has now; the spacer's listener applies the offset once it is wide
        state.viewport.offset = target
    }

    /** The centre x of bar [index] in view pixels. */
    fun xAt(index: Int): Double? {
        if (index < 0) return null
        // E.g. left 0, offset 60, 6-px bars and index 12 give 0 + 72 + 3 - 60 = 15. Indexes past
        // the data are not checked.
        return layout.mainGraphArea.left + index * barWidth() + barWidth() / 2 - state.viewport.offset
    }

    /** The bar at [x], kept within the data. */
    fun indexAt(x: Double): Int {
        // The inverse of xAt: x 15 with offset 60 and 6-px bars gives floor(75 / 6) = 12.
        val i = floor((x - layout.mainGraphArea.left + state.viewport.offset) / barWidth()).toInt()
        // Clamped to the data, so any x gives a real bar, and 0 when there is no data.
        return i.coerceIn(0, max(0, count() - 1))
    }

    /** The close of the bar nearest to [point], as a point in the main graph. */
    fun nearestPoint(point: Point2): Point2 {
        val index = indexAt(point.x)
        val close = chartData?.getSeries(SeriesKey.CLOSE)?.get(index)
        // Falls back to the touch's own y when the bar has no close or there is no price range.
        val y = close?.let { coordinate.yAt(it) } ?: point.y
        return Point2(xAt(index) ?: point.x, y)
    }

    /** The close and time of the bar at [point]. */
    fun pointAt(point: Point2): ChartPoint? {
        val data = chartData ?: return null
        val index = indexAt(point.x)
        // Null when the bar has no close or no time text.
        val close = data.getSeries(SeriesKey.CLOSE)[index] ?: return null
        return ChartPoint(close, data.valueAt(index) ?: return null)
    }

    /** The bar under the cross line; null without one. */
    val selectedIndex: Int? get() = crossLineHandler.crossLine()?.time

    private fun updateViewport() {
        val viewport = state.viewport
        val last = count() - 1
        // E.g. offset 60, a 300-px plot and 6-px bars give bars 10 to 60, with the end cut to the
        // last bar. With no data, both are 0.
        viewport.startIndex = max(0, floor(viewport.offset / barWidth()).toInt())
        viewport.endIndex = max(0, min(last, floor((viewport.offset + plotWidth()) / barWidth()).toInt()))
    }

    private fun zoom(factor: Double, focusX: Double) {
        // Does nothing when scaling or zoom is off in config, or when there are no bars.
        if (!config.isScalable || !config.isZoomEnabled() || count() == 0) return
        // The bar position under the fingers, kept so the same bar stays there after the width
        // changes.
        val focusIndex = (focusX + state.viewport.offset) / barWidth()
        // The bar width stays between 2 and 40 dp however far the pinch goes.
        val ratio = (barWidth() * factor).coerceIn(config.toDp(2.0), config.toDp(40.0))
        state.viewport.ratio = ratio
        // E.g. focus 120, offset 60 and 6-px bars give bar 30. Doubled to 12 px, the offset
        // becomes 360 - 120 = 240, and (120 + 240) / 12 is still 30.
        scrollTo(focusIndex * barWidth() - focusX)
        refresh()
    }

    /**
     * Lays out the main graph and the sub charts. Each sub chart is its rate times the main
     * graph's height (metrics.scale), so the sub charts add to the height the main graph keeps.
     */
    private fun layoutPanels() {
        // The time axis takes height only when axis labels and time labels are both on.
        val timeAxis = if (config.isShowAxisLabels && config.isShowTimeLabels) config.xAxisHeight else 0.0
        val graphHeight = max(0.0, height - timeAxis)
        // A sub chart with no stored rate takes the default rate.
        val rates = subDrawers.indices.map { config.subChartHeightRates.getOrElse(it) { config.getDefaultSubRate() } }
        // E.g. a graph height of 600 and rates 0.5 and 0.5 give a main of 300 and two sub charts
        // of 150 each, filling the height.
        val base = graphHeight / (1 + rates.sum())
        metrics.scale.value = base
        val plotWidth = plotWidth()
        layout.mainGraphArea = Rect2(0.0, 0.0, plotWidth, base)
        var top = base
        layout.subAreas = rates.map { rate ->
            val area = Rect2(0.0, top + config.getSubChartOffset(), plotWidth, base * rate - config.getSubChartOffset())
            top += base * rate
            area
        }
        layout.subDrawers = subDrawers.toList()
        layout.subChartsHeight = top - base
        layout.fullGraphArea = Rect2(0.0, 0.0, plotWidth, top)
        layout.timeAxisArea = Rect2(0.0, top, plotWidth, timeAxis)
        // Recorded so ChartLayout.currentSize can report the size without a view.
        ChartLayout.updateSize(width.toDouble(), height.toDouble())
    }

    /**
     * A dragged divider's new height rates: the host is told the sub charts' new height at the main
     * graph's present height (metrics.scale), measured before its frame grows, and they are laid out again.
     */
    private fun applySubChartRates(rates: ArrayList<Double>) {
        val oldSubHeight = layout.subChartsHeight
        config.subChartHeightRates = rates
        // Worked out from the scale of the last layout, before refresh changes it. E.g. a scale of
        // 300 and rates 0.5 and 0.8 give 390, so a host at 300 is told 300 and 390.
        val newSubHeight = metrics.scale.value * subDrawers.indices.sumOf { rates.getOrElse(it) { config.getDefaultSubRate() } }
        refresh()
        if (oldSubHeight != newSubHeight) {
            onSubChange?.invoke(oldSubHeight.toInt(), newSubHeight.toInt())
        }
    }

    /**
     * The dividers measure from the bottom of the last sub chart placed at the main graph's height
     * (metrics.scale), so their y is the view's less the sub charts' height.
     */
    private fun toDividerPoint(point: Point2) = Point2(point.x, point.y - layout.subChartsHeight)

    private fun updateRanges() {
        val main = DoubleRange()
        mainDrawers.forEach { it.collectRange(main) }
        // A valid range is expanded by the factor 1.1.
        if (main.isValid) {
            main.expand(1.1)
        } else if (!main.min.isNaN()) {
            main.min -= 1.0
            main.max += 1.0
        }
        // All main drawers share one range object, so overlays scale with the price.
        mainDrawers.forEach { it.range = main }
        // Checked after widening. A range that is still invalid leaves priceRange null.
        priceRange = main.takeIf { it.isValid }
        subDrawers.forEach { drawer ->
            val range = DoubleRange()
            drawer.collectRange(range)
            drawer.range = range
        }
    }

    // ---------------------------------------------------------------- drawing

    fun refresh(force: Boolean = false) {
        // With force, the indicators recalculate first. Then the layout, the visible bars and the
        // ranges are worked out again, in that order.
        if (force) recalculate()
        layoutPanels()
        updateViewport()
        updateRanges()
        invalidate()
    }

    fun redraw(force: Boolean = false) {
        // Without force, only a redraw is asked for; onDraw redoes the layout, the bars and the
        // ranges itself.
        if (force) {
            updateViewport()
            updateRanges()
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // a chart that ended at its latest bar at the old width ends there at the new one
        if (getContentsWidth() - oldw - state.viewport.offset < barWidth()) scrollTo(maxOffset())
        refresh()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Lays out again on every draw, so a size or data change shows even without a refresh.
        layoutPanels()
        updateViewport()
        updateRanges()
        val chartCanvas = ChartCanvas(canvas)
        renderer.canvas = chartCanvas
        chartCanvas.setFillColor(config.backgroundColor)
        chartCanvas.fillRect(Rect2(0.0, 0.0, width.toDouble(), height.toDouble()))
        // Without data, only the background is painted, and no record is reported.
        if (chartData == null) return

        val cursor = selectedIndex ?: chartData?.lastIndex
        state.cursorIndex = cursor ?: 0

        // The main panel's axis labels are formatted by the first main drawer, the price series
        // unless a comparison replaces it.
        drawPanel(chartCanvas, layout.mainGraphArea, priceRange, mainDrawers.firstOrNull(), true)
        // Each drawer is prepared just before it renders.
        mainDrawers.forEach { it.prepare(); it.render(chartCanvas, layout.mainGraphArea) }
        subDrawers.forEachIndexed { i, drawer ->
            val area = layout.subAreas[i]
            drawPanel(chartCanvas, area, drawer.range.takeIf { it.isValid }, drawer, false)
            drawer.prepare()
            drawer.render(chartCanvas, area)
        }
        canvas.save()
        // The dividers measure y from the sub charts' height, so the canvas is shifted down by it
        // while they draw.
        canvas.translate(0f, layout.subChartsHeight.toFloat())
        // Only the dividers of the sub charts the setting still lists; the rates are reckoned from it.
        subRateLines.take(setting.subTechnicals.size).forEachIndexed { i, line ->
            val area = layout.subAreas[i]
            // E.g. a main of 300 and an offset of 4 put the first area's top at 304, so top is 304
            // - 4 - 300 = 0, which the shift draws at 300, on the gap.
            val top = area.top - config.getSubChartOffset() - layout.subChartsHeight
            line.setupArea(chartCanvas, layout.mainGraphArea, coordinate, Rect2(area.left, top, area.width, area.bottom - top))
            line.draw()
        }
        canvas.restore()
        // The time axis, the price marks and the custom lines go over the panels. The cross line
        // and the legends come last, so they paint on top.
        drawTimeAxis(chartCanvas)
        drawPriceMarks(chartCanvas)
        customLineHandler.draw(chartCanvas)

        crossLineHandler.crossLine()?.let { line ->
            line.chart = this
            line.setupArea(chartCanvas, layout.fullGraphArea, layout.mainGraphArea)
            line.draw()
        }
        drawLegends(chartCanvas, cursor)
        val record = selectedIndex
        // Reports only a change since the last draw, e.g. when the cross line appears, moves to
        // another bar or goes.
        if (record != reportedRecord) {
            reportedRecord = record
            onRecordSelected?.invoke(record)
        }
    }

    private fun drawLegends(canvas: ChartCanvas, cursor: Int?) {
        if (!config.isShowLegend) return
        val pad = config.labelMargin
        legendRenderer.canvas = canvas
        legendRenderer.plotArea = layout.mainGraphArea
        // All main legends are drawn in one call at the pad offset in the main graph. Each sub
        // chart gets its own call inside its area.
        legendRenderer.drawLegends(mainDrawers.map { it.legend(cursor) }, pad, pad)
        subDrawers.forEachIndexed { i, drawer ->
            legendRenderer.plotArea = layout.subAreas[i]
            legendRenderer.drawLegends(listOf(drawer.legend(cursor)), pad, pad)
        }
    }

    /** Panel background, horizontal grid and the price axis labels. */
    private fun drawPanel(canvas: ChartCanvas, area: Rect2, range: DoubleRange?, drawer: IndicatorBase?, main: Boolean) {
        canvas.save()
        canvas.resetPath()
        canvas.setFillColor(config.panelBackgroundColor)
        canvas.fillRect(area)
        // The background is drawn inside its own save and restore, so its fill colour does not
        // reach the grid or the labels.
        canvas.restore()
        // A sub panel gets a separator line across the whole view width, axis included, centred in
        // the gap above its area.
        if (!main) {
            canvas.save()
            canvas.resetPath()
            canvas.setStrokeWidth(config.getSubChartOffset())
            canvas.setStrokeColor(config.separatorColor)
            canvas.moveTo(Point2(0.0, area.top - config.getSubChartOffset() / 2))
            canvas.lineTo(Point2(width.toDouble(), area.top - config.getSubChartOffset() / 2))
            canvas.strokePath()
            canvas.restore()
        }
        // Without a valid range, the panel keeps its background but has no grid or labels.
        range ?: return
        // Four divisions unless the drawer asks for another number.
        val divisions = drawer?.axisDivisions ?: 4
        val step = IndicatorCalculator.floorStep(range, divisions)
        val digits = IndicatorCalculator.decimalPlacesOf(step)
        val font = config.yLabelFont
        // Starts at the first multiple of step at or above the minimum, e.g. 101.3 to 108.7 with
        // step 2 gives 102, 104, 106 and 108.
        var value = Math.ceil(range.min / step) * step
        canvas.save()
        while (value <= range.max) {
            val y = area.bottom - (value - range.min) / range.width * area.height
            if (config.isShowGrid) {
                canvas.resetPath()
                canvas.setStrokeWidth(config.gridLineThickness)
                canvas.setStrokeColor(config.gridLineColor)
                canvas.moveTo(Point2(area.left, y))
                canvas.lineTo(Point2(area.right, y))
                canvas.strokePath()
            }
            if (config.isShowAxisLabels && config.isShowPriceLabels) {
                // The drawer's own format wins. NumberFormatter is used only when there is no
                // drawer or it returns null.
                val text = drawer?.formatAxisValue(value, digits) ?: NumberFormatter.format(value, digits)
                val size = text.measure(font)
                // Each label is centred on its line but kept inside the panel, so the top and
                // bottom labels do not spill into the next panel.
                val ty = (y - size.height / 2).coerceIn(area.top, area.bottom - size.height)
                canvas.drawTextAtPoint(text, Point2(area.right + config.labelMargin, ty), font, config.priceLabelColor)
            }
            value += step
        }
        canvas.restore()
    }

    private fun drawTimeAxis(canvas: ChartCanvas) {
        val data = chartData ?: return
        val viewport = state.viewport
        val unit = setting.ashiTypeUnit
        val font = config.xLabelFont
        var lastRight = Double.NEGATIVE_INFINITY
        canvas.save()
        // Only the bars in the viewport are visited.
        for (i in viewport.startIndex..viewport.endIndex) {
            val date = data.valueAt(i) ?: continue
            // ChartDateFormat decides from this bar's time and the one before whether the bar is a
            // label point for the period.
            if (!ChartDateFormat.isLabelVisible(unit, date, data.valueAt(i - 1))) continue
            val x = xAt(i) ?: continue
            val text = ChartDateFormat.formatLabel(date, unit.ashiType)
            val size = text.measure(font)
            // A label that would come closer than the margin to the last kept one is skipped.
            // lastRight starts at minus infinity, so the first always shows.
            if (x - size.width / 2 < lastRight + config.labelMargin) continue
            lastRight = x + size.width / 2
            // Vertical grid lines are drawn only at bars whose label was kept.
            if (config.isShowGrid) {
                canvas.resetPath()
                canvas.setStrokeWidth(config.gridLineThickness)
                canvas.setStrokeColor(config.gridLineColor)
                canvas.moveTo(Point2(x, layout.fullGraphArea.top))
                canvas.lineTo(Point2(x, layout.fullGraphArea.bottom))
                canvas.strokePath()
            }
            if (config.isShowAxisLabels && config.isShowTimeLabels && 0 < layout.timeAxisArea.height) {
                canvas.drawTextAtPoint(text, Point2(x - size.width / 2, layout.timeAxisArea.top + config.labelSpacing),
                    font, config.timeLabelColor)
            }
        }
        canvas.restore()
    }

    private fun drawPriceMarks(canvas: ChartCanvas) {
        // The decimals come from chartData's index, or 0 without data.
        val decimals = chartData?.index ?: 0
        currentPrice?.let {
            // The latest price shows as a dashed line with a filled tag.
            renderer.fullAreaDrawer.drawItem(DrawItem().apply {
                value = it
                color = config.priceLabelColor
                dashed = true
                filled = true
            }, decimals)
        }
        showPriceItems.forEach { renderer.fullAreaDrawer.drawItem(it, decimals) }
    }

    // ---------------------------------------------------------------- touch

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The pinch detector sees every event first, so it can track both fingers.
        scaleDetector.onTouchEvent(event)
        // While pinching, or with more than one finger down, the parent may not scroll and nothing
        // else handles the touch.
        if (scaleDetector.isInProgress || 1 < event.pointerCount) {
            parent?.requestDisallowInterceptTouchEvent(true)
            return true
        }
        val point = Point2(event.x.toDouble(), event.y.toDouble())
        // Divider hits use the same shifted y the dividers are drawn at.
        val dividerPoint = toDividerPoint(point)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // A drag must start on a divider, since the hit test runs only on ACTION_DOWN, and
            // only over the dividers of listed sub charts.
            draggedRateLine = subRateLines.take(setting.subTechnicals.size).firstOrNull { it.hitTest(dividerPoint) }?.also { it.startDrag(dividerPoint) }
        }
        // While a divider is dragged, every event goes to it and to nothing below.
        draggedRateLine?.let { line ->
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> line.dragTo(dividerPoint)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    line.endDrag(dividerPoint)
                    draggedRateLine = null
                }
            }
            parent?.requestDisallowInterceptTouchEvent(true)
            invalidate()
            return true
        }
        // Custom lines take the touch only when drawing is enabled in config and the handler used
        // the event.
        if (customLineEnable && customLineHandler.onTouch(event.actionMasked, point)) {
            parent?.requestDisallowInterceptTouchEvent(true)
            invalidate()
            return true
        }
        val line = crossLineHandler.crossLine()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A tap away from the anchor clears the cross line unless it is being moved.
                if (line != null && line.dragMode != CrossLine.CrossLineMode.move && !line.tryGrabAnchor(point)) {
                    crossLineHandler.clear()
                    invalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The cross line follows the finger only in move mode. The parent is then kept
                // from scrolling.
                if (line != null && line.dragMode == CrossLine.CrossLineMode.move) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    line.dragTo(point)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lifting or cancelling ends any cross line drag.
                line?.dragMode = CrossLine.CrossLineMode.none
                invalidate()
            }
        }
        // Every event is consumed, so this view keeps the whole gesture.
        return true
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Draws on the whole graph: price marks across the main graph with their tags on the price
     * axis, and the highlighted bar with its time on the time axis.
     */
    inner class Renderer {
        /**
         * Set by onDraw on each draw. Before the first draw, the drawing methods return at once.
         */
        var canvas: ChartCanvas? = null

        /** The bar the cross line marks. */
        var selectedRecordIndex: Int? = null

        val fullAreaDrawer = FullAreaDrawer()

        inner class FullAreaDrawer {
            fun drawItem(item: DrawItem, decimals: Int) {
                val canvas = canvas ?: return
                // Hidden items are skipped, and so are prices off the main graph or with no price
                // range.
                if (!item.visible) return
                val y = coordinate.yAt(item.value) ?: return
                val area = layout.mainGraphArea
                if (y < area.top || area.bottom < y) return
                canvas.save()
                canvas.resetPath()
                canvas.setStrokeWidth(item.lineWidth)
                canvas.setStrokeColor(item.color)
                // Dashes of 3 dp on and 3 dp off. The pattern is cleared after the line, so the
                // tag and later strokes are solid.
                canvas.setDashPattern(0, if (item.dashed) listOf(config.toDp(3.0), config.toDp(3.0)) else emptyList())
                canvas.moveTo(Point2(area.left, y))
                canvas.lineTo(Point2(area.right, y))
                canvas.strokePath()
                canvas.setDashPattern(0, emptyList())
                val font = config.yLabelFont
                val text = NumberFormatter.format(item.value, decimals)
                val size = text.measure(font)
                // The tag spans the price axis and is centred on the line, with labelSpacing above
                // and below the text.
                val tag = Rect2(area.right, y - size.height / 2 - config.labelSpacing, axisWidth(), size.height + config.labelSpacing * 2)
                canvas.resetPath()
                canvas.setFillColor(item.color)
                if (item.filled) canvas.fillRect(tag)
                // On a filled tag, the text takes the background colour; otherwise it takes the
                // item's colour.
                canvas.drawTextAtPoint(text, Point2(area.right + config.labelMargin, tag.top + config.labelSpacing), font,
                    if (item.filled) config.backgroundColor else item.color)
                canvas.restore()
            }

            /**
             * A vertical line through bar [index] over the whole graph, with the bar's date on
             * the time axis when [showLabel].
             */
            fun highlightIndex(index: Int, moving: Boolean, values: List<String>?, showLabel: Boolean) {
                val canvas = canvas ?: return
                val x = xAt(index) ?: return
                val area = layout.fullGraphArea
                // A moving line takes the move style, and a resting one the theme's cross line
                // colour.
                val color = if (moving) LineStyle.LData.moveStyle() else ChartTheme.crossLineColor
                canvas.save()
                canvas.resetPath()
                canvas.setStrokeWidth(config.getCrossLineWidth())
                canvas.setStrokeColor(color)
                canvas.moveTo(Point2(x, area.top))
                canvas.lineTo(Point2(x, area.bottom))
                canvas.strokePath()
                // The date comes from the given values list at the bar's index, not from
                // chartData.
                val date = values?.getOrNull(index)
                // The date tag is drawn only when asked and when the time axis has height.
                if (showLabel && date != null && 0 < layout.timeAxisArea.height) {
                    val text = ChartDateFormat.formatDate(date, setting.ashiTypeUnit.ashiType)
                    val font = config.xLabelFont
                    val size = text.measure(font)
                    val box = Rect2(x - size.width / 2 - config.labelSpacing, layout.timeAxisArea.top,
                        size.width + config.labelSpacing * 2, layout.timeAxisArea.height)
                    canvas.resetPath()
                    canvas.setFillColor(color)
                    canvas.fillRect(box)
                    canvas.drawTextAtPoint(text, Point2(box.left + config.labelSpacing, box.top + config.labelSpacing), font,
                        config.backgroundColor)
                }
                canvas.restore()
            }
        }
    }

    /** Holds the cross line. */
    inner class CrossLineHandler {
        private var line: CrossLine? = null

        fun set(crossLine: CrossLine) {
            crossLine.chart = this@ChartView
            line = crossLine
        }

        fun crossLine(): CrossLine? = line

        fun isDragging(): Boolean = line?.dragMode == CrossLine.CrossLineMode.move

        fun clear() {
            line = null
            // Also clears the renderer's highlighted bar.
            renderer.selectedRecordIndex = null
        }
    }

    /**
     * The lines a user draws on the main graph. Each line is kept as its parameters: the type,
     * and the bar and price of both ends.
     */
    inner class CustomLineHandler {
        private var mode: DrawingType? = null
        private var enabled = false
        private val lines = arrayListOf<Map<String, String>>()
        /**
         * The bar and price of each end of the line being drawn. Both are set on ACTION_DOWN, so a
         * tap alone gives a zero-length line.
         */
        private var start: Pair<Int, Double>? = null
        private var end: Pair<Int, Double>? = null
        private var onCancel: (() -> Unit)? = null
        private var dataIdProvider: (() -> String?)? = null
        private var onDrawingFinished: ((Map<String, String>) -> Unit)? = null

        fun setMode(mode: DrawingType?) {
            this.mode = mode
            // Changing the mode drops any half-drawn line.
            reset()
        }

        fun getMode(): DrawingType? = mode

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        fun setOnCancel(callback: () -> Unit) {
            onCancel = callback
        }

        fun setDataIdProvider(provider: () -> String?) {
            dataIdProvider = provider
        }

        fun setOnDrawingFinished(callback: (Map<String, String>) -> Unit) {
            onDrawingFinished = callback
        }

        /**
         * Returns a copy, so callers cannot change the stored lines.
         */
        fun lines(): ArrayList<Map<String, String>> = ArrayList(lines)

        fun setLines(list: List<Map<String, String>>?) {
            lines.clear()
            list?.let { lines.addAll(it) }
        }

        /** Removes every line. */
        fun clear() {
            lines.clear()
            reset()
            invalidate()
        }

        /** Drops the line being drawn. */
        fun reset() {
            start = null
            end = null
        }

        /** Keeps only the lines of the data shown. */
        fun sync() {
            // Without a provider or an id, nothing is removed.
            val id = dataIdProvider?.invoke() ?: return
            // A line without a dataId key is kept for any data. One saved with an empty dataId is
            // kept only when id is empty too.
            lines.retainAll { it["dataId"] == null || it["dataId"] == id }
            invalidate()
        }

        internal fun onTouch(action: Int, point: Point2): Boolean {
            // Without a mode, or while disabled, it returns false, so the touch goes on to the
            // cross line.
            val type = mode ?: return false
            if (!enabled) return false
            val index = indexAt(point.x)
            // Returns false when there is no price range to read a price from.
            val price = coordinate.priceAt(point.y) ?: return false
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    if (type == DrawingType.DELETE) {
                        val hit = lines.indexOfFirst { isNear(it, point) }
                        // In delete mode, a tap removes the first line near it; a tap near none
                        // calls onCancel instead.
                        if (hit < 0) onCancel?.invoke() else lines.removeAt(hit)
                        return true
                    }
                    start = index to price
                    end = index to price
                }
                MotionEvent.ACTION_MOVE -> end = index to price
                MotionEvent.ACTION_UP -> {
                    // The zoom window is cleared when the finger lifts.
                    onZoomImageChanged?.invoke(null)
                    // A lift with no start, as when the down was not seen here, makes no line.
                    val s = start ?: return true
                    val e = end ?: return true
                    // Every value is stored as a string. The dataId is empty when there is no
                    // provider.
                    val line = mapOf(
                        "type" to type.name, "dataId" to (dataIdProvider?.invoke() ?: ""),
                        "index1" to "${s.first}", "price1" to "${s.second}",
                        "index2" to "${e.first}", "price2" to "${e.second}"
                    )
                    lines.add(line)
                    reset()
                    onDrawingFinished?.invoke(line)
                }
                else -> {
                    // Any other action, such as CANCEL, hides the zoom window and drops the
                    // half-drawn line.
                    onZoomImageChanged?.invoke(null)
                    reset()
                }
            }
            // The zoom window follows the finger on down and move.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) showZoom(point)
            return true
        }

        /**
         * While a line is drawn, the chart around the finger shows magnified in the zoom window, at
         * the top in the half away from the finger.
         */
        private fun showZoom(point: Point2) {
            if (!config.isZoomEnabled()) return
            // A square a quarter of the main graph's height, e.g. 100 px for a height of 400.
            val size = (layout.mainGraphArea.height / 4).toInt()
            // Clamped so the square stays inside the view.
            val left = (point.x - size / 2).toInt().coerceIn(0, max(0, width - size))
            val top = (point.y - size / 2).toInt().coerceIn(0, max(0, height - size))
            // Nothing is shown when the capture returns null.
            val image = ScreenCapture.captureRegion(Rect(left, top, left + size, top + size), this@ChartView, 2f) ?: return
            // A finger in the left half puts the window at the right edge, and one in the right
            // half puts it at the left.
            val x = if (point.x < width / 2) width - image.width.toDouble() else 0.0
            onZoomWindowRectChange?.invoke(Rect2(x, 0.0, image.width.toDouble(), image.height.toDouble()))
            onZoomImageChanged?.invoke(image)
        }

        private fun ends(line: Map<String, String>): Pair<Point2, Point2>? {
            // A missing or unparsable field gives null, and the line is then skipped when drawn
            // and hit-tested.
            val i1 = line["index1"]?.toIntOrNull() ?: return null
            val i2 = line["index2"]?.toIntOrNull() ?: return null
            val p1 = line["price1"]?.toDoubleOrNull() ?: return null
            val p2 = line["price2"]?.toDoubleOrNull() ?: return null
            val area = layout.mainGraphArea
            val y1 = coordinate.yAt(p1) ?: return null
            val y2 = coordinate.yAt(p2) ?: return null
            return when (line["type"]) {
                // A horizontal line uses only price1 across the full width, and a vertical line
                // only index1 over the full height. Every other type joins its two ends; a
                // negative index puts an end at x 0.
                DrawingType.HORIZONTAL_LINE.name -> Point2(area.left, y1) to Point2(area.right, y1)
                DrawingType.VERTICAL_LINE.name -> Point2(xAt(i1) ?: 0.0, area.top) to Point2(xAt(i1) ?: 0.0, area.bottom)
                else -> Point2(xAt(i1) ?: 0.0, y1) to Point2(xAt(i2) ?: 0.0, y2)
            }
        }

        private fun isNear(line: Map<String, String>, point: Point2): Boolean {
            val (a, b) = ends(line) ?: return false
            // A line counts as hit when the touch is within the hit radius of its segment.
            return IndicatorCalculator.distanceToSegment(a, b, point) < config.getHitRadius()
        }

        internal fun draw(canvas: ChartCanvas) {
            // The half-drawn line is added under the present mode's name, so it draws like a saved
            // one.
            val drawing = listOfNotNull(start?.let { s ->
                end?.let { e ->
                    mapOf("type" to (mode?.name ?: ""), "index1" to "${s.first}", "price1" to "${s.second}",
                        "index2" to "${e.first}", "price2" to "${e.second}")
                }
            })
            val all = lines + drawing
            if (all.isEmpty()) return
            canvas.save()
            // Clipped to the main graph, so lines never cross the sub charts or the axes.
            canvas.clipRect(layout.mainGraphArea)
            canvas.setStrokeWidth(config.lineWidth.toDouble())
            canvas.setStrokeColor(config.drawingLineColor)
            // Every line goes into one path, which is stroked once after the loop.
            canvas.resetPath()
            all.forEach { line ->
                val (a, b) = ends(line) ?: return@forEach
                canvas.moveTo(a)
                canvas.lineTo(b)
                if (line["type"] == DrawingType.FIBONACCI_RETRACEMENT.name || line["type"] == DrawingType.TRISECTION_LINE.name) {
                    val levels = if (line["type"] == DrawingType.TRISECTION_LINE.name) listOf(1.0 / 3, 2.0 / 3)
                    else listOf(0.236, 0.382, 0.5, 0.618)
                    levels.forEach { level ->
                        val y = a.y + (b.y - a.y) * level
                        canvas.moveTo(Point2(min(a.x, b.x), y))
                        canvas.lineTo(Point2(max(a.x, b.x), y))
                    }
                }
                if (line["type"] == DrawingType.CHANNEL_LINE.name) {
                    // A channel adds a parallel line shifted down by half the vertical span, e.g.
                    // 50 px for ends 100 px apart.
                    val shift = abs(b.y - a.y) / 2
                    canvas.moveTo(Point2(a.x, a.y + shift))
                    canvas.lineTo(Point2(b.x, b.y + shift))
                }
            }
            canvas.strokePath()
            canvas.restore()
        }
    }
}
