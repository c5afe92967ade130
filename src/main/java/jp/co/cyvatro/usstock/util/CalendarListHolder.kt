package jp.co.cyvatro.usstock.util

import app.ext.replaceAll
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.Calendar

/**
 * Sorted copy of the calendar list; first and last entries give the range bounds.
 */
object CalendarListHolder {
    val instance: CalendarListHolder
        get() = this

    private var calendarList: MutableList<Calendar>? = ArrayList()

    // Sorted on every read so that first and last entries are the range bounds
    val calendars: List<Calendar>?
        get() {
            calendarList?.sort()
            return calendarList
        }

    fun updateCalendars(list: MutableList<Calendar>) {
        list.sort()
        // The incoming list is sorted first, so both the held list and CalendarUtil.outCalendarList receive
        // the same order.
        calendarList?.replaceAll(list)

        CalendarUtil.outCalendarList.clear()
        CalendarUtil.outCalendarList.addAll(list)
    }

    var loaded: Boolean = false

    /**
     * This and the other bounds return 0 when the list is null or empty.
     */
    val lastYear: Int
        get() {
            calendars?.lastOrNull()?.run {
                return year
            }
            return 0
        }

    val lastMonth: Int
        get() {
            calendars?.lastOrNull()?.run {
                return month
            }
            return 0
        }

    val firstYear: Int
        get() {
            calendars?.firstOrNull()?.run {
                return year
            }
            return 0
        }

    val firstMonth: Int
        get() {
            calendars?.firstOrNull()?.run {
                return month
            }
            return 0
        }
}
