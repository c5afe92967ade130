/*
 * A time picker for trade orders, built on a LinearLayout: it shows an indicator of order-term
 * options and, only when the period option is picked, inflates a calendar panel into a container.
 * Data binding passes in an option bean and a list of calendar dates through the adapter. The
 * adapter sorts the list and calls bindTradeTypes, which resets the selection and hands the
 * options to the indicator. The indicator's selection callback then drives setTimeSelectType. The
 * inflated panel switches between an open calendar and a summary row that shows the chosen date,
 * and it reports its height to tradeTimeListener. Callers read the result through
 * isTimeSelectValid and getTimeSelectValue.
 */
package jp.co.cyvatro.usstock.view.trade

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

import app.ext.replaceAll

import com.haibin.calendarview.Calendar

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.util.CalendarListHolder
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.account.TradeCodeMapper
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean
import jp.co.cyvatro.usstock.view.view.StockCalendarView

import kotlin.jvm.JvmStatic

class TradeTimeSelectView : LinearLayout {

    private var indicatorView: AutoIndicatorTextView? = null
    /**
     * Position handed to the indicator as its current index. clearSelection sets it to 0, the
     * selection callback updates it, and setIndicatorList may force it to the today entry.
     */
    private var indicatorIndex: Int = 0
    private var calendarView: StockCalendarView? = null
    private var selectLayout: ConstraintLayout? = null
    private var parentLayout: ConstraintLayout? = null
    private var dateText: TextView? = null
    private var contentLayout: LinearLayout? = null
    private var guideline: Guideline? = null
    var tradeTimeListener: TimeSelectListener? = null
    /**
     * selectYear and selectMonth record the month the calendar was last paged to. While either is
     * 0, refreshCalendarPosition does nothing.
     */
    var selectYear = 0
    var selectMonth = 0
    /**
     * When this equals PriceSwitchView.todayOnlyType, setIndicatorList offers only todayList.
     */
    var priceSelectType: Int = 0
    var selectDay = 1
    /**
     * A one-entry bean holding the today label and TYPE_TODAY, built again in each constructor.
     */
    var todayList: TradeTypeSelectBean
    private var tradeList = TradeTypeSelectBean()
    private var calendarList = mutableListOf<Calendar>()
    /**
     * A fresh Calendar() with year 0 means no date is chosen. Validation, forcing of the today
     * entry and panel inflation all test that zero year.
     */
    var selectedCalendar: Calendar

    /**
     * Assigned the raw position from the indicator and compared against TYPE_TODAY and
     * TYPE_PERIOD, so those values double as positions.
     */
    var timeSelectType: Int = TYPE_TODAY
        private set

    /**
     * Last position reported by the indicator. A repeat of the same position is ignored, and
     * clearSelection leaves this value unchanged.
     */
    private var selectedIndex = -1
    /**
     * Height of the inflated panel, recorded on its first layout while no date is chosen. It is
     * reported again when the summary row is tapped.
     */
    var calendarHeight = 0

    /**
     * Set in initView and used to construct the ViewStub in setTimeSelectType.
     */
    private var context: Context? = null

    /** Order-term codes of the two tabs, the same values as TYPE_TODAY and TYPE_PERIOD. */
    object SelectTypes {
        const val TODAY = 1
        const val CARRY_OVER = 2
    }

    companion object {
        private var TYPE_TODAY = 1
        private var TYPE_PERIOD = 2

        val typeToday: Int
            get() = TYPE_TODAY

        val typePeriod: Int
            get() = TYPE_PERIOD

        /**
         * Sorts the bound list in place by Calendar's natural ordering before binding, so the
         * first entry that later seeds the calendar is the smallest date.
         */
        @JvmStatic
        @BindingAdapter("timeSelectTypeList", "timeList")
        fun TradeTimeSelectView.setTimeSelectTypeList(
            selectBean: TradeTypeSelectBean?, list: List<Calendar>?
        ) {
            if (list != null) {
                java.util.Collections.sort(list)
            }
            bindTradeTypes(selectBean, list)
        }
    }

