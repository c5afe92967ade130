/*
 * Wraps a third-party CalendarView, inflated from view_calendar, with previous/next buttons and a
 * year/month label. Each constructor sets the month-1 placeholder in selectedCalendar and then
 * runs initView. initView inflates the layout, sizes the day cells, binds listeners, loads the
 * date range from CalendarListHolder.calendars and labels the first month. Tapping a day hides the
 * whole view and hands the day to dateSelectCallback. Paging to another month reports it to
 * selectMonthAndYearListener and refreshes the label and the enabled state of the buttons.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar
import app.util2.DeviceInfo
import java.io.File
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.util.CalendarListHolder
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class StockCalendarView : LinearLayout, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {
    /**
     * Starts at month 1 in every constructor. Only applyDate and setDate change it, and only
     * onCalendarSelect reads its month, comparing it with the range months.
     */
    private lateinit var selectedCalendar: Calendar
    var selectMonthAndYearListener: MonthYearListener? = null
    private var dateSelectCallback: ((Calendar) -> Unit)? = null

    interface MonthYearListener {
        fun onMonthYearChange(month: Int, year: Int)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        selectedCalendar = Calendar().apply {
            month = 1
        }
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        selectedCalendar = Calendar().apply {
            month = 1
        }
        initView(context)
    }

    constructor(context: Context?) : super(context) {
        selectedCalendar = Calendar().apply {
            month = 1
        }
        initView(context)
    }

    /**
     * The cell height is the width of one of seven columns: screen width, minus two background
     * margins and two view margins, divided by 7. Example: 1080 px with margins of 16 and 8 gives
     * (1080 - 32 - 16) / 7 = 147.4, which toInt truncates to 147.
     */
    private fun updateItemHeight() {
        val i = (DeviceInfo.getScreenWidth() - resources.getDimension(R.dimen.common_bg_margin) * 2 - resources.getDimension(
            R.dimen.common_view_margin
        ) * 2) / 7
        findViewById<CalendarView>(ViewIds.calendarView)?.setCalendarItemHeight(i.toInt())
    }

    private fun bindListeners() {
        findViewById<CalendarView>(ViewIds.calendarView)?.let { calendar ->
            calendar.setOnCalendarSelectListener(this)
            calendar.setOnMonthChangeListener(this)
            calendar.setOnYearChangeListener(this)
            // The !! throws if the layout has a calendar but no previous or next button. The
            // buttons are bound only when the calendar view exists.
            findViewById<Button>(ViewIds.preBtn)!!.setOnClickListener(DebouncedClickListener {
                calendar.scrollToPre(false)
            })
            findViewById<Button>(ViewIds.nextBtn)!!.setOnClickListener(DebouncedClickListener {
                calendar.scrollToNext(false)
            })
        }
    }

    fun setSelectedCalendar(calendarDay: Calendar?) {
        if (calendarDay != null) {
            // A day whose year, month and day are all 0 is ignored, and the current selection stays.
            if (0 == calendarDay.year && 0 == calendarDay.month && 0 == calendarDay.day) {
                return
            }
            // Scrolls both the calendar and its month pager to the same day, with the same flags.
            findViewById<CalendarView>(ViewIds.calendarView)?.scrollToCalendar(
                calendarDay.year,
                calendarDay.month,
                calendarDay.day,
                false,
                true
            )
            findViewById<CalendarView>(ViewIds.calendarView)?.getMonthViewPager()?.scrollToCalendar(
                calendarDay.year,
                calendarDay.month,
                calendarDay.day,
                false,
                true
            )
        }
    }

    /**
     * isClick separates a user tap from a selection made by scrolling. A tap closes the picker and
     * hands the day to the callback. Any other selection only relabels the month and then queues a
     * one-month back-and-forth page.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        if (isClick) {
            visibility = View.GONE
            dateSelectCallback?.invoke(calendar)
        } else {
            updateMonthLabel(calendar.year, calendar.month)
            post {
                // Without a calendar view or a range, both months default to 1. Only the month is
                // compared, not the year.
                val maxCalendar = findViewById<CalendarView>(ViewIds.calendarView)?.maxRangeCalendar?.month ?: 1
                val minCalendar = findViewById<CalendarView>(ViewIds.calendarView)?.minRangeCalendar?.month ?: 1
                // The branches differ only in the order of scrollToPre() and scrollToNext(). Only
                // the min-range match calls scrollToNext() first.
                if (minCalendar == selectedCalendar.month) {
                    findViewById<CalendarView>(ViewIds.calendarView)?.scrollToNext()
                    findViewById<CalendarView>(ViewIds.calendarView)?.scrollToPre()
                } else if (maxCalendar == selectedCalendar.month) {
                    findViewById<CalendarView>(ViewIds.calendarView)?.scrollToPre()
                    findViewById<CalendarView>(ViewIds.calendarView)?.scrollToNext()
                } else {
                    findViewById<CalendarView>(ViewIds.calendarView)?.scrollToPre()
                    findViewById<CalendarView>(ViewIds.calendarView)?.scrollToNext()
                }
            }
        }
    }

    /**
     * Both buttons are enabled first, so the state from an earlier month never sticks. Previous is
     * then disabled only on CalendarListHolder's first month and next only on its last. The label
     * pads the month to two digits, so month 3 shows as "03" and month 11 as "11", with
     * File.separator between year and month.
     */
    fun updateMonthLabel(year: Int, month: Int) {
        findViewById<Button>(ViewIds.preBtn)?.isEnabled = true
        findViewById<Button>(ViewIds.nextBtn)?.isEnabled = true
        if (year == CalendarListHolder.firstYear && month == CalendarListHolder.firstMonth) {
            findViewById<Button>(ViewIds.preBtn)?.isEnabled = false
        }
        if (year == CalendarListHolder.lastYear && month == CalendarListHolder.lastMonth) {
            (findViewById<Button>(ViewIds.nextBtn))?.isEnabled = false
        }
        var strMonth = month.toString()
        if (month < 10) {
            strMonth = "0$month"
        }
        val currentDate = year.toString() + File.separator + strMonth
        (findViewById<SmartTextView>(ViewIds.curMonthTv))!!.text = currentDate
    }

    /**
     * The listener receives month before year, the reverse of this callback's argument order.
     */
    override fun onMonthChange(year: Int, month: Int) {
        selectMonthAndYearListener?.onMonthYearChange(month, year)
        updateMonthLabel(year, month)
    }

    fun setDateSelectCallback(callback: (Calendar) -> Unit) {
        dateSelectCallback = callback
    }

    /**
     * Nothing changes unless both ends are given.
     */
    fun setCalendarRange(startDate: Calendar?, endDate: Calendar?) {
        if (startDate != null && endDate != null) {
            findViewById<CalendarView>(ViewIds.calendarView)?.setRange(
                startDate.year, startDate.month, startDate.day,
                endDate.year,
                endDate.month,
                endDate.day
            )
        }
    }

    /**
     * Inflation must come first, because every later step finds its views inside the inflated
     * layout.
     */
    private fun initView(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.view_calendar, this)
        updateItemHeight()
        bindListeners()
        loadCalendarRange()
        updateMonthLabel(CalendarListHolder.firstYear, CalendarListHolder.firstMonth)
    }

    /**
     * The first element is used as the range start and the last as its end. A null or empty list
     * leaves the calendar's range as it was.
     */
    fun loadCalendarRange() {
        val list: List<Calendar>? = CalendarListHolder.calendars
        if (!list.isNullOrEmpty()) {
            setCalendarRange(list.first(), list.last())
        }
    }

    /**
     * Stores the date only and does not scroll the calendar. onCalendarSelect reads its month
     * later.
     */
    fun applyDate(year: Int, month: Int, day: Int) {
        selectedCalendar.year = year
        selectedCalendar.month = month
        selectedCalendar.day = day
    }

    /**
     * Stores the date like applyDate, then scrolls the calendar there, with setDefault passed as
     * the fourth scroll argument.
     */
    fun setDate(year: Int, month: Int, day: Int, setDefault: Boolean) {
        applyDate(year, month, day)
        findViewById<CalendarView>(ViewIds.calendarView)?.scrollToCalendar(year, month, day, setDefault)
    }

    /**
     * Both callbacks are required by the implemented listener interfaces and do nothing here.
     */
    override fun onYearChange(year: Int) {
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }
}
