/*
 * Both tests open page 4, tap the theme or screener row and fetch the matching hash from
 * BrandSearchRepository themselves. They then check that the WebView inside the child
 * WebViewFragment loaded the expected URL with that hash as its query parameter. The theme test
 * also hands the web view client a stockInfo bridge link and waits for a stock page fragment to
 * appear.
 */
package jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view

import android.view.View
import android.webkit.WebView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.modules.menu.view.WebViewFragment
import jp.co.cyvatro.usstock.stocksearch.repo.BrandSearchRepository
import jp.co.cyvatro.usstock.trade.LoggedInSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeScreenerTest {

    @Test
    fun themePageOpensWithTheBackendsHash() {
        val main = MainScreens.open(4)
        val search = main.page<StockSearchFragment>()
        search.requireView().findViewById<View>(R.id.themeLl)!!.performClick()
        // The test requests the hash separately, so the assertion holds only if the backend
        // returns the same hash to both the screen and this request.
        val hash = LoggedInSession.await { BrandSearchRepository().loadThemeKeywordHash() }.getSuccessData()
        val web = search.child<WebViewFragment>()
        val view = web.requireView().first<WebView>()!!
        // the theme list itself is a page of an outside site, which this sandbox can't reach
        MainScreens.idleUntil { shadowOf(view).lastLoadedUrl != null }
        assertEquals("${ServerUrls.themeUrl}?hash_usa=$hash", shadowOf(view).lastLoadedUrl)
        // a stock link on the page (the bridge's stockInfo call) opens that stock's page over it
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "sbifstock://stockInfo?ACME&US")
        // The stock page is expected as a child of the WebViewFragment, not of the main activity.
        MainScreens.idleUntil { web.childFragmentManager.fragments.any { it is StockInformationPagerFragment<*> } }
    }

    @Test
    fun screenerPageOpensWithTheBackendsHash() {
        val main = MainScreens.open(4)
        val search = main.page<StockSearchFragment>()
        search.requireView().findViewById<View>(R.id.screenLl)!!.performClick()
        // As with the theme hash, the screen and this request must get the same token.
        val hash = LoggedInSession.await { BrandSearchRepository().loadScreenerHash() }.getSuccessData()
        val view = search.child<WebViewFragment>().requireView().first<WebView>()!!
        MainScreens.idleUntil { shadowOf(view).lastLoadedUrl != null }
        assertEquals("${ServerUrls.scrTopUrl}?token=$hash", shadowOf(view).lastLoadedUrl)
    }
}
