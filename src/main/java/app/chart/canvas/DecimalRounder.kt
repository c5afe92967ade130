package app.chart.canvas

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds a double half up to a number of decimal places through BigDecimal, so 0.125 gives 0.13.
 */
class DecimalRounder(value: Double) {

    private var decimal: BigDecimal = BigDecimal.valueOf(value)

    val value: Double get() = decimal.toDouble()

    fun round(places: Int) {
        decimal = decimal.setScale(places, RoundingMode.HALF_UP)
    }
}
