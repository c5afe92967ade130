/*
 * Checks that the watchlist shown in the app and the watchlist kept by the backend agree, and that
 * add and delete actions change the backend. One test compares the price board's row codes with
 * the backend watchlist and waits for them to appear as text. Another deletes the first entry on
 * the delete screen, saves, and then adds the entry back through the search tab. A third adds a
 * code that is already listed and expects the refusal message in a popup, with the backend
 * unchanged. addFromSearch always opens page 4 of the main screen, searches for the code,
 * long-presses the first result and picks the favourite action.
 */
package jp.co.cyvatro.usstock.modules.watchlist.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.databinding.RecyclerHeaderBinding
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchFragment
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchSuggestFragment
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.modules.MainScreens.all
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatchlistTest {

    @Test
    fun watchlistTabShowsTheRegisteredStocks() {
        val main = MainScreens.open(1)
        val board = main.page<WatchListFragment>().child<PriceBoardFragment>().requireView()

        val codes = MainScreens.rows(board).map { (it as StockQuoteState).price }
        // Order matters: the rows must follow the backend watchlist entry by entry.
        assertEquals(MainScreens.backendWatchlist(), codes)
        MainScreens.idleUntil { MainScreens.texts(board).containsAll(codes) }
    }

    @Test
    fun deletingAStockAndAddingItBackChangesWhatTheBackendKeeps() {
        LoggedInSession.login()
        val before = MainScreens.backendWatchlist()
        // The delete screen is built directly, without the tab's popup, after logging in.
        val edit = Robolectric.buildActivity(WatchListDelActivity::class.java).setup().get()
        val screen = edit.window.decorView.binding<RecyclerHeaderBinding>()!!
        val list = screen.delRv
        val removed = (MainScreens.rows(list).first() as StockQuoteState).price
        // The first data row is taken to be at adapter position 1; the later assertion passes only
        // if that row's delete removes the code read as removed.
        MainScreens.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delLl)!!.performClick()
        // Pressing the title saves the deletion to the backend.
        screen.titleText.performClick()
        MainScreens.idleUntil { !MainScreens.backendWatchlist().contains(removed) }
        // List minus removes the first occurrence, so the rest must keep their order.
        assertEquals(before - removed, MainScreens.backendWatchlist())

        addFromSearch(removed!!)
        MainScreens.idleUntil { MainScreens.backendWatchlist().contains(removed) }
        // For [A, B, C] with A removed and added back, the expected list is [B, C, A], so the
        // re-added code goes last.
        assertEquals(before - removed + removed, MainScreens.backendWatchlist())
    }

    @Test
    fun addingAStockAlreadyOnTheWatchlistShowsTheBackendsRefusal() {
        LoggedInSession.login()
        val before = MainScreens.backendWatchlist()

        addFromSearch(before.first()!!)
        // The refusal text is the cached message for this key; getValue throws if the key is
        // missing.
        val refusal = AppCacheStore.messages!!.getValue("EPRT0001").messageContent
        // The popup is null until one has been shown, so the == true test keeps waiting in that
        // case.
        MainScreens.idleUntil { popup()?.all()?.any { it is TextView && it.text.toString() == refusal } == true }
        // A refused add must leave both the backend's codes and their order unchanged.
        assertEquals(before, MainScreens.backendWatchlist())
    }

    /**
     * This reads the content of the most recently shown popup window, or null if none has been
     * shown.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView

    /** Long-presses the stock in the search tab's results and picks "add to watchlist" in the popup. */
    private fun addFromSearch(code: String) {
        val main = MainScreens.open(4)
        MainScreens.search(main, code)
        val results = main.page<StockSearchFragment>().child<StockSearchSuggestFragment>().requireView().first<RecyclerView>()!!
        val adapter = results.adapter as BaseQuickAdapter<*, *>
        // headerLayoutCount skips header views, so this long-presses the first result row.
        results.findViewHolderForAdapterPosition(adapter.headerLayoutCount)!!.itemView.performLongClick()
        popup()!!.findViewById<View>(R.id.favourite)!!.performClick()
    }
}
