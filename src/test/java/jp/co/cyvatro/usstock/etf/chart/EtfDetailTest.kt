/*
 * Opens an ETF's tab page from the main activity after logging in, moves its pager to one tab, and
 * compares what that tab shows with the backend's answer for the same ETF. openTab builds the
 * activity, asks its view model for the stock header, and idles until the tabs fragment exists and
 * its enter animation is over. backend then takes the market and currency from the header the page
 * loaded and runs the ETF detail query through LoggedInSession.await, giving the expected values.
 */
package jp.co.cyvatro.usstock.etf.chart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.databinding.AutoSizeListBinding
import jp.co.cyvatro.usstock.graphql.GetETFStockDetailQuery
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.modules.MainScreens.texts
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.quote.remote.QuoteRemoteSource
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An ETF's detail page opened from the main screen, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class EtfDetailTest {

    /**
     * Each test starts from a fresh login.
     */
    @Before
    fun login() = LoggedInSession.login()

    /**
     * Depth-first search, children in order and the view itself first; returns the first view of
     * the type, or null.
     */
    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    private fun openTab(index: Int): EtfTabsFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only the stock code is set on the header; the wait below ends once a tabs fragment has
        // been added for it.
        main.viewModel.loadStockHeader(StockHeader().also { it.stockCode = "TOTL" }, main)
        LoggedInSession.idleUntil { main.supportFragmentManager.fragments.any { it is EtfTabsFragment } }
        // lets the enter animation end, after which the page builds its tabs and loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // last() takes the newest tabs fragment, should the manager hold more than one.
        val page = main.supportFragmentManager.fragments.filterIsInstance<EtfTabsFragment>().last()
        // a tab starts showing its data once it is the current tab
        page.requireView().findViewById<ViewPager2>(ViewIds.stockVp)!!.currentItem = index
        return page
    }

    /** What the backend answers for the page's ETF. */
    private fun backend(page: EtfTabsFragment): GetETFStockDetailQuery.Data {
        val header = page.viewModel.headerData.value!!
        // The market type falls back to UNSPECIFIED when the header has none, and the currency
        // must be present.
        return LoggedInSession.await { QuoteRemoteSource.fetchEtfStockDetail("TOTL", header.market?.type ?: ExchangeMarket.UNSPECIFIED, header.currency!!) }.data!!
    }

    @Test
    fun etfInformationTabShowsItsDividendNavAndExpenseRatio() {
        val page = openTab(1)
        val info = page.childFragmentManager.fragments.filterIsInstance<EtfInformationFragment>().single()
        // The tab's binding is found from its first RecyclerView, the root of its
        // AutoSizeListBinding.
        val tab = DataBindingUtil.findBinding<AutoSizeListBinding>(info.requireView().find(RecyclerView::class.java)!!)!!
        LoggedInSession.idleUntil { tab.priceText.text.any { it.isDigit() } }
        val etf = backend(page).getForeignStockEtf!!
        // priceText holds the dividend yield as a bare number, compared numerically.
        assertEquals(etf.dividendYield!!.toDouble(), tab.priceText.text.toString().toDouble(), 1e-9)
        // the net asset value with its currency, the expense ratio and the fund objective as percentages
        val nav = tab.headerBinding.mChangeText.text.toString()
        // The value before the bracket, with commas removed: "1,234.56(USD)" gives 1234.56. The
        // rest of the text must be the currency name in brackets.
        assertEquals(etf.latestNetAssetValue!!.toDouble(), nav.substringBefore("(").replace(",", "").toDouble(), 1e-9)
        assertEquals("(${etf.latestNetAssetValueCurrencyName})", nav.substring(nav.indexOf("(")))
        assertEquals("${etf.totalExpenseRatio}%", tab.headerBinding.mPriceText.text.toString())
        // The fund objective shows with a trailing percent sign, which is removed before parsing.
        assertEquals(etf.fundObjective!!.toDouble(), tab.headerBinding.mVolumeText.text.toString().removeSuffix("%").toDouble(), 1e-9)
        // texts as the backend gives them, the launch date as a date
        assertEquals(etf.assetClass, tab.headerBinding.mTurnoverText.text.toString())
        // A launch date YYYY-MM-DD shows as YYYY/MM/DD and is compared with the text before any
        // bracket.
        assertEquals(etf.launchDate!!.replace('-', '/'), tab.headerBinding.mHighText.text.toString().substringBefore("("))
    }

    @Test
    fun distributionTabListsEachDistributionOfTheBackend() {
        val page = openTab(2)
        val tab = page.childFragmentManager.fragments.filterIsInstance<DistributionHistoryFragment>().single()
        // Only texts shaped MM/DD count as distribution dates, so headers and amounts in the list
        // are skipped.
        val dates = { texts(tab.requireView().findViewById<View>(ViewIds.distributionHistoryRv)!!).filter { Regex("\\d\\d/\\d\\d").matches(it) } }
        LoggedInSession.idleUntil { dates().isNotEmpty() }
        val years = backend(page).getForeignStockEtfDividendHistory!!.yearlyDividends!!
        // Backend dates YYYY-MM-DD lose their first five characters, leaving MM-DD, which becomes
        // MM/DD. Years and dividends keep the backend's order.
        val expected = years.flatMap { year -> year!!.dividends!!.map { it!!.dividendDate!!.substring(5).replace('-', '/') } }
        assertEquals(expected, dates())
    }
}
