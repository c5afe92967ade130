/*
 * BigDecimal arithmetic helpers. The Any variants convert each argument through toBigDecimal,
 * which maps empty, unparsable or unsupported input to zero instead of throwing. divide returns
 * zero for a zero divisor instead of throwing ArithmeticException.
 */
package jp.co.cyvatro.usstock.util.decimal

import java.math.BigDecimal
import java.math.RoundingMode

/**
 *各種演算子の実装
 */
object DecimalOps {
    val instance: DecimalOps
        get() = this

    fun add(value1: BigDecimal, value2: BigDecimal): BigDecimal = value1.add(value2)

    /**
     * compareTo ignores scale, so 1.0 and 1.00 are equal here, unlike with equals.
     */
    fun isEqual(thisValue: BigDecimal, value: BigDecimal): Boolean = thisValue.compareTo(value) == 0

    fun subtract(value1: BigDecimal, value2: BigDecimal): BigDecimal = value1.subtract(value2)

    fun divide(
        value1: BigDecimal,
        value2: BigDecimal,
        scale: Int? = null,
        roundingMode: RoundingMode = RoundingMode.DOWN,
    ): BigDecimal {
        // compareTo also catches zeros with scale, such as 0.00.
        if (value2.compareTo(BigDecimal.ZERO) == 0) { // 0除算に対応
            return toBigDecimal(0)
        }
        // With a scale, the result has that scale: 2/3 at scale 2 with DOWN gives 0.66. Without
        // one, the result keeps value1's scale: 10/4 gives 2 (2.5 rounded half-even), and 1.0/3
        // gives 0.3.
        return scale?.let { value1.divide(value2, it, roundingMode) }
            ?: value1.divide(
                value2,
                RoundingMode.HALF_EVEN,
            )
    }

    fun multiply(
        value1: BigDecimal,
        value2: BigDecimal,
        scale: Int? = null,
        roundingMode: RoundingMode = RoundingMode.HALF_EVEN,
    ): BigDecimal = value1.multiply(value2).run {
        // Without a scale, the exact product is kept: 1.5 × 2.25 gives 3.375.
        scale?.let { setScale(it, roundingMode) } ?: this
    }

    fun compare(value1: BigDecimal, value2: BigDecimal): Int = value1.compareTo(value2)

    fun toBigDecimal(x: Any): BigDecimal = when (x::class) {
        // Kotlin's Double.toBigDecimal goes through the string form, so 0.1 becomes 0.1. Float
        // takes the same route via toString.
        Double::class -> (x as Double).toBigDecimal()
        Float::class -> x.toString().toBigDecimal()
        Int::class -> (x as Int).toBigDecimal()
        Long::class -> (x as Long).toBigDecimal()
        String::class -> {
            val stringValue = x as String
            if (stringValue.isEmpty()) {
                // Emptyの時を特別処理
                BigDecimal(0)
            } else {
                // Commas are stripped, so "1,234.5" parses as 1234.5.
                val normalValue = stringValue.replace(",", "")
                try {
                    BigDecimal(normalValue)
                } catch (e: Exception) {
                    // parseできない値も NumberFormatException
                    BigDecimal(0)
                }
            }
        }
        BigDecimal::class -> x as BigDecimal
        else -> {
            // Every type not listed, such as Short or Boolean, yields zero.
            BigDecimal(0)
        }
    }

    fun subtractAny(x: Any, value: Any): BigDecimal = DecimalOps.subtract(toBigDecimal(x), toBigDecimal(value))

    fun multiplyAny(x: Any, value: Any, scale: Int?): BigDecimal = DecimalOps.multiply(toBigDecimal(x), toBigDecimal(value), scale)

    fun addAny(x: Any, value: Any): BigDecimal = DecimalOps.add(toBigDecimal(x), toBigDecimal(value))

    /**
     * When a scale is given, the default DOWN rounding of divide applies.
     */
    fun divideAny(x: Any, value: Any, scale: Int?): BigDecimal = DecimalOps.divide(toBigDecimal(x), toBigDecimal(value), scale)
}
