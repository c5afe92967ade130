package jp.co.cyvatro.usstock.modules

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchFragment
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchSuggestFragment
import jp.co.cyvatro.usstock.query.AccountQueryRepository
import jp.co.cyvatro.usstock.trade.LoggedInSession
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen of the logged-in session, opened on one tab, and what its screens show. */
object MainScreens {

    fun open(tab: Int): MainActivity {
        LoggedInSession.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // a user taps a tab once the pages are there
        idleUntil { main.supportFragmentManager.fragments.count { it.view != null } >= 6 }
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(tab)!!.select()
        return main
    }

    /** Lets the main looper's clock run (debounces, polling) until [done] holds. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check(System.currentTimeMillis() < end) { "the screen never showed it" }
            Thread.sleep(10)
        }
    }

    /** The main screen's page of type [T], once it shows. */
    inline fun <reified T : Fragment> MainActivity.page(): T = shown { supportFragmentManager.fragments }

    inline fun <reified T : Fragment> Fragment.child(): T = shown { childFragmentManager.fragments }

    inline fun <reified T : Fragment> shown(noinline fragments: () -> List<Fragment>): T {
        idleUntil { fragments().any { it is T && it.view != null } }
        return fragments().first { it is T } as T
    }

    fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    inline fun <reified T : View> View.first(): T? = all().filterIsInstance<T>().firstOrNull()

    inline fun <reified B : ViewDataBinding> View.binding(): B? =
        all().firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }

    /** The texts [view] shows. */
    fun texts(view: View): List<String> = view.all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The rows of the first list on [view], once it has some. */
    fun rows(view: View): List<Any?> {
        val adapter = view.first<RecyclerView>()!!.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.isNotEmpty() }
        return adapter.data
    }

    /** Types [text] into the search tab's input as a user does and returns the suggested stocks once they show. */
    fun search(main: MainActivity, text: String): List<StockSearchBrandBean> {
        val tab = main.page<StockSearchFragment>()
        val input = tab.requireView().first<EditText>()!!
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idleUntil { tab.childFragmentManager.fragments.any { it is StockSearchSuggestFragment } }
        input.setText(text)
        val list = tab.child<StockSearchSuggestFragment>().requireView().first<RecyclerView>()!!
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.any { (it as StockSearchBrandBean).brandShortName.contains(text, true) || it.brandName.contains(text, true) } }
        return adapter.data.map { it as StockSearchBrandBean }
    }

    /** The stock codes the backend keeps on the user's watchlist. */
    fun backendWatchlist(): List<String?> = LoggedInSession.await { AccountQueryRepository.fetchPortfolios(false) }
        .getSuccessData()?.listForeignStockPortfolios?.portfolios.orEmpty().map { it?.securities?.securitiesCode }
}
