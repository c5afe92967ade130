/*
 * Holds shared default periods, level values and visibility switches for technical indicators in
 * one singleton object. Members declared var can be changed at runtime, and every reader of the
 * object sees the change. Members declared val are fixed. Several upper fields repeat numbers from
 * the lower per-indicator block but are stored separately, so changing one leaves the other as it
 * was.
 */
package com.renlazo.chart.chart.ui.model.item

object IndicatorDefaults {
    /**
     * These three start off, while most show flags below start on.
     */
    var isShowAdx: Boolean = false
    var isShowAtr: Boolean = false
    var isShowObv: Boolean = false

    /**
     * The three periods ascend 5, 13, 25. Their isShow flags below are vals and cannot be switched
     * at runtime.
     */
    var shortPeriod: Int = 5
    var midPeriod: Int = 13
    var longPeriod: Int = 25

    val isShowShort: Boolean = true
    val isShowMid: Boolean = true
    val isShowLong: Boolean = true

    /**
     * These hold 10, 25 and 75, the same values as levelA to levelC below, but as separate fields.
     */
    var lineWidthA = 10

    var lineWidthB = 25

    var lineWidthC = 75

    val isShowBandA: Boolean = true
    val isShowBandB: Boolean = true

    val isShowBandC: Boolean = true
    var levelA: Int = 10
    var levelB: Int = 25
    var levelC: Int = 75

    val isShowLevelA: Boolean = true
    val isShowLevelB: Boolean = true
    val isShowLevelC: Boolean = true

    var windowSize: Int = 20

    val isShowWindow: Boolean = true

    var isShowSmoothing: Boolean = true
    var isShowSignal: Boolean = true
    var isShowHistogram: Boolean = true
    var signalPeriod: Int = 9
    var slowPeriod: Int = 26
    var fastPeriod: Int = 26
    val isShowFast: Boolean = true
    val isShowSlow: Boolean = true
    val isShowSignalLine: Boolean = true

    /**
     * These 12, 26 and 9 match macdShortPeriod, macdLongPeriod and macdSignalPeriod further down.
     */
    var fastEma: Int = 12
    var slowEma: Int = 26
    var signalEma: Int = 9

    val isShowEma: Boolean = true

    /**
     * All three default to 14.
     */
    var rsiPeriod: Int = 14
    var stochPeriod: Int = 14
    var adxPeriod: Int = 14
    var isShowRsi: Boolean = true

    var atrPeriod: Int = 14
    var cciPeriod: Int = 9
    var momentumPeriod: Int = 9

    var isShowMomentum: Boolean = true

    var isShowRoc: Boolean = true

    /**
     * These equal stochasticsKPeriod, stochasticsDPeriod and stochasticsSlowDPeriod below: 5, 3
     * and 3.
     */
    var kPeriod: Int = 5
    var dPeriod: Int = 3
    var slowingPeriod: Int = 3

    var isShowK: Boolean = true
    var isShowD: Boolean = true
    var isShowSlowing: Boolean = true

    /**
     * These 5, 9 and 13 differ from smaShortPeriod, smaMiddlePeriod and smaLongPeriod (5, 25, 75)
     * in the lower block.
     */
    var smaShort: Int = 5
    var smaMid: Int = 9
    var smaLong: Int = 13

    var isShowSmaShort: Boolean = true
    var isShowSmaMid: Boolean = true
    var isShowSmaLong: Boolean = true

    val deviationShort: Int = 5

    val upperBound: Int = 75
    val levelStep: Int = 15
    /**
     * Both are Doubles, and maxStep at 0.2 is ten times step at 0.02.
     */
    val step: Double = 0.02
    val maxStep: Double = 0.2

    /**
     * The values 25, 50 and 75 are spaced evenly by 25, and their show flags are fixed vals.
     */
    var levelD = 25
    var levelE = 50

    var levelF = 75

    val isShowLevelD: Boolean = true

    val isShowLevelE: Boolean = true

    val isShowLevelF: Boolean = true

    var fastStochPeriod = 14
    var slowStochPeriod = 9

    val isShowFastStoch: Boolean = true

    var lineA = 10
    val lineB = 14

    var lineC: Int = 10
    var lineD: Int = 20
    var lineE: Int = 10
    val lineF: Int = 9

    val isShowLineF: Boolean = true
    val lineG: Int = 6

    /*- Default periods and line switches of each technical, as ChartConstants.initIndicatorPeriods sets them -*/
    var smaShortPeriod = 5
    var smaMiddlePeriod = 25
    var smaLongPeriod = 75
    var wmaShortPeriod = 5
    var wmaMiddlePeriod = 25
    var wmaLongPeriod = 75
    var emaShortPeriod = 5
    var emaMiddlePeriod = 25
    var emaLongPeriod = 75
    var bollingerPeriod = 25
    /**
     * Of the three Bollinger bands, only the second starts visible.
     */
    var bollingerSigma1Visible = false
    var bollingerSigma2Visible = true
    var bollingerSigma3Visible = false
    /**
     * Base and span share the period 26, and conversion uses 9.
     */
    var ichimokuBasePeriod = 26
    var ichimokuConversionPeriod = 9
    var ichimokuSpanPeriod = 26
    var macdShortPeriod = 12
    var macdLongPeriod = 26
    var macdSignalPeriod = 9
    var stochasticsKPeriod = 5
    var stochasticsDPeriod = 3
    var stochasticsSlowDPeriod = 3
    /**
     * K and D lines start visible, and slow D starts hidden.
     */
    var stochasticsKVisible = true
    var stochasticsDVisible = true
    var stochasticsSlowDVisible = false
    var momentumSignalPeriod = 14
    var rsiShortPeriod = 9
    var rsiMiddlePeriod = 14
    var rsiLongPeriod = 22
    /**
     * Only the middle RSI line, period 14, starts visible. RCI further down instead starts with
     * its short and long lines shown and its middle line hidden.
     */
    var rsiShortVisible = false
    var rsiMiddleVisible = true
    var rsiLongVisible = false
    var rocPeriod = 10
    var dmiPeriod = 11
    var dmiAdxPeriod = 4
    var dmiAdxrPeriod = 4
    /**
     * +DI and -DI start visible and ADX hidden. dmiAdxPeriod and dmiAdxrPeriod both default to 4.
     */
    var dmiPlusDiVisible = true
    var dmiMinusDiVisible = true
    var dmiAdxVisible = false
    var wmsrPeriod = 10
    var kriShortPeriod = 25
    var kriMiddlePeriod = 50
    var kriLongPeriod = 75
    var psychologicalPeriod = 10
    var rciShortPeriod = 9
    var rciMiddlePeriod = 13
    var rciLongPeriod = 26
    var rciShortVisible = true
    var rciMiddleVisible = false
    var rciLongVisible = true
}
