/*
 * Holds an optional day, month and year and turns them into slash-separated text or a UTC midnight
 * Date. Both methods return null when any part is missing or ValueChecker.isDateSet rejects the
 * value, so callers must handle null.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.base

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.max

import jp.co.cyvatro.usstock.util.validation.ValueChecker

class HeracrossDate(
	var day: Int? = null,
	var month: Int? = null,
	var year: Int? = null
) {
	
    fun getForceFormatText(): String? {
        val _year = year ?: return null
        val _month = month ?: return null
        val _day = day ?: return null

        val yearStr = _year.toString()
        var monthStr = _month.toString()
        var dayStr = _day.toString()

        // Single-digit month and day are zero-padded, so year 2024, month 3, day 7 gives
        // "2024/03/07".
        return if (ValueChecker.isDateSet(this)) {
            if (monthStr.length == 1) monthStr = "0" + monthStr
            if (dayStr.length == 1) dayStr = "0" + dayStr
            "$yearStr/$monthStr/$dayStr"
        } else {
            null
        }
    }

    fun date(): Date? {
        val _year = year ?: return null
        val _month = month ?: return null
        val _day = day ?: return null

        return if (ValueChecker.isDateSet(this)) {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Month is 1-based here; a month of 0 or less is clamped to January instead of rolling
            // back a year.
            calendar.set(_year, max(_month - 1, 0), _day, 0, 0, 0)
            calendar.time
        } else {
            null
        }
    }
}
