/*
 * Finds swing highs and lows in the chart's high/low series and labels each one with its price.
 * calculate rebuilds the turningPoints list from scratch and must run before draw, which only
 * reads that list. A candidate bar is a top when its high equals the high-series extreme of a
 * window around it, or a bottom when its low equals the low-series extreme. The list alternates
 * types: a repeated type only replaces the previous point when it is more extreme, and an opposite
 * type is added only after price passes the previous point's reversal level.
 */
package com.renlazo.chart.chart.ui.indicator

import app.chart.canvas.Point2
import app.util.append
import app.util.measure
import app.util.removeAll
import app.util.removeLast
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.util.NumberFormatter

class TurningPointRenderer : IndicatorBase() {
    enum class ReversalType {
        undefined,
        top,
        bottom
    }
    /**
     * index is the bar position in the series; reversal is the price level an opposite turning
     * point must pass to be accepted after this one.
     */
    data class TurningPoint(
        var index: Int,
        var reversal: Double,
        var type: ReversalType
    )

    private val period = ChartStyle.turningPointPeriod
    private val linePaint = ChartStyle.candleDownColor
    private val textPaint = ChartStyle.overlayColor

    // internal
    private var turningPoints = mutableListOf<TurningPoint>()

    val labelWidth: Double
        get() {
            val testMetrics = "9,".measure(config.labelFont)
            return testMetrics.height * 1.1
        }

    /**
     * Returns the high for a top and the low for a bottom; it returns 0.0 for undefined, when
     * chartData is null, or when the series value is null.
     */
    fun getPrice(index: Int, type: ReversalType) : Double {
        var price = .0
        chartData?.let {
            val p = when (type) {
                ReversalType.top -> it.getSeries(SeriesKey.HIGH)[index]
                ReversalType.bottom -> it.getSeries(SeriesKey.LOW)[index]
                else -> null
            }

            p?.let {
                price = p
            }
        }

        return price
    }

    override fun updateRange(range: DoubleRange) {
        super.updateRange(range)
    }

    override fun calculate() {
        chartData?.let {
            // No bar is tested until 2 * period bars are available, so with period 5 the first
            // candidate bar is index 5.
            val startFrom = period * 2
            turningPoints.removeAll()

            val highSeries = it.getSeries(SeriesKey.HIGH)
            val lowSeries = it.getSeries(SeriesKey.LOW)

            if (highSeries.size <= startFrom) return
            // The bar tested is period bars behind currentIndex, and its high and low are compared
            // with the extremes that maxInRange and minInRange return for currentIndex with a
            // count of 2 * period + 1.
            for (currentIndex in startFrom until highSeries.size) {
                val candleIndex = currentIndex - period
                val max = highSeries.maxInRange(currentIndex, startFrom + 1)
                val min = lowSeries.minInRange(currentIndex, startFrom + 1)
                val highPoint = highSeries[candleIndex]
                val lowPoint = lowSeries[candleIndex]

                if (max == null || min == null || highPoint == null || lowPoint == null) continue

                // Top is checked first, so a bar whose high and low both equal the extremes counts
                // only as a top.
                var type = ReversalType.undefined
                if (highPoint == max) {
                    type = ReversalType.top
                } else if (lowPoint == min) {
                    type = ReversalType.bottom
                }

                if (type == ReversalType.undefined) continue
                val turningPoint = TurningPoint(candleIndex, .0, type)

                val price = when (type) {
                    ReversalType.top -> highPoint
                    ReversalType.bottom -> lowPoint
                    else -> highPoint
                }

                // The reversal level is the midpoint between the turning price and the opposite
                // extreme over period bars ending before it, e.g. a top at 110 with a lowest low
                // of 100 gives 105. If that extreme is null, reversal stays 0.0.
                when (type) {
                    ReversalType.top -> {
                        lowSeries.minInRange(candleIndex - 1, period)?.let {
                            turningPoint.reversal = price + 0.5 * (it - price)
                        }
                    }

                    ReversalType.bottom -> {
                        highSeries.maxInRange(candleIndex - 1, period)?.let {
                            turningPoint.reversal = price + 0.5 * (it - price)
                        }
                    }

                    else -> {}
                }

                // The first turning point is kept whatever its reversal level.
                if (turningPoints.size == 0) {
                    turningPoints.append(turningPoint)
                }
                else {
                    if (type == ReversalType.top) {
                        val lastPoint = turningPoints.lastOrNull() ?: continue
                        if (lastPoint.type == ReversalType.top) {
                            // actual max is bigger than previous one
                            if (getPrice(lastPoint.index, lastPoint.type) < price) {
                                turningPoints.removeLast()
                                turningPoints.append(turningPoint)
                            }
                        }
                        // previous is bottom
                        else if (lastPoint.type == ReversalType.bottom) {
                            // A top after a bottom is kept only if it rises above the bottom's
                            // reversal level; otherwise it is dropped.
                            if (lastPoint.reversal < price) {
                                turningPoints.append(turningPoint)
                            }
                        }
                    } else if (type == ReversalType.bottom) {
                        val lastPoint = turningPoints.lastOrNull() ?: continue

                        if (lastPoint.type == ReversalType.bottom) {
                            // actual min is smaller than previous one
                            if (price < getPrice(lastPoint.index, lastPoint.type)) {
                                turningPoints.removeLast()
                                turningPoints.append(turningPoint)
                            }
                        }
                        // previous is top
                        else if (lastPoint.type == ReversalType.top) {
                            // A bottom after a top is kept only if it falls below the top's
                            // reversal level.
                            if (price < lastPoint.reversal) {
                                turningPoints.append(turningPoint)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Labels each stored turning point with its price, clipped to the plot area.
     */
    override fun draw() {
        canvas.save()
        canvas.setFillColor(linePaint)
        canvas.setAntiAlias(true)
        canvas.clipRect(plotArea)

        // Maps price to pixels, e.g. plot height 200 over a range of 100 to 150 gives scale 4, so
        // price 120 sits 80 pixels above plotArea.bottom.
        val scale = plotArea.height / range.width
        val labelFont = config.labelFont
        for (turningPoint in turningPoints) {
            val price = getPrice(turningPoint.index, turningPoint.type)

            val sX =
                xAt(turningPoint.index)
            var sY = plotArea.bottom - (price - range.min) * scale

            // Points whose x falls outside the plot's horizontal bounds are skipped.
            if (sX < plotArea.left || sX > plotArea.right) continue

            val text= NumberFormatter.format(
                price,
                decimals
            )
            val metrics = text.measure(labelFont)

            // Top labels are raised by their text height so they sit above the high; bottom labels
            // keep the low's y.
            when (turningPoint.type) {
                ReversalType.top -> sY -= (metrics.height)
                ReversalType.bottom -> { }
                else -> { }

            }

            canvas.drawTextAtPoint(
                text,
                Point2(sX - metrics.width / 2, sY), labelFont, textPaint)
        }

        canvas.restore()
    }
}
