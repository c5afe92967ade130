/*
 * Computes a psychological line: for each bar, the percentage of the preceding span bar-to-bar
 * moves in which the close rose. The result is stored under the PSYCHOLOGICAL key and drawn as one
 * line. The axis is fixed to include -5 to 105, which covers every possible value from 0 to 100
 * with a margin.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey

class PsychologicalIndicator : IndicatorBase() {

    private val psychologicalSeries = ChartStyle.psychologicalColor

    override fun initTitle() {
        val title = StringBuilder("PL").append((listOf(settings().psychoSpan)).formatTuple()).toString()
        this.setTitle(title, LineStyle.defaultStyle())
        addLine("", SeriesKey.PSYCHOLOGICAL, psychologicalSeries, precision())
    }

    override fun adjustRange(range: DoubleRange) {
        super.adjustRange(range)
        range.extend(-5.0)
        range.extend(105.0)
    }

    override fun calculate() {
        this.setLookback(0)
        val data = chartData() ?: return
        val span = settings().psychoSpan
        val src = data.getSeries(SeriesKey.CLOSE)
        val dst = ReadOnlyDoubleList()

        for (i in 0 until src.size) {
            // Starting at index span keeps j - 1 at 0 or above. Bars before that stay empty, so
            // the first span points are null.
            if (span <= i) {
                // Share of rising closes within the span; a missing value leaves the point empty.
                var flag = true
                var count = 0
                for (j in i - span + 1..i) {
                    val cur = src[j]
                    val prev = src[j - 1]
                    if (cur == null || cur.isNaN() || prev == null || prev.isNaN()) {
                        flag = false
                        break
                    }
                    if (0 < cur - prev) count++
                }
                when (flag) {
                    // For example, 9 rises in a span of 12 gives 9 * 100 / 12 = 75.0. A move with
                    // no change counts as not rising.
                    true -> dst.addValue(count.times(100).toDouble().div(span))
                    else -> dst.addValue(null)
                }
            } else
                dst.addValue(null)
        }
        data.setSeries(SeriesKey.PSYCHOLOGICAL, dst)
    }

    override fun drawLines() {
        drawSeries(SeriesKey.PSYCHOLOGICAL, this.psychologicalSeries)
    }

}
