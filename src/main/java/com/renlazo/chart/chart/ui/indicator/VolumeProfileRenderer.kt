/*
 * Builds a horizontal volume-by-price histogram drawn from the plot's left edge. updateRange
 * widens the visible range to cover every high and low. calculate splits the span of close prices
 * into binCount equal bins and adds each bar's volume to the bin holding its close. draw then
 * stacks one bar per bin between the pixel positions of the lowest and highest close.
 */
package com.renlazo.chart.chart.ui.indicator

import app.chart.canvas.Point2
import app.util.removeAll
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey
import kotlin.math.max

class VolumeProfileRenderer : IndicatorBase() {
    data class Item(
        var volume: Double,
        var price: Double
    )

    private val binCount = ChartStyle.volumeProfileBinCount
    private val linePaint = ChartStyle.highlightColor

    // internal
    private val buckets = mutableListOf<Item>()
    private var priceStats = DoubleRange()

    /**
     * Extends the range passed in with every high and low in chartData, so the whole price history
     * stays in view.
     */
    override fun updateRange(range: DoubleRange) {
        super.updateRange(range)

        chartData?.let {
            val highSeries = it.getSeries(SeriesKey.HIGH)
            val lowSeries = it.getSeries(SeriesKey.LOW)

            for (i in highSeries.indexRange) {
                range.extend(highSeries[i])
                range.extend(lowSeries[i])
            }
        }
    }

    override fun calculate() {
        chartData?.let {
            priceStats.reset()

            val priceSeries = it.getSeries(SeriesKey.CLOSE)
            for (p in priceSeries) {
                priceStats.extend(p)
            }

            // Stores binCount + 1 boundary prices; the last one is set to priceStats.max exactly.
            // For example, closes from 100 to 110 with 5 bins give boundaries 100, 102, 104, 106,
            // 108 and 110. Each bin's volume is kept in its lower boundary item, so the final
            // item's volume stays 0.
            val step = priceStats.width / binCount
            buckets.removeAll()
            var nextPrice = priceStats.min
            for (i in 0..binCount) {
                val price = if (i == binCount) priceStats.max else nextPrice
                buckets += listOf(Item(.0, price))
                nextPrice += step
            }

            val volumeSeries = it.getSeries(SeriesKey.VOLUME)
            for (i in priceSeries.indexRange) {
                // Bars with a null volume or close are skipped.
                val volume = volumeSeries[i] ?: continue
                val price = priceSeries[i] ?: continue

                for (b in 0 until binCount) {
                    val from = buckets[b].price
                    val to = buckets[b + 1].price
                    // Only the last bin includes its upper bound, so the highest close is counted.
                    // If all closes are equal, every boundary is the same and all volume goes to
                    // that last bin.
                    if (b == (binCount - 1)) {
                        if (from <= price && price <= to) {
                            buckets[b].volume += volume
                            break
                        }
                    } else {
                        if (from <= price && price < to) {
                            buckets[b].volume += volume
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early until calculate has filled the buckets.
     */
    override fun draw() {
        if (buckets.size < binCount) return

        val scale = plotArea.size.height / range.width
        // Despite its name, top starts at the pixel y of the lowest close, the larger y value, and
        // moves up by one bin height per bin.
        var top = plotArea.bottom -
                (priceStats.min - range.min) * scale
        val bottom = plotArea.bottom -
                (priceStats.max - range.min) * scale

        var volumeMax = .0
        buckets.forEach { b -> volumeMax = max(volumeMax, b.volume) }
        // The largest volume spans 0.98 of the plot width.
        val volumeScale = plotArea.size.width * 0.98 / volumeMax

        canvas.save()
        canvas.setFillColor(linePaint)

        canvas.resetPath()
        // Each bin is h pixels tall, with 18% padding on both sides. For example, bins 20 pixels
        // tall give 3.6 pixels of padding and bars 12.8 pixels thick.
        val h = (top - bottom) / binCount
        val pad = h * 0.18
        for (b in 0 until binCount) {
            val length = buckets[b].volume * volumeScale
            val a = top - pad
            top -= h
            val b = top + pad

            canvas.moveTo(Point2(plotArea.left, b))
            canvas.lineTo(Point2(plotArea.left + length, b))
            canvas.lineTo(Point2(plotArea.left + length, a))
            canvas.lineTo(Point2(plotArea.left, a))
            canvas.closePath()
        }

        // All the bin rectangles are added to one path and filled in a single call.
        canvas.fillPath()
        canvas.restore()
    }
}
