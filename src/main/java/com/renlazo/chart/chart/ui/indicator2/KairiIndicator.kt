/*
 * Computes and draws up to three moving-average deviation lines over the close series, each
 * switched on and sized by its own short, middle or long setting. calculate turns the closes into
 * percent-deviation series through computeDifferenceRate and stores them in the chart data under
 * their series keys. adjustRange and drawLines later read those same keys, so calculate must have
 * run for them to hold current values. initTitle builds the legend from the same on flags and
 * spans, and the four overridden methods each check the flags, so a disabled line is neither
 * computed, ranged, drawn nor listed.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey

class KairiIndicator : IndicatorBase() {

    /**
     * Each color is passed to both drawSeries and addLine for its series.
     */
    private val maDifferenceShortSeries = ChartStyle.kriShortColor
    private val maDifferenceMiddleSeries = ChartStyle.kriMiddleColor
    private val maDifferenceLongSeries = ChartStyle.kriLongColor

    // Percentage deviation of each value from its simple moving average over the given span.
    fun computeDifferenceRate(src: ReadOnlyDoubleList, span: Int): ReadOnlyDoubleList {
        // The result is built index by index to the length of src, so index i lines up with bar i.
        // A point is empty (null) where either the close or its average is missing or NaN.
        val avg = IndicatorCalculator.simpleMovingAverage(src, span)
        val dst = ReadOnlyDoubleList()
        for (i in 0 until src.size) {
            val v = src[i]
            val a = avg[i]
            if (v != null && !v.isNaN() && a != null && !a.isNaN()) {
                // With a span of 1 or less the deviation is recorded as 0.0 rather than computed.
                // Otherwise a close of 105 against an average of 100 gives (105 - 100) / 100 * 100
                // = 5.0.
                if (1 < span) {
                    val d = (v - a) / a * 100
                    dst.addValue(d)
                } else {
                    dst.addValue(0.0)
                }
            } else {
                dst.addValue(null)
            }
        }
        return dst
    }

    override fun adjustRange(range: DoubleRange) {
        super.adjustRange(range)
        val data = chartData() ?: return
        val shortOn = this.settings().maDifferenceShortOn
        val middleOn = this.settings().maDifferenceMiddleOn
        val longOn = this.settings().maDifferenceLongOn
        // Only the visible bars widen the range, and only for lines that are switched on.
        for (i in this.bars().indexRange()) {
            if (shortOn) {
                val maDiff = data.getSeries(SeriesKey.MOVING_AVERAGE_DIFFERENCE_SHORT)[i]
                range.extend(maDiff)
            }
            if (middleOn) {
                val maDiff = data.getSeries(SeriesKey.MOVING_AVERAGE_DIFFERENCE_MIDDLE)[i]
                range.extend(maDiff)
            }
            if (longOn) {
                val maDiff = data.getSeries(SeriesKey.MOVING_AVERAGE_DIFFERENCE_LONG)[i]
                range.extend(maDiff)
            }
        }
        // The 1.2 factor adds headroom around the extremes.
        range.expand(1.2)
        // A range with no width, e.g. min and max both 0.0, is opened to -1.0..1.0 so the axis
        // still has a span.
        if (range.width == 0.0) {
            range.max = range.max + 1.0
            range.min = range.min - 1.0
        }
    }

    override fun calculate() {
        // The lookback is set before the data check, so it applies even when there is no chart
        // data yet.
        this.setLookback(2)
        val data = chartData() ?: return
        val maShortSpan = settings().maDifferenceShortSpan
        val maMiddleSpan = settings().maDifferenceMiddleSpan
        val maLongSpan = settings().maDifferenceLongSpan
        val close = data.getSeries(SeriesKey.CLOSE)

        // Disabled lines are left untouched here rather than recomputed.
        if (this.settings().maDifferenceShortOn) {
            data.setSeries(SeriesKey.MOVING_AVERAGE_DIFFERENCE_SHORT, computeDifferenceRate(close, maShortSpan))
        }
        if (this.settings().maDifferenceMiddleOn) {
            data.setSeries(SeriesKey.MOVING_AVERAGE_DIFFERENCE_MIDDLE, computeDifferenceRate(close, maMiddleSpan))
        }
        if (this.settings().maDifferenceLongOn) {
            data.setSeries(SeriesKey.MOVING_AVERAGE_DIFFERENCE_LONG, computeDifferenceRate(close, maLongSpan))
        }
    }

    override fun drawLines() {
        if (settings().maDifferenceShortOn) drawSeries(SeriesKey.MOVING_AVERAGE_DIFFERENCE_SHORT, maDifferenceShortSeries)
        if (settings().maDifferenceMiddleOn) drawSeries(SeriesKey.MOVING_AVERAGE_DIFFERENCE_MIDDLE, maDifferenceMiddleSeries)
        if (settings().maDifferenceLongOn) drawSeries(SeriesKey.MOVING_AVERAGE_DIFFERENCE_LONG, maDifferenceLongSeries)
    }

    override fun initTitle() {
        super.initTitle()

        // The title appends the spans of the enabled lines only, in short, middle, long order,
        // formatted by formatTuple.
        val title = StringBuilder("KRI").append((ArrayList<Int>().apply {
            if (settings().maDifferenceShortOn) add(settings().maDifferenceShortSpan)
            if (settings().maDifferenceMiddleOn) add(settings().maDifferenceMiddleSpan)
            if (settings().maDifferenceLongOn) add(settings().maDifferenceLongSpan)
        }).formatTuple()).toString()
        setTitle(title, LineStyle.defaultStyle())

        addDefaultLine()

        // Each legend line is labelled short, middle or long term and uses the base precision.
        if (settings().maDifferenceShortOn) {
            addLine("短期", SeriesKey.MOVING_AVERAGE_DIFFERENCE_SHORT, maDifferenceShortSeries, precision())
        }
        if (settings().maDifferenceMiddleOn) {
            addLine("中期", SeriesKey.MOVING_AVERAGE_DIFFERENCE_MIDDLE, maDifferenceMiddleSeries, precision())
        }
        if (settings().maDifferenceLongOn) {
            addLine("長期", SeriesKey.MOVING_AVERAGE_DIFFERENCE_LONG, maDifferenceLongSeries, precision())
        }
    }

}
