/*
 * Holds stateless chart helpers in one object: choosing axis steps and decimal places, computing
 * moving averages and oscillators over ReadOnlyDoubleList series, and doing plane geometry on
 * Point2 and Rect2. Most series functions return a new list that lines up index for index with
 * their input, with null where no value can be formed, such as during a warm-up window or across a
 * gap. commodityChannelIndex builds on simpleMovingAverage, and rankAt serves only
 * spearmanRankCorrelation. ceilStep and floorStep share the multipliers table, and no function
 * keeps state between calls.
 */
package com.renlazo.chart.chart.ui.common

import app.chart.canvas.Point2
import app.chart.canvas.Rect2
import app.chart.canvas.Size
import app.util.append
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

object IndicatorCalculator {
    /**
     * Candidate step multipliers for each power of ten, in descending order. ceilStep and
     * floorStep try each decade's candidates from 5× down to 1× before dividing the base by ten,
     * so both searches depend on this order.
     */
    private val multipliers = listOf(
        BigDecimal("5.0"),
        BigDecimal("2.5"),
        BigDecimal("2.0"),
        BigDecimal("1.0")
    )

    private val decimalTen = BigDecimal("10")
    private val decimalOne = BigDecimal("1")

    // Returns the candidate step just above the first one that fits the range width per spacing.
    fun ceilStep(range: DoubleRange, spacing: Int): Double {
        // The search starts at 5 × 1e10 and walks down. Example: a width of 37 with spacing 1
        // passes 50, then reaches 25 ≤ 37 and returns 50. An exact match such as 50 returns the
        // candidate above it, which is 100.
        var stepBase = BigDecimal("10000000000")
        val unitStep = BigDecimal("0.0001")
        // spacing must be nonzero, because a zero divisor gives an infinite or NaN double, which
        // BigDecimal.valueOf rejects with NumberFormatException.
        val rangeWidth = BigDecimal.valueOf(range.width / spacing)
        var step = stepBase.multiply(multipliers[0])

        while (true) {
            multipliers.forEach { multiplier ->
                val nextStep = stepBase.multiply(multiplier)
                if (rangeWidth >= nextStep) return step.toDouble()
                // This is the lower stop. Once a candidate reaches 0.0001, the previous candidate
                // is returned, so the smallest result is 0.0002. Zero or negative widths also end
                // here.
                if (unitStep >= nextStep) return step.toDouble()
                step = nextStep
            }
            stepBase = stepBase.divide(decimalTen)
        }
    }

    // Returns the first candidate step that fits the range width per spacing.
    fun floorStep(range: DoubleRange, spacing: Int): Double {
        var stepBase = BigDecimal("10000000000")
        val unitStep = BigDecimal("0.0001")
        val rangeWidth = BigDecimal.valueOf(range.width / spacing)
        var step: BigDecimal

        while (true) {
            multipliers.forEach { multiplier ->
                step = stepBase.multiply(multiplier)
                // Returns the largest candidate that is not above the width, for example 25 for a
                // width of 37. A width of 5e10 or more returns 5e10 at once.
                if (step <= rangeWidth) return step.toDouble()
                // Stops at 0.0001 when the width is smaller than every candidate, so 0.0001 is the
                // smallest result.
                if (step <= unitStep) return step.toDouble()
            }
            stepBase = stepBase.divide(decimalTen)
        }
    }

    /**
     * Returns 0 above 2.5. Otherwise it divides 1 by ten, adding one place each time, until the
     * place is no larger than value, then adds one more place if value is not a whole multiple of
     * that place. Examples: 0.5 gives 1; 0.25 gives 2, since the remainder against 0.1 is 0.05;
     * 2.5 gives 1.
     */
    fun decimalPlacesOf(value: Double): Int {
        if (2.5 < value) return 0

        val decimalValue = BigDecimal.valueOf(value)
        var placeSize = decimalOne
        var decimalPlaces = 0

        while (placeSize > decimalValue) {
            placeSize = placeSize.divide(BigDecimal.TEN)
            decimalPlaces += 1
        }
        val remainder = decimalValue.remainder(placeSize)

        if (BigDecimal.ZERO < remainder) decimalPlaces += 1
        return decimalPlaces
    }

