/*
 * Overlays Bollinger Bands on the price chart: compute takes a simple moving average of the close
 * series and builds bands one, two and three standard deviations above and below it. It stores all
 * seven series in the chart data under their series keys. extendRange and drawSeries then read
 * those stored series back. The bbSmaOn and bbSigma1On to bbSigma3On settings decide which lines
 * are titled, styled and scanned for the vertical range, but compute always fills every series.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey

class BollingerBandSeries : IndicatorBase() {
    /**
     * Each band width uses one style for both its plus and its minus line, and the SMA has its own
     * style.
     */
    private val smaStyle = ChartStyle.bollingerMiddleColor
    private val sigma1Style = ChartStyle.bollingerSigma1Color
    private val sigma2Style = ChartStyle.bollingerSigma2Color
    private val sigma3Style = ChartStyle.bollingerSigma3Color

    override fun addTitles() {
        super.addTitles()

        // The span goes into the header only when the SMA is on; otherwise an empty list is
        // formatted after "BOLL".
        addHeader("BOLL" + (buildList {
            if (settings().bbSmaOn) {
                add(settings().bbSpan)
            }
        }).formatTuple(), LineStyle.titleStyle())

        addSeparator()
        if (settings().bbSigma1On) {
            addLine("+1σ", SeriesKey.BOLLINGER_BAND_PLUS1_SIGMA, sigma1Style)
        }
        if (settings().bbSigma2On) {
            addLine("+2σ", SeriesKey.BOLLINGER_BAND_PLUS2_SIGMA, sigma2Style)
        }
        if (settings().bbSigma3On) {
            addLine("+3σ", SeriesKey.BOLLINGER_BAND_PLUS3_SIGMA, sigma3Style)
        }
        // Plus lines come first and minus lines after them, with a separator between the two
        // groups only when at least one band is shown.
        if (settings().bbSigma1On || settings().bbSigma2On || settings().bbSigma3On) {
            addSeparator()
        }
        if (settings().bbSigma1On) {
            addLine("\u22121σ", SeriesKey.BOLLINGER_BAND_MINUS1_SIGMA, sigma1Style)
        }
        if (settings().bbSigma2On) {
            addLine("\u22122σ", SeriesKey.BOLLINGER_BAND_MINUS2_SIGMA, sigma2Style)
        }
        if (settings().bbSigma3On) {
            addLine("\u22123σ", SeriesKey.BOLLINGER_BAND_MINUS3_SIGMA, sigma3Style)
        }
    }

    override fun extendRange(range: DoubleRange) {
        super.extendRange(range)
        getData()?.let {
            // Only the widest enabled band is scanned, because it encloses the narrower ones: 3σ
            // wins over 2σ, 2σ wins over 1σ, and with no band on the SMA serves as both top and
            // bottom.
            val (top, bottom) = when {
                settings().bbSigma3On -> it.getSeries(SeriesKey.BOLLINGER_BAND_PLUS3_SIGMA) to it.getSeries(SeriesKey.BOLLINGER_BAND_MINUS3_SIGMA)
                settings().bbSigma2On -> it.getSeries(SeriesKey.BOLLINGER_BAND_PLUS2_SIGMA) to it.getSeries(SeriesKey.BOLLINGER_BAND_MINUS2_SIGMA)
                settings().bbSigma1On -> it.getSeries(SeriesKey.BOLLINGER_BAND_PLUS1_SIGMA) to it.getSeries(SeriesKey.BOLLINGER_BAND_MINUS1_SIGMA)
                settings().bbSmaOn -> it.getSeries(SeriesKey.BOLLINGER_BAND_SMA) to it.getSeries(SeriesKey.BOLLINGER_BAND_SMA)
                else -> null to null
            }
            // With nothing enabled, both are null and the range stays as the base class left it.
            if (top == null || bottom == null) {
                return@let
            }
            // Only indices in the visible range widen the range, so bars outside the viewport do
            // not affect the scale.
            for (i in viewport().visibleRange()) {
                range.extend(top[i])
                range.extend(bottom[i])
            }
        }
    }

    override fun compute() {
        getData()?.let { data: ChartData ->
            val span = settings().bbSpan
            val close = data.getSeries(SeriesKey.CLOSE)
            val sma = IndicatorCalculator.simpleMovingAverage(close, span)
            val plus1Sigma = ReadOnlyDoubleList()
            val plus2Sigma = ReadOnlyDoubleList()
            val plus3Sigma = ReadOnlyDoubleList()
            val minus1Sigma = ReadOnlyDoubleList()
            val minus2Sigma = ReadOnlyDoubleList()
            val minus3Sigma = ReadOnlyDoubleList()
            // Each output list gets exactly one entry per SMA index, null where the SMA is null,
            // so all six bands stay index-aligned with the SMA.
            for (i in sma.indices) {
                if (sma[i] != null) {
                    val avg = sma[i]!!
                    var diff = 0.0
                    // The window is the span closes ending at i. The !! needs every close in it to
                    // be non-null, and i - span + 1 to be at least 0, wherever sma[i] is non-null.
                    for (j in i - span + 1..i) {
                        val x = close[j]!!
                        val d = x - avg
                        diff += d * d
                    }
                    // This is the population variance, divided by span rather than span - 1. For
                    // span 3 and closes 1, 2, 3, the average is 2, diff is 2, stdDev is about
                    // 0.816 and +2σ is about 3.633.
                    val variance = diff / span
                    val stdDev = Math.sqrt(variance)
                    plus1Sigma.addValue(avg + 1 * stdDev)
                    plus2Sigma.addValue(avg + 2 * stdDev)
                    plus3Sigma.addValue(avg + 3 * stdDev)
                    minus1Sigma.addValue(avg - 1 * stdDev)
                    minus2Sigma.addValue(avg - 2 * stdDev)
                    minus3Sigma.addValue(avg - 3 * stdDev)
                } else {
                    plus1Sigma.addValue(null)
                    plus2Sigma.addValue(null)
                    plus3Sigma.addValue(null)
                    minus1Sigma.addValue(null)
                    minus2Sigma.addValue(null)
                    minus3Sigma.addValue(null)
                }
            }
            data.setSeries(SeriesKey.BOLLINGER_BAND_SMA, sma)
            data.setSeries(SeriesKey.BOLLINGER_BAND_PLUS1_SIGMA, plus1Sigma)
            data.setSeries(SeriesKey.BOLLINGER_BAND_PLUS2_SIGMA, plus2Sigma)
            data.setSeries(SeriesKey.BOLLINGER_BAND_PLUS3_SIGMA, plus3Sigma)
            data.setSeries(SeriesKey.BOLLINGER_BAND_MINUS1_SIGMA, minus1Sigma)
            data.setSeries(SeriesKey.BOLLINGER_BAND_MINUS2_SIGMA, minus2Sigma)
            data.setSeries(SeriesKey.BOLLINGER_BAND_MINUS3_SIGMA, minus3Sigma)
        }
    }

    override fun drawSeries() {
        // Only keys whose toggle is on get a style here.
        if (settings().bbSmaOn) {
            setStyle(SeriesKey.BOLLINGER_BAND_SMA, smaStyle)
        }
        if (settings().bbSigma1On) {
            setStyle(SeriesKey.BOLLINGER_BAND_PLUS1_SIGMA, sigma1Style)
            setStyle(SeriesKey.BOLLINGER_BAND_MINUS1_SIGMA, sigma1Style)
        }
        if (settings().bbSigma2On) {
            setStyle(SeriesKey.BOLLINGER_BAND_PLUS2_SIGMA, sigma2Style)
            setStyle(SeriesKey.BOLLINGER_BAND_MINUS2_SIGMA, sigma2Style)
        }
        if (settings().bbSigma3On) {
            setStyle(SeriesKey.BOLLINGER_BAND_PLUS3_SIGMA, sigma3Style)
            setStyle(SeriesKey.BOLLINGER_BAND_MINUS3_SIGMA, sigma3Style)
        }
    }
}
