/*
 * Computes the rate of change of the close series over rocSpan and draws it as one line. calculate
 * stores it under the ROC key with a lookback of 2. adjustRange reads that key back for the
 * visible bars only, then widens the result by a factor of 1.2 for headroom.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class RocIndicator : IndicatorBase() {

    private val rocSeries = ChartStyle.rocColor

    override fun initTitle() {
        val title = StringBuilder("ROC").append((listOf(settings().rocSpan)).formatTuple()).toString()
        setTitle(title, LineStyle.defaultStyle())
        addLine("", SeriesKey.ROC, rocSeries, precision())
    }

    override fun adjustRange(range: DoubleRange) {
        super.adjustRange(range)
        val data = chartData() ?: return
        for (i in this.bars().indexRange()) {
            val roc = data.getSeries(SeriesKey.ROC)[i]
            range.extend(roc)
        }
        range.expand(1.2)
    }

    override fun calculate() {
        // The lookback is set before the data check, so it holds even without chart data.
        this.setLookback(2)
        val data = chartData() ?: return
        val rocSpan = settings().rocSpan
        val close = data.getSeries(SeriesKey.CLOSE)
        val roc = IndicatorCalculator.rateOfChange(close, rocSpan)
        data.setSeries(SeriesKey.ROC, roc)
    }

    override fun drawLines() {
        drawSeries(SeriesKey.ROC, rocSeries)
    }

}
