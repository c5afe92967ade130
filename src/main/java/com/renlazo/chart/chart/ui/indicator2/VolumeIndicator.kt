/*
 * Draws trading volume as bars rising from zero. calculate adds nothing beyond the base class.
 * clearPlots pairs the VOLUME series with a list of zeros of the same length for addBarPlot, and
 * updateRange scales the axis from that same series.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey

class VolumeIndicator : IndicatorBase() {

    private val barStyle = ChartStyle.volumeUpColor

    override fun addPlots() {
        setTitle("VOL", LineStyle.defaultStyle())
        addPlot("", SeriesKey.VOLUME, barStyle, plotOrder(), { value: Double? ->
            ChartStyle.labelFormatter(value.toString())
        })
    }

    /**
     * Axis labels use the same formatter as the plot label and ignore the Int argument.
     */
    override fun getLabelFormatter(): ((Double?, Int) -> String)? {
        return { value: Double?, _: Int ->
            ChartStyle.labelFormatter(value.toString())
        }
    }

    override fun updateRange(range: DoubleRange) {
        super.updateRange(range)
        val data = chartData ?: return

        val volume = data.getSeries(SeriesKey.VOLUME)
        // Every bar sets the range here, not only the visible ones, and the range always starts at
        // 0. The top then gets 5% headroom, so a peak of 1000 gives 1050.
        range.extend(0.0)
        volume.forEach {
            range.extend(it)
        }
        range.max *= 1.05
    }
    override fun calculate() {
        super.calculate()
        ignoreBarCount(0)
    }

    override fun clearPlots() {
        val data = chartData ?: return

        val volume = data.getSeries(SeriesKey.VOLUME)
        val indexRange = volume.indexRange()

        // Bars are drawn from a zero baseline up to each volume value
        val zero = indexRange.map { 0.0 }
        addBarPlot(ReadOnlyDoubleList(zero), volume, null, barStyle, 0.6)
    }
}
