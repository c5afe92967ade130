/*
 * Computes the stochastic oscillator's %K, %D and slow %D lines from the high, low and close
 * series. calculate fills all three series whatever the settings say. The stochastK/D/SD flags
 * only decide which lines addPlots adds and clearPlots restyles, so both methods must test the
 * same flags. %D is built from averages of the raw distances gathered during the %K pass, and slow
 * %D then averages %D itself.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey
import kotlin.math.abs

class StochasticIndicator : IndicatorBase() {

    private val kLineStyle = ChartStyle.stochKColor
    private val dLineStyle = ChartStyle.stochDColor
    private val slowDLineStyle = ChartStyle.slowStochColor

    override fun addPlots() {
        super.addPlots()

        // The title is STOCH followed by the spans of only the enabled lines, in K, D, slow-D
        // order.
        val s = buildString {
            append("STOCH")
            append((mutableListOf<Int>().apply {
                if (settings.stochastKOn) add(settings.stochastKSpan)
                if (settings.stochastDOn) add(settings.stochastDSpan)
                if (settings.stochastSDOn)  add(settings.stochastSDSpan)
            }).formatTuple())
        }
        setTitle(s, LineStyle.defaultStyle())

        initLines()
        if (settings.stochastKOn) {
            addPlot(ChartStyle.stochKLabel, SeriesKey.STOCHASTICS_K, kLineStyle, plotOrder())
        }
        if (settings.stochastDOn) {
            addPlot(ChartStyle.stochDLabel, SeriesKey.STOCHASTICS_D, dLineStyle, plotOrder())
        }
        if (settings.stochastSDOn) {
            addPlot(ChartStyle.slowStochDLabel, SeriesKey.STOCHASTICS_SLOW_D, slowDLineStyle, plotOrder())
        }
    }

    override fun updateRange(range: DoubleRange) {
        super.updateRange(range)
        // The axis always includes 0 and 105, whatever the base range holds.
        range.extend(105.0)
        range.extend(0.0)
    }

    override fun calculate() {
        ignoreBarCount(0)
        val data = chartData ?: return

        val kSpan = settings.stochastKSpan
        val dSpan = settings.stochastDSpan
        val slowSpan = settings.stochastSDSpan

        val close = data.getSeries(SeriesKey.CLOSE)
        val high = data.getSeries(SeriesKey.HIGH)
        val low = data.getSeries(SeriesKey.LOW)
        val closeMinuLow = ReadOnlyDoubleList()
        val highMinusLow = ReadOnlyDoubleList()
        val kLine = ReadOnlyDoubleList()
        // Each of the three lists gets exactly one entry per close index, so they stay aligned for
        // the averages below.
        for (index in 0 until close.size) {
            // Bars before index kSpan-1 have no full window, so all three lists get null there.
            if ((kSpan - 1) <= index) {
                val c = close[index]
                val l = low.minInRange(index, kSpan)
                val h = high.maxInRange(index, kSpan)
                val v: Double? = if (c == null || l == null || h == null) {
                    closeMinuLow.addValue(null)
                    highMinusLow.addValue(null)
                    null
                } else {
                    closeMinuLow.addValue(c - l)
                    highMinusLow.addValue(h - l)
                    val diff = abs(h - l)
                    // %K places the close within the window's low-to-high spread: close 15, low 10
                    // and high 20 give 50. A spread of 1e-6 or less gives null instead of dividing
                    // by almost zero, although the raw distances are still recorded.
                    if (1e-6 < diff) (c - l) / (h - l) * 100 else null
                }
                kLine.addValue(v)
            } else {
                closeMinuLow.addValue(null)
                highMinusLow.addValue(null)
                kLine.addValue(null)
            }
        }
        data.setSeries(SeriesKey.STOCHASTICS_K, kLine)

        // %D divides averaged distances rather than averaging %K. With dSpan 2, close-minus-low 5
        // and 10 average 7.5, high-minus-low 10 and 10 average 10, and the result is 75.
        val c = IndicatorCalculator.simpleMovingAverage(closeMinuLow, dSpan)
        val h = IndicatorCalculator.simpleMovingAverage(highMinusLow, dSpan)
        val dLine = ReadOnlyDoubleList()
        for (index in 0 until c.size) {
            val ch = c[index]
            val hh = h[index]
            // The same near-zero guard used for %K applies here, and null averages carry through
            // as null.
            val v = if (ch != null && hh != null && 1e-6 < abs(hh)) (ch / hh) * 100 else null
            dLine.addValue(v)
        }
        data.setSeries(SeriesKey.STOCHASTICS_D, dLine)

        // Slow %D smooths the %D line again over slowSpan.
        val slowDLine = IndicatorCalculator.simpleMovingAverage(dLine, slowSpan)
        data.setSeries(SeriesKey.STOCHASTICS_SLOW_D, slowDLine)
    }

    override fun clearPlots() {
        if (settings.stochastKOn) {
            setLineStyle(SeriesKey.STOCHASTICS_K, kLineStyle)
        }
        if (settings.stochastDOn) {
            setLineStyle(SeriesKey.STOCHASTICS_D, dLineStyle)
        }
        if (settings.stochastSDOn) {
            setLineStyle(SeriesKey.STOCHASTICS_SLOW_D, slowDLineStyle)
        }
    }
}
