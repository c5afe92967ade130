/*
 * Combines a HeracrossDate and a HeracrossTime into one UTC moment. The Date constructor splits a
 * java.util.Date into both parts, date() rebuilds a Date from them, and text() formats that
 * result, so values move through UTC in both directions. date() yields null unless
 * ValueChecker.isDateTimeSet accepts the value and the year, month, day and hour are all present.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.base

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.max

import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.validation.ValueChecker

class HeracrossDateTime {
	var date: HeracrossDate? = null
	var time: HeracrossTime? = null
	
	constructor(date: HeracrossDate?, time: HeracrossTime?) {
		this.date = date
		this.time = time
	}

    /**
     * Fields are read in UTC, the same time zone that date() rebuilds the value in.
     */
    constructor(date: Date) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = date

        val tmpDate = HeracrossDate()
        tmpDate.day = calendar.get(Calendar.DATE)
        // HeracrossDate months are 1-based, Calendar months are 0-based
        tmpDate.month = calendar.get(Calendar.MONTH) + 1
        tmpDate.year = calendar.get(Calendar.YEAR)

        val tmpTime = HeracrossTime()
        // The calendar's millisecond field goes into microsecond, which date() writes back as
        // milliseconds, so it survives the round trip.
        tmpTime.microsecond = calendar.get(Calendar.MILLISECOND)
        tmpTime.hour = calendar.get(Calendar.HOUR_OF_DAY)
        tmpTime.minute = calendar.get(Calendar.MINUTE)
        tmpTime.second = calendar.get(Calendar.SECOND)

        this.date = tmpDate
        this.time = tmpTime
    }
	
	fun date(): Date? {
		return if (ValueChecker.isDateTimeSet(this).not()) {
			null
		} else {
            val dDate = this.date ?: return null
            val year = dDate.year ?: return null
            val month = dDate.month ?: return null
            val day = dDate.day ?: return null

            val dTime = this.time ?: return null
            val hour = dTime.hour ?: return null
            // Only the hour is required; a missing minute, second or microsecond counts as 0, so
            // hour 9 alone gives 09:00:00.000 UTC.
            val minute = dTime.minute ?: 0
            val second = dTime.second ?: 0
            val microsecond = dTime.microsecond ?: 0

            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.set(year, max(month - 1, 0), day, hour, minute, second)
            calendar.set(Calendar.MILLISECOND, microsecond)
            calendar.time
		}
    }
	
	fun text(hashSecond: Boolean = false): String {
		// With hashSecond true the pattern adds two seconds digits; otherwise the text stops at
		// minutes.
		val format = if (hashSecond) {
			"yyyyMMddHHmmss"
		} else {
			"yyyyMMddHHmm"
		}
		return DateUtil.formatDate(this.date(), format)
	}
}
