/*
 * Computes up to three simple moving averages of the close series, each switched on and sized by
 * its own settings flag and span. calculate writes each enabled average under its own key.
 * updateTitle, extendRange and applyStyles check the same flags, so a disabled average is neither
 * recomputed nor read.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class SimpleMovingAverageIndicator : IndicatorBase() {

    private val sma1Style: LineStyle = ChartStyle.smaShortColor
    private val sma2Style: LineStyle = ChartStyle.smaMiddleColor
    private val sma3Style: LineStyle = ChartStyle.smaLongColor

    override fun updateTitle() {
        super.updateTitle()

        run {
            // Only enabled spans are collected, in short, middle, long order: with the first at 5,
            // the second off and the third at 75 the list is [5, 75] before formatTuple renders it
            // after the MA prefix.
            val indicatorTitle = "MA" + (mutableListOf<Int>().apply {
                    if (settings.sma1On) {
                        add(settings.sma1Span)
                    }
                    if (settings.sma2On) {
                        add(settings.sma2Span)
                    }
                    if (settings.sma3On) {
                        add(settings.sma3Span)
                    }
                }).formatTuple()

            addLabel(indicatorTitle, LineStyle.defaultStyle())
        }
        // The per-series entries come after the label and the series lines, each with its term
        // label and the style it is drawn with.
        addSeriesLines()

        if (settings.sma1On) {
            addSeries(ChartStyle.shortTermLabel, SeriesKey.SMA1, sma1Style)
        }
        if (settings.sma2On) {
            addSeries(ChartStyle.midTermLabel, SeriesKey.SMA2, sma2Style)
        }
        if (settings.sma3On) {
            addSeries(ChartStyle.longTermLabel, SeriesKey.SMA3, sma3Style)
        }
    }

    override fun extendRange(range: DoubleRange) {
        super.extendRange(range)

        val data = chartData ?: return
        // The flags are read once, not per bar, and only enabled series widen the range, since
        // calculate does not write a disabled one.
        val enableSma1 = settings.sma1On
        val enableSma2 = settings.sma2On
        val enableSma3 = settings.sma3On

        for (index in visibleRange.indices()) {
            if (enableSma1) {
                range.extend(data.getSeries(SeriesKey.SMA1)[index])
            }
            if (enableSma2) {
                range.extend(data.getSeries(SeriesKey.SMA2)[index])
            }
            if (enableSma3) {
                range.extend(data.getSeries(SeriesKey.SMA3)[index])
            }
        }
    }

    override fun calculate() {
        val data = chartData ?: return
        val closeSeries = data.getSeries(SeriesKey.CLOSE)

        // Each average is computed on its own from the same close series, so the three spans need
        // no particular order.
        if (settings.sma1On) {
            val sma1Span = settings.sma1Span
            val sma = IndicatorCalculator.simpleMovingAverage(closeSeries, sma1Span)

            data.setSeries(SeriesKey.SMA1, sma)
        }

        if (settings.sma2On) {
            val sma2Span = settings.sma2Span
            val sma = IndicatorCalculator.simpleMovingAverage(closeSeries, sma2Span)

            data.setSeries(SeriesKey.SMA2, sma)
        }

        if (settings.sma3On) {
            val sma3Span = settings.sma3Span
            val sma = IndicatorCalculator.simpleMovingAverage(closeSeries, sma3Span)

            data.setSeries(SeriesKey.SMA3, sma)
        }
    }

    override fun applyStyles() {
        if (settings.sma1On) {
            applySeriesStyle(SeriesKey.SMA1, sma1Style)
        }
        if (settings.sma2On) {
            applySeriesStyle(SeriesKey.SMA2, sma2Style)
        }
        if (settings.sma3On) {
            applySeriesStyle(SeriesKey.SMA3, sma3Style)
        }
    }
}
