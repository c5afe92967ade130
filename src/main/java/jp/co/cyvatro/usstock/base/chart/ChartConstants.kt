/*
 * Sets up the chart library's global styles, indicator periods, marker icons and axis-label
 * callbacks, and builds the ChartConfig objects that the main, sub and plain charts draw with.
 * initAll has to run before any chart reads ChartStyle, IndicatorDefaults or ChartDateFormat. Each
 * config builder starts from a fresh ChartConfig, usually merges the saved items from baseConfig
 * into it, then lays the shared dark style over it and finally applies its own overrides, so later
 * steps win where fields overlap. baseConfig and the lazily filled sub-chart rate map are
 * process-wide state. fetchHash returns a cached per-screen hash, or fetches one and stores it
 * back.
 */
package jp.co.cyvatro.usstock.base.chart

import androidx.core.content.ContextCompat
import com.renlazo.chart.chart.ui.core.ChartLayout
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.common.ChartDateFormat
import com.renlazo.chart.chart.ui.model.Period
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.chart.ui.model.ChartConfig
import com.renlazo.chart.chart.ui.model.DrawingType
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.chart.ui.model.item.IndicatorDefaults
import com.renlazo.chart.chart.ui.model.item.NamedItem
import com.renlazo.chart.util.LogUtil
import kotlin.coroutines.cancellation.CancellationException
import app.context.AppContext
import app.chart.canvas.LineStyle
import app.ContextHolder
import app.util.count
import app.util.subString
import app.util2.DeviceInfo
import app.util2.Logger
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.chart.entity.config.FxChartBaseConfig
import jp.co.cyvatro.usstock.base.chart.entity.config.FxChartConfig
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.repository2.RestfulRepository
import jp.co.cyvatro.usstock.stock.remote.StockDataSource
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.view.smart.TypefaceCache

object ChartConstants {

    /**
     * Holds the saved chart items that createMainConfig and createSubChartConfig merge into each
     * new config; saveConfig replaces and persists them.
     */
    private val baseConfig: FxChartBaseConfig = FxChartBaseConfig()

    private fun applyDefaults(config: ChartConfig) {
    }

