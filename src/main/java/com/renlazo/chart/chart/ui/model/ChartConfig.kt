/*
 * Holds the settings a chart draws with: on/off flags, sizes, spacings, label strings and colours
 * wrapped in LineStyle. Most sizes are converted once through dp when the object is built, so
 * later display changes do not rescale them. Fonts are not stored but built on each read from
 * fontFamily and a per-role size. Setting baseValue also moves crosshairValue, and three spacing
 * fields round whatever is assigned to them. Many fields have private setters and are fixed at
 * their defaults after construction, while the rest are plain public vars that callers change
 * directly.
 */
package com.renlazo.chart.chart.ui.model

import app.chart.canvas.Font
import app.chart.canvas.LineStyle
import app.chart.canvas.DecimalRounder
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.indicators.overlay.ChartType
import com.renlazo.chart.util.DisplayUtil

/**
 * Holds no shared state. Each instance evaluates its own defaults in declaration order, so a
 * field's initializer can read only fields declared above it.
 */
class ChartConfig {
    /**
     * Converts through DisplayUtil.dpToPx and widens the result to Double. Every pixel default
     * below depends on that conversion at construction time.
     */
    fun dp(value: Double): Double = DisplayUtil.dpToPx(value).toDouble()
    /**
     * Builds a new Font on each call. The property getters further down and createFont go through
     * this one method.
     */
    fun font(name: String, fontSize: Double): Font {
        return Font(name, fontSize)
    }
    var maxCandles = 0.0
        private set
    var minBarCount = 0.0
        private set
    var highlightOnHover = false
        private set
    var showChartLegend = false
        private set
    var selectedIndexValue: Double? = null
        private set
    var showHighLow = false
    var isShowAxisLabels = true
    var showVolumeLabels = false
    var fillDark = false
    // Also moves the crosshair value along with the base value
    var baseValue = 0.0
        set(value) {
            // The field is written before crosshairValue, so both hold the same value after every
            // assignment. The initializer 0.0 does not run this setter; crosshairValue gets its
            // own 0.0 from its initializer instead.
            field = value
            crosshairValue = value
        }
    var tickRange = 0.0
        private set
    var infoPanelHeight = 0.0
        private set
    var extraLabelSpacing = 0.0
        private set
    var showMarkers = false
        private set
    var showPriceLabel = false
        private set
    var highlightSelection = false
    var showTimeLabel = false
        private set
    var autoScale = false
        private set
    var showCrosshair = false
        private set
    var lockScroll = false
    var compactMode = false
        private set
    var selectedIndex: Int? = null
        private set
    var scaleFactor = 1.2
        private set
    // Stored rounded to two decimal places
    var rangeMultiplier = dp(4.85)
        set(value) {
            // The result is read from value after round(2), so the round call has to come before
            // that read.
            val rounded = DecimalRounder(value)
            rounded.round(2)
            field = rounded.value
        }
    // Stored rounded to two decimal places
    var priceStep = dp(3.0)
        set(value) {
            val rounded = DecimalRounder(value)
            rounded.round(2)
            field = rounded.value
        }
    // Stored rounded to two decimal places
    var candleSpacing = dp(60.0)
        set(value) {
            val rounded = DecimalRounder(value)
            rounded.round(2)
            field = rounded.value
        }
    var axisPadding = dp(52.0)
    var volumeHeight = dp(19.0)
    var minLabelSpacing = dp(5.0)
    var offsetX = dp(0.0)
    var offsetY = dp(0.0)
    private val padding = dp(7.0)
    /**
     * Starts from the private padding value. Assigning contentPadding leaves padding unchanged, so
     * the dp(7.0) default cannot be read back through this class afterwards.
     */
    var contentPadding = padding
    var baselineOffset = dp(0.0)
    /**
     * Ratios and factors like this one are plain numbers and are not passed through dp, unlike the
     * pixel sizes around them.
     */
    var volumeRatio = 0.2
        private set
    var isShowGrid = true
    var showLabels = true
    var showCandles = true
        private set
    var isShowVolume = true
    /**
     * Starts with whatever list ChartStyle.defaultIndicatorList returns. Callers can replace the
     * list, or add to it through the ArrayList they get back.
     */
    var subChartHeightRates: ArrayList<Double> = ChartStyle.defaultIndicatorList()
    var maxValue = 100.0
    var lineStyle = LineStyle.neutral()
        private set
    var isShowLegend = true
    var isShowPriceLine = true
    var fontFamily = "HelveticaNeue"
        private set
    /**
     * Title, subtitle, axis, label and header sizes are private vars with setter functions below.
     * The x label, y label, value, footer and tooltip sizes are vals and keep their dp defaults.
     */
    private var titleFontSize = dp(12.0)
    private var subtitleFontSize = dp(14.0)
    var showBaseline = true
        private set
    var showSmaLine = true
        private set
    private var axisFontSize = dp(13.0)
    private var labelFontSize = dp(8.0)
    private val yLabelFontSize = dp(11.0)
    private val xLabelFontSize = dp(11.0)
    private var headerFontSize = dp(20.0)
    private val footerFontSize = dp(20.0)
    private val valueFontSize = dp(11.0)
    var popupLineHeight = dp(20.0)
        private set
    var barGap = dp(10.0)
        private set
    var candleBodyWidth = dp(15.0)
        private set
    var wickWidth = dp(20.0)
    /**
     * Read-only from outside; it changes only when baseValue is assigned.
     */
    var crosshairValue = baseValue
        private set
    /**
     * Kept as Float, unlike most sizes here. bodyWidth widens it to Double when it subtracts
     * leftOffset.
     */
    var chartWidthPx = 300f
    var chartHeightPx = 100f
    var lineWidth = 1.5f
        private set
    var backgroundStyle = LineStyle.primary()
        private set
    var gridWidth = dp(1.0)
        private set
    var showRsi = true
        private set
    var showMacd = true
        private set
    var showBollinger = true
        private set
    var showStochastic = true
        private set
    var showAtr = true
    var showObv = true
    var showGridLines = true
    var refreshInterval = dp(60.0)
    var tooltipOffset = 100.0
    var emptyLabel = "--"
        private set
    var markerRadius = dp(5.0)
        private set
    var showLabelsBelow = true
    var isShowTooltip = true
    var isShowBorder = true
    var showPlotArea = true
        private set
    var showLegendBox = true
        private set
    var showTitle = true
        private set
    var yAxisWidth = dp(25.0)
    var xAxisHeight = dp(25.0)
    var showDivider = true
        private set
    var popupLabelWidth = dp(10.0)
        private set
    var popupWidthRatio = 0.33
        private set
    var popupOffset = dp(25.0)
        private set
    var scaleStep = dp(0.5)
        private set
    var lineThickness = dp(1.0)
        private set
    var gridLineThickness = dp(1.0)
        private set
    var borderWidth = dp(1.0)
    var minTickSpacing = dp(5.0)
    var labelMargin = dp(5.0)
    var minBarSpacing = dp(0.5)