    /**
     * Simple moving average over runs of non-null values. sum and block track the current gap-free
     * run, and a value is emitted only once the run holds period items. Example with period 3 on
     * 1, 2, 3, 4: null, null, 2, 3.
     */
    @Suppress("unused")
    fun simpleMovingAverage(src: ReadOnlyDoubleList, period: Int): ReadOnlyDoubleList {
        val itemCount = src.size
        val result = ReadOnlyDoubleList()
        var block = 0
        var sum = 0.0
        for (itemIndex in 0 until itemCount) {
            var value = src[itemIndex]
            if (value != null) {
                sum += value
                block += 1
            } else {
                // A null breaks the run, so no average spans a gap and the next period - 1 outputs
                // are null.
                sum = 0.0
                block = 0
            }

            // Removes the item that left the window. That item lies inside the current run,
            // because block exceeds period.
            if (block > period) {
                value = src[itemIndex - period]
                if (value != null) sum -= value
            }

            result.addValue(if (block >= period) sum / period else null)
        }
        return result
    }

    /**
     * Linearly weighted average in which the newest item of each window weighs period and the
     * oldest weighs 1, with a denominator of 1 + 2 + … + period. Example with period 3 on 1, 2, 3:
     * (1 + 4 + 9) / 6 ≈ 2.33. The first period - 1 entries are null, and a series shorter than
     * period gives all nulls.
     */
    @Suppress("unused")
    fun weightedMovingAverage(src: ReadOnlyDoubleList, period: Int): ReadOnlyDoubleList {
        val result = ReadOnlyDoubleList()
        val itemCount = src.count()
        val resultCount = itemCount - period + 1
        if (itemCount > 0 && resultCount > 0) {
            for (itemIndex in 0 until period - 1) {
                result.addValue(null)
            }

            var denominator = 0.0
            for (itemIndex in 0 until period) {
                denominator += (period - itemIndex).toDouble()
            }

            for (index in 0 until resultCount) {
                var numerator = 0.0
                for (j in 0 until period) {
                    // A null inside the window counts as zero instead of making the result null,
                    // while the denominator keeps its full value.
                    val item = src[index + j] ?: 0.0
                    numerator += (j + 1) * item
                }
                result.addValue(numerator / denominator)
            }
        } else {
            for (index in 0 until itemCount) {
                result.addValue(null)
            }
        }

        return result
    }

    /**
     * Exponential moving average seeded with the simple average of the first period values of each
     * gap-free run, then smoothed with factor 2 / (period + 1). Example with period 3 on 1, 2, 3,
     * 4: null, null, 2, then 0.5 × (4 - 2) + 2 = 3.
     */
    @Suppress("unused")
    fun exponentialMovingAverage(src: ReadOnlyDoubleList, period: Int): ReadOnlyDoubleList {

        val result = ReadOnlyDoubleList()
        val itemCount = src.size
        var block = 0
        var sum = 0.0
        var ema: Double? = null

        for (itemIndex in 0 until itemCount) {
            val value = src[itemIndex]
            if (value != null) {
                block += 1
                if (block < period) {
                    sum += value
                    ema = null
                } else {
                    ema = if (block == period) {
                        sum += value
                        sum / period
                    } else if (ema != null) {
                        (2 / (period + 1).toDouble()) * (value - ema) + ema
                    } else null
                }
            } else {
                // A null resets the run, so the average is seeded again after the next period
                // values.
                ema = null
                block = 0
                sum = 0.0
            }

            result.addValue(ema)
        }

        return result
    }

