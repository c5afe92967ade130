/*
 * ChartStyle is a single shared holder of chart styling and display settings: sizes, LineStyle
 * colors, label strings, indicator selections, marker icon ids and a few numeric parameters.
 * Because it is a Kotlin object, every reader sees the same instance, so assigning any var here
 * changes the value for all later reads anywhere in the process. The val entries are fixed at
 * initialization and cannot be reassigned at runtime. The only method that does work is
 * defaultIndicatorList, which returns a fresh copy of bandFactors.
 */
package com.renlazo.chart.chart.ui.core

import android.graphics.Typeface
import app.chart.canvas.LineStyle
import com.renlazo.chart.chart.ui.model.Period
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartItemType

/**
 * As a Kotlin object it is initialized once, on first access, and all property initializers run at
 * that point in declaration order.
 */
object ChartStyle {

    /////////////////////////////////////////////////
    //
    // 共通（軸・ラベル）
    //
    /////////////////////////////////////////////////

    /** ラベルテキストフォントサイズ。 */
    var labelTextSize = 0

    /** グリッド線の幅 */
    var gridLineWidth = 0

    /** ラベル（軸テキスト）のタイポグラフィ */
    var typeface: Typeface? = null

    /** ラベルの内側余白 */
    var labelPadding = 0

    /** ラベルテキストのパディング。 */
    var textPadding = 0

    /** ラベル文字列の整形関数（既定は入力をそのまま返す）。 */
    var labelFormatter: (raw: String) -> String = { it }

    /** 未実装（何もしない）。 */
    fun ignoreBarCount(barLimit: Int) {
    }

    /** 未実装（何もしない）。 */
    fun ignoreLabelCount(labelLimit: Int) {
    }

    //*- Main chart style -*/

    /** ローソク足の幅 */
    var candleWidth = 0

    /** バーの幅 */
    var barWidth = 0

    /**
     * Declared val, so it stays false for the life of the process and cannot be switched on by
     * assignment, unlike the var settings around it.
     */
    val showIndicators = false

    /** ポイントの半径 */
    val pointRadius = 0

    /** 線の太さ */
    val strokeWidth = 0

    /*- Logical chart style -*/

    /** 空値(=null）表示用 */
    val emptyValue = "--"

    /**
     * Fixed default period, taken from Period.day; being a val, a different granularity cannot be
     * stored here at runtime.
     */
    val granularity = Period.day

    /**
     * Fixed at 1 and declared val, so it cannot be reassigned.
     */
    val precision = 1

    /**
     * Holds ChartItemType values, while subIndicators holds ChartItem values, so the two lists are
     * not interchangeable. listOf gives a read-only List, so a change means assigning a whole new
     * list.
     */
    var mainIndicators = listOf(ChartItemType.SMA)

    /**
     * Starts with one entry, ChartItem.VOLUME; replace the list to change the selection, since the
     * List type exposes no add or remove.
     */
    var subIndicators = listOf(ChartItem.VOLUME)

    /**
     * Fixed at 2 and not computed from mainIndicators or subIndicators, so changing those lists
     * leaves this count as it is.
     */
    val indicatorCount = 2

    /**
     * The reference is val, but the ArrayList itself is mutable, so code holding it can still add
     * or remove factors. Starts with a single factor, 0.2. defaultIndicatorList hands out copies
     * so that edits by callers do not reach this list.
     */
    val bandFactors = arrayListOf(0.2)

    /** 表示するバーの最大数 */
    val barLimit = 30

    /** グリッドカラー。 */
    var gridColor = LineStyle(0xF0F0F0)

    /** 軸の色。 */
    var axisColor = LineStyle(0xF0F0F0)

    /** ラベルテキスト色。 */
    val labelColor = LineStyle(0xF0F0F0)

    /** クロスヘア線色。 */
    val crossHairColor = LineStyle.neutral()

    /** 塗りつぶし色。 */
    val fillColorSemi = LineStyle(1.0, 0.4)

    /** 区切り線色。 */
    val dividerColor = LineStyle.neutral()

    /** 透明色。 */
    val transparentColor = LineStyle.neutral()

    /** テキスト色。 */
    var textColor = LineStyle.standard()

    /** ラベルテキストのフォントサイズ。 */
    var fontSize = 12

    /** ハイライト色。 */
    var highlightColor = LineStyle(0xFFD700, 0.35)

    /**
     * A separate LineStyle.standard() result from textColor, so reassigning textColor leaves this
     * value as it was.
     */
    val neutralColor = LineStyle.standard()

    /** オーバーレイ色。 */
    val overlayColor = LineStyle.neutral()

    /** 軸ラベルのフォントサイズ。 */
    val axisFontSize = 10

    /** ローソク足陽線色。 */
    var upColor = LineStyle(0xFE3301)

