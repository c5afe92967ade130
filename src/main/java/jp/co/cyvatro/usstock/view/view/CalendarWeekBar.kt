/*
 * Week header row for the calendar library: when constructed, it inflates view_calendar_weekbar
 * and attaches it to itself as a child.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.view.LayoutInflater

import com.haibin.calendarview.WeekBar

import io.realm.internal.Keep

import jp.co.cyvatro.fstock.R

@Keep
class CalendarWeekBar(context: Context?) : WeekBar(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_calendar_weekbar, this, true)
    }

}
