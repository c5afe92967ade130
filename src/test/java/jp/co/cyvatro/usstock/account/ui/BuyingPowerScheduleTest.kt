/*
 * Checks the buying power page of the account tab against the backend's cash schedule and NISA
 * limit, under Robolectric with a logged-in session. openBuyingPower opens MainActivity, moves the
 * account pager to the buying power page and returns a lambda that looks that page up again on
 * each call. row reads a labelled amount from the amount list's adapter data. The first test
 * places a market buy, taps the date chips of its value date and of the business day before, and
 * compares the payment row with the order's net amount; the others check the NISA limit and
 * DoubleAutoTextSizeView's shrinking.
 */
package jp.co.cyvatro.usstock.account.ui

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.time.LocalDate
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.account.beans.BuyingPowerDateSelectorBean
import jp.co.cyvatro.usstock.account.beans.BuyingPowerBean
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.databinding.RecyclerRefreshBinding
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.texts
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.trade.view.TradeInputActivity
import jp.co.cyvatro.usstock.order.mapper.OrderSubmitService
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.view.accountmanagement.DoubleAutoTextSizeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The buying power page by settlement date, and the NISA limit it shows, from the backend's cash schedule. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BuyingPowerScheduleTest {

    @Before
    fun login() = LoggedInSession.login()

    /**
     * The returned lambda gives null until BuyingPowerFragment has a view, so callers poll it with
     * idleUntil.
     */
    private fun openBuyingPower(): () -> View? {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(2)!!.select()
        val account = { main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().firstOrNull() }
        // The pager can be reached only once the account fragment has a view.
        LoggedInSession.idleUntil { account()?.view != null }
        account()!!.requireView().findViewById<ViewPager2>(R.id.accountViewPager)!!.currentItem = 1
        return { account()!!.childFragmentManager.fragments.filterIsInstance<BuyingPowerFragment>().firstOrNull()?.view }
    }

    /** The value the amount rows give for [label]. */
    private fun row(binding: RecyclerRefreshBinding, label: String): String? =
        (binding.buyingPowerRv.adapter as BaseQuickAdapter<*, *>).data.map { it as BuyingPowerBean }.firstOrNull { it.labelKey == label }?.labelValue

    @Test
    fun eachDateShowsItsOwnAmountsAndAFillPaysOnItsValueDate() {
        // a market buy fills at once; its payment falls on the value date
        val filled = LoggedInSession.await {
            OrderSubmitService().submit(StockConstants.market, ExchangeMarket.US_NYSE, "GRNT", BuySellType.BUY, "4",
                OrderPriceType.MARKET, null, null, OrderTerm.TODAY_ORDER, null, AccountType2.SPECIFIC,
                SettlementType.FOREIGN_SETTLEMENT, "", "", "1234")
        }.data!!.order!!.fragments.orderInfoFragment
        // The first ten characters of the value date are parsed as an ISO date, yyyy-MM-dd.
        val value = LocalDate.parse(filled.valueDate!!.toString().take(10))
        val page = openBuyingPower()
        val chips = { page()?.binding<RecyclerRefreshBinding>()?.dateSelectorLayout?.dateSelectorRv?.adapter as BaseQuickAdapter<*, *>? }
        // More than three chips are needed because the fourth one is read below.
        LoggedInSession.idleUntil { chips()?.data.orEmpty().size > 3 }
        val binding = page()!!.binding<RecyclerRefreshBinding>()!!
        // The payment label comes from the app's string resource, so row lookups match it in the
        // test's locale.
        val payment = page()!!.context.getString(R.string.txt_account_payment_amount)

        // the chips are the backend's business dates, the fourth chosen; a tap on a chip shows that date's amounts
        val dates = chips()!!.data.map { it as BuyingPowerDateSelectorBean }
        // The fourth chip starts out selected.
        assertTrue(dates[3].selected)
        val rv = binding.dateSelectorLayout.dateSelectorRv
        // Waits for the chip's view holder, because RecyclerView binds only the items it lays out,
        // and then clicks its item view.
        fun tap(index: Int) {
            LoggedInSession.idleUntil { rv.findViewHolderForAdapterPosition(index) != null }
            rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        }
        // Chips are matched by month/day without zero padding, for example 7/5. If the value date
        // is missing, indexOfFirst gives −1 and the tap never finds a holder. The later tap at
        // onValueDate − 1 needs the value date not to be the first chip.
        val onValueDate = dates.indexOfFirst { it.monthDay == "${value.monthValue}/${value.dayOfMonth}" }
        tap(onValueDate)
        // The expected payment is the net amount in the page's format, so 1234.5 becomes 1,234.50.
        val paid = DecimalFormat("#,##0.00").format(BigDecimal(filled.frnNetAmount))
        LoggedInSession.idleUntil { row(binding, payment) == paid }
        // the business day before pays nothing
        tap(onValueDate - 1)
        // Waits for the payment row to move away from the fill's amount, so the assertion does not
        // read the previous date's rows.
        LoggedInSession.idleUntil { row(binding, payment) != paid }
        assertEquals("0.00", row(binding, payment))
    }

    @Test
    fun nisaLimitShowsOnBuyingPowerAndOrderEntry() {
        // The year is taken in the Asia/Tokyo zone and goes into both labels matched below.
        val year = LocalDate.now(java.time.ZoneId.of("Asia/Tokyo")).year
        val page = openBuyingPower()
        LoggedInSession.idleUntil { page()?.let { texts(it).contains("NISA limit ($year)") } == true }
        // the backend's NISA limit for the year, still whole (2,400,000 yen in the seed)
        val shown = texts(page()!!)
        // The two texts right after the label are the amount and its currency.
        assertEquals(listOf("2,400,000", "JPY"), shown.subList(shown.indexOf("NISA limit ($year)") + 1, shown.indexOf("NISA limit ($year)") + 3))

        // the buy order input shows the same limit
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        TradeInputActivity.start(host, "ACME", ExchangeMarket.US_NYSE, null, 4, "ACME.N")
        var next: android.content.Intent? = null
        // Polls until the host's shadow has recorded the start request.
        LoggedInSession.idleUntil { next = shadowOf(host).nextStartedActivity; next != null }
        // The captured intent starts a real TradeInputActivity.
        val input = Robolectric.buildActivity(TradeInputActivity::class.java, next).setup().get()
        // The price text is waited for first, as the sign that the input has loaded its data.
        LoggedInSession.idleUntil { input.viewModel.getPriceText().isNotEmpty() }
        LoggedInSession.idleUntil { texts(input.window.decorView).contains("NISA投資可能枠(${year}年)") }
        val entry = texts(input.window.decorView)
        // The limit is the text right after the order input's Japanese NISA label.
        assertEquals("2,400,000", entry[entry.indexOf("NISA投資可能枠(${year}年)") + 1])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun amountsTooWideForTheRowAreShownSmaller() {
        // Long amounts in both halves, at a requested text size of 32dp.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.dat_valueSize, "32dp")
            .addAttribute(R.attr.dat_valueLeft, "1,234,567,890,123").addAttribute(R.attr.dat_valueRight, "9,876,543,210.12").build()
        val row = DoubleAutoTextSizeView(RuntimeEnvironment.getApplication(), attrs)
        // textSize is in pixels, so 32dp is converted with the screen density first; any size
        // below that means the text was shrunk.
        assertTrue(row.findViewById<TextView>(R.id.valueLeft)!!.textSize < row.resources.displayMetrics.density * 32)
    }
}
