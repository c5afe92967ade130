/*
 * Computes up to three weighted moving averages of the close series, each gated by its own
 * settings flag and sized by its own span. calculate stores each enabled result under its key. The
 * title, range and style methods check the same flags, so they never touch an average that this
 * pass skipped.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class WeightedMovingAverageIndicator : IndicatorBase() {

    private val wma1Style: LineStyle = ChartStyle.wmaShortColor
    private val wma2Style: LineStyle = ChartStyle.wmaMiddleColor
    private val wma3Style: LineStyle = ChartStyle.wmaLongColor

    override fun updateTitle() {
        run {
            // The tuple lists only enabled spans in first, second, third order; with spans 10, 20
            // and 50 and the second off, the list is [10, 50] ahead of formatTuple.
            val indicatorTitle = "WMA" + (mutableListOf<Int>().apply {
                    if (settings.wma1On) {
                        add(settings.wma1Span)
                    }
                    if (settings.wma2On) {
                        add(settings.wma2Span)
                    }
                    if (settings.wma3On) {
                        add(settings.wma3Span)
                    }
                }).formatTuple()

            addLabel(indicatorTitle, LineStyle.defaultStyle())
        }
        // Series entries follow the label and series lines, pairing each enabled average with its
        // term label and drawing style.
        addSeriesLines()

        if (settings.wma1On) {
            addSeries(ChartStyle.shortTermLabelB, SeriesKey.WMA1, wma1Style)
        }
        if (settings.wma2On) {
            addSeries(ChartStyle.midTermLabelB, SeriesKey.WMA2, wma2Style)
        }
        if (settings.wma3On) {
            addSeries(ChartStyle.longTermLabelB, SeriesKey.WMA3, wma3Style)
        }
    }

    override fun extendRange(range: DoubleRange) {
        super.extendRange(range)

        val data = chartData ?: return
        // Flags are captured once before the loop; a disabled series is skipped because calculate
        // does not write it.
        val enableWma1 = settings.wma1On
        val enableWma2 = settings.wma2On
        val enableWma3 = settings.wma3On

        for (index in visibleRange.indices()) {
            if (enableWma1) {
                range.extend(data.getSeries(SeriesKey.WMA1)[index])
            }
            if (enableWma2) {
                range.extend(data.getSeries(SeriesKey.WMA2)[index])
            }
            if (enableWma3) {
                range.extend(data.getSeries(SeriesKey.WMA3)[index])
            }
        }
    }

    override fun calculate() {
        val data = chartData ?: return
        val closeSeries = data.getSeries(SeriesKey.CLOSE)

        // The three averages share the close series but not their results, so enabling one never
        // changes another.
        if (settings.wma1On) {
            val wma1Span = settings.wma1Span
            val wma = IndicatorCalculator.weightedMovingAverage(closeSeries, wma1Span)

            data.setSeries(SeriesKey.WMA1, wma)
        }

        if (settings.wma2On) {
            val wma2Span = settings.wma2Span
            val wma = IndicatorCalculator.weightedMovingAverage(closeSeries, wma2Span)

            data.setSeries(SeriesKey.WMA2, wma)
        }

        if (settings.wma3On) {
            val wma3Span = settings.wma3Span
            val wma = IndicatorCalculator.weightedMovingAverage(closeSeries, wma3Span)

            data.setSeries(SeriesKey.WMA3, wma)
        }
    }

    override fun applyStyles() {
        if (settings.wma1On) {
            applySeriesStyle(SeriesKey.WMA1, wma1Style)
        }
        if (settings.wma2On) {
            applySeriesStyle(SeriesKey.WMA2, wma2Style)
        }
        if (settings.wma3On) {
            applySeriesStyle(SeriesKey.WMA3, wma3Style)
        }
    }
}