    /** ローソク足陰線色。 */
    var candleDownColor = LineStyle(0x00CC02)


    /** 短期線色。 */
    var smaShortColor = LineStyle(0xE5E645)

    /** 中期線色。 */
    var smaMiddleColor = LineStyle(0xE66D45)

    /** 長期線色。 */
    var smaLongColor = LineStyle(0x17E693)


    /** 短期ラベル。 */
    val shortTermLabel = "\u77ed\u671f"

    /** 中期ラベル。 */
    val midTermLabel = "\u4e2d\u671f"

    /** 長期ラベル。 */
    val longTermLabel = "\u9577\u671f"

    /** 短期線色。 */
    var wmaShortColor = LineStyle(0xE5E645)

    /** 中期線色。 */
    var wmaMiddleColor = LineStyle(0xE66D45)

    /** 長期線色。 */
    var wmaLongColor = LineStyle(0x17E693)


    /** 短期ラベル。 */
    val shortTermLabelB = "\u77ed\u671f"

    /** 中期ラベル。 */
    val midTermLabelB = "\u4e2d\u671f"

    /** 長期ラベル。 */
    val longTermLabelB = "\u9577\u671f"

    /** 短期線色。 */
    var emaShortColor = LineStyle(0xE5E645)

    /** 中期線色。 */
    var emaMiddleColor = LineStyle(0xE66D45)

    /** 長期線色。 */
    var emaLongColor = LineStyle(0x17E693)


    /** 短期ラベル。 */
    val shortTermLabelC = "\u77ed\u671f"

    /** 中期ラベル。 */
    val midTermLabelC = "\u4e2d\u671f"

    /** 長期ラベル。 */
    val longTermLabelC = "\u9577\u671f"

    /**
     * The upColor variants are distinct fields from upColor. Assigning one of them does not change
     * upColor or any other candle color.
     */
    var upColorRed = LineStyle(0.91, 0.3, 0.33, 1.0)

    var upColorBlue = LineStyle(0.2, 0.6, 0.86, 1.0)

    var upColorDefault = LineStyle.standard()

    var upColorLime = LineStyle(0.6, 0.98, 0.6, 1.0)


    val plusDiLabel = "+DI"

    val minusDiLabel = "-DI"


    /**
     * ADX, +DI and -DI each have their own color field, so a color change for one line leaves the
     * other two untouched.
     */
    var adxColor = LineStyle.standard()

    var plusDiColor = LineStyle(0xFF5C26)

    var minusDiColor = LineStyle.accent()


    val adxLabel = "ADX"

    val adxrLabel = "ADXR"

    /** 短期ラベル。 */
    val shortTermLabelD = "\u77ed\u671f"

    /** 中期ラベル。 */
    val midTermLabelD = "\u4e2d\u671f"

    /** 長期ラベル。 */
    val longTermLabelD = "\u9577\u671f"

    /**
     * These MACD colors are separate from macdLineColor, signalColor and histogramColor further
     * down. Changing one group does not update the other.
     */
    var macdColor = LineStyle.standard()

    var macdSignalColor = LineStyle.secondary()

    var macdHistColor = LineStyle.accent()


    /** 短期ラベル。 */
    val shortTermLabelE = "\u77ed\u671f"

    /** 中期ラベル。 */
    val midTermLabelE = "\u4e2d\u671f"

    /** 長期ラベル。 */
    val longTermLabelE = "\u9577\u671f"


    var bollingerMiddleColor = LineStyle.emphasis()


    var bollingerSigma1Color = LineStyle(0.32, 0.56, 1.0, 1.0)

    var bollingerSigma2Color = LineStyle(0.5, 1.0, 0.83, 1.0)

    var bollingerSigma3Color = LineStyle(0.78, 1.0, 0.24, 1.0)


    private val maLabel = "MA"

    val stdDev1Label = "\u00b11\u03c3"

    val stdDev2Label = "\u00b12\u03c3"

    val stdDev3Label = "\u00b13\u03c3"


    var stdDevBandColor = LineStyle(0.24, 0.8, 0.44, 1.0)

    /**
     * maColor is an independent var; editing the band colors next to it does not affect it.
     */
    var maColor = LineStyle(0xE6BD45)

    var stdDev1Color = LineStyle(0.91, 0.3, 0.33, 1.0)

    var stdDev2Color = LineStyle(0.2, 0.6, 0.86, 1.0)


    val signalLabel = "\u30b7\u30b0\u30ca\u30eb"


    var macdLineColor = LineStyle(1.0, 0.27, 0.0, 1.0)

    var signalColor = LineStyle(0.53, 0.81, 0.98, 1.0)

    var histogramColor = LineStyle(1.0, 0.84, 0.0, 1.0)


    val stochKLabel = "\uff05K"

    val stochDLabel = "\uff05D"

