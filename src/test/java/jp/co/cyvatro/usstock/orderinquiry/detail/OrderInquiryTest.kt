/*
 * Drives the Orders tab of MainActivity and the trade cancel, revise and confirm screens, using
 * orders placed first through OrderSubmitService. Each test logs in, places an order, and then
 * waits with LoggedInSession.idleUntil until the screen shows it. texts gathers the visible
 * strings of a view tree, and find returns the first view that matches. openOrderShowing selects
 * tab index 3, waits for a given text, and taps the list row that holds it. It returns a lookup
 * rather than the fragment, so each later call fetches whichever instance is attached at that
 * moment. The last test calls OrderListViewModel directly, with no screen.
 */
package jp.co.cyvatro.usstock.orderinquiry.detail

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.cyvatro.usstock.modules.trade.view.TradeCancelActivity
import jp.co.cyvatro.usstock.order.inquiry.detail.OrderListViewModel
import jp.co.cyvatro.usstock.modules.trade.view.TradeCompleteActivity
import jp.co.cyvatro.usstock.modules.trade.view.TradeConfirmActivity
import jp.co.cyvatro.usstock.modules.trade.view.TradeReviseActivity
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.view.view.ControlledRefresh
import jp.co.cyvatro.usstock.databinding.StockDetailBinding3
import jp.co.cyvatro.usstock.databinding.UnitPriceBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.order.mapper.OrderSubmitService
import jp.co.cyvatro.usstock.stockdetail.repository.StockDetailRepository
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.StockScreenState
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The order inquiry tab lists the user's orders from the backend; an open one opens the cancel screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class OrderInquiryTest {

    /**
     * The login runs before every test, because each test submits orders as the logged-in user.
     */
    @Before
    fun login() = LoggedInSession.login()

    /**
     * A pre-order depth-first walk, so a parent's text comes before its children's, in tree order.
     * A view that isn't VISIBLE is skipped together with its whole subtree, and blank texts are
     * left out. The shared out list collects the strings across the recursion, and later
     * assertions rely on its order.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun listShowsTheOrderAndOpensItsCancelScreen() {
        // an open stop order, its trigger far over the price
        val placed = LoggedInSession.await {
            OrderSubmitService().submit(StockConstants.market, ExchangeMarket.US_NYSE, "ACME", BuySellType.BUY, "1",
                OrderPriceType.STOP_PRICE_MARKET, null, "9999", OrderTerm.TODAY_ORDER, null, AccountType2.SPECIFIC,
                SettlementType.FOREIGN_SETTLEMENT, "", "", "1234")
        }
        // A null error list and an empty one both count as a placed order.
        assertTrue(placed.errors.isNullOrEmpty())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 3 is the Orders tab, the same index openOrderShowing uses.
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(3)!!.select()
        // This is a lambda, so the fragment is looked up again on each call; it may not be
        // attached yet right after the tab is selected.
        val tab = { main.supportFragmentManager.fragments.filterIsInstance<OrderInquiryFragment>().firstOrNull() }
        // The wait ends only once the fragment's view exists and shows ACME; a missing view yields
        // null, which isn't true.
        LoggedInSession.idleUntil { tab()?.view?.let { texts(it).contains("ACME") } == true }
        val inquiry = tab()!!
        // the search period reads as the backend's years of order history
        assertTrue(texts(inquiry.requireView()).containsAll(listOf("Acme Widgets Inc.", "ACME", "Buy", "Ordered", "Past 1 year(s)")))
        // the order time as the app shows times, in Tokyo time
        val time = placed.data?.order?.fragments?.orderInfoFragment?.orderInputDatetime
        // The expected string is built from the server's orderInputDatetime through the same
        // DateUtil calls, not written out as a fixed time.
        assertTrue(texts(inquiry.requireView()).contains(DateUtil.formatDate(DateUtil.parseIsoDate(time!!), "yyyy/MM/dd HH:mm")))

        // the row opens the order's detail, whose cancel button opens the cancel screen
        val list = inquiry.requireView().findViewById<RecyclerView>(R.id.orderHistoryRv)!!
        // find returns the TextView itself, so the loop below climbs to the list's direct child,
        // the item view that takes the click.
        var row: View = find(list) { it is TextView && it.text == "ACME" }!!
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        // The detail loads after the row is tapped, and the cancel button is only clicked once it
        // is enabled.
        LoggedInSession.idleUntil { main.findViewById<View>(R.id.orderCancelBtn)?.isEnabled == true }
        main.findViewById<View>(R.id.orderCancelBtn)!!.performClick()
        var next: Intent? = null
        // nextStartedActivity hands each intent out once, so the lambda keeps it in next as a side
        // effect and ends the wait once it is set.
        LoggedInSession.idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals(TradeCancelActivity::class.java.name, next!!.component!!.className)
        // The sub number extra ties the cancel screen to the order placed above.
        assertEquals(placed.data?.order?.fragments?.orderInfoFragment?.orderSubNo, next!!.getStringExtra("ORDER_SUB_NO_KEY"))

        // the cancel screen cancels it with the trading password; the backend then holds it as no longer open
        val cancel = Robolectric.buildActivity(TradeCancelActivity::class.java, next).setup().get()
        val subNo = placed.data?.order?.fragments?.orderInfoFragment?.orderSubNo
        // The wait ends when the shared StockScreenState order panel holds this order's sub
        // number, which shows the cancel screen has loaded it.
        LoggedInSession.idleUntil { StockScreenState.instance.orderPanel.order.value?.orderSubNo == subNo }
        // it shows the order's figures: a buy of 1 share, 1 unexecuted, none executed
        val figures = cancel.window.decorView.binding<UnitPriceBinding>()!!
        // The quantity and its unit are separate TextViews, in that order; waiting for them makes
        // sure the figures are bound before the next asserts.
        LoggedInSession.idleUntil { texts(figures.unitValueView) == listOf("1", "株") }
        assertEquals(listOf("買付"), texts(figures.valueText))
        assertEquals(listOf("1", "株"), texts(figures.unitChangeView))
        assertEquals(listOf("0"), texts(figures.root.findViewById<View>(R.id.unitSpreadValue)!!))
        cancel.findViewById<EditText>(R.id.passWordEd)!!.setText("1234")
        cancel.findViewById<View>(R.id.cancelButton)!!.performClick()
        LoggedInSession.idleUntil { next = shadowOf(cancel).nextStartedActivity; next != null }
        assertEquals(TradeCompleteActivity::class.java.name, next!!.component!!.className)
        val orderNo = placed.data?.order?.fragments?.orderInfoFragment?.orderNo
        // After the complete screen starts, the backend's detail for the order has to report it as
        // no longer cancelable.
        assertFalse(LoggedInSession.await { StockDetailRepository().fetchOrderDetail(orderNo, "ACME", null) }.getSuccessData()!!.cancelable)
    }

    @Test
    fun reviseChangesThePriceTheListShows() {
        // an open buy limit order, far under the price
        val placed = LoggedInSession.await {
            // A 3-share limit buy at 140.00; the chained !! fails the test if the backend refused
            // the order.
            OrderSubmitService().submit(StockConstants.market, ExchangeMarket.US_NYSE, "ACME", BuySellType.BUY, "3",
                OrderPriceType.LIMIT, "140.00", null, OrderTerm.TODAY_ORDER, null, AccountType2.SPECIFIC,
                SettlementType.FOREIGN_SETTLEMENT, "", "", "1234")
        }.data!!.order!!.fragments.orderInfoFragment
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 140.00 is this order's price, so the row showing it is the one tapped.
        val tab = openOrderShowing(main, "140.00")
        val list = tab()!!.requireView().findViewById<RecyclerView>(R.id.orderHistoryRv)!!

        // the detail's revise button opens the revise screen for this order
        LoggedInSession.idleUntil { main.findViewById<View>(R.id.orderReviseBtn)?.isEnabled == true }
        main.findViewById<View>(R.id.orderReviseBtn)!!.performClick()
        var next: Intent? = null
        LoggedInSession.idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals(TradeReviseActivity::class.java.name, next!!.component!!.className)
        val revise = Robolectric.buildActivity(TradeReviseActivity::class.java, next).setup().get()
        // The revise screen reads its order from summaryPanel, whereas the cancel screen uses
        // orderPanel.
        LoggedInSession.idleUntil { StockScreenState.instance.summaryPanel.order.value?.orderSubNo == placed.orderSubNo }
        val binding = revise.window.decorView.binding<StockDetailBinding3>()!!
        // The price view exists only once the order has loaded, so getOrderPriceView returns null
        // until then.
        LoggedInSession.idleUntil { binding.revisePriceView.getOrderPriceView() != null }
        // The refresh library's empty-content text must not appear, which rules out an empty page.
        assertFalse(texts(revise.window.decorView).contains(revise.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty)))
        // the price field opens the number keyboard, on which the new price is typed
        binding.revisePriceView.getOrderPriceView()!!.findViewById<View>(R.id.parentLayout)!!.performClick()
        val keys = revise.popupWindow.contentView
        // Typing starts only after OK has a listener, which means the keyboard popup has been set
        // up.
        LoggedInSession.idleUntil { keys.findViewById<View>(R.id.btnOK)!!.hasOnClickListeners() }
        // The field is cleared first so that the old price's digits do not run into the new ones.
        // Each character of 141.50, the dot included, is found by a tag equal to that character.
        keys.findViewById<View>(R.id.btnClear)!!.performClick()
        "141.50".forEach { keys.findViewWithTag<View>(it.toString())!!.performClick() }
        keys.findViewById<View>(R.id.btnOK)!!.performClick()
        assertEquals("141.50", binding.revisePriceView.getOrderPriceView()!!.getViewValue())
        binding.inputEdit.setText("1234")
        binding.confirmButton.performClick()

        // the confirm screen sends the change (updateForeignStockOrder) and opens the complete screen
        LoggedInSession.idleUntil { next = shadowOf(revise).nextStartedActivity; next != null }
        assertEquals(TradeConfirmActivity::class.java.name, next!!.component!!.className)
        val confirm = Robolectric.buildActivity(TradeConfirmActivity::class.java, next).setup().get()
        LoggedInSession.idleUntil { confirm.findViewById<View>(R.id.cancelButton) != null }
        // Clicking this view on the confirm screen sends the revision; the complete screen
        // starting afterwards proves the send went through.
        confirm.findViewById<View>(R.id.cancelButton)!!.performClick()
        LoggedInSession.idleUntil { next = shadowOf(confirm).nextStartedActivity; next != null }
        assertEquals(TradeCompleteActivity::class.java.name, next!!.component!!.className)
        // pulled down, the order's detail and the list show the new price
        val detail = main.findViewById<ControlledRefresh>(R.id.orderInquiryCr)!!
        // autoRefresh makes the detail reload from the backend instead of showing the data it
        // already has.
        detail.autoRefresh()
        LoggedInSession.idleUntil { texts(detail).contains("141.50") }
        assertFalse(texts(detail).contains(main.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty)))
        // first finds the tab's own refresh layout, so the list reloads as well.
        tab()!!.requireView().first<ControlledRefresh>()!!.autoRefresh()
        LoggedInSession.idleUntil { texts(list).contains("141.50") }
        // The old price must be gone, not just joined by the new one.
        assertFalse(texts(list).contains("140.00"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun revisePageScrollsUnderOneStockHeader() {
        val placed = LoggedInSession.await {
            OrderSubmitService().submit(StockConstants.market, ExchangeMarket.US_NYSE, "ACME", BuySellType.BUY, "2",
                OrderPriceType.LIMIT, "140.00", null, OrderTerm.TODAY_ORDER, null, AccountType2.SPECIFIC,
                SettlementType.FOREIGN_SETTLEMENT, "", "", "1234")
        }.data!!.order!!.fragments.orderInfoFragment
        // the order's detail, which opens the revise page, is stood in for by a bare activity
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // launch records its intent on the host's shadow, and the next line builds the revise
        // screen from that intent.
        TradeReviseActivity.launch(host, placed.orderSubNo, "ACME", ExchangeMarket.US_NYSE, 4, "ACME.N")
        val revise = Robolectric.buildActivity(TradeReviseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        LoggedInSession.idleUntil { StockScreenState.instance.summaryPanel.order.value?.orderSubNo == placed.orderSubNo }
        val binding = revise.window.decorView.binding<StockDetailBinding3>()!!
        // at the top the page's own header shows and the compact one does not
        LoggedInSession.idleUntil { binding.scaleHeader.visibility == View.INVISIBLE }
        // a finger drags the page up: it scrolls, and the compact header stands over it
        val page = binding.stockContainerLl
        // A synthetic drag at x 100: down at y 500, moving to 400 and then 200, and up at 200, an
        // upward drag of 300 pixels. All event times are 0.
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)
            .forEach { (action, y) -> page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0)) }
        // Passing needs both a positive scroll and the compact header turned VISIBLE.
        LoggedInSession.idleUntil { page.scrollY > 0 && binding.scaleHeader.visibility == View.VISIBLE }
    }

    @Test
    fun filledOrderExecutionsShowTheirDatesAndEndWithTheirRows() {
        // a market buy fills at once in the backend
        val filled = LoggedInSession.await {
            // A 2-share market buy; the chained !! fails the test if the order was refused.
            OrderSubmitService().submit(StockConstants.market, ExchangeMarket.US_NYSE, "ACME", BuySellType.BUY, "2",
                OrderPriceType.MARKET, null, null, OrderTerm.TODAY_ORDER, null, AccountType2.SPECIFIC,
                SettlementType.FOREIGN_SETTLEMENT, "", "", "1234")
        }.data!!.order!!.fragments.orderInfoFragment
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openOrderShowing(main, "Executed")
        // The wait ends once the execution list has exactly the number of children the test
        // expects.
        LoggedInSession.idleUntil { main.findViewById<RecyclerView>(R.id.orderInquiryResultRv)?.childCount == 15 }
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.orderInquiryVp)!!
        // Page 1 is selected, and the wait for an idle scroll lets the layout settle before rows
        // and heights are read.
        pager.currentItem = 1
        LoggedInSession.idleUntil { pager.scrollState == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE }
        val rows = main.findViewById<RecyclerView>(R.id.orderInquiryResultRv)!!
        // its dates read as the app's other pages show dates
        val dates = listOf(filled.frnTradeDate, filled.tradeDate, filled.valueDate).map { it!!.replace("-", "/") }
        // texts lists label and value pairs in tree order, so the odd indexes are the values; the
        // first three must be the three dates in order.
        assertEquals(dates, texts(rows).filterIndexed { i, _ -> i % 2 == 1 }.take(3))
        // the pager, and so the page, ends within a row of the last execution row
        assertTrue(pager.height - rows.bottom < rows.getChildAt(0).height)
    }

    /** The Orders tab, once it lists [shown], with the order's row showing it tapped. */
    private fun openOrderShowing(main: MainActivity, shown: String): () -> OrderInquiryFragment? {
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(3)!!.select()
        val tab = { main.supportFragmentManager.fragments.filterIsInstance<OrderInquiryFragment>().firstOrNull() }
        LoggedInSession.idleUntil { tab()?.view?.let { texts(it).contains(shown) } == true }
        val list = tab()!!.requireView().findViewById<RecyclerView>(R.id.orderHistoryRv)!!
        // The row is matched by exact text, so shown has to be the whole of a TextView's text.
        var row: View = find(list) { it is TextView && it.text == shown }!!
        // The loop climbs to the RecyclerView's direct child, the item view that holds the click
        // listener.
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        return tab
    }

    /**
     * A pre-order search that returns the first match. Unlike texts, it also looks inside views
     * that aren't visible.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    @Test
    fun periodPickedBeforeTheSearchPeriodLoadsIsTheOneSearched() {
        val list = OrderListViewModel(RuntimeEnvironment.getApplication())
        val today = System.currentTimeMillis()
        // The range is set at once, before the view model's own search period has loaded. The test
        // checks that this picked range is the one searched.
        list.setDateRange(today, today, null)
        // The wait ends only when orderLoaded and loadingLiveData are both true.
        LoggedInSession.idleUntil { list.orderLoaded.value == true && list.loadingLiveData.value == true }
        // Both ends must equal today formatted by DateUtil.formatMillis, so the picked range was
        // not replaced by a default one.
        assertEquals(DateUtil.formatMillis(today), list.fromDate)
        assertEquals(DateUtil.formatMillis(today), list.toDate)
    }
}
