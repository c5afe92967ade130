package com.renlazo.chart.chart.ui.core

/**
 * Maps bars to x and prices to y for one chart view.
 */
class ChartCoordinate(private val chart: ChartView) {

    /** The time text of bar [index], e.g. "202401050930". */
    fun dateAt(index: Int): String? = chart.chartData?.valueAt(index)

    fun xAt(index: Int): Double? = chart.xAt(index)

    fun indexAt(x: Double): Int = chart.indexAt(x)

    /** The price at [y] in the main graph. */
    fun priceAt(y: Double): Double? {
        val range = chart.priceRange ?: return null
        val area = chart.layout.mainGraphArea
        if (area.height <= 0.0) return null
        return range.max - (y - area.top) / area.height * range.width
    }

    fun yAt(price: Double): Double? {
        val range = chart.priceRange ?: return null
        val area = chart.layout.mainGraphArea
        return area.bottom - (price - range.min) / range.width * area.height
    }
}
