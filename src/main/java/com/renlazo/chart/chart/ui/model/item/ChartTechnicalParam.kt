/*
 * Keeps indicator parameters for one Period in a LocalSetting named "TechnicalParam" plus the
 * period's rawValue, such as "TechnicalParamday", so each period has its own store. DEFAULTS lists
 * every key with a lambda giving its default, and the typed getters pass that default as the
 * fallback, so a key never set, or removed, reads its default. items walks DEFAULTS to snapshot
 * all current values, which overwriteItems writes into another param; toDefault clears one
 * indicator's keys by its PREFIXES entry. Each property reads and writes one key named like
 * itself.
 */
package com.renlazo.chart.chart.ui.model.item

import com.renlazo.chart.chart.ui.model.Period
import com.renlazo.chart.util.LocalSetting

/**
 * The technical parameters of one candle period, kept as "TechnicalParam" plus the period name.
 * A key never set reads its default from IndicatorDefaults.
 */
class ChartTechnicalParam(val period: Period) : LocalSetting("TechnicalParam" + period.rawValue) {

    /**
     * Every key with its current value.
     */
    val items: Map<String, Any>
        get() = DEFAULTS.keys.associateWith { key -> value(key) }

    /**
     * Runs the key's default lambda and lets the default's runtime type pick the typed getter, so
     * how a key is read is decided by DEFAULTS alone. For example "multiSMALineCount" has the
     * default 6, an Int, so this reads getInt("multiSMALineCount", 6). A default of any other type
     * is returned as is, without reading storage. getValue throws for a key outside DEFAULTS;
     * items only passes keys taken from DEFAULTS.
     */
    private fun value(key: String): Any = when (val d = DEFAULTS.getValue(key)()) {
        is Int -> getInt(key, d)
        is Boolean -> getBool(key, d)
        is Double -> getDouble(key, d)
        else -> d
    }

    /**
     * Falls back to the key's DEFAULTS value, or to 0 when the key is absent there or its default
     * is not an Int, then defers to the two-argument overload; getInt("sma1Span") thus yields
     * IndicatorDefaults.smaShortPeriod while unset.
     */
    fun getInt(key: String): Int = getInt(key, DEFAULTS[key]?.invoke() as? Int ?: 0)

    /**
     * Same fallback rule as getInt, with false for a missing or non-Boolean default.
     */
    fun getBool(key: String): Boolean = getBool(key, DEFAULTS[key]?.invoke() as? Boolean ?: false)

    /**
     * Same fallback rule as getInt, with 0.0 for a missing or non-Double default; an Int default
     * such as 25 does not count as a Double here.
     */
    fun getDouble(key: String): Double = getDouble(key, DEFAULTS[key]?.invoke() as? Double ?: 0.0)

    /**
     * Puts every key of [item] back to its default. The keys are kept per period, so [period]
     * names the one this param holds.
     */
    fun toDefault(item: NamedItem, period: Period) {
        // A missing prefix ends the call with no key removed.
        val prefix = PREFIXES[item] ?: return
        // Removes only DEFAULTS keys starting with the prefix, so they read their defaults again.
        // The match is case sensitive and anchored at the start: "sma" takes sma1On through
        // sma3Span but not multiSMALineCount, while "envelop" takes envelopSpanOn, envelopeSpan
        // and envelopeDeviation.
        DEFAULTS.keys.filter { it.startsWith(prefix) }.forEach { remove(it) }
    }

    /**
     * Copies every value of [other] into this param.
     */
    fun overwriteItems(other: ChartTechnicalParam) {
        // The snapshot already holds defaults for keys other never set; each value is written by
        // its runtime type and any that is not Int, Boolean or Double is skipped. Every such key
        // is therefore written here, including ones other only read from DEFAULTS.
        other.items.forEach { (key, value) ->
            when (value) {
                is Int -> setInt(key, value)
                is Boolean -> setBool(key, value)
                is Double -> setDouble(key, value)
            }
        }
    }

