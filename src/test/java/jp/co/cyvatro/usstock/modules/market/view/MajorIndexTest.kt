/*
 * Opens the main screen on its first tab and reads the major-index list through its adapter rows.
 * The first test opens the edit screen from the recorded intent, toggles two indices and drags a
 * third with synthetic touch events. It then checks both the live market list and the list on a
 * newly opened main screen. The second test taps the first row and waits for numeric prices on the
 * detail page. row() scrolls a named row into view so its view holder exists, and drag() feeds a
 * down, move and up sequence through it.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.databinding.HeaderListBinding
import jp.co.cyvatro.usstock.databinding.PriceLabelsBinding
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MajorIndexTest {

    @Test
    fun chosenIndicesShowOnTheMarketTabAndAreKept() {
        val main = MainScreens.open(0)
        val market = main.page<MarketFragment>()
        val indices = market.child<MarketMajorIndexFragment>().requireView()
        // rows waits until the adapter holds data before returning it.
        val shown = MainScreens.rows(indices).map { it as MarketInfoState }
        assertEquals(listOf("US Composite 100", "US Industrial 30", "USD/JPY"), shown.map { it.name })

        // the header's edit icon opens the edit screen with every index the backend lists
        market.requireView().findViewById<View>(ViewIds.backIv)!!.performClick()
        // The edit screen is built from the intent the main activity recorded, not launched by
        // Robolectric.
        val edit = Robolectric.buildActivity(MajorIndexEditActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val screen = edit.window.decorView.binding<HeaderListBinding>()!!
        val list = screen.majorIndexRv
        // The rows are looked up by name below, so every index has to be loaded before any of them
        // is touched.
        MainScreens.idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 6 }
        // an exchange rate shows its name as the indices do
        assertTrue(MainScreens.texts(row(list, "USD/JPY")).contains("USD/JPY"))
        // pick "US Large Cap 500", drop "US Industrial 30", and drag "USD/JPY" above "US Large Cap 500" by its handle
        row(list, "US Large Cap 500").findViewById<View>(R.id.editSelectedLl)!!.performClick()
        row(list, "US Industrial 30").findViewById<View>(R.id.editSelectedLl)!!.performClick()
        drag(list, "USD/JPY", "US Large Cap 500")
        screen.subtitleText.performClick()
        screen.headerInclude.findViewById<View>(ViewIds.backIv)!!.performClick()

        // US Composite 100 keeps first place, US Industrial 30 is dropped, and the drag puts
        // USD/JPY ahead of the newly picked US Large Cap 500.
        val chosen = listOf("US Composite 100", "USD/JPY", "US Large Cap 500")
        // Polls rather than asserts once, since the market list refreshes through the looper after
        // the edit screen closes.
        MainScreens.idleUntil { MainScreens.rows(indices).map { (it as MarketInfoState).name } == chosen }
        // a new market tab reads the choice back from the app's store
        val again = MainScreens.open(0).page<MarketFragment>().child<MarketMajorIndexFragment>().requireView()
        assertEquals(chosen, MainScreens.rows(again).map { (it as MarketInfoState).name })
    }

    @Test
    fun tappingAnIndexOpensItsDetailWithItsDelayedPrice() {
        val main = MainScreens.open(0)
        val indices = main.page<MarketFragment>().child<MarketMajorIndexFragment>().requireView()
        // Called only to wait until the list has data.
        MainScreens.rows(indices)
        val list = indices.first<RecyclerView>()!!
        // Data can arrive before layout, so the first row's view holder is awaited separately.
        MainScreens.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = main.page<MajorIndexDetailFragment>()
        // a delayed index: its detail polls the delayed price host, whose price then shows
        assertEquals(ScreenType.INDEX_DELAY, detail.screenType)
        // The whole string must be digits or commas, a dot, then digits, as in "1,234.56".
        MainScreens.idleUntil { MainScreens.texts(detail.requireView()).any { it.matches(Regex("[0-9,]+\\.[0-9]+")) } }
        assertTrue(MainScreens.texts(detail.requireView()).containsAll(listOf("US Composite 100", "CMP100")))
        // the 52-week high shows beside its label
        val high52 = detail.requireView().binding<PriceLabelsBinding>()!!.volumeText
        MainScreens.idleUntil { high52.text.matches(Regex("[0-9,]+\\.[0-9]+")) }
    }

    /** Presses the row's move handle and slides the finger up onto the row named [onto], then lifts it. */
    private fun drag(list: RecyclerView, name: String, onto: String) {
        // Window positions are turned into list-local ones, because the events go to the list
        // itself. For example, a list at y=100 and a 40-pixel handle at y=300 give a centre y of
        // 220.
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        fun centre(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { floatArrayOf(it[0] - listAt[0] + v.width / 2f, it[1] - listAt[1] + v.height / 2f) }
        val handle = row(list, name).findViewById<View>(R.id.moveLl)!!
        val from = centre(handle)
        val target = row(list, onto)
        // just above the top of the row it goes before
        val to = floatArrayOf(0f, centre(target)[1] - target.height / 2f - 1)
        // Each event shares down time 0 and takes the current uptime. The 20 ms idle after each
        // one lets the drag logic's posted work run between moves.
        fun touch(action: Int, y: Float, on: View = list) {
            on.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, from[0], y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_DOWN, from[1])
        // Moves in 20 equal steps. For example, going from y=220 to y=59, step 10 lands at 220 +
        // (−161)·10/20 = 139.5.
        for (k in 1..20) touch(MotionEvent.ACTION_MOVE, from[1] + (to[1] - from[1]) * k / 20)
        touch(MotionEvent.ACTION_UP, to[1])
        // Waits for the move animations to end before the caller reads any rows.
        MainScreens.idleUntil { !list.isAnimating }
    }

    /**
     * Adapter positions include header rows, so the data index is offset by the header count
     * before scrolling and before waiting for the view holder.
     */
    private fun row(list: RecyclerView, name: String): View {
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        val index = adapter.data.indexOfFirst { (it as MarketInfoState).name == name }
        list.scrollToPosition(index + adapter.headerLayoutCount)
        MainScreens.idleUntil { list.findViewHolderForAdapterPosition(index + adapter.headerLayoutCount) != null }
        return list.findViewHolderForAdapterPosition(index + adapter.headerLayoutCount)!!.itemView
    }
}