    init {
        dp(2.0)
        dp(5.0)
    }

    var zoomFactor = 1.15
        private set
    var panFactor = 0.8
        private set
    var decimalPlaces = 3
    var precision = 2
        private set
    var toolbarSize = dp(8.0)
    var axisStyle = LineStyle.primary()
    var borderStyle = LineStyle.secondary()
    var tickStyle = LineStyle.primary()
    var textStyle = LineStyle.tertiary()
    var accentStyle = LineStyle.accent()
    var candleUpStyle = LineStyle(color = 0x171A26)

    init {
        ArrayList<Any>()
    }

    var candleOutlineStyle = LineStyle.primary()
    var candleDownStyle = LineStyle(color = 0xEEBB02)
    var wickStyle = LineStyle(color = 0x151C33)
    var highlightStyle = LineStyle.primary()
    var tooltipStyle = LineStyle.primary()
    var legendStyle = LineStyle.primary()
    var ohlcStyle = LineStyle.primary()

    init {
        LineStyle(color = 0x5EA061)
    }

    var smaStyle = LineStyle(color = 0x151C33)
    var emaStyle = LineStyle(color = 0x151C33)
    var bollingerStyle = LineStyle(color = 0x151C33)
    var priceLineStyle = LineStyle.primary()

    init {
        LineStyle(color = 0x5EA061)
    }