    /**
     * Spearman rank correlation between each window of period closes and time, scaled by 100. The
     * newest value has time rank 1, and rankAt gives the largest value rank 1, so a steadily
     * rising window scores 100. A falling 3, 2, 1 gives squared differences summing to 8, so 1 - 6
     * × 8 / 24 = -1, which becomes -100.
     */
    @Suppress("unused")
    fun spearmanRankCorrelation(closeList: ReadOnlyDoubleList, period: Int): ReadOnlyDoubleList {

        val result = ReadOnlyDoubleList()
        // This is the integer n(n² - 1) from the formula. It is zero for period 1, which is why
        // that case produces only nulls.
        val denominator = period * (period * period - 1)
        val itemCount = closeList.size
        val yArray = ArrayList<Double>()
        for (itemIndex in 0..itemCount) {
            if (period != 1 && itemIndex >= period - 1) {
                yArray.clear()
                var isCut = false
                // Any null in the window makes that entry null instead of ranking a shorter
                // window.
                for (index in itemIndex - period + 1..itemIndex) {
                    val value = closeList[index]
                    if (value == null) {
                        isCut = true
                        break
                    }
                    yArray.add(value)
                }

                if (isCut) {
                    result.addValue(null)
                } else {
                    var sum = 0.0
                    for (index in 0 until period) {
                        val areaSample = (period - index - rankAt(index, yArray))
                        sum += areaSample * areaSample
                    }
                    result.addValue((1 - 6 * sum / denominator) * 100)
                }
            } else {
                result.addValue(null)
            }
        }

        if (result.last() == null) result.reset()
        return result
    }

    /**
     * Returns 1 plus the number of other values greater than listY[index], so the largest value
     * has rank 1.
     */
    private fun rankAt(index: Int, listY: ArrayList<Double>): Double {
        val size = listY.size
        val number = listY[index]
        var rank = 1.0
        var attached = 0
        for (itemIndex in 0 until size) {
            if (itemIndex == index) continue

            val value = listY[itemIndex]
            if (number < value) rank += 1.0
            else if (number == listY[itemIndex]) attached += 1
        }

        // Tied values share the average of their ranks.
        if (attached > 0) {
            // The expression reduces to rank + attached / 2. Example for 5, 3, 5 at index 0: rank
            // 1 and attached 1 give 1.5.
            rank = (rank + (rank + attached)) * (1.0 + attached) / 2 / (1.0 + attached)
        }

        return rank
    }

    /**
     * RSI as the share of gains in total movement over the last period price changes, times 100.
     * It is null before index period and whenever gains and losses are both zero. Example with
     * period 2 on 10, 12, 11: gain 2 and loss 1 give about 66.7 at index 2.
     */
    @Suppress("unused")
    fun relativeStrengthIndex(closeList: ReadOnlyDoubleList, period: Int): ReadOnlyDoubleList {

        val result = ReadOnlyDoubleList()
        val gains = ArrayList<Double>()
        val losses = ArrayList<Double>()

        var gainSum = 0.0
        var lossSum = 0.0
        var value: Double?
        var previousValue: Double? = null
        for (index in closeList.indexRange()) {
            value = closeList[index]
            var gainDelta = 0.0
            var lossDelta = 0.0
            // The first item and any null close contribute a zero change. Because previousValue
            // then becomes null, the item after a null also contributes zero.
            if (value != null && previousValue != null) {
                gainDelta = kotlin.math.max(0.0, value - previousValue)
                lossDelta = kotlin.math.max(0.0, previousValue - value)
            }

            // Up to and including index period the sums only grow. Index 0 always adds zero, so
            // the sums hold exactly period real changes when the first value appears.
            if (index <= period) {
                gainSum += gainDelta
                lossSum += lossDelta
            } else {
                // After that, the change leaving the window, stored at index - period in gains and
                // losses, is subtracted, which keeps the window at period changes.
                gainSum += gainDelta - gains[index - period]
                lossSum += lossDelta - losses[index - period]
            }

            var rsi: Double? = null
            val sum = gainSum + lossSum
            if (index >= period && sum != 0.0) {
                rsi = (gainSum / sum) * 100
            }

            result.addValue(rsi)

            gains.append(gainDelta)
            losses.append(lossDelta)
            previousValue = value
        }

        return result
    }

