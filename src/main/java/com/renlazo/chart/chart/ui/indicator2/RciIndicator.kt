/*
 * Computes up to three rank-correlation lines over the close series with
 * IndicatorCalculator.spearmanRankCorrelation, one per enabled span, and draws them on an axis
 * fixed to include -108 to 108. calculate stores each result under RCI1, RCI2 or RCI3, and
 * drawLines reads the same keys. Each on flag gates computing, drawing and the legend alike.
 * initTitle sizes the legend's decimals with roundDigits, which depends on the value range at the
 * time initTitle runs.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class RciIndicator : IndicatorBase() {

    private val rci1Series = ChartStyle.rciShortColor
    private val rci2Series = ChartStyle.rciMiddleColor
    private val rci3Series = ChartStyle.rciLongColor

    // Number of decimal places for the line values, derived from the value magnitude.
    private fun roundDigits(): Int {
        // Without ready data or a valid value range no decimals are shown. A base precision of 2
        // or more is used as it stands.
        if (isReady() && values().isValid) {
            if (2 <= precision()) return precision()
            // The axis step of the value range sets the decimals; shifting the range by a percent
            // gave no step to compare.
            val d = IndicatorCalculator.ceilStep(values(), axisDivisions)
            // The rounded axis step picks the decimals: a step of 250 gives 0, a step of 25 gives
            // 1 and a step of 2.5 gives 2.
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
        val title = StringBuilder("RCI").append((ArrayList<Int>().apply {
            if (settings().rci1On) add(settings().rci1Span)
            if (settings().rci2On) add(settings().rci2Span)
            if (settings().rci3On) add(settings().rci3Span)
        }).formatTuple()).toString()
        setTitle(title, LineStyle.defaultStyle())

        addDefaultLine()

        // The digits are computed once and shared by all three lines.
        val digits = roundDigits()
        if (settings().rci1On) addLine(ChartStyle.shortTermLabelE, SeriesKey.RCI1, rci1Series, digits)
        if (settings().rci2On) addLine(ChartStyle.midTermLabelE, SeriesKey.RCI2, rci2Series, digits)
        if (settings().rci3On) addLine(ChartStyle.longTermLabelE, SeriesKey.RCI3, rci3Series, digits)
    }

    override fun adjustRange(range: DoubleRange) {
        super.adjustRange(range)
        // The fixed bounds are added to whatever the base class put in the range, so the axis
        // never shrinks below -108..108.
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

        if (settings().rci1On) data.setSeries(SeriesKey.RCI1, IndicatorCalculator.spearmanRankCorrelation(close, rci1Span))
        if (settings().rci2On) data.setSeries(SeriesKey.RCI2, IndicatorCalculator.spearmanRankCorrelation(close, rci2Span))
        if (settings().rci3On) data.setSeries(SeriesKey.RCI3, IndicatorCalculator.spearmanRankCorrelation(close, rci3Span))
    }

    override fun drawLines() {
        if (settings().rci1On) drawSeries(SeriesKey.RCI1, rci1Series)
        if (settings().rci2On) drawSeries(SeriesKey.RCI2, rci2Series)
        if (settings().rci3On) drawSeries(SeriesKey.RCI3, rci3Series)
    }

}
