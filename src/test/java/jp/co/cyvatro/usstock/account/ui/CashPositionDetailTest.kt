/*
 * Opens a holding's detail from the positions list of the account tab and checks the figures it
 * shows and where its buy and sell buttons lead, under Robolectric with a logged-in session. The
 * test finds the list row by its visible text, clicks the row's item view and waits for
 * CashPositionDetailFragment to show the backend's values. It then presses each button and reads
 * the started intent through nextStarted.
 */
package jp.co.cyvatro.usstock.account.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.databinding.CashPositionDetailBinding
import jp.co.cyvatro.usstock.modules.MainScreens.all
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.texts
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.trade.view.TradeInputActivity
import jp.co.cyvatro.usstock.trade.LoggedInSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** One holding's detail, opened from the positions list: its values from the backend, and buy/sell into the order input. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CashPositionDetailTest {

    @Before
    fun login() = LoggedInSession.login()

    @Test
    fun holdingDetailShowsItsValuesAndOpensBuyAndSell() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(2)!!.select()
        val account = { main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().firstOrNull() }
        // Gives null until the positions page exists, so it is polled.
        val positions = { account()?.childFragmentManager?.fragments?.filterIsInstance<AccountCashPositionFragment>()?.firstOrNull()?.view }
        LoggedInSession.idleUntil { positions()?.let { texts(it).contains("BLUE") } == true }
        val list = positions()!!.findViewById<RecyclerView>(R.id.cashPositionRv)!!
        // Starts from the TextView showing BLUE; the loop below climbs from it to the row.
        var row: View = list.all().first { it is android.widget.TextView && it.text == "BLUE" }
        // Climbs until the parent is the RecyclerView itself, so row ends as the item view that
        // takes the click.
        while (row.parent !== list) row = row.parent as View
        row.performClick()

        // the detail shows the backend's figures for the holding: 100 shares bought at 41.10 USD
        val detail = { account()!!.childFragmentManager.fragments.filterIsInstance<CashPositionDetailFragment>().firstOrNull()?.view }
        // The detail counts as ready once all four figures show: the account type, quantity, price
        // and cost.
        LoggedInSession.idleUntil { detail()?.let { texts(it).containsAll(listOf("Specific", "100", "41.10", "4,110.00")) } == true }
        // each figure stands in the row of its label
        assertTrue(texts(detail()!!.findViewById<View>(R.id.securitiesQuantityUltv)!!).contains("100"))
        assertTrue(texts(detail()!!.findViewById<View>(R.id.frnAcquisitionPriceTv)!!).contains("41.10"))
        val binding = detail()!!.binding<CashPositionDetailBinding>()!!
        // Both buttons must be enabled for the clicks below to start anything.
        assertTrue(binding.buyBtn.isEnabled && binding.sellBtn.isEnabled)

        // buy opens the order input for the stock in buy mode, sell in sell mode for the holding's account
        binding.buyBtn.performClick()
        val buy = nextStarted(main)
        assertEquals(TradeInputActivity::class.java.name, buy.component!!.className)
        assertEquals("BLUE", buy.getStringExtra("SECURITIES_CODE_KEY"))
        // Masking with 12 keeps two mode bits; buy must set 4 and not 8.
        assertEquals(4, buy.getIntExtra("PAGE_MODE_STARTER_KEY", 0) and 12)
        binding.sellBtn.performClick()
        val sell = nextStarted(main)
        assertEquals("BLUE", sell.getStringExtra("SECURITIES_CODE_KEY"))
        // Sell must set 8 and not 4.
        assertEquals(8, sell.getIntExtra("PAGE_MODE_STARTER_KEY", 0) and 12)
        // The sell intent carries the holding's account, SPECIFIC.
        assertEquals("SPECIFIC", sell.getStringExtra("ACCOUNT_DEF_SELECT"))
    }

    /**
     * Polls the shadow until an activity start is recorded and returns its intent; each read takes
     * one start off the queue, so buy and sell are read in click order.
     */
    private fun nextStarted(main: MainActivity): Intent {
        var next: Intent? = null
        LoggedInSession.idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
        return next!!
    }
}