    /**
     * Commodity channel index: the typical price (close + high + low) / 3 is compared with its
     * simpleMovingAverage and divided by 0.015 times a mean deviation. Only the common prefix of
     * the three lists is used, and an empty list gives an empty result.
     */
    @Suppress("unused")
    fun commodityChannelIndex(
        closeList: ReadOnlyDoubleList,
        highList: ReadOnlyDoubleList,
        lowList: ReadOnlyDoubleList,
        period: Int
    ): ReadOnlyDoubleList {
        val result = ReadOnlyDoubleList()
        if (closeList.count() <= 0 || highList.count() <= 0 || lowList.count() <= 0)
            return result

        val itemCount = kotlin.math.min(kotlin.math.min(closeList.count(), highList.count()), lowList.count())
        val resultCount = itemCount - period + 1
        // The first SMA appears at index period - 1, and a deviation window needs period SMAs. So
        // the first value is at index 2 × period - 2. Example: 20 items with period 5 gives 8
        // nulls followed by 12 values. A series shorter than that gets one null per item, so the
        // result never outgrows the input.
        for (index in 0 until minOf(period * 2 - 2, itemCount)) result.addValue(null)

        if (resultCount <= 0) return result

        val tp = ReadOnlyDoubleList()
        val smaTp = ReadOnlyDoubleList()
        val dst = ReadOnlyDoubleList()
        val meanDeviation = ReadOnlyDoubleList()

        // A null in any of the three lists makes !! throw, so that typical price becomes null.
        for (index in 0 until itemCount) {
                try {
                val closeItem = closeList[index]!!
                val highItem = highList[index]!!
                val lowItem = lowList[index]!!
                tp.addValue((closeItem + highItem + lowItem) / 3)
            } catch (e: Exception) {
                tp.addValue(null)
            }
        }

        val smaResult = simpleMovingAverage(tp, period)
        if (resultCount <= 0) {
            tp.clear();
            smaResult.clear()
            dst.clear()
            meanDeviation.clear()
            return result
        }

        // For each output, averages |tp - sma| over the period positions ending at that output,
        // comparing each typical price with the average at its own position. Null pairs add
        // nothing but still count in the divisor.
        for (index in 0 until resultCount - period + 1) {
            var sum = 0.0
            for (j in 0 until period) {
                val offsetIndex = index + j + period - 1
                val tpValue = tp[offsetIndex]
                val smaValue = smaResult[offsetIndex]
                if (tpValue != null && smaValue != null) sum += kotlin.math.abs(tpValue - smaValue)
                else sum += 0.0
            }
            meanDeviation.addValue(sum / period)
        }

        for (index in 0 until resultCount - period + 1) {
            val meanDeviationItem = meanDeviation[index]
            // meanDeviation[index] belongs to position 2 × period - 2 + index, which is where both
            // lists are read.
            val tpItem = tp[period * 2 + index - 2]
            val smaItem = smaResult[period * 2 + index - 2]
            // A zero deviation would divide by zero, so it yields null.
            if (meanDeviationItem == null || meanDeviationItem == 0.0 || smaItem == null || tpItem == null) result.addValue(null)
            else {
                if (tpItem == smaItem) result.addValue(0.0)
                else result.addValue((tpItem - smaItem) / (0.015 * meanDeviationItem))
            }
        }

        return result
    }

    /**
     * Percentage change from the value period items earlier. The first period entries are null,
     * and a series no longer than period gives all nulls. Example with period 2 on 10, 11, 12:
     * null, null, 20.
     */
    @Suppress("unused")
    fun rateOfChange(src: ReadOnlyDoubleList, period: Int): ReadOnlyDoubleList {

        val result = ReadOnlyDoubleList()
        val itemCount = src.count()
        val cacheCount = itemCount - period

        if (cacheCount <= 0) {
            for (index in 0 until itemCount) result.addValue(null)
        } else {
            for (index in 0 until period) result.addValue(null)
            for (index in 0 until cacheCount) {
                val value = src[index + period]
                val previousValue = src[index]

                if (previousValue == null || value == null) {
                    result.addValue(null)
                } else {
                    // A zero base would divide by zero, so it yields 0.0, as an unchanged value
                    // does.
                    result.addValue(if (previousValue != 0.0 && previousValue != value) {
                        (value - previousValue) / previousValue * 100
                    } else 0.0)
                }
            }
        }

        return result
    }