    var useLogScale = true
    var backgroundFill = LineStyle(color = 0x959595, alpha = 0.8)
        private set
    var borderFill = LineStyle(color = 0x686868)
    var labelFill = LineStyle(color = 0x9C00E9)
    var gridFill = LineStyle(color = 0xFFFFFF)
    var plotFill = LineStyle(color = 0xFFA500)
    var panelFill = LineStyle(color = 0x00FF00)
        private set
    var hoverFill = LineStyle(color = 0xEBE658)
    var selectFill = LineStyle(color = 0xEBE658)
    var startLabel = "始点"
        private set
    var parallelLabel = "平行"
        private set
    var endLabel = "終点"
        private set
    var bandWidth = 120.0
    /**
     * Computed once, as 80.0, from the literal 120.0 and not from bandWidth. Assigning bandWidth
     * later leaves bandHeight unchanged.
     */
    var bandHeight = 120.0 * 2 / 3
    var showBandLabels = true
        private set
    var candleFill = LineStyle.neutral()
    var tickFill = LineStyle.neutral()
    var wickFill = LineStyle.accent()
        private set
    private val tooltipFontSize = dp(12.0)
    /**
     * Charts start as candles, and the private setter keeps outside code from switching the type.
     */
    var chartType: ChartType = ChartType.Candle
        private set
    var zoomStep = 5.0
        private set
    var enableZoom = true
        private set
    var enablePan = true
        private set
    var rsiLevelLow = 10.0
        private set
    var rsiLevelHigh = 4.0
        private set
    var zoomLimit = 1.1
        private set
    var cellStyle = LineStyle.neutral()
        private set
    var cellPadding = dp(12.0)
        private set

    /**
     * Each of these getters builds a fresh Font from the current fontFamily and the matching size.
     * A size set through the functions below shows on the next read.
     */
    val xLabelFont: Font
        get() = font(fontFamily, xLabelFontSize)
    val valueFont: Font
        get() = font(fontFamily, valueFontSize)
    val footerFont: Font
        get() = font(fontFamily, footerFontSize)
    val yLabelFont: Font
        get() = font(fontFamily, yLabelFontSize)
    val titleFont: Font
        get() = font(fontFamily, titleFontSize)
    val subtitleFont: Font
        get() = font(fontFamily, subtitleFontSize)
    val labelFont: Font
        get() = font(fontFamily, labelFontSize)
    val axisFont: Font
        get() = font(fontFamily, axisFontSize)
    val tooltipFont: Font
        get() = font(fontFamily, tooltipFontSize)
    val headerFont: Font
        get() = font(fontFamily, headerFontSize)

    /**
     * The value is stored as given, without dp, so callers pass pixels. The default, by contrast,
     * went through dp(12.0).
     */
    fun setTitleFontSize(value: Double) {
        titleFontSize = value
    }

    fun setSubtitleFontSize(value: Double) {
        subtitleFontSize = value
    }

    fun setAxisFontSize(value: Double) {
        axisFontSize = value
    }

    fun setLabelFontSize(value: Double) {
        labelFontSize = value
    }

    fun setHeaderFontSize(value: Double) {
        headerFontSize = value
    }

    /**
     * Returns the current accentStyle, so it follows any later assignment to that field.
     */
    fun getAccentColor(): LineStyle = accentStyle

    // Intentionally does nothing
    fun setReservedValue(value: Double) {
    }

    /*- Values ChartConstants sets for each chart, and those the chart view, cross line and sub
        chart dividers read -*/
    fun toDp(value: Double): Double = dp(value)

