/*
 * Computes up to three exponential moving averages of the close series and overlays them on the
 * price chart. Each of the three slots has its own on-flag in settings(), and every method checks
 * those flags on its own. initialize builds the title and legend, and calculate stores each
 * enabled average in the chart data under its SeriesKey. attachSeries styles the stored series,
 * and updateRange widens the vertical range over the visible bars. updateRange and attachSeries
 * read the series that calculate writes, so they depend on calculate having run for the current
 * data.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class EmaIndicator : IndicatorBase() {
    override fun initialize() {
        super.initialize()
        // The title lists only the enabled spans, in slot order. For example, with slots 1 and 3
        // on and spans 5 and 75, formatTuple receives the two-element list [5, 75].
        val spans = mutableListOf<Int>()
        if (settings().ema1On)
            spans.add(settings().ema1Span)
        if (settings().ema2On)
            spans.add(settings().ema2Span)
        if (settings().ema3On)
            spans.add(settings().ema3Span)
        setTitle("EMA${spans.formatTuple()}", LineStyle.DEFAULT)
        // The legend is rebuilt after the reset with one entry per enabled slot. Each entry uses
        // the same colour that attachSeries applies to the line, so a line and its label match.
        resetLegend()
        if (settings().ema1On)
            addSeries(ChartStyle.shortTermLabelC, SeriesKey.EMA1, ema1Series)
        if (settings().ema2On)
            addSeries(ChartStyle.midTermLabelC, SeriesKey.EMA2, ema2Series)
        if (settings().ema3On)
            addSeries(ChartStyle.longTermLabelC, SeriesKey.EMA3, ema3Series)
    }

    override fun updateRange(range: DoubleRange) {
        super.updateRange(range)
        // Without chart data the range stays as the base class left it.
        val data = chartData ?: return
        val displayEma1 = settings().ema1On
        val displayEma2 = settings().ema2On
        val displayEma3 = settings().ema3On
        // Only bars in the viewport's visible range contribute, so the axis fits what is on screen
        // rather than the whole history.
        for (index in viewport().visibleRange()) {
            if (displayEma1) {
                range.extend(data.getSeries(SeriesKey.EMA1)[index])
            }
            if (displayEma2) {
                range.extend(data.getSeries(SeriesKey.EMA2)[index])
            }
            if (displayEma3) {
                range.extend(data.getSeries(SeriesKey.EMA3)[index])
            }
        }
    }

    override fun calculate() {
        val data = chartData ?: return
        // All three averages come from the same close series. A disabled slot is skipped, not
        // cleared, so whatever was stored earlier under its key stays in the data.
        val closeSeries = data.getSeries(SeriesKey.CLOSE)
        if (settings().ema1On) {
            val emaSpan = settings().ema1Span
            val emaSeries = IndicatorCalculator.exponentialMovingAverage(closeSeries, emaSpan)
            data.setSeries(SeriesKey.EMA1, emaSeries)
        }
        if (settings().ema2On) {
            val emaSpan = settings().ema2Span
            val emaSeries = IndicatorCalculator.exponentialMovingAverage(closeSeries, emaSpan)
            data.setSeries(SeriesKey.EMA2, emaSeries)
        }
        if (settings().ema3On) {
            val emaSpan = settings().ema3Span
            val emaSeries = IndicatorCalculator.exponentialMovingAverage(closeSeries, emaSpan)
            data.setSeries(SeriesKey.EMA3, emaSeries)
        }
    }

    /**
     * Each colour constant is shared by addSeries in initialize and applyStyle in attachSeries.
     */
    private val ema1Series = ChartStyle.emaShortColor
    private val ema2Series = ChartStyle.emaMiddleColor
    private val ema3Series = ChartStyle.emaLongColor

    override fun attachSeries() {
        if (settings().ema1On)
            applyStyle(SeriesKey.EMA1, ema1Series)
        if (settings().ema2On)
            applyStyle(SeriesKey.EMA2, ema2Series)
        if (settings().ema3On)
            applyStyle(SeriesKey.EMA3, ema3Series)
    }
}