    /**
     * Each property uses its own name as the key. A new property needs a matching DEFAULTS entry,
     * or its getter falls back to 0, false or 0.0 and items, overwriteItems and toDefault skip it;
     * toDefault also needs the indicator's prefix in PREFIXES.
     */
    var sma1On: Boolean
        get() = getBool("sma1On")
        set(value) = setBool("sma1On", value)

    var sma1Span: Int
        get() = getInt("sma1Span")
        set(value) = setInt("sma1Span", value)

    var sma2On: Boolean
        get() = getBool("sma2On")
        set(value) = setBool("sma2On", value)

    var sma2Span: Int
        get() = getInt("sma2Span")
        set(value) = setInt("sma2Span", value)

    var sma3On: Boolean
        get() = getBool("sma3On")
        set(value) = setBool("sma3On", value)

    var sma3Span: Int
        get() = getInt("sma3Span")
        set(value) = setInt("sma3Span", value)

    /**
     * WMA and EMA repeat the SMA shape, three on flags with spans, flags on by default, cleared by
     * the prefixes "wma" and "ema".
     */
    var wma1On: Boolean
        get() = getBool("wma1On")
        set(value) = setBool("wma1On", value)

    var wma1Span: Int
        get() = getInt("wma1Span")
        set(value) = setInt("wma1Span", value)

    var wma2On: Boolean
        get() = getBool("wma2On")
        set(value) = setBool("wma2On", value)

    var wma2Span: Int
        get() = getInt("wma2Span")
        set(value) = setInt("wma2Span", value)

    var wma3On: Boolean
        get() = getBool("wma3On")
        set(value) = setBool("wma3On", value)

    var wma3Span: Int
        get() = getInt("wma3Span")
        set(value) = setInt("wma3Span", value)

    var ema1On: Boolean
        get() = getBool("ema1On")
        set(value) = setBool("ema1On", value)

    var ema1Span: Int
        get() = getInt("ema1Span")
        set(value) = setInt("ema1Span", value)

    var ema2On: Boolean
        get() = getBool("ema2On")
        set(value) = setBool("ema2On", value)

    var ema2Span: Int
        get() = getInt("ema2Span")
        set(value) = setInt("ema2Span", value)

    var ema3On: Boolean
        get() = getBool("ema3On")
        set(value) = setBool("ema3On", value)

    var ema3Span: Int
        get() = getInt("ema3Span")
        set(value) = setInt("ema3Span", value)

    /**
     * The prefix "bb" covers these five keys; the sigma flags default to IndicatorDefaults values,
     * the bbSmaOn flag to true.
     */
    var bbSmaOn: Boolean
        get() = getBool("bbSmaOn")
        set(value) = setBool("bbSmaOn", value)

    var bbSpan: Int
        get() = getInt("bbSpan")
        set(value) = setInt("bbSpan", value)

    var bbSigma1On: Boolean
        get() = getBool("bbSigma1On")
        set(value) = setBool("bbSigma1On", value)

    var bbSigma2On: Boolean
        get() = getBool("bbSigma2On")
        set(value) = setBool("bbSigma2On", value)

    var bbSigma3On: Boolean
        get() = getBool("bbSigma3On")
        set(value) = setBool("bbSigma3On", value)

    /**
     * Spelled "envelop" while the other two use "envelope"; ENV maps to "envelop" so toDefault
     * clears all three.
     */
    var envelopSpanOn: Boolean
        get() = getBool("envelopSpanOn")
        set(value) = setBool("envelopSpanOn", value)

    /**
     * Defaults to the literal 25, not an IndicatorDefaults value.
     */
    var envelopeSpan: Int
        get() = getInt("envelopeSpan")
        set(value) = setInt("envelopeSpan", value)

    var envelopeDeviation: Int
        get() = getInt("envelopeDeviation")
        set(value) = setInt("envelopeDeviation", value)

    /**
     * All six keys start with "ichimoku", so toDefault resets them together; each on flag defaults
     * to true.
     */
    var ichimokuTenkanOn: Boolean
        get() = getBool("ichimokuTenkanOn")
        set(value) = setBool("ichimokuTenkanOn", value)

