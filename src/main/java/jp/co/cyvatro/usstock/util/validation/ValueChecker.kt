/*
 * Checks whether Heracross date, date-time and number values hold anything but null or zero
 * fields, and gives false for a null argument.
 */
package jp.co.cyvatro.usstock.util.validation

import jp.co.cyvatro.usstock.service.modules.heracross.base.HeracrossDate
import jp.co.cyvatro.usstock.service.modules.heracross.base.HeracrossDateTime
import jp.co.cyvatro.usstock.service.modules.heracross.base.HeracrossNumber

object ValueChecker {

    fun isDateSet(date: HeracrossDate?): Boolean =
            date?.let {
                // Every field must be non-null and non-zero, so a date whose month is 0 is not
                // set.
                isNonZero(it.year) && isNonZero(it.month) && isNonZero(it.day)
            } ?: false

    fun isDateTimeSet(time: HeracrossDateTime?): Boolean =
        time?.date?.let { isDateSet(it) } ?: false

    private fun isNonZero(integer: Int?): Boolean = integer?.let { it != 0 } ?: false

    fun isNumberSet(number: HeracrossNumber?): Boolean =
        number?.let {
            // Any one sign is enough: a value of 0 with precision 2 still counts as set.
            it.value ?.let { it != 0L } ?: false ||
            it.negative ?.let { it == true } ?: false ||
            it.precision ?.let { it != 0 } ?: false
        } ?: false
}
