/*
 * Robolectric tests build view models and custom views directly on the application context,
 * without an activity, and check one order-entry or history-search rule each. The expected texts
 * are the Japanese messages the screens show, compared character for character. The calendar tests
 * fill CalendarListHolder before building StockCalendarView, so they rely on that call order and
 * on the holder's shared state.
 */
package jp.co.cyvatro.usstock.modules.trade.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import android.widget.TextView
import java.math.BigDecimal
import java.util.Calendar
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.order.inquiry.detail.OrderListViewModel
import jp.co.cyvatro.usstock.order.viewmodel.OrderInputViewModel
import jp.co.cyvatro.usstock.util.CalendarListHolder
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.account.toPriceTypeCode
import jp.co.cyvatro.usstock.view.PriceInputView
import jp.co.cyvatro.usstock.view.PriceInputView.Companion.setViewDefValue
import jp.co.cyvatro.usstock.view.accountmanagement.HistoryConditionView
import jp.co.cyvatro.usstock.view.trade.TradeTimeSelectView
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean
import jp.co.cyvatro.usstock.view.view.StockCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the order entry and the history searches rest on, with the messages the screens show. */
@RunWith(RobolectricTestRunner::class)
class OrderEntryRulesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun limitOrderInputNamesEachMissingFieldInOrder() {
        val input = OrderInputViewModel(app)
        // The price type code is stored in the field named quantityIndex; the limit type is what
        // makes a missing price count.
        input.orderInput.quantityIndex = OrderPriceType.LIMIT.toPriceTypeCode()
        // The messages are joined with newlines in the order quantity, price, period. Because
        // stopValid is true, no stop message appears between them.
        assertEquals("株数を入力してください。\n価格を入力してください。\n期間指定してください。",
            input.validateInput(quantityValid = false, priceValid = false, stopValid = true, periodValid = false))
    }

    @Test
    fun priceStepsByTheTickAndNotPastTheBand() {
        // as the order screen sets up its price input: the band of the stock, one tick a step
        val price = PriceInputView(app)
        // The upper bound is 182.41, the lower bound 127.68 and the start value 182.39, with
        // one-cent steps as the values below show.
        price.setViewDefValue(BigDecimal("182.41"), BigDecimal("127.68"), "USD", "価格を入力", "182.39", PriceInputView.tick, 1)
        price.getBtPlusLimit().performClick()
        assertEquals("182.40", price.getViewValue())
        price.getBtPlusLimit().performClick()
        price.getBtPlusLimit().performClick()
        // From 182.39, the first press gives 182.40 and the second 182.41; the third stays at
        // 182.41 instead of passing the band.
        assertEquals("182.41", price.getViewValue())
        // Reaching the upper bound also disables the plus button.
        assertFalse(price.getBtPlusLimit().isEnabled)
    }

    @Test
    fun historySearchReachesBackToTheFirstOfJanuaryOfItsYears() {
        // clear() zeroes the time fields, so the millisecond values below compare exactly.
        val day = Calendar.getInstance(DateUtil.getTimeZone()).apply { clear(); set(2026, Calendar.DECEMBER, 16) }
        val condition = HistoryConditionView(app)
        condition.toDate = day.timeInMillis
        condition.previewYears = 3
        // For example, 16 December 2026 less three years gives 2023, and the result goes back to 1
        // January 2023, not 16 December 2023.
        assertEquals(Calendar.getInstance(DateUtil.getTimeZone()).apply { clear(); set(2023, Calendar.JANUARY, 1) }.timeInMillis,
            condition.minFromDate)
    }

    @Test
    fun reversedOrderSearchPeriodIsNotSearched() {
        val list = OrderListViewModel(app)
        // The from date (16 December) comes after the to date (1 December), so neither date is
        // kept.
        list.setDateRange(DateUtil.parseToMillis("2026-12-16"), DateUtil.parseToMillis("2026-12-01"), "ACME")
        assertNull(list.fromDate)
        assertNull(list.toDate)
    }

    @Test
    fun periodCalendarShowsYearThenMonthAndStopsAtItsLastMonth() {
        // Each pair is (day, month), giving 4 March and 26 April 2030.
        val days = listOf(4 to 3, 26 to 4).map { (d, m) -> com.haibin.calendarview.Calendar().apply { year = 2030; month = m; day = d } }
        CalendarListHolder.updateCalendars(days.toMutableList())
        val calendar = StockCalendarView(app)
        assertEquals("2030/03", calendar.findViewById<TextView>(R.id.curMonthTv)!!.text.toString())
        calendar.findViewById<Button>(R.id.nextBtn)!!.performClick()
        assertEquals("2030/04", calendar.findViewById<TextView>(R.id.curMonthTv)!!.text.toString())
        // April is the last month in the holder, so after one step the next button is disabled.
        assertFalse(calendar.findViewById<Button>(R.id.nextBtn)!!.isEnabled)
    }

    @Test
    fun periodTabOpensItsCalendarWhenNoOrderDaysCame() {
        val view = TradeTimeSelectView(app)
        val tabs = TradeTypeSelectBean().apply { list.addAll(listOf("当日中", "期間指定")); types.addAll(listOf(1, 2)) }
        // The order-day list is empty; the period calendar must still be built.
        view.bindTradeTypes(tabs, emptyList())
        view.setTimeSelectType(TradeTimeSelectView.typePeriod)
        assertNotNull(view.findViewById<StockCalendarView>(R.id.timeSelect))
    }

    @Test
    fun periodCalendarDrawsItsDaysAtTheDayTextSize() {
        CalendarListHolder.updateCalendars(mutableListOf(com.haibin.calendarview.Calendar().apply { year = 2030; month = 3; day = 4 }))
        // The pager's first child is the month page that gets drawn.
        val month = StockCalendarView(app).findViewById<com.haibin.calendarview.CalendarView>(R.id.calendarView)!!.monthViewPager.getChildAt(0)
        val canvas = Canvas(Bitmap.createBitmap(700, 600, Bitmap.Config.ARGB_8888))
        month.draw(canvas)
        // Day 15 is picked from the recorded text draws; its paint must use the calendar day text
        // size.
        val day = (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it) }.first { it.text == "15" }
        assertEquals(app.resources.getDimension(R.dimen.calendar_day_text_size), day.paint.textSize)
    }
}