    var ichimokuTenkanSpan: Int
        get() = getInt("ichimokuTenkanSpan")
        set(value) = setInt("ichimokuTenkanSpan", value)

    var ichimokuKijunOn: Boolean
        get() = getBool("ichimokuKijunOn")
        set(value) = setBool("ichimokuKijunOn", value)

    var ichimokuKijunSpan: Int
        get() = getInt("ichimokuKijunSpan")
        set(value) = setInt("ichimokuKijunSpan", value)

    var ichimokuSenkoChikoOn: Boolean
        get() = getBool("ichimokuSenkoChikoOn")
        set(value) = setBool("ichimokuSenkoChikoOn", value)

    var ichimokuSpan: Int
        get() = getInt("ichimokuSpan")
        set(value) = setInt("ichimokuSpan", value)

    /**
     * Defaults are 6 lines with spans from 5 to 75. The setters store any value; no range between
     * the three is enforced here.
     */
    var multiSMALineCount: Int
        get() = getInt("multiSMALineCount")
        set(value) = setInt("multiSMALineCount", value)

    var multiSMAMinSpan: Int
        get() = getInt("multiSMAMinSpan")
        set(value) = setInt("multiSMAMinSpan", value)

    var multiSMAMaxSpan: Int
        get() = getInt("multiSMAMaxSpan")
        set(value) = setInt("multiSMAMaxSpan", value)

    /**
     * Read with getDouble by items only while the IndicatorDefaults values behind their defaults
     * are Doubles at runtime.
     */
    var parabolicAccelerationFactor: Double
        get() = getDouble("parabolicAccelerationFactor")
        set(value) = setDouble("parabolicAccelerationFactor", value)

    var parabolicAccelerationFactorMax: Double
        get() = getDouble("parabolicAccelerationFactorMax")
        set(value) = setDouble("parabolicAccelerationFactorMax", value)

    /**
     * The short and long spans have no on flag here; only the signal line has one.
     */
    var macdShortSpan: Int
        get() = getInt("macdShortSpan")
        set(value) = setInt("macdShortSpan", value)

    var macdLongSpan: Int
        get() = getInt("macdLongSpan")
        set(value) = setInt("macdLongSpan", value)

    var macdSignalOn: Boolean
        get() = getBool("macdSignalOn")
        set(value) = setBool("macdSignalOn", value)

    var macdSignalSpan: Int
        get() = getInt("macdSignalSpan")
        set(value) = setInt("macdSignalSpan", value)

    /**
     * Three on and span pairs under the "stochast" prefix, every default from IndicatorDefaults.
     */
    var stochastKOn: Boolean
        get() = getBool("stochastKOn")
        set(value) = setBool("stochastKOn", value)

    var stochastKSpan: Int
        get() = getInt("stochastKSpan")
        set(value) = setInt("stochastKSpan", value)

    var stochastDOn: Boolean
        get() = getBool("stochastDOn")
        set(value) = setBool("stochastDOn", value)

    var stochastDSpan: Int
        get() = getInt("stochastDSpan")
        set(value) = setInt("stochastDSpan", value)

    var stochastSDOn: Boolean
        get() = getBool("stochastSDOn")
        set(value) = setBool("stochastSDOn", value)

    var stochastSDSpan: Int
        get() = getInt("stochastSDSpan")
        set(value) = setInt("stochastSDSpan", value)

    /**
     * The momentum span has no on flag; its signal line defaults to on.
     */
    var momentumSpan: Int
        get() = getInt("momentumSpan")
        set(value) = setInt("momentumSpan", value)

    var momentumSignalOn: Boolean
        get() = getBool("momentumSignalOn")
        set(value) = setBool("momentumSignalOn", value)

    var momentumSignalSpan: Int
        get() = getInt("momentumSignalSpan")
        set(value) = setInt("momentumSignalSpan", value)

