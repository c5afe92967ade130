/*
 * Computes on-balance volume from the volume and close series and draws it as a single line.
 * calculate stores the result under the OBV key, which adjustRange and drawLines then read. Both
 * the legend line and the axis labels format their values through ChartStyle.labelFormatter.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class ObvIndicator : IndicatorBase() {

    private val obvSeries = ChartStyle.obvColor

    override fun initTitle() {
        setTitle("OBV", LineStyle.defaultStyle())

        // The value is passed as text, so a null value reaches labelFormatter as "null".
        addLine("", SeriesKey.OBV, obvSeries, precision()) { v: Double? ->
            ChartStyle.labelFormatter(v.toString())
        }
    }

    override fun adjustRange(range: DoubleRange) {
        super.adjustRange(range)
        val data = chartData() ?: return
        // The range follows only the visible bars and then gets 1.2 times headroom.
        for (i in bars().indexRange()) {
            val obv = data.getSeries(SeriesKey.OBV)[i]
            range.extend(obv)
        }
        range.expand(1.2)
    }

    override fun calculate() {
        // A lookback of 0 is set before the data check, so it applies even without chart data.
        this.setLookback(0)
        val data = chartData() ?: return
        val volume = data.getSeries(SeriesKey.VOLUME)
        val close = data.getSeries(SeriesKey.CLOSE)
        val obv = IndicatorCalculator.onBalanceVolume(volume, close)
        data.setSeries(SeriesKey.OBV, obv)
    }

    override fun drawLines() {
        drawSeries(SeriesKey.OBV, obvSeries)
    }

    override fun getFormatter(): ((Double?, Int) -> String)? {
        return { v: Double?, _: Int -> ChartStyle.labelFormatter(v.toString()) }
    }
}
