package jp.co.cyvatro.usstock.account.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.trade.LoggedInSession
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account tab of the main screen shows the holdings and buying power the backend holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class AccountScreensTest {

    @Before
    fun login() = LoggedInSession.login()

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun accountTabShowsHoldingsAndBuyingPower() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(2)!!.select()
        val account = { main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().firstOrNull() }
        // the positions page lists the seed user's holdings with their quantities
        LoggedInSession.idleUntil { account()?.view?.let { texts(it).contains("TOTL") } == true }
        val positions = texts(account()!!.requireView())
        assertTrue(positions.containsAll(listOf("Acme Widgets Inc.", "ACME", "BLUE", "100", "TOTL", "15")))

        // the buying power page shows the cash the backend counts as free, in USD and JPY
        account()!!.requireView().findViewById<ViewPager2>(R.id.accountViewPager)!!.currentItem = 1
        val power = { account()!!.childFragmentManager.fragments.filterIsInstance<BuyingPowerFragment>().firstOrNull()?.view }
        val amount = Regex("\\d{1,3}(,\\d{3})*\\.\\d{2}")
        LoggedInSession.idleUntil { power()?.let { texts(it).any { t -> amount.matches(t) } } == true }
        assertTrue(texts(power()!!).containsAll(listOf("USD", "JPY")))
    }
}
