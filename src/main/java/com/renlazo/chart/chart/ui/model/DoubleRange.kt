/*
 * Tracks a min and max that start as NaN, meaning empty, and widen as single values or other
 * ranges are folded in. It then gives the center, the width, clamping and symmetric expansion.
 */
package com.renlazo.chart.chart.ui.model

class DoubleRange {
    var min: Double = Double.NaN
    var max: Double = Double.NaN

    val center: Double get() = (max + min) / 2
    val width: Double get() = max - min

    /**
     * A single value leaves min equal to max, which is not valid. For example, extend(3.0) alone
     * gives the range 3..3.
     */
    val isValid: Boolean get() = !min.isNaN() && !max.isNaN() && min < max

    fun reset() {
        min = Double.NaN
        max = Double.NaN
    }

    /**
     * Null is ignored. A NaN bound is replaced by the first value, so an empty range becomes a
     * single point.
     */
    fun extend(value: Double?) {
        value?.let {
            if (min.isNaN() || it < min) {
                min = it
            }
            if (max.isNaN() || max < it) {
                max = it
            }
        }
    }

    fun include(other: DoubleRange?) {
        other?.let { range ->
            extend(range.min)
            extend(range.max)
        }
    }

    /**
     * The value is bounded at max first, then at min. With NaN bounds, Kotlin's minOf and maxOf
     * return NaN.
     */
    fun clamp(value: Double): Double {

        return maxOf(minOf(value, max), min)
    }

    /**
     * Grows the width by the factor while keeping the same center. For example, 10..20 with factor
     * 1.2 adds 1 on each side, giving 9..21.
     */
    fun expand(factor: Double) {
        val width = width * (factor - 1) / 2
        max += width
        min -= width
    }

    /**
     * Both bounds count as inside. With NaN bounds, both comparisons are false, so any non-null
     * value counts as contained.
     */
    fun contains(value: Double?): Boolean {
        value ?: return false
        return !(min > value || value > max)
    }

    fun includeAll(array: ReadOnlyDoubleList) {
        for (value in array) {
            extend(value)
        }
    }

    fun copy(): DoubleRange {

        return DoubleRange().also {
            it.min = this.min
            it.max = this.max
        }
    }

}
