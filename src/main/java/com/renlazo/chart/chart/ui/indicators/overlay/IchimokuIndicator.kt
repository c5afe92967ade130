/*
 * Computes and draws the Ichimoku lines from the high, low and close series: tenkan, kijun, the
 * two senko lines with a filled cloud between them, and chiko. calculate builds and stores all
 * five series on every call, whatever the flags say. initialize, attachSeries and updateRange use
 * three on-flags to choose which lines to label, style and fit. Tenkan, kijun and senko2 are
 * midpoints of the highest high and lowest low over a trailing window, and senko1 is the average
 * of tenkan and kijun. Both senko lines are shifted forward by padding senkoSpan - 1 nulls at
 * their start.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey

class IchimokuIndicator : IndicatorBase() {
    override fun initialize() {
        super.initialize()
        // The title spans follow tenkan, kijun, senko order, each only when its flag is on.
        val spans = mutableListOf<Int>()
        if (settings().ichimokuTenkanOn)
            spans.add(settings().ichimokuTenkanSpan)
        if (settings().ichimokuKijunOn)
            spans.add(settings().ichimokuKijunSpan)
        if (settings().ichimokuSenkoChikoOn)
            spans.add(settings().ichimokuSpan)
        setTitle("IC${spans.formatTuple()}", LineStyle.DEFAULT)
        resetLegend()
        if (settings().ichimokuKijunOn)
            addSeries("基準線", SeriesKey.ICHIMOKU_KIJUN, kijunSeries)
        if (settings().ichimokuTenkanOn)
            addSeries("転換線", SeriesKey.ICHIMOKU_TENKAN, tenkanSeries)
        resetLegend()
        if (settings().ichimokuSenkoChikoOn) {
            addSeries("先行線", SeriesKey.ICHIMOKU_SENKO1, senko1Series)
            addSeries("先行線2", SeriesKey.ICHIMOKU_SENKO2, senko2Series)
            addSeries("遅行線", SeriesKey.ICHIMOKU_CHIKO, chikoSeries)
        }
    }

    override fun updateRange(range: DoubleRange) {
        super.updateRange(range)
        val data = chartData ?: return
        val displayKijun = settings().ichimokuKijunOn
        val displayTenkan = settings().ichimokuTenkanOn
        val displayCloud = settings().ichimokuSenkoChikoOn

        // The five series are fetched once outside the loop, unlike the per-bar lookups in the
        // other overlays. Series for disabled lines are fetched but never read.
        val kijunSeries = data.getSeries(SeriesKey.ICHIMOKU_KIJUN)
        val tenkanSeries = data.getSeries(SeriesKey.ICHIMOKU_TENKAN)
        val senko1Series = data.getSeries(SeriesKey.ICHIMOKU_SENKO1)
        val senko2Series = data.getSeries(SeriesKey.ICHIMOKU_SENKO2)
        val chikoSeries = data.getSeries(SeriesKey.ICHIMOKU_CHIKO)
        // Senko values at a visible index were computed senkoSpan - 1 bars earlier, because of the
        // null padding at their start. So the visible window shows forward-shifted cloud values
        // alongside same-bar tenkan and kijun.
        for (index in viewport().visibleRange()) {
            if (displayKijun) {
                range.extend(kijunSeries[index])
            }
            if (displayTenkan) {
                range.extend(tenkanSeries[index])
            }
            if (displayCloud) {
                range.extend(senko1Series[index])
                range.extend(senko2Series[index])
                range.extend(chikoSeries[index])
            }
        }
    }

    override fun calculate() {
        val data = chartData ?: return
        val tenkanSpan = settings().ichimokuTenkanSpan
        val kijunSpan = settings().ichimokuKijunSpan
        val senkoSpan = settings().ichimokuSpan

        val highSeries = data.getSeries(SeriesKey.HIGH)
        val lowSeries = data.getSeries(SeriesKey.LOW)
        val closeSeries = data.getSeries(SeriesKey.CLOSE)

        // Calculate tenkan/kijin series
        val tenkanSeries = ReadOnlyDoubleList()
        val kijunSeries = ReadOnlyDoubleList()
        val chikoSeries = ReadOnlyDoubleList()
        val senko2Series = ReadOnlyDoubleList()
        // This padding shifts senko2 forward. With senkoSpan 26, the value computed at bar 0 lands
        // at index 25.
        repeat(senkoSpan - 1) { // Pre-pad before sen2
            senko2Series.addValue(null)
        }
        for (index in 0 until closeSeries.size) {
            // Tenkan
            val highTenkan = highSeries.maxInRange(index, tenkanSpan)
            val lowTenkan = lowSeries.minInRange(index, tenkanSpan)
            // A value is produced only once a full window of bars exists and both extremes are
            // non-null. With tenkanSpan 9, bars 0 to 7 get null and bar 8 holds the first
            // midpoint.
            val tenkanValue = if (tenkanSpan - 1 <= index && highTenkan != null && lowTenkan != null) {
                (highTenkan + lowTenkan) / 2.0
            } else {
                null
            }
            tenkanSeries.addValue(tenkanValue)

            // Kijun
            val highKijun = highSeries.maxInRange(index, kijunSpan)
            val lowKijun = lowSeries.minInRange(index, kijunSpan)
            // This uses the same full-window rule as tenkan. With kijunSpan 26, the first kijun
            // value is at bar 25.
            val kijunValue = if (kijunSpan - 1 <= index && highKijun != null && lowKijun != null) {
                (highKijun + lowKijun) / 2.0
            } else {
                null
            }
            kijunSeries.addValue(kijunValue)

            // Senko2
            val highSen2 = highSeries.maxInRange(index, senkoSpan * 2)
            val lowSen2 = lowSeries.minInRange(index, senkoSpan * 2)
            val senko2Value = if (senkoSpan * 2 - 1 <= index && highSen2 != null && lowSen2 != null) {
                (highSen2 + lowSen2) / 2.0
            } else {
                null
            }
            senko2Series.addValue(senko2Value)

            // Chiko takes the close senkoSpan - 1 bars later
            chikoSeries.addValue(closeSeries[index + senkoSpan - 1])
        }
        // Tenkan and kijun stay aligned one-to-one with the price bars. Chiko's index i holds the
        // close from bar i + senkoSpan - 1, so that line is drawn shifted back.
        data.setSeries(SeriesKey.ICHIMOKU_TENKAN, tenkanSeries)
        data.setSeries(SeriesKey.ICHIMOKU_KIJUN, kijunSeries)
        data.setSeries(SeriesKey.ICHIMOKU_CHIKO, chikoSeries)
        data.setSeries(SeriesKey.ICHIMOKU_SENKO2, senko2Series)

        // Shift the sen1 forward
        val senkoSeries = ReadOnlyDoubleList()
        repeat(senkoSpan - 1) { // Pre-pad before sen1
            senkoSeries.addValue(null)
        }
        // senko1 is null wherever tenkan or kijun is null. With tenkan 9, kijun 26 and senko 26,
        // the first non-null average is at bar 25 and, after padding, at index 50.
        for (index in 0 until tenkanSeries.size) {
            val sen1 = if (tenkanSeries[index] != null && kijunSeries[index] != null) {
                (tenkanSeries[index]!! + kijunSeries[index]!!) / 2.0
            } else {
                null
            }
            senkoSeries.addValue(sen1)
        }
        data.setSeries(SeriesKey.ICHIMOKU_SENKO1, senkoSeries)
    }

    /**
     * cloudSeries is used only as the fill colour between the two senko lines.
     */
    private val kijunSeries = ChartStyle.ichimokuBaseColor
    private val tenkanSeries = ChartStyle.ichimokuConversionColor
    private val senko1Series = ChartStyle.ichimokuSpanAColor
    private val senko2Series = ChartStyle.ichimokuSpanBColor
    private val cloudSeries = ChartStyle.ichimokuCloudColor
    private val chikoSeries = ChartStyle.ichimokuLaggingColor

    override fun attachSeries() {
        // attachSeries needs the data because fillBetween takes the senko series themselves, while
        // applyStyle takes only keys.
        val data = chartData ?: return
        if (settings().ichimokuKijunOn) {
            applyStyle(SeriesKey.ICHIMOKU_KIJUN, kijunSeries)
        }
        if (settings().ichimokuTenkanOn) {
            applyStyle(SeriesKey.ICHIMOKU_TENKAN, tenkanSeries)
        }
        if (settings().ichimokuSenkoChikoOn) {
            applyStyle(SeriesKey.ICHIMOKU_SENKO1, senko1Series)
            applyStyle(SeriesKey.ICHIMOKU_SENKO2, senko2Series)
            // The cloud is filled between senko1 and senko2, and only when the senko/chiko flag is
            // on.
            fillBetween(
                data.getSeries(SeriesKey.ICHIMOKU_SENKO1),
                data.getSeries(SeriesKey.ICHIMOKU_SENKO2),
                cloudSeries)
            applyStyle(SeriesKey.ICHIMOKU_CHIKO, chikoSeries)
        }
    }
}