    /**
     * Williams %R over windows of period bars: (highest high - close) / (highest high - lowest
     * low) × -100, so values run from -100 at the low to 0 at the high. Example: high 10, low 5
     * and close 8 give -40. The output length follows highList.
     */
    @Suppress("unused")
    fun williamsR(
        closeList: ReadOnlyDoubleList,
        highList: ReadOnlyDoubleList,
        lowList: ReadOnlyDoubleList,
        period: Int
    ): ReadOnlyDoubleList {
        val result = ReadOnlyDoubleList()
        val itemCount = highList.count()
        val resultCount = itemCount - period + 1
        if (resultCount <= 0) {
            for (index in 0 until itemCount) result.addValue(null)
        } else {
            for (index in 0 until period - 1) result.addValue(null)
            for (index in 0 until resultCount) {
                // Any exception in the window, such as a null hitting !!, makes that entry null.
                try {
                    var highest = highList[index]!!
                    var lowest = lowList[index]!!
                    for (j in 1 until period) {
                        highest = kotlin.math.max(highest, highList[index + j]!!)
                        lowest = kotlin.math.min(lowest, lowList[index + j]!!)
                    }
                    // A flat window would divide by zero, so it yields null.
                    result.addValue(if (highest == lowest) null else ((highest - closeList[index + period - 1]!!) / (highest - lowest)) * -100)
                } catch (e: Exception) {
                    result.addValue(null)
                }
            }
        }

        return result
    }

    /**
     * Returns two points where the segment meets rect. Endpoints that lie in rect come first, then
     * crossings of the line with the four edge lines. If fewer than two points are found, it
     * returns null.
     */
    @Suppress("unused")
    fun lineRectIntersections(start: Point2, end: Point2, rect: Rect2): ArrayList<Point2>? {
        val containsA = start.contains(rect)
        val containsB = end.contains(rect)
        // For a vertical segment the slope is infinite or NaN, so the two horizontal-edge
        // candidates take start.x directly instead of solving for x.
        val slope = (start.y - end.y) / (start.x - end.x)
        val intercept = start.y - start.x * slope
        val w = abs(start.x - end.x)
        val h = abs(start.y - end.y)
        // centrick works out to the minimum x and y of the two points, which makes checkRect the
        // segment's bounding box.
        val centrick = Point2((start.x + end.x) / 2.0 - w / 2.0, (start.y + end.y) / 2.0 - h / 2.0)
        val checkRect = Rect2(centrick, Size(w, h))
        val intersects = ArrayList<Point2>()

        if (containsA) intersects.add(start)
        if (containsB) intersects.add(end)
        if (intersects.size == 2) return intersects

        // Crossings of the line with the rectangle's edges that lie between the two points.
        for (vertical_or_horizontal in listOf(
            Point2(rect.minX, slope * rect.minX + intercept),
            Point2(rect.maxX, slope * rect.maxX + intercept),
            Point2(if (start.x == end.x) start.x else (rect.minY - intercept) / slope, rect.minY),
            Point2(if (start.x == end.x) start.x else (rect.maxY - intercept) / slope, rect.maxY)
        )) {
            if (vertical_or_horizontal.contains(checkRect)) {
                intersects.add(vertical_or_horizontal)
                if (intersects.size == 2) return intersects
            }
        }

        return null
    }

