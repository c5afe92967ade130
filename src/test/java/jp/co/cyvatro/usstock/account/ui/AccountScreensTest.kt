/*
 * Drives the account tab of MainActivity under Robolectric against a logged-in backend session and
 * reads what the screens show as flat lists of visible text. Each test selects the tab, looks
 * fragments up again through lambdas each time they are needed, and waits with
 * LoggedInSession.idleUntil for the expected text before asserting. The second test places a
 * market buy through OrderSubmitService, then refreshes the buying power, positions and history
 * pages and checks that each reflects the fill. Its expected buying power comes from the figure
 * shown before the order minus the order's net amount.
 */
package jp.co.cyvatro.usstock.account.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.math.BigDecimal
import java.text.DecimalFormat
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.order.mapper.OrderSubmitService
import jp.co.cyvatro.usstock.view.view.ControlledRefresh
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account tab of the main screen shows the holdings and buying power the backend holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class AccountScreensTest {

    /**
     * Runs before each test, so both tests start with a session; the data they assert, such as the
     * holdings, comes from that session's backend.
     */
    @Before
    fun login() = LoggedInSession.login()

    /**
     * Collects text depth-first in child order and skips a whole subtree once a view is not
     * VISIBLE, so hidden rows and a GONE or INVISIBLE loading view add nothing.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun accountTabShowsHoldingsAndBuyingPower() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 is the third tab; the lookups below expect it to bring up AccountFragment.
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(2)!!.select()
        // A lambda rather than a value, because the fragment may not exist right after the select
        // and must be looked up again on each poll.
        val account = { main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().firstOrNull() }
        // the positions page lists the seed user's holdings with their quantities
        LoggedInSession.idleUntil { account()?.view?.let { texts(it).contains("TOTL") } == true }
        val positions = texts(account()!!.requireView())
        assertTrue(positions.containsAll(listOf("Acme Widgets Inc.", "ACME", "BLUE", "100", "TOTL", "15")))
        // once loaded, no loading ring stays over the page
        assertEquals(View.GONE, account()!!.childFragmentManager.fragments.filterIsInstance<AccountCashPositionFragment>().first().getProgressBar()!!.visibility)

        // the buying power page shows the cash the backend counts as free, in USD and JPY
        account()!!.requireView().findViewById<ViewPager2>(R.id.accountViewPager)!!.currentItem = 1
        // Page 1 of the account pager holds BuyingPowerFragment; it may be created only after the
        // page change, so it is looked up on each call.
        val power = { account()!!.childFragmentManager.fragments.filterIsInstance<BuyingPowerFragment>().firstOrNull()?.view }
        // Matches grouped amounts with two decimals, such as 12,345.67 or 0.50, but not plain
        // integers such as 100.
        val amount = Regex("\\d{1,3}(,\\d{3})*\\.\\d{2}")
        // Waits for at least one such amount, the sign that buying power has loaded.
        LoggedInSession.idleUntil { power()?.let { texts(it).any { t -> amount.matches(t) } } == true }
        assertTrue(texts(power()!!).containsAll(listOf("USD", "JPY")))
    }

    @Test
    fun aFilledBuyShowsInPositionsBuyingPowerAndHistory() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(2)!!.select()
        val account = { main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().firstOrNull() }
        val pager = { account()!!.requireView().findViewById<ViewPager2>(R.id.accountViewPager)!! }
        // Finds the first child fragment of the given class and returns its view; null until that
        // page exists.
        val page = { type: Class<*> -> account()?.childFragmentManager?.fragments?.firstOrNull { type.isInstance(it) }?.view }
        val usd = Regex("\\d{1,3}(,\\d{3})*\\.\\d{2}")
        LoggedInSession.idleUntil { page(AccountCashPositionFragment::class.java)?.let { texts(it).contains("TOTL") } == true }
        // The order's symbol must be absent at first, so that its later appearance can only come
        // from the fill.
        assertFalse(texts(page(AccountCashPositionFragment::class.java)!!).contains("DYNO"))
        pager().currentItem = 1
        LoggedInSession.idleUntil { page(BuyingPowerFragment::class.java)?.let { texts(it).any { t -> usd.matches(t) } } == true }
        // The first amount on the page is taken as the buying power to compare against after the
        // order.
        val powerBefore = texts(page(BuyingPowerFragment::class.java)!!).first { usd.matches(it) }

        // a market buy fills at once in the backend
        val filled = LoggedInSession.await {
            // await blocks until the mutation answers; the arguments name a market buy of "5" DYNO
            // for today in the SPECIFIC account.
            OrderSubmitService().submit(StockConstants.market, ExchangeMarket.US_NYSE, "DYNO", BuySellType.BUY, "5",
                OrderPriceType.MARKET, null, null, OrderTerm.TODAY_ORDER, null, AccountType2.SPECIFIC,
                SettlementType.FOREIGN_SETTLEMENT, "", "", "1234")
        }.data!!.order!!.fragments.orderInfoFragment
        // COMPLETED confirms the fill took place in the backend before any screen is refreshed.
        assertEquals("COMPLETED", filled.orderStatus?.rawValue)

        // pulled down, the buying power page counts the payment, the positions page lists the new holding
        page(BuyingPowerFragment::class.java)!!.first<ControlledRefresh>()!!.autoRefresh()
        // Commas are stripped because BigDecimal does not parse grouping separators: a shown
        // 10,000.00 with a net amount of 205.50 expects 9,794.50.
        val powerAfter = BigDecimal(powerBefore.replace(",", "")).subtract(BigDecimal(filled.frnNetAmount))
        // The expected figure is formatted with the same grouping and two decimals as the text it
        // is matched against.
        LoggedInSession.idleUntil { texts(page(BuyingPowerFragment::class.java)!!).contains(DecimalFormat("#,##0.00").format(powerAfter)) }
        pager().currentItem = 0
        val positions = page(AccountCashPositionFragment::class.java)!!
        // autoRefresh triggers a reload of the positions page, and the wait below needs the new
        // holding to appear in it.
        positions.findViewById<ControlledRefresh>(R.id.swipeRefreshLayout)!!.autoRefresh()
        LoggedInSession.idleUntil { texts(positions).contains("DYNO") }
        // The first three account filter labels must appear in this order.
        assertEquals(listOf("All", "Specific", "NISA"), texts(positions).filter { it in listOf("All", "Specific", "NISA") }.take(3))
        // The refresh layout's empty-content text must not show, so the list cannot be in its
        // empty state.
        assertFalse(texts(positions).contains(main.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty)))

        // the trade history lists the fill
        pager().currentItem = 2
        // Page 2 holds OrderHistoryFragment, which must list the DYNO fill.
        LoggedInSession.idleUntil { page(OrderHistoryFragment::class.java)?.let { texts(it).contains("DYNO") } == true }
        assertTrue(texts(page(OrderHistoryFragment::class.java)!!).containsAll(listOf("Buy", "DYNO", "5")))
    }
}
