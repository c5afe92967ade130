/*
 * Checks the market tab's major-index list and its ranking page against the backend's data. Each
 * test opens the main screen at page 0, finds a child fragment of MarketFragment, and reads its
 * adapter rows through MainScreens.rows as MarketInfoState or ChartDetailState. The refresh test
 * attaches a listener to the ranking's ControlledRefresh to record which first row the adapter
 * holds at the moment the refreshing state ends.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.binding.model.ChartDetailState
import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.all
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.view.view.ControlledRefresh
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketScreenTest {

    @Test
    fun marketTabShowsTheMajorIndicesTheBackendLists() {
        val main = MainScreens.open(0)
        val indices = main.page<MarketFragment>().child<MarketMajorIndexFragment>().requireView()

        val rows = MainScreens.rows(indices).map { it as MarketInfoState }
        // the backend's indicators marked to show by default, in its order
        assertEquals(listOf("US Composite 100", "US Industrial 30", "USD/JPY"), rows.map { it.name })
        // findViewById returns the first lastPriceTv. Waiting for it to be filled shows that
        // prices have arrived before every row's price is checked.
        MainScreens.idleUntil { indices.findViewById<TextView>(R.id.lastPriceTv)?.text?.isNotBlank() == true }
        assertTrue(rows.all { !it.price.isNullOrBlank() })
    }

    @Test
    fun rankingPageShowsTheBackendsRanking() {
        val ranking = openRanking()

        val rows = MainScreens.rows(ranking).map { it as ChartDetailState }
        // the backend ranks the stocks of its instrument list (the first option: stocks, not ETFs)
        assertTrue(rows.map { it.securitiesCode }.all { it in listOf("ACME", "BLUE", "CRNR", "DYNO", "ELMN", "FLUX", "GRNT", "HALO") })
        // rankingNo is a string, so with three rows it must read "1", "2", "3" in row order.
        assertEquals((1..rows.size).map { it.toString() }, rows.map { it.rankingNo })
        // Confirms that the rank and the first stock's name are drawn on screen, not only held in
        // the adapter.
        MainScreens.idleUntil { MainScreens.texts(ranking).containsAll(listOf("1", rows.first().securitiesName)) }
    }

    @Test
    fun pulledDownTheRankingKeepsItsSpinnerUntilTheNewRowsAreIn() {
        val ranking = openRanking()
        val before = MainScreens.rows(ranking).first()
        // rows is the adapter's data list as obtained here. The listener reads its first element
        // when the spinner stops.
        val rows = (ranking.first<RecyclerView>()!!.adapter as BaseQuickAdapter<*, *>).data
        // the first row the list holds when the spinner goes
        var shownAtFinish: Any? = null
        val refresh = ranking.first<ControlledRefresh>()!!
        refresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                // Any change out of Refreshing marks the finish, and rows.first() at that moment
                // is the row the user sees as the spinner goes.
                if (oldState == RefreshState.Refreshing) shownAtFinish = rows.first()
            }
        })
        // autoRefresh plays the pull-down in code, which starts the page's reload.
        refresh.autoRefresh()
        MainScreens.idleUntil { shownAtFinish != null }
        // assertNotSame compares identity, so the first row must be a new object even if its
        // values are unchanged. This proves the reload replaced the data before the spinner
        // stopped.
        assertNotSame(before, shownAtFinish)
    }

    /** Opens the market tab's ranking page by tapping its "Ranking" tab title. */
    private fun openRanking(): View {
        val main = MainScreens.open(0)
        val market = main.page<MarketFragment>()
        var tab = market.requireView().all().first { it is TextView && it.text == main.getString(R.string.txt_market_tab_ranking) }
        // Climbs to the first ancestor that handles the click, because the title text itself need
        // not be clickable.
        while (!tab.performClick()) tab = tab.parent as View
        return market.child<MarketRankingFragment>().requireView()
    }
}
