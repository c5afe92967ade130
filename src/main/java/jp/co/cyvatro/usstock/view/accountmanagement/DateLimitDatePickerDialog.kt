/*
 * A date picker dialog that keeps the chosen day within the picker's minDate and maxDate. Each day
 * the wheels show is copied into a Calendar in DateUtil's time zone with its time at midnight.
 * That instant is compared to the picker's limits, and when it falls outside them the wheels are
 * moved back to the limit's day.
 */
package jp.co.cyvatro.usstock.view.accountmanagement

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import jp.co.cyvatro.usstock.util.DateUtil
import java.util.Calendar
import java.util.Locale

class DateLimitDatePickerDialog : DatePickerDialog {

    /**
     * 時刻調整
     */
    private val calendar =
        Calendar.getInstance(DateUtil.getTimeZone(), Locale.getDefault())

    constructor(
        context: Context,
        themeResId: Int,
        listener: OnDateSetListener?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) : super(context, themeResId, listener, year, monthOfYear, dayOfMonth) {
        // The time is zeroed once so that a day whose midnight equals minDate compares as equal
        // rather than later.
        resetTime()
    }

    /**
     * 時刻を0にする
     */
    private fun resetTime() {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    /**
     * 日付が変更される時コード
     */
    public override fun onDateChanged(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // The base class handles the change first, then the same year, month and day are mirrored
        // into the calendar for the limit check.
        super.onDateChanged(view, year, month, dayOfMonth)
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

        // ピッカーの最小日または最大日は無効日
        if (calendar.timeInMillis > this.datePicker.maxDate) {
            // The limit is copied into the calendar so that its year, month and day, read in
            // DateUtil's zone, can be pushed back onto the wheels.
            calendar.timeInMillis = this.datePicker.maxDate
            view.updateDate(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        } else if (calendar.timeInMillis < this.datePicker.minDate) {
            calendar.timeInMillis = this.datePicker.minDate
            view.updateDate(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        }
    }
}
