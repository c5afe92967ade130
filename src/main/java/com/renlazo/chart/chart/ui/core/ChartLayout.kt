package com.renlazo.chart.chart.ui.core

import app.chart.canvas.Rect2
import app.chart.canvas.Size

/**
 * Where the panels of one chart sit: the main graph on top, the sub charts below it, the price
 * axis on the right and the time axis at the bottom.
 */
class ChartLayout {

    /** Main graph and sub charts together, without the axes. */
    var fullGraphArea: Rect2 = Rect2.zero()

    var mainGraphArea: Rect2 = Rect2.zero()

    /** One area per sub drawer, top to bottom. */
    var subAreas: List<Rect2> = emptyList()

    var subDrawers: List<IndicatorBase> = emptyList()

    var timeAxisArea: Rect2 = Rect2.zero()

    /** The height the sub charts add to the main graph's own height. */
    var subChartsHeight: Double = 0.0

    companion object {
        private var lastSize = Size()

        /** The size of the chart laid out last; zero before any. */
        fun currentSize(): Size = lastSize.copy()

        internal fun updateSize(width: Double, height: Double) {
            lastSize = Size(width, height)
        }
    }
}
