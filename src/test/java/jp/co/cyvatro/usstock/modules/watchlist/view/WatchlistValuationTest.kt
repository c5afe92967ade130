/*
 * Checks the watchlist's valuation page and the holdings edit screen together: entering a holding
 * there makes the page show its value. The first test confirms that no row has a value yet. It
 * then opens the first row's inputs, types a quantity of 10 and a price of 100 on the app's number
 * keyboard popup, and saves. Once the backend stores "10" and "100.00", it closes the screen,
 * opens the main screen again and expects a value of 10 times the row's turnover. The second test
 * only checks that typing 100 shows "100.00". editFirstRow must run before type, because it opens
 * the inputs and waits out the keyboard closing before anything is tapped.
 */
package jp.co.cyvatro.usstock.modules.watchlist.view

import android.app.Activity
import android.os.Looper
import java.math.BigDecimal
import java.time.Duration
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.all
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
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
class WatchlistValuationTest {

    @Test
    fun editingAHoldingShowsItsValueOnTheValuationPage() {
        val main = MainScreens.open(1)
        val tab = main.page<WatchListFragment>()
        tap(tab.requireView(), main.getString(R.string.txt_watchlist_tab_two))
        val valuation = tab.child<WatchlistValuationFragment>().requireView()
        val rows = MainScreens.rows(valuation).map { it as StockQuoteState }
        // the watchlist holds no holdings yet: no values
        assertEquals(MainScreens.backendWatchlist(), rows.map { it.price })
        // distinct() must give exactly [null]: every row's open must be null, and an empty row
        // list also fails because it gives [].
        assertEquals(listOf(null), rows.map { it.open }.distinct())

        // This returns the edit screen and a function that reads the first row's current view each
        // time it is called.
        val (edit, row) = editFirstRow(main, tab)
        // quantity 10, acquisition price 100, typed on the app's number keyboard
        row().findViewById<View>(R.id.strainQty)!!.all().first { it.id == ViewIds.parentLayout }.performClick()
        type("10")
        row().findViewById<View>(R.id.unitPriceCl)!!.performClick()
        type("100")
        row().findViewById<View>(R.id.saveBtn)!!.performClick()
        val code = rows.first().price
        // The backend keeps the quantity as the string "10".
        MainScreens.idleUntil { holding(code)?.securitiesQuantity == "10" }
        // The price was typed as "100", but it is stored with two decimals.
        assertEquals("100.00", holding(code)!!.acquisitionPrice)

        // back on the watchlist, the valuation page shows the holding's value
        edit.window.decorView.all().first { it.id == ViewIds.backIv }.performClick()
        // The result code is only checked; the page is reloaded by opening the main screen again
        // rather than by delivering the result.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val again = MainScreens.open(1).page<WatchListFragment>()
        tap(again.requireView(), main.getString(R.string.txt_watchlist_tab_two))
        val page = again.child<WatchlistValuationFragment>().requireView()
        val edited = MainScreens.rows(page).map { it as StockQuoteState }.first { it.price == code }
        // the value in dollars: 10 shares at the last price the same answer gives
        val value = edited.open!!.toBigDecimal()
        // For a turnover of 150.25 this expects 1502.50; setScale(2) with no rounding mode throws
        // ArithmeticException if either side has nonzero digits beyond two places.
        assertEquals(edited.turnover!!.toBigDecimal().multiply(BigDecimal.TEN).setScale(2), value.setScale(2))
        // Texts lose their commas and are compared with compareTo, so "1,502.5" matches 1502.50.
        MainScreens.idleUntil { MainScreens.texts(page).any { it.replace(",", "").toBigDecimalOrNull()?.compareTo(value) == 0 } }
    }

    @Test
    fun anAcquisitionPriceShowsAsEnteredWithoutATrailingDot() {
        val main = MainScreens.open(1)
        val tab = main.page<WatchListFragment>()
        tap(tab.requireView(), main.getString(R.string.txt_watchlist_tab_two))
        MainScreens.rows(tab.child<WatchlistValuationFragment>().requireView())
        val (_, row) = editFirstRow(main, tab)
        // 100 typed, then OK: the keyboard hands back 100.00
        row().findViewById<View>(R.id.unitPriceCl)!!.performClick()
        type("100")
        // The number keyboard hands back two decimals, so "100" typed shows as "100.00".
        assertEquals("100.00", row().findViewById<TextView>(R.id.unitPrice)!!.text.toString())
    }

    /**
     * Opens "edit details" from the header's edit icon popup and the first row's inputs there; gives the edit
     * screen and a reader of that row.
     */
    private fun editFirstRow(main: MainActivity, tab: WatchListFragment): Pair<WatchListEditActivity, () -> View> {
        tab.requireView().findViewById<View>(ViewIds.backIv)!!.performClick()
        val menu = popup().first<RecyclerView>()!!
        // Item 1 of the header's popup opens the edit details screen, and it is clicked once it is
        // laid out.
        MainScreens.idleUntil { menu.findViewHolderForAdapterPosition(1) != null }
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The click started an activity for result; its intent builds the edit screen here,
        // because Robolectric does not launch it itself.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(WatchListEditActivity::class.java, request).setup().get()
        // The edit screen's list is taken as the first RecyclerView in its view tree.
        val list = edit.window.decorView.all().filterIsInstance<RecyclerView>().first()
        // Each call waits again for position 0, so callers get the row's current view after it has
        // been rebound.
        fun row(): View {
            MainScreens.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
            return list.findViewHolderForAdapterPosition(0)!!.itemView
        }
        row().findViewById<View>(R.id.moreLl)!!.performClick()
        // The next step waits until the row's input section is shown after pressing moreLl.
        MainScreens.idleUntil { row().findViewById<View>(R.id.inputCl)!!.isShown }
        // the screen closes any keyboard 200 ms after a row opens; a user's next tap comes later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // ::row hands back the local function itself, so the caller can read the row again later.
        return edit to ::row
    }

    /**
     * This picks the portfolio with a matching code; first throws NoSuchElementException if the
     * backend has none.
     */
    private fun holding(code: String?) = LoggedInSession.await { AccountQueryRepository.fetchPortfolios(false) }
        .getSuccessData()?.listForeignStockPortfolios?.portfolios.orEmpty().first { it?.securities?.securitiesCode == code }

    /**
     * The !! makes the test fail when no popup has been shown.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView

    /** Types [digits] on the number keyboard once its keys are bound, then presses OK and waits for it to close. */
    private fun type(digits: String) {
        val keyboard = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        // The keys are collected once; the same view objects are clicked later, after they are
        // bound.
        val keys = keyboard.contentView.all()
        // Typing starts only once the popup is showing and OK has a click listener, which shows
        // the keys are bound.
        MainScreens.idleUntil { keyboard.isShowing && keys.first { it.id == R.id.btnOK }.hasOnClickListeners() }
        // Each digit clicks the button tagged with that character, so "10" presses the "1" key and
        // then the "0" key.
        for (d in digits) keys.first { it is Button && it.tag == d.toString() }.performClick()
        keys.first { it.id == R.id.btnOK }.performClick()
        // The next input can be tapped only after the keyboard popup has closed.
        MainScreens.idleUntil { !keyboard.isShowing }
    }

    private fun tap(view: View, title: String) {
        MainScreens.idleUntil { view.all().any { it is TextView && it.text == title } }
        var tab = view.all().first { it is TextView && it.text == title }
        // The tap goes up through the parents until a view's click listener runs, as the reorder
        // test also does.
        while (!tab.performClick()) tab = tab.parent as View
    }
}
