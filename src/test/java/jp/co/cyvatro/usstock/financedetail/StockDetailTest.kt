package jp.co.cyvatro.usstock.financedetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.renlazo.chart.chart.ui.core.ChartView
import java.time.Duration
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.databinding.FragmentStockStockInformationBinding
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A stock's detail page opened from the main screen, as the price board opens them, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class StockDetailTest {

    @Before
    fun login() = LoggedInSession.login()

    private fun openDetail(code: String): StockInformationPagerFragment<*> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewModel.loadStockHeader(StockHeader().also { it.stockCode = code }, main)
        val page = { main.supportFragmentManager.fragments.filterIsInstance<StockInformationPagerFragment<*>>().lastOrNull() }
        LoggedInSession.idleUntil { page() != null }
        // lets the enter animation end, after which the page builds its tabs and loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page()!!
    }

    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun stockPageShowsItsQuote() {
        val page = openDetail("ACME") as StockTabFragment
        val header = DataBindingUtil.findBinding<FragmentStockStockInformationBinding>(page.requireView().findViewById<View>(ViewIds.stockVp)!!)!!.stockScaleHeader
        val price = { header.findViewById<TextView>(ViewIds.price)!!.text.toString() }
        LoggedInSession.idleUntil { price().any { it.isDigit() } }
        val quote = page.viewModel.headerData.value!!
        assertEquals(quote.price!!.toDouble(), price().toDouble(), 1e-9)
        val change = header.findViewById<TextView>(ViewIds.profitLossValue)!!.text.toString()
        assertEquals(quote.plValue!!.toDouble(), change.toDouble(), 1e-9)
    }

    @Test
    fun stockChartDrawsCandlesFromThePriceHost() {
        val page = openDetail("ACME")
        val chart = page.requireView().find(ChartView::class.java)!!
        LoggedInSession.idleUntil { (chart.chartData?.size ?: 0) > 0 }
        assertTrue(chart.chartData!!.size > 1)
    }
}
