/*
 * Holds the visible slice of a chart as a start and end index, along with a minimum value, a scale
 * ratio and an offset. reset clears only the indices and the offset, so ratio and minValue keep
 * their last values.
 */
package com.renlazo.chart.chart.ui.model

import app.chart.canvas.DecimalRounder

class ChartViewport {
    var startIndex: Int = 0
    var endIndex: Int = 0
    var minValue: Double = 0.0

    /**
     * Starts at 10.0 and is written only through the rounding setter below.
     */
    private var _ratio: Double = 10.0
    var ratio: Double
        get() = _ratio
        set(newValue) {
            // the ratio is kept rounded to two decimal places
            val rounder = DecimalRounder(newValue)
            rounder.round(2)
            _ratio = rounder.value
        }

    var offset: Double = 0.0

    fun reset() {
        startIndex = 0
        endIndex = 0
        offset = 0.0
    }

    /**
     * Inclusive on both ends, so the default 0..0 still covers one index. The three functions
     * below return this same range.
     */
    val indexRange: IntRange get() = IntRange(startIndex, endIndex)

    fun indexRange(): IntRange = indexRange

    fun visibleRange(): IntRange = indexRange

    fun indices(): IntRange = indexRange
}
