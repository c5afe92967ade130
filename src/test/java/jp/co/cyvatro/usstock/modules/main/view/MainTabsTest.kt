/*
 * Builds the main activity under Robolectric and selects tabs at once, reading the screen name
 * from the most recent analytics event. A second test captures the intent MainActivity.start
 * records and feeds it back to the open activity through pause, newIntent and resume. It then
 * checks that the flag reached the view model's extras.
 */
package jp.co.cyvatro.usstock.modules.main.view

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.modules.MainScreens.idleUntil
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's tabs: a tab tapped at once (before the pager has built its pages) opens its page and logs it. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    /**
     * Reads the last event of any kind, so it is only meaningful straight after a tab selection.
     */
    private fun lastScreenLogged(main: MainActivity) = FirebaseAnalytics.getInstance(main).events.last().second.getString("screenName")

    @Test
    fun searchTabTappedBeforeThePagesExistOpensTheSearchPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.mainTabs)!!

        // No idle step runs before this, so the pager has not yet built its pages.
        tabs.getTabAt(MainPage.PAGE_SEARCH.ordinal)!!.select()

        assertEquals("smapp:fstockus:prdinfo:n:search_top", lastScreenLogged(main))
        val pager = main.findViewById<ViewPager2>(R.id.mainViewpager)!!
        // Waits for the search page to have a view before checking which page the pager shows.
        idleUntil { main.supportFragmentManager.fragments.any { it is StockSearchFragment && it.view != null } }
        assertEquals(MainPage.PAGE_SEARCH.ordinal, pager.currentItem)

        tabs.getTabAt(MainPage.PAGE_ORDER.ordinal)!!.select()
        assertEquals("smapp:fstockus:order:n:history_order_list", lastScreenLogged(main))
        assertEquals(MainPage.PAGE_ORDER.ordinal, pager.currentItem)
    }

    @Test
    fun aRestrictedLoginSentToTheOpenMainScreenIsReported() {
        // The controller is kept so the lifecycle can be driven by hand below.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        // a login over the main screen brings it back with the restricted flag
        MainActivity.start(main, map = hashMapOf(4 to true))
        // The recorded intent is delivered as a new intent between pause and resume, and idling
        // afterwards lets posted work update the extras under key 4.
        screen.pause().newIntent(shadowOf(main).nextStartedActivity).resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, main.viewModel.extras.value?.get(4))
    }
}