    /**
     * On-balance volume: starts from the first volume, then adds each later volume on a higher
     * close, subtracts it on a lower close and leaves the total unchanged on an equal close.
     * Example with volumes 100, 50, 30 and closes 10, 11, 10: 100, 150, 120. A null first volume
     * gives an empty result.
     */
    fun onBalanceVolume(volume: ReadOnlyDoubleList, closeList: ReadOnlyDoubleList): ReadOnlyDoubleList {
        val output = ReadOnlyDoubleList()
        var value = 0.0
        val itemCount = closeList.count()
        val firstVolume = volume[0]
        if (firstVolume != null) {
            value = firstVolume
            output.addValue(value)

            for (index in 1 until itemCount) {
                try {
                    val previousClose = closeList[index - 1]!!
                    val currentClose = closeList[index]!!
                    // A null volume counts as zero, while a null close repeats the previous total
                    // through the catch below.
                    val currentVolume = volume[index] ?: 0.0
                    if (previousClose < currentClose) value += currentVolume
                    else if (previousClose > currentClose) value -= currentVolume
                    output.addValue(value)
                } catch (e: Exception) {
                    output.addValue(output.last())
                }
            }
        }

        return output
    }

    /**
     * Scales each value by 1 + percent / 100 and keeps nulls. Example: 200 shifted by 5 gives 210.
     */
    fun shiftByPercent(source: ReadOnlyDoubleList, percent: Double): ReadOnlyDoubleList {
        val result = ReadOnlyDoubleList()
        val itemCount = source.size
        for (index in 0 until itemCount) result.addValue(source[index]?.let {
            it + it * (percent / 100)
        })

        return result
    }

    /**
     * Extends the line through start and end, in the start-to-end direction, to a rect edge on its
     * dominant axis. It uses the maxX or minX edge when the line runs more horizontally, and the
     * maxY or minY edge otherwise. Example: start (0, 0), end (10, 5) and rect.maxX 100 give (100,
     * 50).
     */
    fun clipLineToRect(start: Point2, end: Point2, rect: Rect2): Point2 {
        val diffX = end.x - start.x
        val diffY = end.y - start.y
        val isRight = 0.0 < diffX
        val isUpward = 0.0 < diffY
        val result = Point2()
        // Equal spans take the second branch, and a zero-length line makes factor 0 / 0, which is
        // NaN.
        if (abs(diffY) < abs(diffX)) {
            result.x = if (isRight) rect.maxX else rect.minX
            val factor = diffY / diffX
            result.y = end.y + (result.x - end.x) * factor
        } else {
            result.y = if (isUpward) rect.maxY else rect.minY
            val factor = diffX / diffY
            result.x = end.x + (result.y - end.y) * factor
        }

        return result
    }

    /**
     * Compares squared distances, so no square root is taken, and a point exactly on the radius
     * counts as within. Example: (0, 0) and (3, 4) with radius 5 give 25 ≤ 25, which is true.
     */
    fun isWithinDistance(point1: Point2, point2: Point2, contactRadius: Double): Boolean {
        val differenceX = (point1.x - point2.x)
        val differenceY = (point1.y - point2.y)
        val lineLength = differenceX.pow(2) + differenceY.pow(2)
        return lineLength <= contactRadius.pow(2)
    }

    fun distanceToSegment(lineStart: Point2, lineEnd: Point2, point: Point2): Double {
        val dx = lineEnd.x - lineStart.x
        val dy = lineEnd.y - lineStart.y
        val lineLengthSquared = (dx.pow(2) + dy.pow(2))
        // t is the projection of point onto the line as a fraction of the segment length, written
        // with two sign flips. Clamping it to 0…1 below snaps to the nearer endpoint. Example:
        // segment (0, 0)-(10, 0) and point (15, 3) give t = 1.5, clamped to 1, so the distance is
        // √34 ≈ 5.83. A zero-length segment measures to lineStart.
        var t = if (lineLengthSquared == 0.0) 0.0 else ((lineStart.x - point.x) * dx + (lineStart.y - point.y) * dy) / -lineLengthSquared

        if(t < 0.0) t = 0.0
        if(1.0 < t) t = 1.0

        val closestPointOnSegmentX = lineStart.x + dx * t
        val closestPointOnSegmentY = lineStart.y + dy * t

        return sqrt((point.x - closestPointOnSegmentX).pow(2) + (point.y - closestPointOnSegmentY).pow(2))
    }
}
