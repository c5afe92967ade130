/*
 * Plots Williams %R over settings.wmsrSpan. It hands close, high and low to
 * IndicatorCalculator.williamsR and stores the result under WMSR for the single line added in
 * addPlots.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class WilliamsRIndicator : IndicatorBase() {

    private val lineStyle = ChartStyle.williamsColor

    override fun addPlots() {
        val s = buildString {
            append("WMSR")
            // The title shows WMSR with its one span.
            append((listOf(settings.wmsrSpan)).formatTuple())
        }
        setTitle(s, LineStyle.defaultStyle())

        addPlot("", SeriesKey.WMSR, lineStyle, plotOrder())
    }

    override fun updateRange(range: DoubleRange) {
        super.updateRange(range)
        // The axis always includes -100 and 5, besides whatever the base range already holds.
        range.extend(-100.0)
        range.extend(5.0)
    }

    override fun calculate() {
        ignoreBarCount(2)
        val data = chartData ?: return
        val span = settings.wmsrSpan
        val c = data.getSeries(SeriesKey.CLOSE)
        val h = data.getSeries(SeriesKey.HIGH)
        val l = data.getSeries(SeriesKey.LOW)

        // All the %R math, including how the span window and nulls are handled, lives in
        // williamsR.
        val result = IndicatorCalculator.williamsR(c, h, l, span)
        data.setSeries(SeriesKey.WMSR, result)
    }

    override fun clearPlots() {
        setLineStyle(SeriesKey.WMSR, lineStyle)
    }
}
