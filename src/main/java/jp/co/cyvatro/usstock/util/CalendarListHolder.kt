package jp.co.cyvatro.usstock.util

import app.ext.replaceAll
import com.haibin.calendarview.c_2
import com.haibin.calendarview.e_2

/**
 * Sorted copy of the calendar list; first and last entries give the range bounds.
 */
object CalendarListHolder {
    private var calendarList: MutableList<e_2>? = ArrayList()

    // Sorted on every read so that first and last entries are the range bounds
    val calendars: List<e_2>?
        get() {
            calendarList?.sort()
            return calendarList
        }

    fun updateCalendars(list: MutableList<e_2>) {
        list.sort()
        // The incoming list is sorted first, so both the held list and c_2.outCalendarList receive
        // the same order.
        calendarList?.replaceAll(list)

        c_2.outCalendarList.clear()
        c_2.outCalendarList.addAll(list)
    }

    var loaded: Boolean = false

    /**
     * This and the other bounds return 0 when the list is null or empty.
     */
    val lastYear: Int
        get() {
            calendars?.lastOrNull()?.run {
                return f()
            }
            return 0
        }

    val lastMonth: Int
        get() {
            calendars?.lastOrNull()?.run {
                return n()
            }
            return 0
        }

    val firstYear: Int
        get() {
            calendars?.firstOrNull()?.run {
                return f()
            }
            return 0
        }

    val firstMonth: Int
        get() {
            calendars?.firstOrNull()?.run {
                return n()
            }
            return 0
        }
}
