package jp.co.cyvatro.usstock.etf.chart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.databinding.AutoSizeListBinding
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An ETF's detail page opened from the main screen, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class EtfDetailTest {

    @Before
    fun login() = LoggedInSession.login()

    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun etfInformationTabShowsItsDividend() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewModel.loadStockHeader(StockHeader().also { it.stockCode = "TOTL" }, main)
        LoggedInSession.idleUntil { main.supportFragmentManager.fragments.any { it is EtfTabsFragment } }
        // lets the enter animation end, after which the page builds its tabs and loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val page = main.supportFragmentManager.fragments.filterIsInstance<EtfTabsFragment>().last()
        // the information tab starts showing its data once it is the current tab
        page.requireView().findViewById<ViewPager2>(ViewIds.stockVp)!!.currentItem = 1
        val info = page.childFragmentManager.fragments.filterIsInstance<EtfInformationFragment>().single()
        val tab = DataBindingUtil.findBinding<AutoSizeListBinding>(info.requireView().find(RecyclerView::class.java)!!)!!
        LoggedInSession.idleUntil { tab.priceText.text.any { it.isDigit() } }
        // the dividend yield of the backend's ETF record
        assertTrue(tab.priceText.text.toString().toDouble() > 0)
    }
}
