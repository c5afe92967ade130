/*
 * Checks under Robolectric that the watchlist tab's price board shows what the backend answers for
 * the portfolios, and that polling later brings a changed price to the board. The test opens the
 * main screen and starts foreground polling through LoginService. It reads the board's rows and
 * list, turns the shown texts into comparable numbers, and waits until they equal the values from
 * AccountQueryRepository.fetchPortfolios. It then advances the main looper until
 * WatchListPolling.prices holds a new close for the first row. PollingTask.stopAll runs after the
 * test, because polling started here would otherwise keep running.
 */
package jp.co.cyvatro.usstock.modules.watchlist.view

import android.os.Looper
import android.widget.TextView
import java.time.Duration
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.databinding.AutoSizeTextBinding3
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.polling.PollingTask
import jp.co.cyvatro.usstock.polling.WatchListPolling
import jp.co.cyvatro.usstock.query.AccountQueryRepository
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.account.removeLeadingSlash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PriceBoardPollingTest {

    @After
    fun stopPolling() = PollingTask.stopAll()

    @Test
    fun priceBoardShowsTheBackendsPricesAndEachPollsNewOnes() {
        val main = MainScreens.open(1)
        // as the app does once the login's ticket is in: the price host's hash is polled
        LoginService.instance.startForegroundPolling()
        val board = main.page<WatchListFragment>().child<PriceBoardFragment>().requireView()
        val rows = MainScreens.rows(board).map { it as StockQuoteState }
        val list = board.first<RecyclerView>()!!
        // Reads row i's nowTv text, drops grouping commas, parses it and strips trailing zeros, so
        // "1,234.50" becomes 1234.5 and equals the backend's "1234.50" after the same stripping;
        // it gives null while the holder is not laid out or the text is not a number.
        val shown = { i: Int -> list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.nowTv)?.text?.toString()?.replace(",", "")?.toBigDecimalOrNull()?.stripTrailingZeros() }

        // each row's last price is the one the backend answers for the watchlist (its minute may turn meanwhile)
        MainScreens.idleUntil { rows.indices.map(shown) == backendLastPrices() }
        // the first row's change under its price, its change % under "Change %"
        val cells = { DataBindingUtil.getBinding<AutoSizeTextBinding3>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.let { listOf(it.volumeText, it.rateText) } }
        // Both cells lose a trailing "%" and are compared with [change, changePercent] from
        // backendChange, so "-1.20%" becomes -1.2; the wait ends only when both match in that
        // order.
        MainScreens.idleUntil { cells().map { it.text.toString().removeSuffix("%").toBigDecimalOrNull()?.stripTrailingZeros() } == backendChange() }

        // the backend's prices move each minute; the board's polling shows each new last price
        val loaded = shown(0)
        // Looks up the first row's exchange, minus its leading slash, in the polled price map and
        // takes its close, stripped; this stays null until a poll has stored that key.
        val polled = { WatchListPolling.prices.value?.get(rows[0].exchange.removeLeadingSlash())?.close?.toBigDecimal()?.stripTrailingZeros() }
        // The wall-clock limit is 90 s, longer than one minute, so at least one turn of the
        // backend's per-minute prices falls inside it.
        val end = System.currentTimeMillis() + 90_000
        // The loop goes on while no poll has answered or the polled close still equals the price
        // shown at load.
        while (polled() == null || polled() == loaded) {
            // Advancing the main looper 200 ms at a time lets scheduled polling and its
            // main-thread callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Fails with IllegalStateException and this message once 90 s of real time have
            // passed.
            check(System.currentTimeMillis() < end) { "no poll brought a new price" }
            // The real sleep lets wall-clock time move, which the limit check above measures.
            Thread.sleep(50)
        }
        MainScreens.idleUntil { shown(0) == polled() }
        // The row state read before polling must now carry the polled close in its turnover, so
        // the assertion expects polling to update that same object.
        assertEquals(polled(), rows[0].turnover!!.toBigDecimal().stripTrailingZeros())
        assertNotEquals(loaded, shown(0))
    }

    /**
     * The first portfolio's change and change percent come back as stripped BigDecimals; a null
     * portfolio list gives [null, null], and an empty one makes first() throw
     * NoSuchElementException.
     */
    private fun backendChange() = LoggedInSession.await { AccountQueryRepository.fetchPortfolios(false) }
        .getSuccessData()?.listForeignStockPortfolios?.portfolios?.first()?.stockPrice.let { listOf(it?.change, it?.changePercent) }.map { it?.toBigDecimal()?.stripTrailingZeros() }

    /**
     * Gives one stripped last price per portfolio in backend order, or an empty list when the list
     * is null, so it equals the board's values only when the row count matches the portfolio
     * count.
     */
    private fun backendLastPrices() = LoggedInSession.await { AccountQueryRepository.fetchPortfolios(false) }
        .getSuccessData()?.listForeignStockPortfolios?.portfolios.orEmpty().map { it?.stockPrice?.last?.toBigDecimal()?.stripTrailingZeros() }
}