    /**
     * Unlike the moving averages, the RSI flags default to IndicatorDefaults values rather than
     * true.
     */
    var rsi1On: Boolean
        get() = getBool("rsi1On")
        set(value) = setBool("rsi1On", value)

    var rsi1Span: Int
        get() = getInt("rsi1Span")
        set(value) = setInt("rsi1Span", value)

    var rsi2On: Boolean
        get() = getBool("rsi2On")
        set(value) = setBool("rsi2On", value)

    var rsi2Span: Int
        get() = getInt("rsi2Span")
        set(value) = setInt("rsi2Span", value)

    var rsi3On: Boolean
        get() = getBool("rsi3On")
        set(value) = setBool("rsi3On", value)

    var rsi3Span: Int
        get() = getInt("rsi3Span")
        set(value) = setInt("rsi3Span", value)

    /**
     * ROC and CCI keep one span each, so toDefault on them removes one key.
     */
    var rocSpan: Int
        get() = getInt("rocSpan")
        set(value) = setInt("rocSpan", value)

    var cciSpan: Int
        get() = getInt("cciSpan")
        set(value) = setInt("cciSpan", value)

    /**
     * All six DMI keys share the "dmi" prefix; this flag defaults to
     * IndicatorDefaults.dmiPlusDiVisible.
     */
    var dmiDiOn: Boolean
        get() = getBool("dmiDiOn")
        set(value) = setBool("dmiDiOn", value)

    var dmiAverageSpan: Int
        get() = getInt("dmiAverageSpan")
        set(value) = setInt("dmiAverageSpan", value)

    var dmiAdxOn: Boolean
        get() = getBool("dmiAdxOn")
        set(value) = setBool("dmiAdxOn", value)

    var dmiAdxSpan: Int
        get() = getInt("dmiAdxSpan")
        set(value) = setInt("dmiAdxSpan", value)

    /**
     * The only key whose DEFAULTS entry is the literal false.
     */
    var dmiAdxrOn: Boolean
        get() = getBool("dmiAdxrOn")
        set(value) = setBool("dmiAdxrOn", value)

    var dmiAdxrSpan: Int
        get() = getInt("dmiAdxrSpan")
        set(value) = setInt("dmiAdxrSpan", value)

    /**
     * WMSR, PSYCHOLOGICAL and STANDARD_DEVIATION each own a single span key.
     */
    var wmsrSpan: Int
        get() = getInt("wmsrSpan")
        set(value) = setInt("wmsrSpan", value)

    /**
     * MOVING_AVERAGE_DIFFERENCE maps to "maDifference", which covers these six keys, flags on by
     * default.
     */
    var maDifferenceShortOn: Boolean
        get() = getBool("maDifferenceShortOn")
        set(value) = setBool("maDifferenceShortOn", value)

    var maDifferenceShortSpan: Int
        get() = getInt("maDifferenceShortSpan")
        set(value) = setInt("maDifferenceShortSpan", value)

    var maDifferenceMiddleOn: Boolean
        get() = getBool("maDifferenceMiddleOn")
        set(value) = setBool("maDifferenceMiddleOn", value)

    var maDifferenceMiddleSpan: Int
        get() = getInt("maDifferenceMiddleSpan")
        set(value) = setInt("maDifferenceMiddleSpan", value)

    var maDifferenceLongOn: Boolean
        get() = getBool("maDifferenceLongOn")
        set(value) = setBool("maDifferenceLongOn", value)

    var maDifferenceLongSpan: Int
        get() = getInt("maDifferenceLongSpan")
        set(value) = setInt("maDifferenceLongSpan", value)

    var psychoSpan: Int
        get() = getInt("psychoSpan")
        set(value) = setInt("psychoSpan", value)

    /**
     * RCI flags default to IndicatorDefaults values, like RSI.
     */
    var rci1On: Boolean
        get() = getBool("rci1On")
        set(value) = setBool("rci1On", value)

    var rci1Span: Int
        get() = getInt("rci1Span")
        set(value) = setInt("rci1Span", value)