    val slowStochDLabel = "Slow%D"


    var stochKColor = LineStyle.primary()

    var stochDColor = LineStyle.secondary()

    var slowStochColor = LineStyle.tertiary()

    var cciColor = LineStyle(1.0, 0.41, 0.71, 1.0)

    var atrColor = LineStyle(1.0, 0.3)

    var obvColor = LineStyle(1.0, 0.83, 0.0, 1.0)

    var adLineColor = LineStyle(0xF7D94C)

    var vwapColor = LineStyle(0xE03C8A)

    val ichimokuColor = LineStyle(0xFAFA4B)

    val psarColor = LineStyle.standard()

    val keltnerColor = LineStyle.accent()

    var donchianColor = LineStyle(0xFF5C26)

    var williamsColor = LineStyle(0x6BE29A)

    var cmfColor = LineStyle(0xE5E645)

    var mfiColor = LineStyle.muted()

    var rocColor = LineStyle(0x17E693)

    var momentumColor = LineStyle(0xFF5C26)

    val aroonColor = LineStyle(0xFF5C26)

    var trixColor = LineStyle(0xFF88AC)

    var ultimateColor = LineStyle(0xD1C41E)

    var chaikinColor = LineStyle(0xD1C41E)

    var envelopeUpperColor = LineStyle(0xD1C41E)

    val dmiColor = LineStyle(0x8A8A99)

    var envelopeLowerColor = LineStyle(0xD1C41E)

    var selectionColor = LineStyle(111.0, 45.0, 165.0, 1.0)

    var backgroundColor = LineStyle(0.09019607843137255, 0.10196078431372549, 0.14901960784313725, 0.5)

    /** クロスヘア表示するかどうか。 */
    var crosshairEnabled = true

    /** 出来高線・陰陽色。 */
    var volumeLineColor = LineStyle(0xD1C41E)

    /**
     * Built with the same argument as upColor but as a separate LineStyle, so reassigning upColor
     * does not recolor volume, and the reverse holds too.
     */
    var volumeUpColor = LineStyle(0xFE3301)

    /**
     * Matches candleDownColor and downColor by argument only; each of the three is assigned on its
     * own.
     */
    var volumeDownColor = LineStyle(0x00CC02)

    /** ローソク足陰線色（描画用）。 */
    var downColor = LineStyle(0x00CC02)

    /**
     * Has the same argument as the envelope upper and lower colors but is its own field, so the
     * center line can be recolored alone.
     */
    var envelopeCenterColor = LineStyle(0xD1C41E)

    var ichimokuConversionColor = LineStyle(0xD1C41E)

    var ichimokuBaseColor = LineStyle(0xFF88AC)

    var ichimokuSpanAColor = LineStyle(0xF65008)

    var ichimokuSpanBColor = LineStyle(0x019774)

    var ichimokuCloudColor = LineStyle(0xEAE8F2, 0.2)

    var ichimokuLaggingColor = LineStyle(0x3386FF)

    var macdHistUpColor = LineStyle(0xF65008, 0.5)

    var macdHistDownColor = LineStyle(0x019774, 0.5)

    var momentumSignalColor = LineStyle(0x3386FF)

    var rsiShortColor = LineStyle(0xD1C41E)

    var rsiMiddleColor = LineStyle(0xFF88AC)

    var rsiLongColor = LineStyle(0x3386FF)

    var adxrColor = LineStyle(0x019774)

    var kriShortColor = LineStyle(0xD1C41E)

    var kriMiddleColor = LineStyle(0xFF88AC)

    var kriLongColor = LineStyle(0x3386FF)

    var psychologicalColor = LineStyle(0xFF88AC)

    var rciShortColor = LineStyle(0xD1C41E)

    var rciMiddleColor = LineStyle(0xFF88AC)

    var rciLongColor = LineStyle(0x3386FF)

    /** 転換点の判定に使う前後の本数。 */
    var turningPointPeriod = 5

    /** 価格帯別出来高の価格帯の数。 */
    var volumeProfileBinCount = 24

    /** 価格・時間マーカーのアイコン（drawable の id、0 は未設定）。 */
    var priceMarkerIcon = 0

    /**
     * Same convention as priceMarkerIcon: stays 0 until a drawable id is assigned.
     */
    var priceMarkerActiveIcon = 0

    var horizontalMarkIcon = 0

    var timeMarkerIcon = 0

    var timeMarkerActiveIcon = 0

    var verticalMarkIcon = 0

    /**
     * Starts at 0 like the other marker icons, so any code reading it should handle the unset
     * value.
     */
    var highPriceMarkerIcon = 0

    var lowPriceMarkerIcon = 0

    /**
     * A new list on each call: the default sub chart height rates, one per sub chart.
     */
    fun defaultIndicatorList(): ArrayList<Double> = ArrayList(bandFactors)
}