    /**
     * Every builder calls this, so a value set here reaches all chart variants unless a builder
     * overrides it afterwards. Each color lookup dereferences AppContext.context with !!, so this
     * throws if it runs before that context is set.
     */
    private fun applyCommonStyle(config: ChartConfig) {
        val crosshairColor = ContextCompat.getColor(AppContext.context!!, R.color.hex_13A5ED)
        val darkAxisTextColor = ContextCompat.getColor(AppContext.context!!, R.color.hex_8A8A99)

        config.borderWidth = config.toDp(1.0)
        config.isShowGrid = true
        config.candleSpacing = config.toDp(60.0)
        config.candleGap = config.toDp(60.0).toFloat()
        config.maxValue = config.toDp(10_000.0)
        config.isShowZeroLine = false
        config.xPad = 0.0
        config.rightPad = config.toDp(6.0)
        config.minOffset = 0.0
        config.maxOffset = 0.0
        config.offsetX = 0.0
        config.zeroOffset = config.toDp(-3.0)
        config.isShowStatus = false
        config.isShowLegend = true
        config.bottomMargin = config.toDp(5.0)
        config.lineSpacing = config.toDp(5.0)
        config.isShowBorder = false
        // Both pads scale with the screen, e.g. a screen height of 1136 gives widthRatio 1136 * 20
        // / 568 = 40, and a screen width of 640 gives heightPad 640 * 40 / 320 = 80.
        config.widthRatio = DeviceInfo.getScreenHeight() * 20.0 / 568
        config.heightPad = DeviceInfo.getScreenWidth() * 40.0 / 320
        config.leftPad = config.toDp(10.0)
        config.topPad = config.toDp(10.0)
        config.bottomPad = config.toDp(10.0)
        config.tickSpacing = config.toDp(10.0)
        config.isShowCandle = false
        config.isShowPriceLine = false
        config.axisLabelColor = LineStyle(darkAxisTextColor)
        val darkBackgroundColor = ContextCompat.getColor(AppContext.context!!, R.color.hex_12152E)
        config.backgroundColor = LineStyle(darkBackgroundColor)
        val darkPanelColor = ContextCompat.getColor(AppContext.context!!, R.color.hex_090A19)
        config.panelBackgroundColor = LineStyle(darkPanelColor)
        // createConfig later resets this to 0.0, so only the builders that keep it get the current
        // layout height.
        config.chartHeight = ChartLayout.currentSize().height
        // bodyWidth = chartWidth - leftOffset
        val bodyWidth = DeviceInfo.getScreenWidth() - config.leftOffset
        config.axisSpacing = bodyWidth/12 // x-axis unit width
        config.axisWidth = bodyWidth/100 // x-axis width
        config.volumeScale = bodyWidth/50 // Volume scale height
        config.paddingRatio = config.toDp(0.3)
        config.crossHairColor = LineStyle(crosshairColor)
        config.highlightTextColor = LineStyle(15459928)
        config.isShowCrosshair = true
        config.labelSpacing = config.toDp(2.0)
        config.topMargin = config.toDp(2.0)
        config.isShowMarkers = false
        config.timeLabelColor = LineStyle(darkAxisTextColor)
        config.crossHairLabelColor = LineStyle(crosshairColor)
        config.priceLabelColor = LineStyle(darkAxisTextColor)
        config.selectedLabelColor = LineStyle(crosshairColor)
        config.markerSize = config.toDp(6.0)
        config.markerColor = LineStyle(crosshairColor)
        config.markerTextColor = LineStyle(darkAxisTextColor)
        config.selectedMarkerColor = LineStyle(crosshairColor)
        config.selectedMarkerTextColor = LineStyle(darkAxisTextColor)
        config.drawingLineColor = LineStyle(crosshairColor)
        config.drawingHandleColor = LineStyle(crosshairColor)
        config.labelHeight = config.toDp(35.0)
        // This reads the config's own bodyWidth property, not the local bodyWidth computed above.
        config.labelWidth = config.bodyWidth * 2 / 3
        config.gridLineColor = LineStyle(1908537)
        config.axisLineColor = LineStyle(1908537)
        config.borderColor = LineStyle(1383475)
        config.dividerColor = LineStyle(1383475)
        config.legendBackgroundColor = LineStyle.transparent()
        config.tooltipBorderColor = LineStyle(1383475)
        config.separatorColor = LineStyle(1383475)
        config.gridGap = config.toDp(10.0)
        config.tooltipTextColor = LineStyle.white()
        config.legendTextColor = LineStyle.white()
        val darkGridColor = ContextCompat.getColor(AppContext.context!!, R.color.hex_171B35)
        config.tooltipBackgroundColor = LineStyle(darkGridColor)
    }

    // The date digits compared with the current time and the start of the digits checked against the unit
    private fun isEnableAxis(chartAshiTypeUnit: AshiTypeUnit, centerTimeLabel: String, nowDateTime: String?): Boolean {
        // With no current time every label stays visible.
        val now = nowDateTime ?: return true;

        // digitNum is how many leading characters are compared with the current time; minNum is
        // where the numeric field tested against the unit begins. For minute both are 12 and 10,
        // so characters 10 to 12 become that field.
        val digitNum = when (chartAshiTypeUnit.ashiType) {
            Period.minute -> 12
            Period.hour -> 10
            Period.day -> 8
            Period.week -> 8
            Period.month -> 6
            else -> 0
        }
        val minNum = when (chartAshiTypeUnit.ashiType) {
            Period.minute -> 10
            Period.hour -> 8
            Period.day -> 6
            Period.week,
            Period.month,
            -> 4
            else -> 0
        }
        // The current time string must have at least digitNum characters, because slice throws on
        // a shorter string.
        val nowDate = now.slice(0 until digitNum)
        val centerDate = centerTimeLabel.subString(0 until digitNum)
        val nowMin = centerTimeLabel.subString(minNum until digitNum).toInt()
        // A label whose leading digits match the current time is hidden.
        if (nowDate == centerDate) {
            return false
        }
        // The field is tested against the first entry of the period's own units list, not against
        // the unit of chartAshiTypeUnit. If that entry is 5 for minutes, a field of 35 passes and
        // 37 is hidden.
        if (nowMin % chartAshiTypeUnit.ashiType.units[0] != 0) {
            return false
        }
        return true
    }

