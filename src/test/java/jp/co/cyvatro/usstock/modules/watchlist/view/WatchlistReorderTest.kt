/*
 * Tests the watchlist screens that the tab's header edit icon opens, and checks that their changes
 * reach both the backend and the tab. The first test logs in, writes distinct holdings for each of
 * four backend watchlist entries, and opens the reorder and delete screen. It drags the last row
 * above the third, deletes the second and saves. It then checks the backend order and that the
 * remaining entries keep their holdings, and returns the result so the price board reloads in the
 * new order. The second test stores a holding while the edit details screen is open, then expects
 * the valuation page to show the value after the screen closes. Robolectric does not start
 * activities or deliver results itself, so each test builds the started activity from its intent
 * and hands the result back with receiveResult.
 */
package jp.co.cyvatro.usstock.modules.watchlist.view

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import java.math.BigDecimal
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.databinding.RecyclerHeaderBinding
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.all
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.query.AccountQueryRepository
import jp.co.cyvatro.usstock.trade.LoggedInSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatchlistReorderTest {

    @Test
    fun reorderingAndDeletingKeepEachEntrysHoldings() {
        LoggedInSession.login()
        // holdings on every entry, stored as the holdings edit screen stores them
        val codes = MainScreens.backendWatchlist()
        // The drag and delete below use indices 0 to 3, so the backend watchlist must hold exactly
        // four codes.
        assertEquals(4, codes.size)
        // For k = 0 this writes "10", "100.5" and "140.25", and for k = 3 it writes "40", "130.5"
        // and "143.25", so every entry's values differ and any mix-up between entries shows in the
        // map comparison.
        codes.forEachIndexed { k, code -> LoggedInSession.await { AccountQueryRepository.updatePortfolio(code, "${k + 1}0", "1${k}0.5", "14$k.25", null) } }
        // Maps each code to its [quantity, acquisition price, rate] as stored before any
        // reordering.
        val before = holdings()

        // watchlist tab, header edit icon, then "reorder / delete" in its popup
        val main = MainScreens.open(1)
        val tab = main.page<WatchListFragment>()
        tab.requireView().findViewById<View>(ViewIds.backIv)!!.performClick()
        // The menu is the first RecyclerView in the most recently shown popup window.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.first<RecyclerView>()!!
        // The click waits until item 0 is laid out, because the popup's list binds its holders
        // asynchronously.
        MainScreens.idleUntil { menu.findViewHolderForAdapterPosition(0) != null }
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The menu click started an activity for result; its intent builds the edit screen and
        // later identifies the request when the result is handed back.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(WatchListDelActivity::class.java, request).setup().get()
        val screen = edit.window.decorView.binding<RecyclerHeaderBinding>()!!
        val list = screen.delRv
        // The edit list starts in backend order; each row's price field holds the code compared
        // here.
        assertEquals(codes, MainScreens.rows(list).map { (it as StockQuoteState).price })

        // the last entry dragged by its handle above the one before it, the second one deleted, then "save"
        drag(list, codes[3], codes[2])
        // row() looks the entry up by code, so the positions moved by the drag do not matter.
        row(list, codes[1]).findViewById<View>(R.id.delLl)!!.performClick()
        screen.titleText.performClick()
        // Dragging codes[3] above codes[2] gives [0, 1, 3, 2], and deleting codes[1] leaves [0, 3,
        // 2].
        val expected = listOf(codes[0], codes[3], codes[2])
        MainScreens.idleUntil { MainScreens.backendWatchlist() == expected }
        // Removing codes[1]'s key from the earlier map leaves the three entries with exactly the
        // values written above, so reordering and deleting must not rewrite any holding.
        assertEquals(before - codes[1]!!, holdings())

        // closing hands the result back; the price board reloads in the new order
        screen.headerInclude.findViewById<View>(ViewIds.backIv)!!.performClick()
        // The edit screen's result code goes to the main activity with no data, as the framework
        // would deliver it after the screen finishes.
        shadowOf(main).receiveResult(request, shadowOf(edit).resultCode, null)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val board = tab.child<PriceBoardFragment>().requireView()
        // The board's rows are read again on each check until they follow the saved order.
        MainScreens.idleUntil { MainScreens.rows(board).map { (it as StockQuoteState).price } == expected }
    }

    @Test
    fun valuationPageReloadsWhenTheHoldingsEditScreenCloses() {
        val main = MainScreens.open(1)
        val tab = main.page<WatchListFragment>()
        // The tab title for the second page is found by its text once it is shown.
        MainScreens.idleUntil { tab.requireView().all().any { it is TextView && it.text == main.getString(R.string.txt_watchlist_tab_two) } }
        var title = tab.requireView().all().first { it is TextView && it.text == main.getString(R.string.txt_watchlist_tab_two) }
        // performClick returns false when the view has no click listener, so the loop climbs to
        // the first ancestor that handles the tap.
        while (!title.performClick()) title = title.parent as View
        val valuation = tab.child<WatchlistValuationFragment>().requireView()
        val code = (MainScreens.rows(valuation).first() as StockQuoteState).price

        // "edit details" in the header's popup; the holding is stored while that screen is open
        tab.requireView().findViewById<View>(ViewIds.backIv)!!.performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.first<RecyclerView>()!!
        // Item 1 of the header's popup is "edit details", and it is clicked once it is laid out.
        MainScreens.idleUntil { menu.findViewHolderForAdapterPosition(1) != null }
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(WatchListEditActivity::class.java, request).setup().get()
        // The holding changes only in the backend while the edit screen is open, so the page can
        // show 7 shares only if it reloads after the screen closes.
        LoggedInSession.await { AccountQueryRepository.updatePortfolio(code, "7", "100", null, null) }
        edit.window.decorView.all().first { it.id == ViewIds.backIv }.performClick()
        // The main activity receives the edit screen's result the way the framework would deliver
        // it.
        shadowOf(main).receiveResult(request, shadowOf(edit).resultCode, null)

        // the same page now shows the holding's value the backend works out: 7 shares at the last price
        val row = { MainScreens.rows(valuation).map { it as StockQuoteState }.first { it.price == code } }
        // compareTo ignores scale, so a turnover of 150.25 needs open to equal 1051.75 in any
        // scale; a null open makes the check false and the wait goes on.
        MainScreens.idleUntil { row().open?.toBigDecimal()?.compareTo(row().turnover!!.toBigDecimal().multiply(BigDecimal(7))) == 0 }
        val value = row().open!!.toBigDecimal()
        // Page texts lose their commas before parsing, so "1,051.75" matches a value of 1051.75.
        MainScreens.idleUntil { MainScreens.texts(valuation).any { it.replace(",", "").toBigDecimalOrNull()?.compareTo(value) == 0 } }
    }

    /** Each entry's quantity, acquisition price and rate, by code, as the backend keeps them. */
    private fun holdings() = LoggedInSession.await { AccountQueryRepository.fetchPortfolios(false) }
        .getSuccessData()?.listForeignStockPortfolios?.portfolios.orEmpty()
        .associate { it?.securities?.securitiesCode to listOf(it?.securitiesQuantity, it?.acquisitionPrice, it?.exchangeRate) }

    /** Presses the row's move handle and slides the finger up until the row's top passes the top of the row of [onto], then lifts it. */
    private fun drag(list: RecyclerView, code: String?, onto: String?) {
        // The touch events go to the list, so the handle's window position is made relative to the
        // list's own window position.
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        val source = row(list, code)
        val handle = source.findViewById<View>(R.id.moveLl)!!
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        // The x position is the handle's horizontal centre and stays fixed for the whole gesture.
        val x = at[0] - listAt[0] + handle.width / 2f
        val from = at[1] - listAt[1] + handle.height / 2f
        // to moves the finger by the gap between the two rows' tops plus 2 px; with 100 px rows,
        // source top 300 and onto top 200, to = from - 102, which takes the dragged row 2 px past
        // the other row's top.
        val to = from + row(list, onto).top - source.top - 2
        fun touch(action: Int, y: Float) {
            // Each event uses downTime 0, the current uptime and no meta state, and after each one
            // the looper is idled 20 ms so the list handles it before the next.
            list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_DOWN, from)
        // The move is split into 20 equal steps; for example k = 10 puts the finger halfway
        // between from and to.
        for (k in 1..20) touch(MotionEvent.ACTION_MOVE, from + (to - from) * k / 20)
        touch(MotionEvent.ACTION_UP, to)
        // The drag is finished only when the list's item animations have stopped, so the next row
        // lookup sees the settled order.
        MainScreens.idleUntil { !list.isAnimating }
    }

    private fun row(list: RecyclerView, code: String?): View {
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Adapter positions count header views, so the index of the data item is shifted by
        // headerLayoutCount.
        val index = adapter.data.indexOfFirst { (it as StockQuoteState).price == code } + adapter.headerLayoutCount
        // The list scrolls to the row first, because an off-screen row has no view holder to
        // return.
        list.scrollToPosition(index)
        MainScreens.idleUntil { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }
}

