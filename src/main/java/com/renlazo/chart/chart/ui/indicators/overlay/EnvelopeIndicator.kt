/*
 * Draws a moving-average envelope: a simple moving average of closes plus two copies shifted up
 * and down by a percentage. calculate writes the three series only when envelopSpanOn is set.
 * initialize, attachSeries and updateRange read the same flag to decide which series to label,
 * style and fit into the vertical range. The deviation setting is both the percentage passed to
 * shiftByPercent and the last number in the title.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class EnvelopeIndicator : IndicatorBase() {
    override fun initialize() {
        super.initialize()
        // The span enters the title only when the flag is on, while the deviation always does. For
        // example, span 25 and deviation 3 give [25, 3], and with the flag off the list is just
        // [3].
        val spans = mutableListOf<Int>()
        if (settings().envelopSpanOn)
            spans.add(settings().envelopeSpan)
        spans.add(settings().envelopeDeviation)
        setTitle("ENV${spans.formatTuple()}", LineStyle.DEFAULT)
        resetLegend()
        addSeries("上限", SeriesKey.ENVELOPE_HIGH_SMA, highSeries)
        if (settings().envelopSpanOn) {
            addSeries("中央", SeriesKey.ENVELOPE_CLOSE_SMA, centerSeries)
            addSeries("下限", SeriesKey.ENVELOPE_LOW_SMA, lowSeries)
        }
    }

    override fun updateRange(range: DoubleRange) {
        super.updateRange(range)
        val data = chartData ?: return
        val displayEnvelope = settings().envelopSpanOn
        // With the flag off the loop adds nothing, so the range is left exactly as
        // super.updateRange set it.
        for (index in viewport().visibleRange()) {
            if (displayEnvelope) {
                range.extend(data.getSeries(SeriesKey.ENVELOPE_CLOSE_SMA)[index])
                range.extend(data.getSeries(SeriesKey.ENVELOPE_HIGH_SMA)[index])
                range.extend(data.getSeries(SeriesKey.ENVELOPE_LOW_SMA)[index])
            }
        }
    }

    override fun calculate() {
        val data = chartData ?: return
        val closeSeries = data.getSeries(SeriesKey.CLOSE)
        // The span is read on every call but used only inside the flagged block below.
        val span = settings().envelopeSpan
        if (settings().envelopSpanOn) {
            // Calculate sma
            val sma = IndicatorCalculator.simpleMovingAverage(closeSeries, span)
            data.setSeries(SeriesKey.ENVELOPE_CLOSE_SMA, sma)

            // Calculate higher and lower levels
            val highD = settings().envelopeDeviation * 1.0
            val higherLevel = IndicatorCalculator.shiftByPercent(sma, highD)
            data.setSeries(SeriesKey.ENVELOPE_HIGH_SMA, higherLevel)

            val lowD = settings().envelopeDeviation * -1.0
            val lowerLevel = IndicatorCalculator.shiftByPercent(sma, lowD)
            data.setSeries(SeriesKey.ENVELOPE_LOW_SMA, lowerLevel)
        }
    }

    /**
     * These colours are shared between the legend entries and the applied line styles.
     */
    private val highSeries = ChartStyle.envelopeUpperColor
    private val centerSeries = ChartStyle.envelopeCenterColor
    private val lowSeries = ChartStyle.envelopeLowerColor

    override fun attachSeries() {
        applyStyle(SeriesKey.ENVELOPE_CLOSE_SMA, centerSeries)

        if (settings().envelopSpanOn) {
            applyStyle(SeriesKey.ENVELOPE_HIGH_SMA, highSeries)
            applyStyle(SeriesKey.ENVELOPE_LOW_SMA, lowSeries)
        }
    }
}