    private fun timeToString(nowDateTime: String?, period: Period): String {
        // A null time gives an empty label rather than an error.
        if (nowDateTime === null) return "";
        // This `when` has no else branch, so adding a Period entry stops this from
        // compiling until the entry gets a format.
        return when (period) {
            Period.minute,
            Period.hour,
            -> {
                // For minute and hour, strings shorter than 12 characters give an empty label;
                // otherwise characters 8 to 10 and 10 to 12 are joined with a colon.
                if (nowDateTime.count() >= 12)
                    nowDateTime.subString(8 until 10) + ":" + nowDateTime.subString(10 until 12)
                else ""
            }
            // The day, week and month branches do no length check, so the string must be long
            // enough for the slices they take.
            Period.day,
            Period.week,
            -> nowDateTime.subString(4 until 6) + "/" + nowDateTime.subString(6 until 8)
            Period.month,
            -> nowDateTime.subString(2 until 4) + "/" + nowDateTime.subString(4 until 6)
        }
    }

    /**
     * Starts from the full main config, so it keeps the merged items and the common style, and
     * only hides the series and every label.
     */
    fun createPlainConfig(): ChartConfig {
        val config = createMainConfig()
        config.isShowSeries = false
        config.isShowAxisLabels = false
        config.isShowTimeLabels = false
        config.isShowPriceLabels = false
        return config
    }

    /**
     * applyCommonStyle runs after the merge, so its values replace any overlapping merged ones.
     * The background is set after that call because the common style would otherwise overwrite it.
     */
    fun createSubChartConfig(): ChartConfig {
        val config = ChartConfig()
        baseConfig.items.combineChartConfig(config)
        config.decimalPlaces = 2
        applyCommonStyle(config)
        config.isShowTooltip = false
        config.isShowVolume = true
        config.backgroundColor = LineStyle(ContextCompat.getColor(AppContext.context!!, R.color.horizontal_chart_bg))
        return config
    }

    /**
     * reset runs last, after the four steps that fill the library's global style, formatter and
     * indicator settings.
     */
    fun initAll() {
        initMarkerIcons()
        initAxisCallbacks()
        initCandleColors()
        initMainChart()
        initIndicatorPeriods()
        reset()
    }

    private fun initMainChart() {
        ChartStyle.apply {
            backgroundColor = LineStyle(0, 0.0)
            // The typeface is looked up by the key ("number", false); the map lookup gives null if
            // that key is absent.
            typeface = TypefaceCache.getTypefaces()[Pair("number", false)]
            crosshairEnabled = true
            // By default the main chart shows SMA and the sub chart shows volume.
            mainIndicators = listOf(ChartItemType.SMA)
            subIndicators = listOf(ChartItem.VOLUME)
            volumeLineColor = LineStyle(13747230)
            obvColor = LineStyle(3376895)

            smaShortColor = LineStyle(13747230)
            smaMiddleColor = LineStyle(16746668)
            smaLongColor = LineStyle(3376895)

            // WMA and EMA lines share the SMA line colors
            wmaShortColor = smaShortColor
            wmaMiddleColor = smaMiddleColor
            wmaLongColor = smaLongColor
            emaShortColor = smaShortColor
            emaMiddleColor = smaMiddleColor
            emaLongColor = smaLongColor

            highlightColor = LineStyle(16773978, 0.3)
            fontSize = 24

            bollingerMiddleColor = LineStyle(9079449)
            bollingerSigma1Color = LineStyle(3376895)
            bollingerSigma2Color = LineStyle(104308)
            bollingerSigma3Color = LineStyle(13747230)
            ichimokuConversionColor = LineStyle(13747230)
            ichimokuBaseColor = LineStyle(16746668)
            ichimokuSpanAColor = LineStyle(16142600)
            ichimokuSpanBColor = LineStyle(104308)
            ichimokuCloudColor = LineStyle(15395314, 0.2)
            ichimokuLaggingColor = LineStyle(3376895)
            envelopeUpperColor = LineStyle(13747230, 0.5)
            envelopeLowerColor = LineStyle(13747230, 0.5)
            macdColor = LineStyle(13747230)
            macdSignalColor = LineStyle(3376895)
            macdHistColor = LineStyle(13747230)
            macdHistUpColor = LineStyle(16142600, 0.5)
            macdHistDownColor = LineStyle(104308, 0.5)
            stochKColor = LineStyle(13747230)
            stochDColor = LineStyle(16746668)
            slowStochColor = LineStyle(3376895)
            momentumColor = LineStyle(13747230)
            momentumSignalColor = LineStyle(3376895)
            rsiShortColor = LineStyle(13747230)
            rsiMiddleColor = LineStyle(16746668)
            rsiLongColor = LineStyle(3376895)
            rocColor = LineStyle(16746668)
            plusDiColor = LineStyle(13747230)
            minusDiColor = LineStyle(16746668)
            adxColor = LineStyle(3376895)
            adxrColor = LineStyle(104308)
            williamsColor = LineStyle(16746668)
            kriShortColor = LineStyle(13747230)
            kriMiddleColor = LineStyle(16746668)
            kriLongColor = LineStyle(3376895)
            psychologicalColor = LineStyle(16746668)
            rciShortColor = LineStyle(13747230)
            rciMiddleColor = LineStyle(16746668)
            rciLongColor = LineStyle(3376895)

            // Price labels are formatted through a function reference to
            // PriceFormatter.formatAbbreviated.
            labelFormatter = PriceFormatter::formatAbbreviated
        }
    }

