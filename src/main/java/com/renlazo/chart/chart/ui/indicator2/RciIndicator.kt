package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import app.chart.lib.core.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartDefaults
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class RciIndicator : IndicatorBase() {

    private val rci1Series = ChartDefaults.rci1Line()
    private val rci2Series = ChartDefaults.rci2Line()
    private val rci3Series = ChartDefaults.rci3Line()

    // Number of decimal places for the line values, derived from the value magnitude.
    private fun roundDigits(): Int {
        // Before the indicator is ready or while it has no values, zero decimals are used.
        if (isReady() && values().hasItems()) {
            // A configured precision of 2 or more takes precedence over the derived count.
            if (2 <= precision()) return precision()
            val d = IndicatorCalculator.MovingAverages.shiftByPercent(values(), this.style().signalColor)
            // Example: d = 150 gives 0 decimals, d = 42 gives 1, and d = 3 gives 2.
            return when {
                100 <= d -> 0
                10 <= d -> 1
                else -> 2
            }
        } else {
            return 0
        }
    }

    override fun initTitle() {
        super.initTitle()
        val title = StringBuilder("RCI").append(formatTuple(ArrayList<Int>().apply {
            if (settings().rci1On) add(settings().rci1Span)
            if (settings().rci2On) add(settings().rci2Span)
            if (settings().rci3On) add(settings().rci3Span)
        })).toString()
        setTitle(title, LineStyle.defaultStyle())

        addDefaultLine()

        // The digit count is fixed when the title is built, so it changes only when initTitle runs
        // again.
        val digits = roundDigits()
        if (settings().rci1On) addLine(ChartDefaults.rci1Label(), SeriesKey.RCI1, rci1Series, digits)
        if (settings().rci2On) addLine(ChartDefaults.rci2Label(), SeriesKey.RCI2, rci2Series, digits)
        if (settings().rci3On) addLine(ChartDefaults.rci3Label(), SeriesKey.RCI3, rci3Series, digits)
    }

    override fun adjustRange(range: DoubleRange) {
        super.adjustRange(range)
        // The fixed ±108 bounds keep the ±100 extremes inside the axis with a margin.
        range.extend(108.0)
        range.extend(-108.0)
    }

    override fun calculate() {
        this.setLookback(0)
        val data = chartData() ?: return

        val rci1Span = settings().rci1Span
        val rci2Span = settings().rci2Span
        val rci3Span = settings().rci3Span
        val close = data.getSeries(SeriesKey.CLOSE)

        // Only enabled lines are recomputed, and a disabled key keeps its earlier series.
        if (settings().rci1On) data.setSeries(SeriesKey.RCI1, IndicatorCalculator.MovingAverages.spearmanRankCorrelation(close, rci1Span))
        if (settings().rci2On) data.setSeries(SeriesKey.RCI2, IndicatorCalculator.MovingAverages.spearmanRankCorrelation(close, rci2Span))
        if (settings().rci3On) data.setSeries(SeriesKey.RCI3, IndicatorCalculator.MovingAverages.spearmanRankCorrelation(close, rci3Span))
    }

    override fun drawLines() {
        if (settings().rci1On) drawSeries(SeriesKey.RCI1, rci1Series)
        if (settings().rci2On) drawSeries(SeriesKey.RCI2, rci2Series)
        if (settings().rci3On) drawSeries(SeriesKey.RCI3, rci3Series)
    }

}
