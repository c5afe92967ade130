/*
 * Opens the ETF page through StockPageChart.open, turns its pager to the information tab, and
 * waits for the returns and holdings lists to fill. It then fetches the same ETF's detail directly
 * and checks each period's rate and each holding row against it, in order.
 */
package jp.co.cyvatro.usstock.etf.chart

import androidx.viewpager2.widget.ViewPager2
import java.math.BigDecimal
import java.math.RoundingMode
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.modules.MainScreens.texts
import jp.co.cyvatro.usstock.quote.remote.QuoteRemoteSource
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.view.view.StockPageChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An ETF's information tab: its returns over each period and its top holdings, as the backend reckons them. */
@RunWith(RobolectricTestRunner::class)
class EtfReturnsHoldingsTest {

    @Test
    fun informationTabListsTheReturnsAndTopHoldingsOfTheBackend() {
        val (main, _) = StockPageChart.open("TOTL")
        val page = main.supportFragmentManager.fragments.filterIsInstance<EtfTabsFragment>().last()
        page.requireView().findViewById<ViewPager2>(ViewIds.stockVp)!!.currentItem = 1
        val info = page.childFragmentManager.fragments.filterIsInstance<EtfInformationFragment>().single().requireView()
        val returns = { texts(info.findViewById(R.id.rateDetailRv)!!) }
        val holdings = { texts(info.findViewById(R.id.brandDetailRv)!!) }
        // Twenty texts are ten periods, each with a label and a value.
        LoggedInSession.idleUntil { returns().size == 20 && holdings().isNotEmpty() }

        val header = page.viewModel.headerData.value!!
        val etf = LoggedInSession.await { QuoteRemoteSource.fetchEtfStockDetail("TOTL", header.market?.type ?: ExchangeMarket.UNSPECIFIED, header.currency!!) }.data!!
        // ten periods, each with its change cut to two places
        val growth = etf.getForeignStockEtfPercentageChangeInPrice!!
        val rates = with(growth) {
            listOf(percentageGrowthOneMonth, percentageGrowthThreeMonth, percentageGrowthSixMonth, percentageGrowthNineMonth,
                percentageGrowthOneYear, percentageGrowthTwoYear, percentageGrowthThreeYear, percentageGrowthFiveYear,
                percentageGrowthYtd, percentageGrowthLtd)
        }.map { BigDecimal(it).setScale(2, RoundingMode.DOWN).toPlainString() + "%" }
        // Values sit at the odd positions, each after its label.
        assertEquals(rates, returns().filterIndexed { i, _ -> i % 2 == 1 })
        assertEquals("１ヵ月", returns()[0])
        // The base date must end some text on the tab.
        assertTrue(texts(info).any { it.endsWith(growth.baseDate.toString()) })
        // each holding with its rank, name and weight, in the backend's order
        val top = etf.listForeignStockTopEtfs!!.topEtfs!!.flatMap { listOf(it!!.rankingNo, it.etfName, BigDecimal(it.etfRatio).setScale(2).toPlainString() + "%") }
        assertEquals(top, holdings())
    }
}