    /**
     * Sets the default look-back lengths for each indicator and which of its lines start visible.
     * For example, only the middle Bollinger band of the three is visible, and of the three RSI
     * lines only the middle one is visible.
     */
    private fun initIndicatorPeriods() {
        IndicatorDefaults.apply {
            smaShortPeriod = 5
            smaMiddlePeriod = 25
            smaLongPeriod = 75
            wmaShortPeriod = 5
            wmaMiddlePeriod = 25
            wmaLongPeriod = 75
            emaShortPeriod = 5
            emaMiddlePeriod = 25
            emaLongPeriod = 75
            bollingerPeriod = 25
            bollingerSigma1Visible = false
            bollingerSigma2Visible = true
            bollingerSigma3Visible = false
            ichimokuBasePeriod = 26
            ichimokuConversionPeriod = 9
            ichimokuSpanPeriod = 26
            macdShortPeriod = 12
            macdLongPeriod = 26
            macdSignalPeriod = 9
            stochasticsKPeriod = 5
            stochasticsDPeriod = 3
            stochasticsSlowDPeriod = 3
            stochasticsKVisible = true
            stochasticsDVisible = true
            stochasticsSlowDVisible = false
            momentumPeriod = 14
            momentumSignalPeriod = 14
            rsiShortPeriod = 9
            rsiMiddlePeriod = 14
            rsiLongPeriod = 22
            rsiShortVisible = false
            rsiMiddleVisible = true
            rsiLongVisible = false
            rocPeriod = 10
            cciPeriod = 20
            dmiPeriod = 11
            dmiAdxPeriod = 4
            dmiAdxrPeriod = 4
            dmiPlusDiVisible = true
            dmiMinusDiVisible = true
            dmiAdxVisible = false
            wmsrPeriod = 10
            kriShortPeriod = 25
            kriMiddlePeriod = 50
            kriLongPeriod = 75
            psychologicalPeriod = 10
            rciShortPeriod = 9
            rciMiddlePeriod = 13
            rciLongPeriod = 26
            rciShortVisible = true
            rciMiddleVisible = false
            rciLongVisible = true
        }
    }

    /**
     * The library calls these two private functions for each time-axis label: one builds the label
     * text and the other decides whether it is drawn.
     */
    private fun initAxisCallbacks() {
        ChartDateFormat.apply {
            customLabelFormatter = ::timeToString
            customLabelVisibility = ::isEnableAxis
        }
    }

    /**
     * Each call builds a new list, so callers may change it without touching other callers. The
     * 60-minute entry is a minute unit, and getUnitLabel turns it into "60分".
     */
    fun getChartAshiTypeUnits() = arrayListOf(
        AshiTypeUnit(Period.minute, 5),
        AshiTypeUnit(Period.minute, 60),
        AshiTypeUnit(Period.day, 1),
        AshiTypeUnit(Period.week, 1),
    )