    /** The width a drawn line starts with. */
    fun defaultWidth(): Double = lineWidth.toDouble()
    /**
     * Same dp(60.0) default as candleSpacing, but stored as Float and without rounding.
     */
    var candleGap = dp(60.0).toFloat()
    var isShowZeroLine = false
    var xPad = 0.0
    var rightPad = dp(6.0)
    var minOffset = 0.0
    var maxOffset = 0.0
    var zeroOffset = dp(-3.0)
    var isShowStatus = false
    var bottomMargin = dp(5.0)
    var lineSpacing = dp(5.0)
    var widthRatio = 0.0
    var heightPad = 0.0
    var leftPad = dp(10.0)
    var topPad = dp(10.0)
    var bottomPad = dp(10.0)
    var tickSpacing = dp(10.0)
    var isShowCandle = true
    var axisLabelColor = LineStyle(0x8A8A99)
    var backgroundColor = LineStyle(0x12152E)
    var panelBackgroundColor = LineStyle(0x090A19)
    var chartHeight = 0.0
    /**
     * Read on every access, so it always matches leftPad.
     */
    val leftOffset: Double get() = leftPad
    /**
     * Float minus Double gives a Double. With chartWidthPx 300 and leftPad 10, this is 290.0.
     */
    val bodyWidth: Double get() = chartWidthPx - leftOffset
    var axisSpacing = 0.0
    var axisWidth = 0.0
    var volumeScale = 0.0
    var paddingRatio = dp(0.3)
    var crossHairColor = LineStyle(0x13A5ED)
    var highlightTextColor = LineStyle(0xEBE658)
    var isShowCrosshair = true
    var labelSpacing = dp(2.0)
    var topMargin = dp(2.0)
    var isShowMarkers = false
    var timeLabelColor = LineStyle(0x8A8A99)
    var crossHairLabelColor = LineStyle(0x13A5ED)
    var priceLabelColor = LineStyle(0x8A8A99)
    var selectedLabelColor = LineStyle(0x13A5ED)
    var markerSize = dp(6.0)
    var markerColor = LineStyle(0x13A5ED)
    var markerTextColor = LineStyle(0x8A8A99)
    var selectedMarkerColor = LineStyle(0x13A5ED)
    var selectedMarkerTextColor = LineStyle(0x8A8A99)
    var drawingLineColor = LineStyle(0x13A5ED)
    var drawingHandleColor = LineStyle(0x13A5ED)
    var labelHeight = dp(35.0)
    var labelWidth = 0.0
    var gridLineColor = LineStyle(0x1D1F39)
    var axisLineColor = LineStyle(0x1D1F39)
    var borderColor = LineStyle(0x151C33)
    var dividerColor = LineStyle(0x151C33)
    var legendBackgroundColor = LineStyle.transparent()
    var tooltipBorderColor = LineStyle(0x151C33)
    var separatorColor = LineStyle(0x151C33)
    var gridGap = dp(10.0)
    var tooltipTextColor = LineStyle.white()
    var legendTextColor = LineStyle.white()
    var tooltipBackgroundColor = LineStyle(0x171B35)
    var isShowSeries = true
    var isShowTimeLabels = true
    var isShowPriceLabels = true
    var isScalable = false
    var isShowCrosshairGrid = true
    var zoomInBackgroundColor = LineStyle(0x12152E, 0.9)
    var zoomInPadding = dp(2.0)
    var customLineEnable = false

    /**
     * Stores the Int as it is, without dp, replacing the dp(35.0) default. For example, 40 becomes
     * 40.0.
     */
    fun setLabelHeight(height: Int) {
        labelHeight = height.toDouble()
    }

    /**
     * Private, with explicit get and set functions instead of property accessors. magnetEnabled
     * below instead has a public getter and a private setter.
     */
    private var drawingItemEnabled = true
    private var zoomEnabled = true
    var magnetEnabled = true
        private set

    fun setDrawingItemEnabled(enabled: Boolean) {
        drawingItemEnabled = enabled
    }

    fun isDrawingItemEnabled() = drawingItemEnabled

    /**
     * Writes only zoomEnabled. The enableZoom property above is a separate field with a private
     * setter and is not changed here.
     */
    fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
    }

    fun isZoomEnabled() = zoomEnabled

    /**
     * setMagnet and isMagnetEnabled both go through this field, so all three accessors see the
     * same state.
     */
    fun setMagnetEnabled(enabled: Boolean) {
        magnetEnabled = enabled
    }

    /**
     * Forwards to setMagnetEnabled, so the two names behave the same.
     */
    fun setMagnet(enabled: Boolean) = setMagnetEnabled(enabled)

    fun isMagnetEnabled() = magnetEnabled

    /*- Cross line and sub chart divider -*/
    fun createFont(name: String, size: Double): Font = font(name, size)
    /**
     * These getters run dp again on every call instead of caching the result, so each call repeats
     * the conversion.
     */
    fun getCrossLineWidth(): Double = dp(1.0)
    fun getHitRadius(): Double = dp(10.0)
    fun getSpacingRate(): Double = 1.1
    fun getTextSize(): Double = dp(11.0)
    fun getPadding(): Double = dp(4.0)
    /**
     * Always returns true; no field controls it.
     */
    fun getScaleSubCharts(): Boolean = true
    fun getDefaultSubRate(): Double = 0.2
    fun getSubChartOffset(): Double = dp(6.0)
    fun getHitTolerance(): Double = dp(8.0)
    /**
     * Gets a style from LineStyle.LData.moveStyle on every call and does not keep it in a field.
     */
    fun getMoveColor(): LineStyle = LineStyle.LData.moveStyle()
    /**
     * Returns separatorColor itself, so assigning separatorColor changes what this getter returns.
     */
    fun getLineColor(): LineStyle = separatorColor
    fun getRateMargin(): Double = dp(20.0)
}
