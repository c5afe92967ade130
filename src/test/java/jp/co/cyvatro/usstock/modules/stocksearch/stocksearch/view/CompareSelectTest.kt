/*
 * Logs in, subscribes to the CHART_COMPARE_SELECTED event channel, opens StockSearchBrandActivity
 * and taps its search field. It then types FLUX and taps the first result row. The pick must
 * arrive on the channel as exactly one FLUX bean, and the activity must be finishing. The observer
 * is attached before the activity is built so that no event sent during the flow is missed.
 */
package jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view

import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.shown
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.trade.LoggedInSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompareSelectTest {

    @Test
    fun pickingAStockToCompareHandsItToTheChartAndCloses() {
        LoggedInSession.login()
        val picked = mutableListOf<StockSearchBrandBean>()
        // observeForever is not tied to a lifecycle, so picks are collected whatever state the
        // activity is in.
        LiveEventBus.get("CHART_COMPARE_SELECTED", StockSearchBrandBean::class.java).observeForever { picked += it }
        val screen = Robolectric.buildActivity(StockSearchBrandActivity::class.java).setup().get()
        val search = shown<StockSearchFragment> { screen.supportFragmentManager.fragments }

        val input = search.requireView().first<EditText>()!!
        // The down and up events at (1, 1) make a tap on the field; the suggestion child is looked
        // up only after this tap.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val list = search.child<StockSearchSuggestFragment>().requireView().first<RecyclerView>()!!
        input.setText("FLUX")
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // BaseQuickAdapter puts header views before its data, so headerLayoutCount is the adapter
        // position of the first result. The wait needs both the data and that row's view holder,
        // because the holder exists only once the row is laid out.
        MainScreens.idleUntil { adapter.data.isNotEmpty() && list.findViewHolderForAdapterPosition(adapter.headerLayoutCount) != null }
        list.findViewHolderForAdapterPosition(adapter.headerLayoutCount)!!.itemView.performClick()

        MainScreens.idleUntil { picked.isNotEmpty() }
        // Exactly one pick must arrive, with short name FLUX.
        assertEquals(listOf("FLUX"), picked.map { it.brandShortName })
        assertTrue(screen.isFinishing)
    }
}