    /**
     * The four units the multi chart shows until the user picks others.
     */
    fun getDefaultMultiChartAshiType() = getChartAshiTypeUnits()

    /**
     * Gives the items currently held by baseConfig, the same ones the config builders merge.
     */
    fun getChartConfig(): FxChartConfig {
        return baseConfig.`items`
    }

    /**
     * Each call builds a new list of the six overlays the main chart offers.
     */
    fun getMainChartItems(): ArrayList<ChartItemType> {
        return arrayListOf<ChartItemType>(
            ChartItemType.SMA,
            ChartItemType.WMA,
            ChartItemType.EMA,
            ChartItemType.BOLLINGER_BAND,
            ChartItemType.ENV,
            ChartItemType.ICHIMOKU,
        )
    }

    /**
     * Same as the volume variant below except that VOLUME, OBV, ROC and CCI are left out.
     */
    fun getSubChartItems(): ArrayList<ChartItem> {
        return arrayListOf<ChartItem>(
            ChartItem.MACD,
            ChartItem.STOCHASTICS,
            ChartItem.MOMENTUM,
            ChartItem.RSI,
            ChartItem.DMI_ADX,
            ChartItem.WMSR,
            ChartItem.MOVING_AVERAGE_DIFFERENCE,
            ChartItem.PSYCHOLOGICAL,
            ChartItem.RCI,
        )
    }

    fun getSubChartItemsWithVolume(): ArrayList<ChartItem> {
        return arrayListOf<ChartItem>(
            ChartItem.VOLUME,
            ChartItem.OBV,
            ChartItem.MACD,
            ChartItem.STOCHASTICS,
            ChartItem.MOMENTUM,
            ChartItem.RSI,
            ChartItem.ROC,
            ChartItem.CCI,
            ChartItem.DMI_ADX,
            ChartItem.WMSR,
            ChartItem.MOVING_AVERAGE_DIFFERENCE,
            ChartItem.PSYCHOLOGICAL,
            ChartItem.RCI,
        )
    }

    /**
     * The six drawing tools offered, in menu order.
     */
    fun getLineTypes(): ArrayList<DrawingType> {
        return arrayListOf<DrawingType>(
            DrawingType.TREND_LINE,
            DrawingType.VERTICAL_LINE,
            DrawingType.HORIZONTAL_LINE,
            DrawingType.CHANNEL_LINE,
            DrawingType.TRISECTION_LINE,
            DrawingType.FIBONACCI_RETRACEMENT,
        )
    }


    private fun reset() {

    }

    /**
     * As a data class, equality and hashCode come from size and isPortrait, which lets it serve as
     * a HashMap key. Both fields are var, so a key must not be changed after it has been put in
     * the map or lookups will miss it.
     */
    private data class SubTechLineRateKey(var size: Int, var isPortrait: Boolean) : Storable

    /**
     * Filled on the first call to getSubTechLineRates and never cleared in this file.
     */
    private val subTechLineRates = HashMap<SubTechLineRateKey, ArrayList<Double>>()

    // Divides each rate by the sum of the main chart rate and all given rates
    private fun normalizeRates(
        chartRate: Double,
        rates: ArrayList<Double>
    ): ArrayList<Double> {
        // Example: a chart rate of 18.0 with rates [11.0] gives a sum of 29.0 and a result of
        // [11/29], about 0.379. An empty list gives an empty result.
        var result = ArrayList<Double>()
        val sum = chartRate + rates.sum()
        var str = ""
        rates.forEach {
            str += " " + it
            result.add(it / sum)
        }
        return result
    }

