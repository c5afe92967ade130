/*
 * Computes a rolling standard deviation of closing prices and draws it as one line. calculate
 * takes the simple moving average of CLOSE over settings.standardDeviationSpan and stores the
 * per-bar deviation under STANDARD_DEVIATION. updateRange reads that stored series back to size
 * the axis, so it has nothing to use until calculate has filled chartData.
 */
package com.renlazo.chart.chart.ui.indicator2

import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey
import kotlin.math.pow
import kotlin.math.sqrt

class StandardDeviationIndicator : IndicatorBase() {

    private val lineStyle = ChartStyle.aroonColor

    override fun addPlots() {
        addPlot("標準偏差", SeriesKey.STANDARD_DEVIATION, lineStyle, plotOrder())
    }

    override fun updateRange(range: DoubleRange) {
        super.updateRange(range)

        val data = chartData ?: return
        // Only bars in the visible index range feed the axis range, so scrolling can change the
        // scale.
        val indexRange = visibleSeries.indexRange()
        indexRange.forEach {
            range.extend(data.getSeries(SeriesKey.STANDARD_DEVIATION)[it])
        }
        range.expand(1.2)

        // Keep a non-empty range when all values are equal
        if (range.width == 0.0) {
            range.max += 1.0
            range.min -= 1.0
        }
    }

    override fun calculate() {
        ignoreBarCount(2)
        val data = chartData ?: return

        val span = settings.standardDeviationSpan

        val close = data.getSeries(SeriesKey.CLOSE)
        val avg = IndicatorCalculator.simpleMovingAverage(close, span)

        val result = ReadOnlyDoubleList()
        // Bars whose average is null stay null, which keeps result the same length as avg and
        // aligned with close by index.
        for (index in 0 until avg.size) {
            val ave = avg[index]
            if (ave == null) {
                result.addValue(null)
            } else {
                var s = 0.0
                if (1 < span) {
                    // The window is the span bars ending at index. A null close adds nothing, but
                    // the divisor stays span. For example, with span 3, closes 1, 2, 3 and average
                    // 2, the squares sum to 2, and sqrt(2/3) ≈ 0.816.
                    for (i in (index - span + 1)..index) {
                        if (close[i] != null) {
                            s += (close[i]!! - ave).pow(2.0)
                        }
                    }
                    result.addValue(sqrt(s / (span)))
                } else {
                    // A span of 1 or less gives a deviation of zero.
                    result.addValue(0.0)
                }
            }
        }

        data.setSeries(SeriesKey.STANDARD_DEVIATION, result)
    }

    override fun clearPlots() {
        setLineStyle(SeriesKey.STANDARD_DEVIATION, lineStyle)
    }
}
