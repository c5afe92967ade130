/*
 * Decimal places as integers: 8 by default and 5 for reference rates.
 */
package jp.co.cyvatro.usstock.enums

import core.shared.model.value.enums.IntValueEnum

/**
 * 小数点位置
 */
enum class DecimalScale(override val rawValue: Int) : IntValueEnum {
    DEFAULT(8),
    REFERENCE_RATE(5);
}
