/*
 * Tests what a user can do from stock rows. A long press on a ranking row opens a popup whose
 * buttons add the stock to the watchlist or start the order input. A tap on a ranking,
 * price-board, valuation or search-suggestion row opens the stock page. action long-presses a row
 * and clicks a button in the latest popup. opens taps a row, waits for a
 * StockInformationPagerFragment showing the expected text, then closes it. The results are checked
 * on the backend watchlist or in activities built from the intents the app started.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.binding.model.ChartDetailState
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.all
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchFragment
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchSuggestFragment
import jp.co.cyvatro.usstock.modules.watchlist.view.PriceBoardFragment
import jp.co.cyvatro.usstock.modules.watchlist.view.WatchListFragment
import jp.co.cyvatro.usstock.modules.watchlist.view.WatchlistValuationFragment
import jp.co.cyvatro.usstock.modules.trade.view.TradeInputActivity
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.account.toOrderSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StockRowActionsTest {

    @Test
    fun longPressOnARankingRowAddsToTheWatchlistAndOpensBuyAndSell() {
        val ranking = rankingPage()
        val rows = MainScreens.rows(ranking).map { it as ChartDetailState }
        val list = ranking.first<RecyclerView>()!!

        // "add to watchlist" on a stock the watchlist doesn't hold yet
        val watched = MainScreens.backendWatchlist()
        // Picks the first row whose code is not yet watched; indexOfFirst gives -1 if every row is
        // already watched.
        val added = rows.indexOfFirst { it.securitiesCode !in watched }
        action(list, added, R.id.favourite)
        MainScreens.idleUntil { MainScreens.backendWatchlist().contains(rows[added].securitiesCode) }
        // Comparing with watched plus the code checks that exactly that code was added and nothing
        // else changed.
        assertEquals(watched + rows[added].securitiesCode, MainScreens.backendWatchlist())

        // "buy" and "sell" open the order input on that side for the row's stock, one the user holds
        val held = rows.indexOfFirst { it.securitiesCode == "ACME" }
        // Each pair couples a popup button id with the side the order screen must open on.
        for ((button, side) in listOf(R.id.buy to BuySellType.BUY, R.id.sail to BuySellType.SELL)) {
            action(list, held, button)
            var next: Intent? = null
            // Each read of nextStartedActivity takes the intent off the queue, so the loop sees
            // the buy and sell intents in turn.
            MainScreens.idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
            val input = Robolectric.buildActivity(TradeInputActivity::class.java, next).setup().get()
            // toOrderSide maps the view model's tradeType to a BuySellType for the comparison.
            assertEquals(side, toOrderSide(input.viewModel.tradeType))
            // Waits for a price text, which shows the quote has loaded, before looking for the
            // stock's code.
            MainScreens.idleUntil { input.viewModel.getPriceText().isNotEmpty() }
            assertTrue(MainScreens.texts(input.window.decorView).contains(rows[held].securitiesCode))
        }
    }

    @Test
    fun sellingAStockNotHeldShowsTheBackendsRefusalAndNoOrderInput() {
        val ranking = rankingPage()
        val rows = MainScreens.rows(ranking).map { it as ChartDetailState }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // the seed user holds no ELMN
        action(ranking.first<RecyclerView>()!!, rows.indexOfFirst { it.securitiesCode == "ELMN" }, R.id.sail)
        // The expected refusal text is looked up by its message code in AppCacheStore, so the test
        // follows whatever text the app holds for it.
        val refusal = AppCacheStore.getMessageForCode("ETRA0005")
        // orEmpty covers the time before any popup shows.
        MainScreens.idleUntil { app.latestPopupWindow?.contentView?.all().orEmpty().any { it is TextView && it.text.toString() == refusal } }
        // No activity may have started, because the refusal takes the place of the order input.
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun aRankingRowAPriceBoardRowAValuationRowAndASuggestionOpenTheStockPage() {
        val main = MainScreens.open(0)
        val ranking = rankingPage(main)
        val rows = MainScreens.rows(ranking).map { it as ChartDetailState }
        // The tap goes to the row's rankingCl child, not to the item view itself.
        opens(main, "FLUX") { row(ranking, rows.indexOfFirst { it.securitiesCode == "FLUX" }).findViewById(R.id.rankingCl) }

        // the watchlist tab's price board, then its valuation page
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(1)!!.select()
        val watchlist = main.page<WatchListFragment>()
        val board = watchlist.child<PriceBoardFragment>().requireView()
        // The stock page is expected to contain the text that this price-board row's state holds
        // in price.
        opens(main, (MainScreens.rows(board)[0] as StockQuoteState).price) { row(board, 0).findViewById(R.id.priceBoardCl) }
        var tab = watchlist.requireView().all().first { it is TextView && it.text == main.getString(R.string.txt_watchlist_tab_two) }
        while (!tab.performClick()) tab = tab.parent as View
        val valuation = watchlist.child<WatchlistValuationFragment>().requireView()
        // Valuation row 1 is used, and row() scrolls it into view first.
        opens(main, (MainScreens.rows(valuation)[1] as StockQuoteState).price) { row(valuation, 1).findViewById(R.id.valuationCl) }

        // a suggestion on the search tab
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(4)!!.select()
        MainScreens.search(main, "Flux")
        opens(main, "FLUX") { row(main.page<StockSearchFragment>().child<StockSearchSuggestFragment>().requireView(), 0) }
    }

    /** Taps the row [row] gives and waits for the stock page of [code] over the main screen, then closes it as its back button does. */
    private fun opens(main: MainActivity, code: String?, row: () -> View?) {
        row()!!.performClick()
        // lastOrNull picks the newest stock page among the main screen's fragments, and gives null
        // when none is open, which the final wait relies on.
        val page = { main.supportFragmentManager.fragments.filterIsInstance<StockInformationPagerFragment<*>>().lastOrNull() }
        MainScreens.idleUntil { page()?.view?.let { MainScreens.texts(it).contains(code) } == true }
        page()!!.finishFragment()
        // Waits until the page is removed, so the next opens call cannot find this one.
        MainScreens.idleUntil { page() == null }
    }

    /** The view of row [index] of the first list on [page], scrolled into view. */
    private fun row(page: View, index: Int): View {
        val list = page.first<RecyclerView>()!!
        // Header views come first in BaseQuickAdapter, so the data index is shifted by
        // headerLayoutCount.
        val at = index + (list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
        // a user scrolls to a row below the screen's end
        list.scrollToPosition(at)
        MainScreens.idleUntil { list.findViewHolderForAdapterPosition(at) != null }
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /**
     * The default opens a fresh main screen. A caller passes its own screen when later tab
     * switches must use the same activity.
     */
    private fun rankingPage(main: MainActivity = MainScreens.open(0)): View {
        val market = main.page<MarketFragment>()
        var tab = market.requireView().all().first { it is TextView && it.text == main.getString(R.string.txt_market_tab_ranking) }
        while (!tab.performClick()) tab = tab.parent as View
        return market.child<MarketRankingFragment>().requireView()
    }

    /** Long-presses the list's row [index] and taps [button] in the popup it opens. */
    private fun action(list: RecyclerView, index: Int, button: Int) {
        MainScreens.idleUntil { list.findViewHolderForAdapterPosition(index) != null }
        // performLongClick returns true only when a long-click listener handled it, so this
        // asserts that the row has one.
        assertTrue(list.findViewHolderForAdapterPosition(index)!!.itemView.performLongClick())
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(button)!!.performClick()
    }
}
