/*
 * Stores a decimal as a non-negative scaled Long, a sign flag and a precision giving the number of
 * fraction digits. setBigDecimal and setText fill the three fields, value() rebuilds the
 * BigDecimal, and origin() and text() print it with exactly that many fraction digits.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.base

import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.pow

import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.validation.ValueChecker

class HeracrossNumber(
	var negative: Boolean? = null,
	var precision: Int? = null,
	var value: Long? = null
) {

	fun double_(): Double {
		return value().toDouble()
	}

	fun origin(): String {
		return PriceFormatter.formatNumber(
			value().toString(),
			minFractionDigits = scale(),
			maxFractionDigits = scale(),
			grouping = false
		)
	}

	fun scale(): Int {
		return max(0, precision ?: 0)
	}
	
	fun setBigDecimal(bd: BigDecimal) {
		precision = bd.scale()
		negative = bd < BigDecimal.ZERO
		// Digits are shifted left by the scale, so -1.50 gives precision 2, negative true and
		// value 150.
		val scaledValue = bd.abs().multiply(BigDecimal(10.0.pow(bd.scale())))
		value = scaledValue.toLong()
	}
	
	fun setText(text: String) {
        try {
            setBigDecimal(BigDecimal(text))
        } catch (e: Exception) {
            // Text that is not a number leaves the value unchanged
        }
	}
	
	fun text(): String? {
		return if (ValueChecker.isNumberSet(this).not()) {
			null
		} else {
			this.origin()
		}
	}
	
	fun value(): BigDecimal {
		// The sign is applied after clamping to non-negative: value 12345, precision 2 and
		// negative true give -12345, which dividing by 100 turns into -123.45.
		val prepredValue = BigDecimal(max(0L, value ?: 0L) * (if (negative ?: false) { -1 } else { 1 }))
		return prepredValue.setScale(this.scale()).divide(BigDecimal(10.0.pow(this.scale())))
	}
}
