package jp.co.cyvatro.usstock.view.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.renlazo.chart.chart.ui.core.ChartView
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.chart.ui.model.ChartData
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.polling.PollingTask
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A stock's page opened from the main screen of the logged-in session, and the chart on it once it shows candles. */
object StockPageChart {

    fun open(code: String = "ACME"): Pair<MainActivity, StockChartView> {
        // a new session: what an earlier one left polling with its hashes stops, as at the end of a session
        PollingTask.stopAll()
        LoggedInSession.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewModel.loadStockHeader(StockHeader().also { it.stockCode = code }, main)
        val page = { main.supportFragmentManager.fragments.filterIsInstance<StockInformationPagerFragment<*>>().lastOrNull() }
        LoggedInSession.idleUntil { page() != null }
        // lets the enter animation end, after which the page builds its tabs and loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val chart = views(page()!!.requireView()).filterIsInstance<StockChartView>().first()
        LoggedInSession.idleUntil { (chart.chartView.chartData?.size ?: 0) > 0 }
        return main to chart
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The screen of type [T] on [main], once its view is there and its enter animation has ended. */
    inline fun <reified T : Fragment> screen(main: MainActivity): T {
        LoggedInSession.idleUntil { fragments(main.supportFragmentManager).any { it is T && it.view != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return fragments(main.supportFragmentManager).last { it is T } as T
    }

    fun ChartView.hasCandles() = (chartData?.size ?: 0) > 0

    /** Taps the label of [unit] in a chart's unit picker [group], as a user does. */
    fun pickUnit(group: View, unit: AshiTypeUnit) =
        views(group).filterIsInstance<TextView>().first { it.text == ChartConstants.getUnitLabel(unit) }.performClick()

    /** Days between the last two candles of [data]. */
    fun daysBetweenLastTwo(data: ChartData): Long {
        val (a, b) = data.values!!.takeLast(2).map { LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyyMMddHHmm")) }
        return ChronoUnit.DAYS.between(a, b)
    }

    /** Draws [chart] as the screen does, which lays its panels out over the visible bars. */
    fun drawn(chart: ChartView) = chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))

    /** Taps row [position] of a list as a user does. */
    fun RecyclerView.tap(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1000, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // the app's item clicks are debounced for a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }
}
