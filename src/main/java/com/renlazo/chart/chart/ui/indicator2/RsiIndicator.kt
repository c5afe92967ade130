/*
 * Computes relative strength index lines over the close series for three spans and draws those
 * whose on flag is set, on an axis fixed to include 0 to 105. calculate writes all three series
 * under RSI1, RSI2 and RSI3 whatever the flags. initTitle and drawLines consult rsi1On, rsi2On and
 * rsi3On, so a switched-off line still holds a current series but is neither drawn nor listed.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class RsiIndicator : IndicatorBase() {

    private val rsi1Series = ChartStyle.rsiShortColor
    private val rsi2Series = ChartStyle.rsiMiddleColor
    private val rsi3Series = ChartStyle.rsiLongColor

    override fun initTitle() {
        super.initTitle()
        // The title lists only the enabled spans, in the order 1, 2, 3.
        val title = StringBuilder("RSI").append((ArrayList<Int>().apply {
            if (settings().rsi1On) add(settings().rsi1Span)
            if (settings().rsi2On) add(settings().rsi2Span)
            if (settings().rsi3On) add(settings().rsi3Span)
        }).formatTuple()).toString()
        setTitle(title, LineStyle.defaultStyle())

        addDefaultLine()

        if (settings().rsi1On) addLine(ChartStyle.shortTermLabelD, SeriesKey.RSI1, rsi1Series, precision())
        if (settings().rsi2On) addLine(ChartStyle.midTermLabelD, SeriesKey.RSI2, rsi2Series, precision())
        if (settings().rsi3On) addLine(ChartStyle.longTermLabelD, SeriesKey.RSI3, rsi3Series, precision())
    }

    override fun adjustRange(range: DoubleRange) {
        super.adjustRange(range)
        // The range always spans at least 0 to 105, added to whatever the base class contributed.
        range.extend(0.0)
        range.extend(105.0)
    }

    override fun calculate() {
        this.setLookback(0)
        val data = chartData() ?: return
        val rsi1Span = this.settings().rsi1Span
        val rsi2Span = this.settings().rsi2Span
        val rsi3Span = this.settings().rsi3Span
        val close = data.getSeries(SeriesKey.CLOSE)
        // Unlike the title and drawing steps, these three calls ignore the on flags, so each
        // calculation runs whether its line is shown or not.
        data.setSeries(SeriesKey.RSI1, IndicatorCalculator.relativeStrengthIndex(close, rsi1Span))
        data.setSeries(SeriesKey.RSI2, IndicatorCalculator.relativeStrengthIndex(close, rsi2Span))
        data.setSeries(SeriesKey.RSI3, IndicatorCalculator.relativeStrengthIndex(close, rsi3Span))
    }

    override fun drawLines() {
        if (settings().rsi1On) drawSeries(SeriesKey.RSI1, rsi1Series)
        if (settings().rsi2On) drawSeries(SeriesKey.RSI2, rsi2Series)
        if (settings().rsi3On) drawSeries(SeriesKey.RSI3, rsi3Series)
    }
}