    // Sub chart height rates, keyed by sub chart index and orientation
    private fun getSubTechLineRates(): HashMap<SubTechLineRateKey, ArrayList<Double>> {
        // Only six keys exist: sizes 0 to 2, each in portrait and in landscape. Portrait entries
        // hold three values of 0.22/0.36, about 0.611 each. Landscape sizes 0 and 2 hold three
        // values of 0.275, and landscape size 1 holds one value of about 0.379.
        if (subTechLineRates.isEmpty()) {
            subTechLineRates[SubTechLineRateKey(0, true)] =
                arrayListOf(0.22/0.36, 0.22/0.36, 0.22/0.36)
            subTechLineRates[SubTechLineRateKey(1, true)] =
                arrayListOf(0.22/0.36, 0.22/0.36, 0.22/0.36)
            subTechLineRates[SubTechLineRateKey(2, true)] =
                arrayListOf(0.22/0.36, 0.22/0.36, 0.22/0.36)
            subTechLineRates[SubTechLineRateKey(0, false)] =
                arrayListOf(0.275, 0.275, 0.275)
            subTechLineRates[SubTechLineRateKey(1, false)] =
                normalizeRates(18.0, arrayListOf(11.0))
            subTechLineRates[SubTechLineRateKey(2, false)] =
                arrayListOf(0.275, 0.275, 0.275)
        }
        return subTechLineRates
    }

    /**
     * Looks up the rates for the sub-chart count and orientation. A key outside the six stored
     * ones, such as size 3, falls back to ChartStyle.bandFactors and logs an error instead of
     * failing.
     */
    fun applySubChartRates(config: ChartConfig, size: Int, isPortrait: Boolean) {
        val key = SubTechLineRateKey(size, isPortrait)
        val rates = getSubTechLineRates()[key]
        if (rates == null) {
            config.subChartHeightRates = ChartStyle.bandFactors
            Logger.error(
                "subChartHeightRates",
                "can't get rate:" + key
            )
            return
        }
        config.subChartHeightRates = rates
    }

    /**
     * Does not merge the base items, and turns off every label and the crosshair grid. chartHeight
     * is set to 0.0 after applyCommonStyle, so the layout height from that call is discarded.
     */
    fun createConfig(forMobile: Boolean): ChartConfig {
        val config = ChartConfig()
        config.decimalPlaces = 2
        applyCommonStyle(config)
        config.isShowCrosshairGrid = false
        config.offsetY = 0.0
        config.isShowAxisLabels = false
        config.isShowPriceLabels = false
        config.isShowTimeLabels = false
        config.chartHeight = 0.0
        return config
    }

    /**
     * Order matters: the merged items come first, so applyCommonStyle and the three overrides
     * after it replace any overlapping values, while fields that the common style does not touch
     * keep their merged values.
     */
    fun createMainConfig(): ChartConfig {
        val config = ChartConfig()
        baseConfig.`items`.combineChartConfig(config)
        applyDefaults(config)
        config.decimalPlaces = 2
        applyCommonStyle(config)
        config.isShowTooltip = false
        config.isShowVolume = false
        config.isScalable = true
        return config
    }

    fun heightFromWidth(width: Int = DeviceInfo.getScreenWidth()): Int {
        // 16:9 aspect ratio
        return width * 9 / 16
    }

    fun getItemLabel(chartItem: NamedItem): String {
        // Matches by equality against members of both ChartItemType and ChartItem. Any other
        // NamedItem falls back to its own displayName.
        return when (chartItem) {
            ChartItemType.SMA -> "単純移動平均線(MA)"
            ChartItemType.WMA -> "加重移動平均線(WMA)"
            ChartItemType.EMA -> "指数移動平均線(EMA)"
            ChartItemType.BOLLINGER_BAND -> "ボリンジャーバンド(BOLL)"
            ChartItemType.ICHIMOKU -> "一目均衡表(IC)"
            ChartItemType.ENV -> "エンベロープ(ENV)"
            ChartItem.VOLUME -> "出来高(VOL)"
            ChartItem.RSI -> "相対性指数(RSI)"
            ChartItem.CCI -> "コモディティﾁｬﾈﾙｲﾝﾃﾞｯｸｽ(CCI)"
            ChartItem.STOCHASTICS -> "ストキャスティクス(STOCH)"
            ChartItem.MACD -> "MACD"
            ChartItem.MOMENTUM -> "モメンタム(MOM)"
            ChartItem.DMI_ADX -> "DMI"
            ChartItem.WMSR -> "ウィリアムズ%R(WMSR)"
            ChartItem.MOVING_AVERAGE_DIFFERENCE -> "単純移動平均乖離率(KRI)"
            ChartItem.PSYCHOLOGICAL -> "サイコロジカルライン(PL)"
            ChartItem.RCI -> "RCI"
            ChartItem.ROC -> "価格変動(ROC)"
            ChartItem.OBV -> "オンバランスボリューム(OBV)"
            else -> chartItem.displayName
        }
    }

