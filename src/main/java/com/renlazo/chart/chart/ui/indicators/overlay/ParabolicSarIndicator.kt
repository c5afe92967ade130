/*
 * Computes a Parabolic SAR from high, low, open and close bars and stores it as two series, one
 * filled only while the trend is up and one only while it is down. calculate walks the bars once,
 * carrying direction, SAR, extreme point and acceleration from bar to bar. It must run before
 * updateTitle, extendRange or applyStyles read the two series back.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

import app.chart.canvas.LineStyle
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.util.NumberFormatter
import kotlin.math.max
import kotlin.math.min

class ParabolicSarIndicator : IndicatorBase() {

    enum class Direction {
        up,
        down
    }

    private var upStyle: LineStyle = ChartStyle.psarColor
    private var downStyle: LineStyle = ChartStyle.keltnerColor

    override fun updateTitle() {
        val data = chartData ?: return

        val upSeries = data.getSeries(SeriesKey.PARABOLIC_UP)
        val downSeries = data.getSeries(SeriesKey.PARABILIC_DOWN)
        val selectedIndex = selectedIndex ?: (data.size() - 1)
        val fallbackValue = NumberFormatter.getPlaceholder()

        // At most one of the two series is non-null at an index, so this shows whichever side is
        // active there and falls back to the placeholder when neither is.
        val valueString =
            upSeries[selectedIndex]?.let { NumberFormatter.format(it, precision) }
            ?: downSeries[selectedIndex]?.let { NumberFormatter.format(it, precision) }
            ?: fallbackValue

        addLabel("パラボリック:$valueString", upStyle)
    }

    override fun extendRange(range: DoubleRange) {
        super.extendRange(range)

        val data = chartData ?: return
        // Both series are fed for every visible bar so the vertical range spans the SAR points in
        // addition to whatever the base call added.
        for (i in visibleRange.indices()) {
            range.extend(data.getSeries(SeriesKey.PARABOLIC_UP)[i])
            range.extend(data.getSeries(SeriesKey.PARABILIC_DOWN)[i])
        }
    }

    override fun calculate() {
        val data = chartData ?: return

        val acceleration = settings.parabolicAccelerationFactor
        val maxAcceleration = settings.parabolicAccelerationFactorMax

        val openSeries = data.getSeries(SeriesKey.OPEN)
        val closeSeries = data.getSeries(SeriesKey.CLOSE)
        val highSeries = data.getSeries(SeriesKey.HIGH)
        val lowSeries = data.getSeries(SeriesKey.LOW)

        val upValues = ReadOnlyDoubleList()
        val downValues = ReadOnlyDoubleList()

        var currentDirection: Direction? = null
        var currentSar: Double? = null
        var currentExtremePoint: Double? = null
        var currentAcceleration = acceleration

        val dataSize = data.size()

        for (index in 0 until dataSize) {
            val high = highSeries[index]
            val low = lowSeries[index]
            // Clearing the state means the next bar cannot seed either, because its previous bar
            // lacks high and low, so plotting resumes only on the bar after that.
            if (high == null || low == null) {
                upValues.addValue(null)
                downValues.addValue(null)
                currentDirection = null
                currentSar = null
                currentExtremePoint = null
                currentAcceleration = acceleration
                continue
            }

            if (currentDirection == null) {
                val prevOpen = openSeries[index - 1]
                val prevHigh = highSeries[index - 1]
                val prevLow = lowSeries[index - 1]
                val prevClose = closeSeries[index - 1]
                // Seeding needs a complete previous bar; until one exists the bar outputs null in
                // both series.
                if (index > 0 && prevOpen != null && prevHigh != null && prevLow != null && prevClose != null) {
                    // The trend starts from the direction of the previous candle
                    if (prevOpen < prevClose) {
                        currentDirection = Direction.up
                        currentExtremePoint = high
                        currentSar = prevLow
                    } else {
                        // A flat previous candle, with open equal to close, also lands here and
                        // starts a down trend.
                        currentDirection = Direction.down
                        currentExtremePoint = low
                        currentSar = prevHigh
                    }
                }
            } else if (currentSar != null && currentExtremePoint != null) {
                // The SAR moves toward the extreme point using the extreme point and factor from
                // before this bar; e.g. SAR 100, extreme 110 and factor 0.02 give 100.2.
                var newSar = currentSar + (currentExtremePoint - currentSar) * currentAcceleration
                var newEp = when (currentDirection) {
                    Direction.up -> max(currentExtremePoint, high)
                    Direction.down -> min(currentExtremePoint, low)
                    else -> currentExtremePoint
                }

                // A new extreme raises the factor by one step for later bars, capped at the
                // maximum: with step 0.02 and cap 0.2 it goes 0.02, 0.04, up to 0.2.
                if (newEp != currentExtremePoint) {
                    currentAcceleration = min(maxAcceleration, currentAcceleration + acceleration)
                }

                // Reverse the trend when the price crosses the SAR
                if (currentDirection == Direction.up && low < newSar) {
                    newEp = low
                    // On a reversal the SAR jumps to the extreme of the trend just ended and the
                    // new extreme starts at this bar's price; e.g. an up trend with extreme 110
                    // whose low of 99 falls under a SAR of 100.2 turns down with SAR 110 and
                    // extreme 99, and the factor resets.
                    newSar = currentExtremePoint
                    currentDirection = Direction.down
                    currentAcceleration = acceleration
                } else if (currentDirection == Direction.down && newSar < high) {
                    newEp = high
                    newSar = currentExtremePoint
                    currentDirection = Direction.up
                    currentAcceleration = acceleration
                }

                currentSar = newSar
                currentExtremePoint = newEp
            }

            // Exactly one entry goes into each list per bar, so both series stay index-aligned
            // with the source bars.
            if (currentDirection == Direction.up) {
                upValues.addValue(currentSar)
                downValues.addValue(null)
            } else if (currentDirection == Direction.down) {
                upValues.addValue(null)
                downValues.addValue(currentSar)
            } else {
                upValues.addValue(null)
                downValues.addValue(null)
            }
        }

        data.setSeries(SeriesKey.PARABOLIC_UP, upValues)
        data.setSeries(SeriesKey.PARABILIC_DOWN, downValues)
    }

    override fun applyStyles() {
        val data = chartData ?: return

        applyLineStyle(data.getSeries(SeriesKey.PARABOLIC_UP), upStyle)
        applyLineStyle(data.getSeries(SeriesKey.PARABILIC_DOWN), downStyle)
    }
}
