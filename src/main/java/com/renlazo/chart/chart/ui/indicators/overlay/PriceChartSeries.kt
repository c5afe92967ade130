/*
 * Draws the main price series as a line, dots, a filled line, candles or one of two bar modes, as
 * chartOptions().chartType selects. It keeps two data references: series is what drawSeries draws,
 * while previousSeries holds the last value given to setData and is what getData returns. So
 * extendRange scales to the newest data even while incremental mode keeps drawing the first data.
 * Candle and bar modes draw the up, down and stay directions in separate passes.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

import app.chart.canvas.LineStyle
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey

class PriceChartSeries : IndicatorBase() {
    /**
     * It starts as empty data so drawSeries has data before the first setData. Because
     * previousSeries starts as null, the first incremental setData replaces it.
     */
    private var series: ChartData? = ChartData()
    private var previousSeries: ChartData? = null

    private fun getLineStyle(): LineStyle = ChartStyle.crossHairColor
    private fun getFillStyle(): LineStyle = ChartStyle.fillColorSemi
    private fun getUpStyle(): LineStyle = ChartStyle.upColor
    private fun getDotStyle(): LineStyle = ChartStyle.dividerColor
    private fun getStayStyle(): LineStyle = ChartStyle.transparentColor
    private fun getDownStyle(): LineStyle = ChartStyle.downColor

    fun fillUnderLine() {
        // This reads series, so the fill follows the drawn close line rather than the data getData
        // returns.
        series?.let {
            val values = it.getSeries(SeriesKey.CLOSE)
            // Fill between the close line and the base value at every index
            drawFill(values, ReadOnlyDoubleList(values.indexRange().map { valueSource().baseValue() }.toList()), getFillStyle())
        }
    }

    override fun setData(data: ChartData?) {
        // In incremental mode series keeps the first data passed in and later data never replaces
        // it; it is set only when there was no earlier data, and to empty when data is null.
        if (chartOptions().isIncremental) {
            if (previousSeries == null || data == null) {
                series = data ?: ChartData()
            }
        } else {
            series = data
        }
        previousSeries = data
    }

    override fun getData(): ChartData? {
        return previousSeries
    }

    override fun extendRange(range: DoubleRange) {
        super.extendRange(range)
        getData()?.let {
            // With no last index there is nothing to scan.
            val last = it.lastIndex() ?: return@let
            val visible = when {
                // With volume per price enabled, every bar counts, not just the visible ones.
                chartSettings().isVolumePerPriceEnabled -> 0..last
                else -> viewport().visibleRange()
            }
            for (i in visible) range.extend(it.getSeries(SeriesKey.HIGH)[i])
            for (i in visible) range.extend(it.getSeries(SeriesKey.LOW)[i])
        }
    }

    override fun drawSeries() {
        series?.let {
            val open = it.getSeries(SeriesKey.OPEN)
            val close = it.getSeries(SeriesKey.CLOSE)
            val high = it.getSeries(SeriesKey.HIGH)
            val low = it.getSeries(SeriesKey.LOW)
            // isUp is null when volume is hidden. Otherwise it holds one flag per bar, true only
            // when volume is above zero, with a null volume counted as zero.
            val isUp = when {
                chartOptions().isVolumeHidden -> null
                else -> it.getSeries(SeriesKey.VOLUME).map { v -> 0.0 < (v ?: 0.0) }
            }
            when (chartOptions().chartType) {
                ChartType.Line -> drawLines(close, getLineStyle())
                ChartType.Dot -> drawDots(close, getDotStyle())
                ChartType.FilledLine -> {
                    drawLines(close, getLineStyle())
                    if (!chartOptions().isFillDisabled) {
                        fillUnderLine()
                    }
                }
                ChartType.Candle -> {
                    // Up and down are each drawn either as wick outlines plus filled bodies, when
                    // that direction's BodyFirst option is on, or as coloured wicks plus body
                    // outlines. Up and down use different outline colours.
                    if (chartOptions().isUpBodyFirst) {
                        drawWickOutlines(high, low, open, close, isUp, ChartStyle.gridColor, Direction.up)
                        drawBodies(open, close, isUp, getUpStyle(), chartOptions().candleWidth, Direction.up)
                    } else {
                        drawWicks(high, low, open, close, isUp, getUpStyle(), Direction.up)
                        drawBodyOutlines(open, close, isUp, getUpStyle(), chartOptions().candleWidth, Direction.up)
                    }
                    if (chartOptions().isDownBodyFirst) {
                        drawWickOutlines(high, low, open, close, isUp, ChartStyle.axisColor, Direction.down)
                        drawBodies(open, close, isUp, getDownStyle(), chartOptions().candleWidth, Direction.down)
                    } else {
                        drawWicks(high, low, open, close, isUp, getDownStyle(), Direction.down)
                        drawBodyOutlines(open, close, isUp, getDownStyle(), chartOptions().candleWidth, Direction.down)
                    }
                    // Stay bars are always drawn as label-colour outlines with bodies in the
                    // transparent style.
                    drawWickOutlines(high, low, open, close, isUp, ChartStyle.labelColor, Direction.stay)
                    drawBodies(open, close, isUp, getStayStyle(), chartOptions().candleWidth, Direction.stay)
                }
                // Bar4 and Bar3 share this branch; only the chart type passed to drawBodies tells
                // them apart.
                ChartType.Bar4, ChartType.Bar3 -> {
                    drawWickOutlines(high, low, open, close, isUp, ChartStyle.gridColor, Direction.up)
                    drawBodies(open, close, isUp, getUpStyle(), chartOptions().candleWidth, Direction.up, chartOptions().chartType)
                    drawWickOutlines(high, low, open, close, isUp, ChartStyle.axisColor, Direction.down)
                    drawBodies(open, close, isUp, getDownStyle(), chartOptions().candleWidth, Direction.down, chartOptions().chartType)
                    drawWickOutlines(high, low, open, close, isUp, ChartStyle.labelColor, Direction.stay)
                    drawBodies(open, close, isUp, getStayStyle(), chartOptions().candleWidth, Direction.stay, chartOptions().chartType)
                }
            }
        }
    }
}