    fun getUnitLabel(chartAshiTypeUnit: AshiTypeUnit): String {
        return when (chartAshiTypeUnit.ashiType) {
            // Minute labels append the unit to "分", e.g. 5 gives "5分". A one-hour unit is shown as
            // "60分" so it reads like the minute labels, and other hour units use "時間". Day, week
            // and month labels ignore the unit.
            Period.minute -> chartAshiTypeUnit.unit.toString() + "分"
            Period.hour -> {
                if (chartAshiTypeUnit.unit == 1) {
                    "60分"
                } else {
                    chartAshiTypeUnit.unit.toString() + "時間"
                }
            }
            Period.day -> "日"
            Period.week -> "週"
            Period.month -> "月"
            else -> ""
        }
    }

    /**
     * The new items are persisted right away, and createMainConfig and createSubChartConfig merge
     * them from their next call on.
     */
    fun saveConfig(newFxChartConfig: FxChartConfig) {
        baseConfig.`items` = newFxChartConfig
        baseConfig.save()
    }

    private fun initMarkerIcons() {
        ChartStyle.apply {
            priceMarkerIcon = R.drawable.icon_price_marker_blue
            priceMarkerActiveIcon = R.drawable.icon_price_marker_yellow
            horizontalMarkIcon = R.drawable.icon_horizontal_mark_off
            timeMarkerIcon = R.drawable.icon_time_marker_blue
            // The active and inactive time markers use the same drawable, and the high and low
            // markers reuse the inactive price marker.
            timeMarkerActiveIcon = R.drawable.icon_time_marker_blue
            verticalMarkIcon = R.drawable.icon_vertical_mark_off
            highPriceMarkerIcon = R.drawable.icon_price_marker_blue
            lowPriceMarkerIcon = R.drawable.icon_price_marker_blue
        }
    }

    /**
     * These colors read the context through ContextHolder with !!, so this throws if that context
     * is not yet set.
     */
    private fun initCandleColors() {
        ChartStyle.apply {
            upColor = LineStyle(ContextCompat.getColor(ContextHolder.getContext()!!, R.color.color_chart_candle_up))
            downColor = LineStyle(ContextCompat.getColor(ContextHolder.getContext()!!, R.color.color_chart_candle_down))
            volumeUpColor = LineStyle(ContextCompat.getColor(ContextHolder.getContext()!!, R.color.color_chart_candle_up))
            volumeDownColor = LineStyle(ContextCompat.getColor(ContextHolder.getContext()!!, R.color.color_chart_candle_down))
        }
    }

    /**
     * A non-blank cached hash is returned at once. Otherwise only INDEX, INDEX_DELAY and STOCK
     * fetch from the network; any other screen type, or null, gets back the cached value
     * unchanged, which may be null or blank.
     */
    suspend fun fetchHash(serreisInfo: ChartSeriesInfo, screenType: ScreenType?): String? {
        val accountCategory = serreisInfo.source.code
        var hash: String? = AppCacheStore.getScreenHash(screenType, accountCategory)
        if (hash.isNullOrBlank().not()) return hash
        if (screenType != ScreenType.INDEX
            && screenType != ScreenType.INDEX_DELAY
            && screenType != ScreenType.STOCK
        ) {
            return hash
        }

        try {
            // STOCK stores the whole fetched result as the index hash and keeps its hashValue. The
            // index types store the indicator hash under the delay flag and account category. If
            // successData is null, hash keeps the cached value.
            if (screenType == ScreenType.STOCK) {
                RestfulRepository.fetchCandleHash()
                    .successData
                    ?.let {
                        AppCacheStore.indexHash = it
                        hash = it.hashValue
                    }
            } else {
                StockDataSource.fetchIndicatorChartHash(accountCategory)
                    .successData?.let {
                        val stockHash = it.getIndicatorChartHash?.hashValue
                        val isDelay = screenType == ScreenType.INDEX_DELAY
                        AppCacheStore.putIndicatorValue(stockHash, isDelay, accountCategory)
                        hash = stockHash
                    }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtil.logError("hash error", "get ${screenType?.name} failed, ${e.message}")
        }

        return hash
    }

}
