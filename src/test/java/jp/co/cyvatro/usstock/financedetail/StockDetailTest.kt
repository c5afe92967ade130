/*
 * Opens stock detail pages from the main activity after logging in, and checks the quote header,
 * chart, earnings date, first-visit guide, financial and summary tabs and bid-ask board against
 * the backend. Each test builds its own activity through openDetail and waits with
 * LoggedInSession.idleUntil for the page and its data. Tabs other than the first are reached by
 * setting the ViewPager2's current item. For comparisons, the test fetches the same stock through
 * QuoteRemoteSource with the header's market and currency. Setup stops polling left by earlier
 * tests, and the test that starts polling stops it in a finally block.
 */
package jp.co.cyvatro.usstock.financedetail

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.renlazo.chart.chart.ui.core.ChartView
import java.time.Duration
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.databinding.FragmentStockStockInformationBinding
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.modules.MainScreens.all
import jp.co.cyvatro.usstock.modules.MainScreens.texts
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.polling.PollingTask
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.quote.remote.QuoteRemoteSource
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A stock's detail page opened from the main screen, as the price board opens them, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class StockDetailTest {

    @Before
    fun login() {
        // what an earlier test left polling stops, as StockPageChart.open does
        PollingTask.stopAll()
        LoggedInSession.login()
    }

    /**
     * The page is looked up again on each call because it is added later; lastOrNull gives null
     * until it exists.
     */
    private fun openDetail(code: String): StockInformationPagerFragment<*> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewModel.loadStockHeader(StockHeader().also { it.stockCode = code }, main)
        val page = { main.supportFragmentManager.fragments.filterIsInstance<StockInformationPagerFragment<*>>().lastOrNull() }
        LoggedInSession.idleUntil { page() != null }
        // lets the enter animation end, after which the page builds its tabs and loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page()!!
    }

    /**
     * Depth-first search that returns the first view, itself included, that is an instance of
     * type.
     */
    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun stockPageShowsItsQuote() {
        // The cast requires the page opened for this stock to be a StockTabFragment.
        val page = openDetail("ACME") as StockTabFragment
        // findBinding climbs from the pager to the layout binding that holds it, whose
        // stockScaleHeader shows the quote.
        val header = DataBindingUtil.findBinding<FragmentStockStockInformationBinding>(page.requireView().findViewById<View>(ViewIds.stockVp)!!)!!.stockScaleHeader
        val price = { header.findViewById<TextView>(ViewIds.price)!!.text.toString() }
        LoggedInSession.idleUntil { price().any { it.isDigit() } }
        val quote = page.viewModel.headerData.value!!
        // Price and change are compared numerically with the view model's header, so trailing
        // zeros in the text do not matter.
        assertEquals(quote.price!!.toDouble(), price().toDouble(), 1e-9)
        val change = header.findViewById<TextView>(ViewIds.profitLossValue)!!.text.toString()
        assertEquals(quote.plValue!!.toDouble(), change.toDouble(), 1e-9)
    }

    @Test
    fun stockChartDrawsCandlesFromThePriceHost() {
        val page = openDetail("ACME")
        val chart = page.requireView().find(ChartView::class.java)!!
        // Null data counts as zero candles; the test passes once more than one candle is held.
        LoggedInSession.idleUntil { (chart.chartData?.size ?: 0) > 1 }
    }

    @Test
    fun nextEarningsDateStandsBesideItsLabel() {
        val chart = openDetail("ACME").childFragmentManager.fragments.filterIsInstance<StockPriceChartFragment>().single()
        val shown = { texts(chart.requireView()) }
        // The index of the first text shaped YYYY/MM/DD HH:MM, or -1 if none. The wait needs it
        // above 0 so that a label can stand before it.
        val date = { shown().indexOfFirst { Regex("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d").matches(it) } }
        LoggedInSession.idleUntil { date() > 0 }
        assertEquals("Next earnings announcement", shown()[date() - 1])
    }

    /**
     * On the first visit the guide covers the page. The first tap only closes it, and only the
     * second tap reaches the summary tab.
     */
    @Test
    fun firstStockPageShowsItsGuideUntilOneTapThenTheTabsAnswer() {
        // Sets the flag that marks the guide as not yet seen.
        AppSettings.tutorialStockInfo = true
        val page = openDetail("ACME")
        val guide = page.requireView().findViewById<View>(ViewIds.fragmentStockTutorial)!!
        assertEquals(listOf("Tap anywhere to close this tip."), texts(guide))
        val summary = page.requireView().findViewById<View>(ViewIds.stockIndicator)!!.all()
            .first { it is TextView && it.text == page.getString(R.string.txt_tab_summary) }
        // a user's tap where the summary tab stands, through the window as a finger's
        val tap = {
            val at = IntArray(2).also { summary.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                page.requireActivity().window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + summary.width / 2f, at[1] + summary.height / 2f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        }
        val pager = page.requireView().findViewById<ViewPager2>(ViewIds.stockVp)!!
        // Each tap is followed by 1100 ms of looper time, so the guide's close and the pager's
        // move finish before the checks.
        tap()
        // After the first tap the guide is gone, the pager stays on tab 0, and the flag has been
        // cleared.
        assertEquals(listOf(View.GONE, 0), listOf(guide.visibility, pager.currentItem))
        assertFalse(AppSettings.tutorialStockInfo)
        tap()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun financialsTabShowsTheLatestTwoResultsOfTheBackend() {
        val page = openDetail("ACME")
        page.requireView().findViewById<ViewPager2>(ViewIds.stockVp)!!.currentItem = 2
        val tab = page.childFragmentManager.fragments.filterIsInstance<FinanceDetailFragment>().single()
        val shown = { texts(tab.requireView()) }
        // Waits until the revenue label is shown and the text after it holds a digit, which means
        // the figures have arrived.
        LoggedInSession.idleUntil { shown().indexOf("売上高").let { it >= 0 && shown()[it + 1].any(Char::isDigit) } }
        val header = page.viewModel.headerData.value!!
        val actual = LoggedInSession.await { QuoteRemoteSource.fetchStockDetail("ACME", header.market?.type ?: ExchangeMarket.UNSPECIFIED, header.currency!!) }
            .data!!.listForeignStockFinancialDetails!!.actualFinancialDetails!!.map { it!!.fragments.financialDetailsItem }
        // the two newest results side by side, older on the left, each column with its revenue
        val latest = actual.sortedBy { it.periodEndDate }.takeLast(2)
        val revenue = shown().indexOf("売上高")
        // Column 0 is the older result. Each period shows as YYYY/MM with a trailing space, and
        // its revenue is the text that lies column places after the value following the label.
        latest.forEachIndexed { column, result ->
            assertTrue(shown().contains(result.periodEndDate!!.take(7).replace('-', '/') + " "))
            assertEquals(result.fvRtlrConv!!.toDouble(), shown()[revenue + 1 + column].replace(",", "").toDouble(), 1e-9)
        }
        // The older period's heading must appear before the newer one.
        assertTrue(shown().indexOf(latest[0].periodEndDate!!.take(7).replace('-', '/') + " ") < shown().indexOf(latest[1].periodEndDate!!.take(7).replace('-', '/') + " "))
        // a negative figure (investing cash flow, further down the list) keeps its sign
        val investing = tab.viewModel.rowItems.first { it.title == "投資CF" }.currentValue!!
        assertEquals(latest[0].fvItliConv!!.toDouble(), investing.replace(",", "").toDouble(), 1e-9)
    }

    @Test
    fun summaryTabShowsTheBackendsTextsAndFiguresBesideTheirLabels() {
        val page = openDetail("ACME")
        page.requireView().findViewById<ViewPager2>(ViewIds.stockVp)!!.currentItem = 1
        val tab = page.childFragmentManager.fragments.filterIsInstance<StockSummaryFragment>().single()
        val header = page.viewModel.headerData.value!!
        val summary = LoggedInSession.await { QuoteRemoteSource.fetchStockDetail("ACME", header.market?.type ?: ExchangeMarket.UNSPECIFIED, header.currency!!) }
            .data!!.getForeignStockSecuritiesSummary!!
        val shown = { texts(tab.requireView()) }
        // The text after a label is its value; for a missing label indexOf gives -1, and the first
        // text would be read.
        val beside = { label: String -> shown()[shown().indexOf(label) + 1] }
        // The homepage text is waited on as the sign that the summary has been filled.
        LoggedInSession.idleUntil { shown().contains(summary.websiteHomepage) }
        assertEquals(summary.industryInfo, beside("Industry"))
        assertEquals(summary.businessSummary, beside("Business summary"))
        // Ratios show with a trailing unit character and thousands commas, both removed before
        // parsing.
        assertEquals(summary.ratioMktcap!!.toDouble(), beside("Market cap").removeSuffix("倍").replace(",", "").toDouble(), 1e-9)
        assertEquals(summary.ratioArev!!.toDouble(), beside("Revenue").removeSuffix("倍").replace(",", "").toDouble(), 1e-9)
    }

    @Test
    fun bidAskBoardShowsTheNewPricesOfEachPoll() {
        // as the app does once the login's ticket is in: the price host's hash is polled
        LoginService.instance.startForegroundPolling()
        // The finally block stops polling even when the check fails.
        try {
            showsNewPrices(openDetail("ACME"))
        } finally {
            PollingTask.stopAll()
        }
    }

    /**
     * Checks that the board follows the polled prices: it first waits for the board to show the
     * current best ask, then for the board to change, then checks that it shows the ask polled
     * since.
     */
    private fun showsNewPrices(page: StockInformationPagerFragment<*>) {
        val chart = page.childFragmentManager.fragments.filterIsInstance<StockPriceChartFragment>().single()
        val board = { texts(chart.requireView().findViewById<View>(ViewIds.volumeRv)!!) }
        // The first ask's price text from the shared price poll, or null until a poll has
        // answered.
        val polled = { PricePolling.priceLiveData.value?.ask?.firstOrNull()?.text()?.toDoubleOrNull() }
        // Board texts are compared after removing commas, so "1,234.50" matches 1234.5.
        LoggedInSession.idleUntil { polled() != null && board().any { it.replace(",", "").toDoubleOrNull() == polled() } }
        val first = board()
        // the backend's prices move each minute; only the page's polling timer runs meanwhile
        val end = System.currentTimeMillis() + 90_000
        // Real time caps the wait at 90 seconds, covering the minute the prices take to move. Each
        // pass idles 100 ms of looper time, then sleeps 50 ms.
        while (board() == first) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check(System.currentTimeMillis() < end) { "the board never changed" }
            Thread.sleep(50)
        }
        assertNotEquals(first, board())
        assertTrue(board().any { it.replace(",", "").toDoubleOrNull() == polled() })
    }
}