    var rci2On: Boolean
        get() = getBool("rci2On")
        set(value) = setBool("rci2On", value)

    var rci2Span: Int
        get() = getInt("rci2Span")
        set(value) = setInt("rci2Span", value)

    var rci3On: Boolean
        get() = getBool("rci3On")
        set(value) = setBool("rci3On", value)

    var rci3Span: Int
        get() = getInt("rci3Span")
        set(value) = setInt("rci3Span", value)

    /**
     * Defaults to the literal 20 rather than an IndicatorDefaults value.
     */
    var standardDeviationSpan: Int
        get() = getInt("standardDeviationSpan")
        set(value) = setInt("standardDeviationSpan", value)

    companion object {

        /**
         * The period whose parameters every chart shares when it has none of its own.
         */
        fun commonPeriod(): Period = Period.day

        // Holds ChartItemType and ChartItem entries together through NamedItem, each mapped to the
        // start of its keys. VOLUME, OBV and COMPARISON are absent, so toDefault removes nothing
        // for them.
        private val PREFIXES: Map<NamedItem, String> = mapOf(
            ChartItemType.SMA to "sma",
            ChartItemType.WMA to "wma",
            ChartItemType.EMA to "ema",
            ChartItemType.BOLLINGER_BAND to "bb",
            ChartItemType.ENV to "envelop",
            ChartItemType.ICHIMOKU to "ichimoku",
            ChartItemType.MULTIPLE_SMA to "multiSMA",
            ChartItemType.PARABOLIC to "parabolic",
            ChartItem.MACD to "macd",
            ChartItem.STOCHASTICS to "stochast",
            ChartItem.MOMENTUM to "momentum",
            ChartItem.RSI to "rsi",
            ChartItem.ROC to "roc",
            ChartItem.CCI to "cci",
            ChartItem.DMI_ADX to "dmi",
            ChartItem.WMSR to "wmsr",
            ChartItem.MOVING_AVERAGE_DIFFERENCE to "maDifference",
            ChartItem.PSYCHOLOGICAL to "psycho",
            ChartItem.RCI to "rci",
            ChartItem.STANDARD_DEVIATION to "standardDeviation",
        )

        // A linked map, so items and toDefault walk keys in this order. Each default is a lambda
        // run on every read, so unset keys follow IndicatorDefaults as it reads at that moment;
        // the value's runtime type also decides whether value() and overwriteItems treat the key
        // as Int, Boolean or Double.
        private val DEFAULTS: Map<String, () -> Any> = linkedMapOf(
            "sma1On" to { true },
            "sma1Span" to { IndicatorDefaults.smaShortPeriod },
            "sma2On" to { true },
            "sma2Span" to { IndicatorDefaults.smaMiddlePeriod },
            "sma3On" to { true },
            "sma3Span" to { IndicatorDefaults.smaLongPeriod },
            "wma1On" to { true },
            "wma1Span" to { IndicatorDefaults.wmaShortPeriod },
            "wma2On" to { true },
            "wma2Span" to { IndicatorDefaults.wmaMiddlePeriod },
            "wma3On" to { true },
            "wma3Span" to { IndicatorDefaults.wmaLongPeriod },
            "ema1On" to { true },
            "ema1Span" to { IndicatorDefaults.emaShortPeriod },
            "ema2On" to { true },
            "ema2Span" to { IndicatorDefaults.emaMiddlePeriod },
            "ema3On" to { true },
            "ema3Span" to { IndicatorDefaults.emaLongPeriod },
            "bbSmaOn" to { true },
            "bbSpan" to { IndicatorDefaults.bollingerPeriod },
            "bbSigma1On" to { IndicatorDefaults.bollingerSigma1Visible },
            "bbSigma2On" to { IndicatorDefaults.bollingerSigma2Visible },
            "bbSigma3On" to { IndicatorDefaults.bollingerSigma3Visible },
            "envelopSpanOn" to { true },
            "envelopeSpan" to { 25 },
            "envelopeDeviation" to { IndicatorDefaults.deviationShort },
            "ichimokuTenkanOn" to { true },
            "ichimokuTenkanSpan" to { IndicatorDefaults.ichimokuConversionPeriod },
            "ichimokuKijunOn" to { true },
            "ichimokuKijunSpan" to { IndicatorDefaults.ichimokuBasePeriod },
            "ichimokuSenkoChikoOn" to { true },
            "ichimokuSpan" to { IndicatorDefaults.ichimokuSpanPeriod },
            "multiSMALineCount" to { 6 },
            "multiSMAMinSpan" to { 5 },
            "multiSMAMaxSpan" to { 75 },
            "parabolicAccelerationFactor" to { IndicatorDefaults.step },
            "parabolicAccelerationFactorMax" to { IndicatorDefaults.maxStep },
            "macdShortSpan" to { IndicatorDefaults.macdShortPeriod },
            "macdLongSpan" to { IndicatorDefaults.macdLongPeriod },
            "macdSignalOn" to { true },
            "macdSignalSpan" to { IndicatorDefaults.macdSignalPeriod },
            "stochastKOn" to { IndicatorDefaults.stochasticsKVisible },
            "stochastKSpan" to { IndicatorDefaults.stochasticsKPeriod },
            "stochastDOn" to { IndicatorDefaults.stochasticsDVisible },
            "stochastDSpan" to { IndicatorDefaults.stochasticsDPeriod },
            "stochastSDOn" to { IndicatorDefaults.stochasticsSlowDVisible },
            "stochastSDSpan" to { IndicatorDefaults.stochasticsSlowDPeriod },
            "momentumSpan" to { IndicatorDefaults.momentumPeriod },
            "momentumSignalOn" to { true },
            "momentumSignalSpan" to { IndicatorDefaults.momentumSignalPeriod },
            "rsi1On" to { IndicatorDefaults.rsiShortVisible },
            "rsi1Span" to { IndicatorDefaults.rsiShortPeriod },
            "rsi2On" to { IndicatorDefaults.rsiMiddleVisible },
            "rsi2Span" to { IndicatorDefaults.rsiMiddlePeriod },
            "rsi3On" to { IndicatorDefaults.rsiLongVisible },
            "rsi3Span" to { IndicatorDefaults.rsiLongPeriod },
            "rocSpan" to { IndicatorDefaults.rocPeriod },
            "cciSpan" to { IndicatorDefaults.cciPeriod },
            "dmiDiOn" to { IndicatorDefaults.dmiPlusDiVisible },
            "dmiAverageSpan" to { IndicatorDefaults.dmiPeriod },
            "dmiAdxOn" to { IndicatorDefaults.dmiAdxVisible },
            "dmiAdxSpan" to { IndicatorDefaults.dmiAdxPeriod },
            "dmiAdxrOn" to { false },
            "dmiAdxrSpan" to { IndicatorDefaults.dmiAdxrPeriod },
            "wmsrSpan" to { IndicatorDefaults.wmsrPeriod },
            "maDifferenceShortOn" to { true },
            "maDifferenceShortSpan" to { IndicatorDefaults.kriShortPeriod },
            "maDifferenceMiddleOn" to { true },
            "maDifferenceMiddleSpan" to { IndicatorDefaults.kriMiddlePeriod },
            "maDifferenceLongOn" to { true },
            "maDifferenceLongSpan" to { IndicatorDefaults.kriLongPeriod },
            "psychoSpan" to { IndicatorDefaults.psychologicalPeriod },
            "rci1On" to { IndicatorDefaults.rciShortVisible },
            "rci1Span" to { IndicatorDefaults.rciShortPeriod },
            "rci2On" to { IndicatorDefaults.rciMiddleVisible },
            "rci2Span" to { IndicatorDefaults.rciMiddlePeriod },
            "rci3On" to { IndicatorDefaults.rciLongVisible },
            "rci3Span" to { IndicatorDefaults.rciLongPeriod },
            "standardDeviationSpan" to { 20 },
        )
    }
}
