/*
 * Draws a fan of simple moving averages of the close, with up to fifteen spans spread evenly
 * between a minimum and a maximum setting. getSmaKey maps each zero-based line number to a fixed
 * SeriesKey, and calculate, attachSeries and updateRange all use it. They therefore agree on keys
 * as long as multiSMALineCount is unchanged between calls. Every line shares one colour, and the
 * legend names only the shortest and the longest.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

import app.util.enumerate
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class MultiSmaIndicator : IndicatorBase() {
    init {
        crosshairEnabled = true
    }

    override fun initialize() {
        // The longest line has index lineCount - 1, so 15 lines give MULTI_SMA15. A count above 15
        // makes getSmaKey throw here.
        val longestKey = getSmaKey(settings().multiSMALineCount - 1)
        addSeries("最短", SeriesKey.MULTI_SMA1, lineSeries)
        addSeries("最長", longestKey, lineSeries)
    }

    /**
     * Any index outside 0 to 14, including a negative one, throws IllegalArgumentException rather
     * than returning a key.
     */
    fun getSmaKey(counter: Int): SeriesKey {
        return when (counter) {
            0 -> SeriesKey.MULTI_SMA1
            1 -> SeriesKey.MULTI_SMA2
            2 -> SeriesKey.MULTI_SMA3
            3 -> SeriesKey.MULTI_SMA4
            4 -> SeriesKey.MULTI_SMA5
            5 -> SeriesKey.MULTI_SMA6
            6 -> SeriesKey.MULTI_SMA7
            7 -> SeriesKey.MULTI_SMA8
            8 -> SeriesKey.MULTI_SMA9
            9 -> SeriesKey.MULTI_SMA10
            10 -> SeriesKey.MULTI_SMA11
            11 -> SeriesKey.MULTI_SMA12
            12 -> SeriesKey.MULTI_SMA13
            13 -> SeriesKey.MULTI_SMA14
            14 -> SeriesKey.MULTI_SMA15
            else -> throw IllegalArgumentException("Over 15 lines are not supported in multiple sma.")
        }
    }

    override fun calculate() {
        val data = chartData ?: return
        val closeSeries = data.getSeries(SeriesKey.CLOSE)

        // Generate dynamic span values between min and max
        val minSpan = settings().multiSMAMinSpan
        val maxSpan = settings().multiSMAMaxSpan
        val lineCount = settings().multiSMALineCount
        // This is the step between consecutive spans. For example, min 5, max 75 and 8 lines give
        // 70 / 7 = 10.0, so the spans are 5, 15, …, 75.
        val span = (maxSpan - minSpan).toDouble() / (lineCount - 1)

        // Math.round returns a Long, which is narrowed to Int, and fractional steps round to the
        // nearest whole span. For example, min 5, max 10 and 4 lines give a step of 1.667 and
        // spans 5, 7, 8, 10.
        val spans = (0 until lineCount).map { i -> Math.round(minSpan + i * span).toInt() }

        // Calculate
        spans.enumerate().forEach { (counter, span) ->
            val sma = IndicatorCalculator.simpleMovingAverage(closeSeries, span)
            data.setSeries(getSmaKey(counter), sma)
        }
    }

    override fun attachSeries() {
        // Every line is styled, although the legend holds only the first and last.
        for (i in 0 until settings().multiSMALineCount) {
            applyStyle(getSmaKey(i), lineSeries)
        }
    }

    override fun updateRange(range: DoubleRange) {
        super.updateRange(range)
        val data = chartData ?: return
        // All lines contribute their visible values, so the axis fits the whole fan.
        for (i in 0 until settings().multiSMALineCount) {
            val key = getSmaKey(i)
            for (index in viewport().visibleRange()) {
                range.extend(data.getSeries(key)[index])
            }
        }
    }

    /**
     * This single colour is used for every line and for both legend entries.
     */
    private val lineSeries = ChartStyle.ichimokuColor
}
