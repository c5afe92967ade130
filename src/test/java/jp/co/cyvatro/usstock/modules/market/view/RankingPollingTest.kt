/*
 * Exercises the ranking page's filter popups and its live price polling against the backend. The
 * tests tap the Ranking tab, open a header row's popup, pick an entry, and wait until the rows
 * match data fetched directly through the app's repositories or known seed holdings. The polling
 * test starts LoginService's foreground polling. It then waits in real time for
 * RankingPolling.rankingLiveData to carry a close different from the loaded last price, and checks
 * that both the row's text and its state object take it up.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.binding.model.ChartDetailState
import jp.co.cyvatro.usstock.item.loader.ItemListRepository
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.all
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.polling.PollingTask
import jp.co.cyvatro.usstock.polling.RankingPolling
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.account.removeLeadingSlash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingPollingTest {

    @After
    fun stopPolling() = PollingTask.stopAll()

    @Test
    fun switchingTheSecurityTypeShowsItsRankingAndPollsItsPrices() {
        val main = MainScreens.open(0)
        // as the app does once the login's ticket is in: the price host's hash is polled
        LoginService.instance.startForegroundPolling()
        val market = main.page<MarketFragment>()
        tap(market.requireView(), main.getString(R.string.txt_market_tab_ranking))
        val ranking = market.child<MarketRankingFragment>().requireView()
        // Called only to wait until the default ranking has loaded before the popup is used.
        MainScreens.rows(ranking)

        // the security-type row, then "ETF" in its popup
        ranking.findViewById<View>(R.id.usStocksRl)!!.performClick()
        // latestPopupWindow is the popup that the row click above just opened.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        tap(popup, main.getString(R.string.txt_market_securities_etf))
        // The expected ETF codes come from ItemListRepository with the arguments "ETF" and
        // "BUY_SELL", so the check follows the backend's current list.
        val etfs = LoggedInSession.await { ItemListRepository().loadItems("ETF", "BUY_SELL") }.data!!.items.map { it.securitiesCode }
        val codes = { MainScreens.rows(ranking).map { (it as ChartDetailState).securitiesCode } }
        // The sets compare membership only, because the ranking's order need not match the
        // repository's order.
        MainScreens.idleUntil { codes().toSet() == etfs.toSet() }
        // Sorting makes the comparison with the three seeded ETF codes independent of rank order.
        assertEquals(listOf("BOND", "TECH", "TOTL"), codes().sortedBy { it })

        // the backend's prices move each minute; the page's polling shows each new last price
        val list = ranking.first<RecyclerView>()!!
        // Reads the top row's displayed last price, which is null while no holder is bound.
        val row = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.lastPriceTv)?.text?.toString() }
        val first = MainScreens.rows(ranking).first() as ChartDetailState
        val loaded = first.last!!.toBigDecimal()
        // Polled prices are keyed by the ric with its leading slash removed, so the lookup strips
        // it the same way.
        val polled = { RankingPolling.rankingLiveData.value?.get(first.ric.removeLeadingSlash())?.close?.toBigDecimal() }
        // A real-time limit of 90 seconds, longer than the backend's one-minute price step, bounds
        // the wait.
        val end = System.currentTimeMillis() + 90_000
        // compareTo is used rather than equals, so 10.5 and 10.50 count as the same price.
        while (polled() == null || polled()!!.compareTo(loaded) == 0) {
            // Each round advances the emulated main looper by 200 ms for scheduled polls. The real
            // 50 ms sleep lets network replies arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            check(System.currentTimeMillis() < end) { "no poll brought a new price" }
            Thread.sleep(50)
        }
        // Commas are stripped before parsing, so a shown "1,234.50" equals a polled 1234.5.
        MainScreens.idleUntil { row()?.replace(",", "")?.toBigDecimalOrNull()?.compareTo(polled()) == 0 }
        // first is the state object read before polling, so this proves that the poll writes into
        // the existing row state.
        assertEquals(0, polled()!!.compareTo(first.last!!.toBigDecimal()))
    }

    @Test
    fun eachRankingTypeRanksByItsOwnColumn() {
        val main = MainScreens.open(0)
        val market = main.page<MarketFragment>()
        tap(market.requireView(), main.getString(R.string.txt_market_tab_ranking))
        val ranking = market.child<MarketRankingFragment>().requireView()
        val rows = { MainScreens.rows(ranking).map { it as ChartDetailState } }
        // before is the first row under the default ranking type.
        val before = rows().first()
        // a row names its stock over its code; its last price shows once, at the right
        MainScreens.idleUntil { MainScreens.texts(ranking).containsAll(listOf(before.securitiesName!!, before.securitiesCode!!)) }
        // the ranking-type row, then "Holdings value" in its popup
        ranking.findViewById<View>(R.id.agreeCountRl)!!.performClick()
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView, main.getString(R.string.txt_market_ranking_poss_bal))
        // The wait compares by identity: a new first object shows that the new ranking has loaded.
        MainScreens.idleUntil { rows().first() !== before }
        // the seed user's holdings (20 ACME, 100 BLUE) lead, by their value at the prices shown
        val held = mapOf("ACME" to 20, "BLUE" to 100)
        val top = rows().take(2)
        assertEquals(held.keys, top.map { it.securitiesCode }.toSet())
        // Value is shares times last price. At 50 and 5, ACME gives 20×50=1000 and BLUE gives
        // 100×5=500, so ACME must come first. The list comparison checks order, which the set
        // check above does not.
        assertEquals(top.sortedByDescending { held[it.securitiesCode]!! * it.last!!.toDouble() }, top)
    }

    /**
     * text.toString() lets a title held as a Spanned or other CharSequence match the plain string.
     */
    private fun tap(view: View, title: String) {
        MainScreens.idleUntil { view.all().any { it is TextView && it.text.toString() == title } }
        var tab = view.all().first { it is TextView && it.text.toString() == title }
        while (!tab.performClick()) tab = tab.parent as View
    }
}