    /**
     * Each constructor builds todayList and an empty selectedCalendar before initView inflates the
     * layout.
     */
    constructor(context: Context?) : super(context, null) {
        todayList = TradeTypeSelectBean()
        todayList.list.add(
            TradeCodeMapper.toOrderTypeLabel(OrderTerm.TODAY_ORDER, false)
        )
        todayList.types.add(TYPE_TODAY)

        selectedCalendar = Calendar()
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        todayList = TradeTypeSelectBean()
        todayList.list.add(
            TradeCodeMapper.toOrderTypeLabel(OrderTerm.TODAY_ORDER, false)
        )
        todayList.types.add(TYPE_TODAY)

        selectedCalendar = Calendar()
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle, 0) {
        todayList = TradeTypeSelectBean()
        todayList.list.add(jp.co.cyvatro.usstock.util.account.TradeCodeMapper.toOrderTypeLabel(jp.co.cyvatro.usstock.graphql.input.OrderTerm.TODAY_ORDER, false))
        todayList.types.add(TYPE_TODAY)
        selectedCalendar = Calendar()
        initView(context)
        this.context = context
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectDate(calendar: Calendar) {
        dateText?.text = calendar.formatDate(
            "yyyy/MM/dd"
        )
        selectedCalendar = calendar
        calendarView?.applyDate(calendar.year, calendar.month, calendar.day)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return  when(event?.action){
            MotionEvent.ACTION_MOVE ->{
                false
            }
            else->{
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * A today-only price type gets todayList. Any other value gets the bound options without
     * forcing the today entry.
     */
    fun setIndicatorToDayIng(value: Int) {
        priceSelectType = value
        if (value == PriceSwitchView.todayOnlyType) {
            setIndicatorList(todayList)
        } else {
            setIndicatorList(tradeList, false)
        }
    }

    /**
     * Today orders send an empty string. Period orders send the chosen date reformatted with the
     * yyyy-MM-dd pattern.
     */
    fun getTimeSelectValue(): String {
        return if (timeSelectType == TYPE_TODAY) {
            ""
        } else {
            selectedCalendar.formatDate("yyyy-MM-dd")
        }
    }

    /**
     * Today is always valid. For period, a missing date switches the panel to the summary row and
     * marks dateText selected as the invalid state. Before the period panel is inflated dateText
     * is null, so the method returns true.
     */
    fun isTimeSelectValid(): Boolean {
        if (timeSelectType == TYPE_TODAY) return true
        if (timeSelectType == TYPE_PERIOD && selectedCalendar.year == 0) {
            setCalendarVisibility(false)
        }
        dateText?.isSelected = selectedCalendar.year == 0
        return !(dateText?.isSelected ?: false)
    }

    /**
     * Empties the container and returns the indicator and all date state to today with no date.
     */
    private fun clearSelection() {
        contentLayout?.removeAllViews()
        indicatorView?.setIndex(0)
        indicatorIndex = 0
        selectedCalendar = Calendar()
        timeSelectType = TYPE_TODAY
        selectDay = 1
        selectMonth = 0
        selectYear = 0
    }

    private fun refreshCalendarPosition() {
        if (selectYear != 0 && selectMonth != 0) {
            calendarView?.updateMonthLabel(selectYear, selectMonth)
            calendarView?.setDate(selectYear, selectMonth, selectDay, false)
        }
    }

    private fun showCalendar() {
        setCalendarVisibility(true)
    }

    /**
     * Only the period type has a layout. A null result for today leaves the container empty.
     */
    private fun getPeriodLayoutId(type: Int): Int? {
        var id: Int? = null
        if (type == TYPE_PERIOD) {
            id = R.layout.layout_time_select_period_designation
        }
        return id
    }

    /**
     * Inflates the root layout into this view. It is called from the constructors and, through
     * bindTradeTypes, again when the layout is rebuilt.
     */
    fun initView(context: Context?) {
        this.context = context
        LayoutInflater.from(context).inflate(R.layout.layout_trade_time_select, this)
    }

    /**
     * A null or empty bean, a bean flagged selected, or a null list means no binding. If views
     * were bound before, everything is wiped, reset and re-inflated. Otherwise the method looks up
     * the views, resets them, stores the bean and dates, publishes the dates to CalendarListHolder
     * with loaded false, and builds the indicator with today forced.
     */
    fun bindTradeTypes(selectBean: TradeTypeSelectBean?, list: List<Calendar>?) {
        if (selectBean == null || selectBean.list.isEmpty() || list == null || selectBean.selected) {
            if (contentLayout != null) {
                this.removeAllViews()
                clearSelection()
                LayoutInflater.from(getContext()).inflate(R.layout.layout_trade_time_select, this)
            }
            return
        }
        indicatorView = findViewById(R.id.timeSelectIndicator)
        val guideline20 = findViewById<Guideline>(R.id.guideline20)
        contentLayout = findViewById(R.id.contentLayout)
        clearSelection()
        tradeList = selectBean
        calendarList.replaceAll(list)
        CalendarListHolder.updateCalendars(list.toMutableList())
        CalendarListHolder.loaded = false
        setIndicatorList(tradeList, true)
    }

    /**
     * Works on a copy of the bean. Three checks set the index in order: a period choice with no
     * date falls back to today; a bean whose only type is today points at it; a today-only price
     * type replaces the copy with todayList. If TYPE_TODAY is absent, indexOf gives -1.
     */
    private fun setIndicatorList(bean: TradeTypeSelectBean, isForceToday: Boolean = true) {
        val forceIndex = TradeTypeSelectBean()
        forceIndex.copyFrom(bean)
        if (isForceToday && timeSelectType == TYPE_PERIOD && selectedCalendar.year == 0){
            indicatorIndex = bean.types.indexOf(TYPE_TODAY)
        }
        if(forceIndex.types.size == 1 && forceIndex.types.first() == TYPE_TODAY){
            indicatorIndex = forceIndex.types.indexOf(TYPE_TODAY)
        }
        if (priceSelectType == PriceSwitchView.todayOnlyType) {
            forceIndex.copyFrom(todayList)
            indicatorIndex = forceIndex.types.indexOf(TYPE_TODAY)
        }else{
            forceIndex.copyFrom(bean)
        }
        indicatorView?.let { indicator ->
            indicator.setLayout(forceIndex, isNeedAnimation = true, currentIndexVal = indicatorIndex, selectListener = object :
                AutoIndicatorTextView.AutoIndicatorTextViewSelectListener {
                // The same position reported twice does nothing, so re-tapping an option does not
                // rebuild the panel.
                override fun onItemSelected(position: Int, index: Int) {
                    if (selectedIndex == position) {
                        return
                    }
                    selectedIndex = position
                    timeSelectType = position
                    indicatorIndex = index
                    setTimeSelectType(position)
                }
            })
            indicator.autoIndicatorViewMidPercentListener = (object : AutoIndicatorTextView.AutoIndicatorTextViewMidPercentListener {
                override fun onMidPercentChanged(percent: Float) {
                    // Places the guideline at the view width minus the indicator width, plus
                    // percent of the indicator width. For example, 1000 - 400 + 400 × 0.5 = 800.
                    // The guideline is null until a period panel has been inflated.
                    val select = (width - (indicatorView?.width ?: 0) + (indicatorView?.width ?: 0) * percent).toInt()
                    guideline?.setGuidelineBegin(select)
                }
            })
        }
    }

    /**
     * Clears the container. For the period type it adds a ViewStub, wires the inflate listener and
     * only then sets the layout and inflates, so the listener runs during inflate().
     */
    fun setTimeSelectType(timeSelectType: Int) {
        val id = getPeriodLayoutId(timeSelectType)
        contentLayout?.removeAllViews()

        if (id != null) {
            val stub = ViewStub(context)
            contentLayout?.addView(stub)

            stub.setOnInflateListener { _, inflated ->
                selectLayout = inflated.findViewById(R.id.calendarSelectCl)
                calendarView = inflated.findViewById(R.id.timeSelect)
                dateText = inflated.findViewById(R.id.timeSelectTv)
                parentLayout = inflated.findViewById(R.id.timeSelectParentCl)
                guideline = inflated.findViewById(R.id.guideline21)
                // The first entry of the bound list, if there is one, sets the
                // calendar's starting date.
                val firstCalendar = calendarList.firstOrNull()
                if (firstCalendar != null) {
                    calendarView?.applyDate(firstCalendar.year, firstCalendar.month, firstCalendar.day)
                }
                // A date chosen earlier reopens as the summary row. Otherwise the calendar opens
                // at the last month it was paged to.
                if (selectedCalendar.year != 0) {
                    setCalendarVisibility(false)
                    setSelectDate(selectedCalendar)
                } else {
                    showCalendar()
                    refreshCalendarPosition()
                }
                // Picking a date closes the calendar, shows the date, clears the invalid mark
                // through isTimeSelectValid and records the day.
                calendarView?.setDateSelectCallback {
                    setCalendarVisibility(false)
                    setSelectDate(it)
                    isTimeSelectValid()
                    selectDay = it.day
                }
                calendarView?.selectMonthAndYearListener = (object :
                    StockCalendarView.MonthYearListener {
                    override fun onMonthYearChange(month: Int, year: Int) {
                        selectYear = year
                        selectMonth = month
                    }
                })
                // Tapping the summary row reopens the calendar at the chosen date. loaded is true
                // only when a date exists, and only then is the stored calendarHeight reported.
                selectLayout?.setOnClickListener {
                    CalendarListHolder.loaded = selectedCalendar.year != 0
                    showCalendar()
                    calendarView?.setSelectedCalendar(selectedCalendar)
                    refreshCalendarPosition()
                    if (CalendarListHolder.loaded && tradeTimeListener != null) {
                        tradeTimeListener?.onCalendarLayoutChanged(calendarHeight, parentLayout!!)
                    }
                }
                // The listener removes itself first, so it fires once per inflation. The height is
                // recorded only while no date is chosen, but the current height is reported either
                // way.
                parentLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        parentLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        if (selectedCalendar.year == 0) {
                            calendarHeight = inflated.height
                        }
                        if (tradeTimeListener != null) {
                            tradeTimeListener?.onCalendarLayoutChanged(
                                inflated.height,
                                parentLayout!!
                            )
                        }
                    }
                })
            }
            contentLayout?.getChildAt(0)?.let { child ->
                val viewStub = child as ViewStub
                viewStub.layoutResource = id
                viewStub.inflate()
            }
        }
    }

    /**
     * Joins year, month and day with hyphens and converts the result with DateUtil to the
     * requested pattern.
     */
    private fun Calendar.formatDate(pattern: String): String {
        return DateUtil.convertDateString("${year}-${month}-${day}", pattern, "yyyy-MM-dd")
    }

    /**
     * The calendar and the summary row are never visible together.
     */
    private fun setCalendarVisibility(isShow: Boolean) {
        if (isShow) {
            calendarView?.visibility = View.VISIBLE
            selectLayout?.visibility = View.GONE
        } else {
            calendarView?.visibility = View.GONE
            selectLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Receives the panel height and the parent layout after the panel lays out or the summary row
     * is tapped.
     */
    interface TimeSelectListener {
        fun onCalendarLayoutChanged(height: Int, layout: ConstraintLayout)
    }

}
