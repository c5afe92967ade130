/*
 * Drives the market tab's news pages through Robolectric against the backend the test session
 * reaches. Each test opens a main screen with MainScreens.open, reaches a news list through
 * newsPage, and reads its rows as ExtraState objects, where enabled == true stands for a read
 * headline. openRow clicks a row, takes the intent the main activity started for a result, and
 * builds MarketNewsDetailActivity from it. close finishes that activity and hands its result back
 * to the main activity through receiveResult. Every check after a click waits in
 * MainScreens.idleUntil, so it runs only once the looper has produced the matching UI state.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.item.loader.WatchlistRepository
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.databinding.NewsDetailBinding
import jp.co.cyvatro.usstock.modules.MainScreens.all
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MarketNewsTest {

    @Test
    fun readingAHeadlineMarksItReadAndTheMarkIsKept() {
        val main = MainScreens.open(0)
        val list = newsPage<MarketHeadLineFragment>(main, null)
        // The row objects are kept as they are, and later checks read enabled from these same
        // instances, so the read mark must be set on them in place.
        val rows = MainScreens.rows(list.requireView()).map { it as ExtraState }
        // the backend's headlines, newest first, none read yet
        assertEquals("Earnings season begins", rows.first().label)
        // distinct() collapses the per-row flags, so the single false proves that no headline
        // starts read; any read row would add true to the list.
        assertEquals(listOf(false), rows.map { it.enabled == true }.distinct())
        // each row shows its article's time (Tokyo)
        assertTrue(MainScreens.texts(row(list, 0)).contains("01/13 07:30"))

        // The article screen is built from the intent the list started, so it carries the row data
        // the list put into it.
        val article = openRow(main, list, 0)
        MainScreens.idleUntil { MainScreens.texts(article.window.decorView).containsAll(listOf("Earnings season begins", "Banks report first; expectations are modest.")) }
        // The article's result is handed back to the main screen before the wait for the mark
        // starts.
        close(main, article)
        MainScreens.idleUntil { rows.first().enabled == true }
        // take(2) checks that only the opened row is marked and the second headline stays unread.
        assertEquals(listOf(true, false), rows.map { it.enabled == true }.take(2))

        // a new main screen reads the mark back from the app's store
        val again = MainScreens.open(0)
        // A second MainActivity builds its list from scratch, so a true here can only come from
        // storage that outlives the first screen's row objects.
        val rowsAgain = MainScreens.rows(newsPage<MarketHeadLineFragment>(again, null).requireView()).map { it as ExtraState }
        assertEquals(listOf(true, false), rowsAgain.map { it.enabled == true }.take(2))
    }

    @Test
    fun aHeadlineRowShowsANewTitleAndTimeOfItsState() {
        val main = MainScreens.open(0)
        val list = newsPage<MarketHeadLineFragment>(main, null)
        val first = MainScreens.rows(list.requireView()).first() as ExtraState
        // Called only to wait until row 0 is bound, so the label change below hits a row that is
        // already on screen.
        row(list, 0)
        // The label is set on the bound state object with no adapter call, and this alone must
        // redraw the row's title.
        first.label = "Earnings season ends"
        MainScreens.idleUntil { MainScreens.texts(row(list, 0)).containsAll(listOf("Earnings season ends", "01/13 07:30")) }
        // description holds an ISO-8601 timestamp with an offset, and the row shows it as
        // month/day hour:minute, so a new description must change the time text too.
        first.description = "2025-01-14T08:00:00+09:00"
        MainScreens.idleUntil { MainScreens.texts(row(list, 0)).containsAll(listOf("Earnings season ends", "01/14 08:00")) }
    }

    @Test
    fun anArticleOtherThanTheNewestShowsOnItsPage() {
        val main = MainScreens.open(0)
        val list = newsPage<MarketHeadLineFragment>(main, null)
        // Called only to wait until the rows have loaded before a row is tapped.
        MainScreens.rows(list.requireView())
        // the second newest: once loaded, the pager puts its page between the newer and the older one
        val article = openRow(main, list, 1)
        val pager = article.window.decorView.binding<NewsDetailBinding>()!!.newsDetailVp
        // A page is found by the tag "f" followed by the pager's current position, and is null
        // while that page is not attached.
        val page = { article.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view }
        val shown = listOf("Retailers slip after weak sales", "2025/01/10 07:30", "Department stores led the decline.")
        // Opening row 1 must land the pager on position 1, not 0. The article page shows the time
        // in the full year/month/day form, unlike the list row.
        MainScreens.idleUntil { pager.currentItem == 1 && page()?.let { MainScreens.texts(it).containsAll(shown) } == true }
    }

    @Test
    fun turningArticlePagesQuicklyShowsTheNextArticleEachTime() {
        val main = MainScreens.open(0)
        val list = newsPage<MarketHeadLineFragment>(main, null)
        // The titles are in list order, and titles[i] is what pager position i should show,
        // because row 1 opened at position 1.
        val titles = MainScreens.rows(list.requireView()).map { (it as ExtraState).label }
        val article = openRow(main, list, 1)
        val screen = article.window.decorView.binding<NewsDetailBinding>()!!
        val page = { article.supportFragmentManager.findFragmentByTag("f${screen.newsDetailVp.currentItem}")?.view }
        // at is the list index the pager should show. The steps move it 1→2→3→2→1→0, so the list
        // needs at least four rows, and the final wait expects the newest title.
        var at = 1
        // Next to older articles, Previous back to newer, each press a second after the last (the screen takes no touch before)
        for (step in listOf(1, 1, -1, -1, -1)) {
            MainScreens.idleUntil { page()?.let { MainScreens.texts(it).contains(titles[at]) } == true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Both buttons are looked up inside navigationBarRight: a positive step presses nextLl
            // and a negative one presses previousLl.
            screen.navigationBarRight.findViewById<View>(if (step > 0) R.id.nextLl else R.id.previousLl)!!.performClick()
            // the page turn runs slowly enough for the new page's article to answer before it settles
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
            at += step
        }
        MainScreens.idleUntil { page()?.let { MainScreens.texts(it).contains(titles[0]) } == true }
    }

    @Test
    fun attentionCompanyNewsOpensAndIsMarkedRead() {
        val main = MainScreens.open(0)
        // The second news tab's title selects it, and its list page is UsAttentionCompanyFragment.
        val list = newsPage<UsAttentionCompanyFragment>(main, R.string.txt_market_news_tab_two)
        val rows = MainScreens.rows(list.requireView()).map { it as ExtraState }
        assertEquals(listOf("Granite Bank lifts its dividend", "Flux Motors raises its delivery target"), rows.take(2).map { it.label })

        val article = openRow(main, list, 0)
        MainScreens.idleUntil { MainScreens.texts(article.window.decorView).contains("The quarterly dividend rises by five percent.") }
        close(main, article)
        MainScreens.idleUntil { rows[0].enabled == true }
        // Only the opened first row turns read; == true treats a null flag as unread.
        assertEquals(false, rows[1].enabled == true)
    }

    @Test
    fun earningsReportTabLoadsTheReportPageWithTheBackendsHash() {
        val main = MainScreens.open(0)
        val report = newsPage<SettleReportFragment>(main, R.string.txt_market_news_tab_three)
        // The expected hash is fetched separately through WatchlistRepository, so the URL is
        // compared with what the backend returns now. The !! fails the test if that fetch did not
        // succeed.
        val hash = LoggedInSession.await { WatchlistRepository().fetchFinancialNewsHash() }.getSuccessData()!!
        val web = report.requireView().first<WebView>()!!
        // the report itself is a page of an outside news site, which this sandbox can't reach
        MainScreens.idleUntil { shadowOf(web).lastLoadedUrl != null }
        // The URL is newsUrl followed directly by the hash, with no separator added.
        assertEquals(ServerUrls.newsUrl + hash, shadowOf(web).lastLoadedUrl)
    }

    /** Taps the market tab's "News" title, then the news tab titled [tab] (the first when null), and returns its list page. */
    private inline fun <reified T : Fragment> newsPage(main: MainActivity, tab: Int?): T {
        val market = main.page<MarketFragment>()
        tap(market.requireView(), main.getString(R.string.txt_market_tab_news))
        val news = market.child<MarketNewsFragment>()
        // With a null tab no tap is made, and the news fragment's current child, the first tab, is
        // returned.
        if (tab != null) tap(news.requireView(), main.getString(tab))
        return news.child()
    }

    /**
     * Waits for a TextView whose text equals title. It then clicks it, or each parent in turn
     * until one handles the click. If no ancestor does, the climb reaches a parent that is not a
     * View and the cast fails.
     */
    private fun tap(view: View, title: String) {
        MainScreens.idleUntil { view.all().any { it is TextView && it.text == title } }
        var tab = view.all().first { it is TextView && it.text == title }
        while (!tab.performClick()) tab = tab.parent as View
    }

    /** Taps the list's row [index] and starts the article screen it asks for. */
    private fun openRow(main: MainActivity, list: Fragment, index: Int): MarketNewsDetailActivity {
        row(list, index).performClick()
        // peek leaves the intent queued, so close can still take it later with
        // nextStartedActivityForResult.
        val started = shadowOf(main).peekNextStartedActivityForResult()!!.intent
        // setup() runs the activity through create, start, resume and visible, so its views are
        // laid out before the test reads them.
        return Robolectric.buildActivity(MarketNewsDetailActivity::class.java, started).setup().get()
    }

    /** The view of the list's row [index]. */
    private fun row(list: Fragment, index: Int): View {
        val rv = list.requireView().first<RecyclerView>()!!
        // BaseQuickAdapter places header views before the data rows, so row 0 sits at adapter
        // position 1 when there is one header.
        val at = (rv.adapter as BaseQuickAdapter<*, *>).headerLayoutCount + index
        // This helper does not scroll, so only rows within the laid-out area ever get a holder
        // here.
        MainScreens.idleUntil { rv.findViewHolderForAdapterPosition(at) != null }
        return rv.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** Closes the article screen and hands its result to the list that opened it. */
    private fun close(main: MainActivity, article: MarketNewsDetailActivity) {
        article.window.decorView.binding<NewsDetailBinding>()!!.closePortrait.performClick()
        val result = shadowOf(article)
        // isFinishing proves that the close click called finish before the result is read from the
        // shadow.
        assertTrue(article.isFinishing)
        // A null result intent is replaced by an empty Intent, and RESULT_OK is asserted only
        // after the main screen has received the result.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent ?: Intent())
        assertEquals(Activity.RESULT_OK, result.resultCode)
    }
}
