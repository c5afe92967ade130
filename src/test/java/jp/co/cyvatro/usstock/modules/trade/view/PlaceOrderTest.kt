package jp.co.cyvatro.usstock.modules.trade.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.renlazo.chart.chart.ui.model.SeriesKey
import jp.co.cyvatro.fstock.R
import androidx.databinding.DataBindingUtil
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.chart.util.CandleIntervalRegistry
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.databinding.FragmentBaseBinding
import jp.co.cyvatro.usstock.databinding.StockDetailBinding3
import jp.co.cyvatro.usstock.databinding.TradeOrderBinding2
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.order.mapper.OrderSubmitService
import jp.co.cyvatro.usstock.stockdetail.repository.StockDetailRepository
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.all
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView
import jp.co.cyvatro.usstock.view.view.StockPageChart
import jp.co.cyvatro.usstock.view.view.StockPageChart.hasCandles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Placing an order: input -> confirm -> submit with the trading password -> completion, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {

    @Before
    fun login() = LoggedInSession.login()

    private fun nextStarted(): Intent {
        var next: Intent? = null
        LoggedInSession.idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next!!
    }

    /** Opens the order input for [code] as a stock or holding screen does ([mode] 4 buy, 8 sell), enters [quantity]
     *  at a limit of the current price with the trading password, and presses confirm. */
    private fun enterOrder(code: String, account: AccountType2?, mode: Int, quantity: String) {
        // the screen that opens the order input is stood in for by a bare activity
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TradeInputActivity.start(host, code, ExchangeMarket.US_NYSE, account, mode, "$code.N")
        val input = Robolectric.buildActivity(TradeInputActivity::class.java, nextStarted()).setup().get()
        LoggedInSession.idleUntil { input.viewModel.getPriceText().isNotEmpty() }
        val binding = DataBindingUtil.findBinding<TradeOrderBinding2>(input.findViewById<View>(R.id.confirmButton)!!)!!
        binding.quantityInputPI.setViewValueState(quantity)
        binding.priceSwitchView.orderPriceView!!.setViewValueState(input.viewModel.getPriceText())
        // the price shows as entered, with no dot after it
        assertEquals(input.viewModel.getPriceText(), binding.priceSwitchView.orderPriceView!!.valueTv!!.text.toString())
        binding.passWordEd.setText("1234")
        binding.confirmButton.performClick()
    }

    /** Submits on the confirm screen, once [check] has read it; the intent of the screen that follows. */
    private fun submit(check: (Activity) -> Unit = {}): Intent {
        val confirm = Robolectric.buildActivity(TradeConfirmActivity::class.java, nextStarted()).setup().get()
        LoggedInSession.idleUntil { confirm.findViewById<View>(R.id.submitBtn) != null }
        check(confirm)
        confirm.findViewById<View>(R.id.submitBtn)!!.performClick()
        return nextStarted()
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun buyOrderReachesTheCompleteScreenWhichAddsToWatchlistAndOpensTheStockPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 2 shares of a stock not on the watchlist
        enterOrder("CRNR", null, 4, "2")
        val complete = Robolectric.buildActivity(TradeCompleteActivity::class.java, submit { confirm ->
            // each figure stands in the row of its label: the commission as the fee, the buying power in the settlement currency
            val panel = StockScreenState.detailPanel
            LoggedInSession.idleUntil { panel.order.value?.securities != null && beside(confirm, R.string.trade_confirm_fee).isNotEmpty() }
            assertEquals(listOf(panel.yenSettlementAmount.value, "USD"), beside(confirm, R.string.trade_confirm_fee))
            assertEquals(listOf(panel.settlementFee.value, "USD"), beside(confirm, R.string.trade_confirm_fee_tax))
            assertEquals(listOf(panel.settlementDetail.value, "USD"), beside(confirm, R.string.trade_confirm_buying_power))
        }).setup().get()

        // the backend holds the order the screens placed
        val today = DateUtil.formatMillis(System.currentTimeMillis())
        val orders = LoggedInSession.await { StockDetailRepository().fetchList(1, 50, today, today, "CRNR") }.data!!.list!!
        assertTrue(orders.any { it.securitiesCode == "CRNR" && it.buySellCode == "BUY" && it.orderQuantity == "2" })

        // the completion screen's add-to-watchlist control puts the stock on the backend's watchlist
        assertFalse(MainScreens.backendWatchlist().contains("CRNR"))
        val addToWatchlist = complete.findViewById<View>(R.id.securitiesCollectIv)!!
        LoggedInSession.idleUntil { addToWatchlist.hasOnClickListeners() }
        addToWatchlist.performClick()
        LoggedInSession.idleUntil { MainScreens.backendWatchlist().contains("CRNR") }

        // its left button goes back to the main screen, which opens the stock's page
        DataBindingUtil.findBinding<FragmentBaseBinding>(complete.findViewById<View>(R.id.titleBar)!!)!!.leftText.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        val page = { main.supportFragmentManager.fragments.filterIsInstance<StockInformationPagerFragment<*>>().firstOrNull() }
        LoggedInSession.idleUntil { page()?.view != null }
        assertTrue(MainScreens.texts(page()!!.requireView()).contains("CRNR"))
    }

    @Test
    fun completeScreenKeepsItsOrderSubtitle() {
        enterOrder("CRNR", null, 4, "1")
        val complete = Robolectric.buildActivity(TradeCompleteActivity::class.java, submit()).setup().get()
        val binding = DataBindingUtil.findBinding<FragmentBaseBinding>(complete.findViewById<View>(R.id.titleBar)!!)!!
        LoggedInSession.idleUntil { !binding.hasPendingBindings() }
        // the title line under the account type says what was accepted, as the screen set it
        val title = binding.layoutTitleTv.text.toString()
        assertTrue(title, title.endsWith(complete.getString(R.string.order_subtitle_input)))
    }

    /** The texts of the figure standing in the row of the label [label] on [screen]. */
    private fun beside(screen: Activity, label: Int): List<String> {
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val views = screen.window.decorView.all()
        val row = top(views.first { it is TextView && it.text == screen.getString(label) })
        return views.filterIsInstance<UnitLinearTextView>().firstOrNull { it.isShown && top(it) == row }?.all()
            ?.filterIsInstance<TextView>()?.map { it.text.toString() }?.filter { it.isNotEmpty() }.orEmpty()
    }

    @Test
    fun confirmBeforeThePriceTypesLoadIsCheckedAndNothingIsSent() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TradeInputActivity.start(host, "ACME", ExchangeMarket.US_NYSE, null, 4, "ACME.N")
        // the screen stands built but has not yet asked for its price types (it does once shown)
        val screen = Robolectric.buildActivity(TradeInputActivity::class.java, nextStarted()).create().start()
        val input = screen.get()
        // confirm pressed at once with a quantity and the password but no price
        val binding = DataBindingUtil.findBinding<TradeOrderBinding2>(input.findViewById<View>(R.id.confirmButton)!!)!!
        binding.quantityInputPI.setViewValueState("1")
        binding.passWordEd.setText("1234")
        binding.confirmButton.performClick()
        // the empty price is marked, the app's message says why, and no order goes out
        assertTrue(binding.priceSwitchView.orderPriceView!!.findViewById<View>(R.id.parentLayout)!!.isSelected)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.all()
            .any { it is TextView && it.text == "価格を入力してください。" })
        screen.resume().visible()
        LoggedInSession.idleUntil { input.viewModel.getPriceText().isNotEmpty() }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // a finger dragged up over the stock's header, away from the chart, scrolls the page
        val page = binding.stockContainerLl
        listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)
            .forEach { (action, y) -> page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0)) }
        LoggedInSession.idleUntil { page.scrollY > 0 }
    }

    @Test
    fun reviseConfirmShowsTheRevisedOrdersAmount() {
        val placed = LoggedInSession.await {
            OrderSubmitService().submit(StockConstants.market, ExchangeMarket.US_NYSE, "ACME", BuySellType.BUY, "3", OrderPriceType.LIMIT,
                "140.00", null, OrderTerm.TODAY_ORDER, null, AccountType2.SPECIFIC, SettlementType.FOREIGN_SETTLEMENT, "", "", "1234")
        }.data!!.order!!.fragments.orderInfoFragment
        // the order's detail, which opens the revise page, is stood in for by a bare activity
        TradeReviseActivity.launch(Robolectric.buildActivity(Activity::class.java).setup().get(), placed.orderSubNo, "ACME",
            ExchangeMarket.US_NYSE, 4, "ACME.N")
        val revise = Robolectric.buildActivity(TradeReviseActivity::class.java, nextStarted()).setup().get()
        val binding = revise.window.decorView.binding<StockDetailBinding3>()!!
        LoggedInSession.idleUntil { StockScreenState.instance.summaryPanel.order.value?.orderSubNo == placed.orderSubNo
            && binding.revisePriceView.getOrderPriceView() != null }
        binding.revisePriceView.getOrderPriceView()!!.setViewValueState("141.50")
        binding.inputEdit.setText("1234")
        binding.confirmButton.performClick()
        // the estimated settlement amount is the revised order's amount in the backend's answer
        val confirm = Robolectric.buildActivity(TradeConfirmActivity::class.java, nextStarted()).setup().get()
        val order = { StockScreenState.detailPanel.order.value!! }
        LoggedInSession.idleUntil { order().orderPrice == "141.50" }
        val label = confirm.window.decorView.all().first { it is TextView && it.text == confirm.getString(R.string.trade_confirm_estimated_amount) }
        assertEquals(order().frnNetAmount, ((label.parent as ViewGroup).getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun sellOfAHoldingReachesTheCompleteScreen() {
        // the holding screen opens the order input in sell mode for its account
        enterOrder("ACME", AccountType2.SPECIFIC, 8, "1")
        assertEquals(TradeCompleteActivity::class.java.name, submit().component!!.className)

        val today = DateUtil.formatMillis(System.currentTimeMillis())
        val orders = LoggedInSession.await { StockDetailRepository().fetchList(1, 50, today, today, "ACME") }.data!!.list!!
        assertTrue(orders.any { it.securitiesCode == "ACME" && it.buySellCode == "SELL" && it.orderQuantity == "1" })
    }

    @Test
    fun orderOverTheBuyingPowerIsRefusedWithItsMessage() {
        // 100,000 shares at the price: far over the cash the user holds
        enterOrder("ACME", null, 4, "100000")
        // the backend's refusal shows as the message the catalogue holds for its code
        val message = AppCacheStore.getMessageForCode("ETRA0004")
        LoggedInSession.idleUntil {
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.all().orEmpty().any { it is TextView && it.text.toString() == message }
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun orderInputFromTheStockPageShowsItsCandlesUnderTheUnitPickerAndReloadsThemInAnotherUnit() {
        val (main, _) = StockPageChart.open("ACME")
        val page = main.supportFragmentManager.fragments.filterIsInstance<StockInformationPagerFragment<*>>().last()
        page.requireView().findViewById<View>(ViewIds.buySb)!!.performClick()
        val chart = Robolectric.buildActivity(TradeInputActivity::class.java, nextStarted()).setup().get().chartView!!
        val view = chart.chartView
        LoggedInSession.idleUntil { view.hasCandles() }
        // the whole chart shows in its box under the unit picker, its candles drawn up to the latest close
        assertEquals(view.height, Rect().also { view.getGlobalVisibleRect(it) }.height())
        StockPageChart.drawn(view)
        val range = view.allDrawers.first().range
        assertTrue(view.chartData!![SeriesKey.CLOSE][view.chartData!!.size - 1]!! in range.min..range.max)
        // the week picked there reloads the candles a week apart
        val week = CandleIntervalRegistry.getAllIntervals()[7]
        StockPageChart.pickUnit(chart.findViewById<RadioGroup>(R.id.priceChartUnitContainerRg)!!, week)
        LoggedInSession.idleUntil { chart.chartManager.sourceData.chartType == week && view.hasCandles() }
        assertEquals(7, StockPageChart.daysBetweenLastTwo(view.chartData!!))
    }
}
