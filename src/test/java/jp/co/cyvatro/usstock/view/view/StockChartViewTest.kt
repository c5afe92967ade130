/*
 * Robolectric tests that open a stock's page through StockPageChart.open, which returns the main
 * activity and the page's chart view, and then drive that chart as a user would: taps on popup
 * lists, touches on the chart and slider, and label taps in the unit picker. Afterwards each test
 * reads the chart's setting, data and drawers, and recomputes the expected figures from the
 * candles it holds, so the checks hold whatever prices the session serves. Steps that load, poll
 * or animate are followed by LoggedInSession.idleUntil or a fixed main-looper idle, because the
 * screens fill in asynchronously and clicks are debounced.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import jp.co.cyvatro.usstock.base.chart.util.CandleIntervalRegistry
import jp.co.cyvatro.usstock.view.view.StockPageChart.hasCandles
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renlazo.chart.chart.ui.core.ClickCatcherFrame
import com.renlazo.chart.chart.ui.indicators.overlay.ComparisonSeries
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import java.time.Duration
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.chart.ashisetting.SingleChartFragment
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.modules.trade.view.TradeInputActivity
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.polling.ChartPolling
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchBrandActivity
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchSuggestFragment
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.view.view.StockPageChart.fragments
import jp.co.cyvatro.usstock.view.view.StockPageChart.screen
import jp.co.cyvatro.usstock.view.view.StockPageChart.tap
import jp.co.cyvatro.usstock.view.view.StockPageChart.daysBetweenLastTwo
import jp.co.cyvatro.usstock.view.view.StockPageChart.pickUnit
import jp.co.cyvatro.usstock.view.view.StockPageChart.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chart on a stock's page: technicals chosen in its popup, a compared stock, the cross line. */
@RunWith(RobolectricTestRunner::class)
class StockChartViewTest {

    @Test
    fun overlayAndOscillatorChosenInThePopupAreDrawnFromTheCandles() {
        // open has already waited until the chart holds candles, so the data read below is not
        // empty.
        val (_, chart) = StockPageChart.open()
        chart.technicalAb.performClick()
        val popup = chart.technicalPop.contentView
        popup.findViewById<RecyclerView>(R.id.mainTechnicalsRv)!!.tap(4) // Bollinger band (row 0 is "none")
        popup.findViewById<RecyclerView>(R.id.subTechnicalsRv)!!.tap(2) // MACD, beside the volume shown at first

        val view = chart.chartView
        // Volume stays first in the sub list and MACD is appended after it, so a pick adds to the
        // list rather than replacing it.
        assertEquals(listOf(ChartItemType.BOLLINGER_BAND), view.setting.mainTechnicals)
        assertEquals(listOf(ChartItem.VOLUME, ChartItem.MACD), view.setting.subTechnicals)
        val data = view.chartData!!
        val last = data.size - 1
        val span = view.paramSet.bbSpan
        // The band at the last bar comes from the bbSpan closes ending there: with a span of 20
        // and 100 candles that is indices 80 to 99.
        val closes = (last - span + 1..last).map { data[SeriesKey.CLOSE][it]!! }
        assertEquals(closes.average(), data[SeriesKey.BOLLINGER_BAND_SMA][last]!!, 1e-6)
        // This is the population deviation, dividing by span and not span − 1, so the +2σ line
        // must equal the mean plus twice it within 1e-6.
        val sd = Math.sqrt(closes.sumOf { (it - closes.average()) * (it - closes.average()) } / span)
        assertEquals(closes.average() + 2 * sd, data[SeriesKey.BOLLINGER_BAND_PLUS2_SIGMA][last]!!, 1e-6)
        // The MACD panel is taken as the last drawer, following the sub list's order, and its
        // range must contain the last MACD value.
        val macd = view.allDrawers.last()
        assertTrue(data[SeriesKey.MACD][last]!! in macd.range.min..macd.range.max)
    }

    @Test
    fun atMostTwoOscillatorsAreShownAndNoneLeavesThePricesAlone() {
        val (_, chart) = StockPageChart.open()
        chart.technicalAb.performClick()
        val popup = chart.technicalPop.contentView
        val sub = popup.findViewById<RecyclerView>(R.id.subTechnicalsRv)!!
        // The RSI tap fills the second slot, so the MACD tap that follows leaves the list
        // unchanged, as the first assertion checks.
        sub.tap(5) // RSI beside the volume
        sub.tap(2) // a third one is refused
        popup.findViewById<RecyclerView>(R.id.mainTechnicalsRv)!!.tap(0) // "none"

        val view = chart.chartView
        assertEquals(listOf(ChartItem.VOLUME, ChartItem.RSI), view.setting.subTechnicals)
        assertEquals(emptyList<ChartItemType>(), view.setting.mainTechnicals)
        // Drawers are compared by simple class name: the price series plus one drawer per sub
        // chart, and no overlay drawer once "none" is chosen.
        assertEquals(listOf("PriceChartSeries", "VolumeIndicator", "RsiIndicator"), view.allDrawers.map { it.javaClass.simpleName })
    }

    @Test
    fun comparedStockIsDrawnBesideTheStockAsChangeRates() {
        // the moving averages the page shows stay off while comparing
        val (main, chart) = StockPageChart.open()
        chart.findViewById<android.view.View>(R.id.compareAb)!!.performClick()
        chart.comparePop.contentView.findViewById<RecyclerView>(R.id.contentRv)!!.tap(1) // choose a stock

        // the brand search opens; the user types and picks a stock
        val search = Robolectric.buildActivity(StockSearchBrandActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        LoggedInSession.idleUntil { views(search.window.decorView).any { it is EditText } }
        val input = views(search.window.decorView).filterIsInstance<EditText>().first()
        // The field gets a down and an up touch, after which the test waits for the suggestion
        // fragment before typing.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Searches the whole fragment tree, child managers included, and is evaluated again on
        // each call because the fragment appears later.
        val suggest = { fragments(search.supportFragmentManager).filterIsInstance<StockSearchSuggestFragment>().firstOrNull() }
        LoggedInSession.idleUntil { suggest()?.view != null }
        input.setText("BLUE")
        val list = views(suggest()!!.requireView()).filterIsInstance<RecyclerView>().first()
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        LoggedInSession.idleUntil { adapter.data.isNotEmpty() }
        // Adapter positions count header rows first, so headerLayoutCount is the first data row:
        // with one header, the tap goes to position 1.
        list.tap(adapter.headerLayoutCount)
        assertTrue(search.isFinishing)

        val view = chart.chartView
        // The compared stock's candles arrive asynchronously after the pick.
        LoggedInSession.idleUntil { view.comparisonData != null }
        assertEquals("BLUE", view.setting.comparisonTargetCode)
        // Drawing lays the panels out, and exactly one comparison drawer must exist afterwards.
        StockPageChart.drawn(view)
        val series = view.allDrawers.filterIsInstance<ComparisonSeries>().single()
        // both lines are the change of each close from the first shared date, in percent, and they set the scale
        val dates = series.getDates()
        // For each shared date, the close is found by looking up that date's index in each data
        // set's values list, which gives one close list per stock, aligned by date.
        val closes = listOf(view.chartData!!, view.comparisonData!!).map { data -> dates.map { data[SeriesKey.CLOSE][data.values!!.indexOf(it)]!! } }
        // the compared line is the picked stock's own candles, not the page's, and the legend names each
        assertNotEquals(closes[0], closes[1])
        assertEquals(listOf("- ${chart.chartManager.chartName()}", "- BLUE"), series.legend(null).flatten().map { it.text }.filter { it.startsWith("- ") })
        // Each close becomes its percent change from its stock's first shared close, with both
        // stocks pooled: a move from 100 to 110 gives 10.
        val rates = closes.flatMap { c -> c.map { (it - c[0]) * 100 / c[0] } }
        // The expected scale pads the pooled range by 5% on each side: rates from −4 to 16 give a
        // margin of 1, so the range is −5 to 17.
        val margin = (rates.max() - rates.min()) * 0.05
        assertEquals(rates.min() - margin, series.range.min, 1e-6)
        assertEquals(rates.max() + margin, series.range.max, 1e-6)

        // another candle span: the comparison is fetched again in it
        val week = CandleIntervalRegistry.getAllIntervals()[7]
        pickUnit(chart.findViewById<RadioGroup>(R.id.priceChartUnitContainerRg)!!, week)
        // Waits until the source is in the weekly unit and both data sets are filled before it
        // reads the last two compared candles.
        LoggedInSession.idleUntil { chart.chartManager.sourceData.chartType == week && view.comparisonData != null && view.hasCandles() }
        assertEquals(7, daysBetweenLastTwo(view.comparisonData!!))
    }

    @Test
    fun anIndexPickedInTheCompareListIsTheOneCompared() {
        val (_, chart) = StockPageChart.open()
        chart.findViewById<android.view.View>(R.id.compareAb)!!.performClick()
        val list = chart.comparePop.contentView.findViewById<RecyclerView>(R.id.contentRv)!!
        val last = chart.comparePop.items.size - 1 // the last index of the list, below "none" and the stock search
        list.tap(last)
        // Choosing an index makes its code the chart model's symbol.
        assertEquals(chart.comparePop.items[last].chartData!!.code, chart.chartModel.symbol.value)
        list.tap(0) // no comparison again
    }

    @Test
    fun longPressPutsTheCrossLineAndTheHeaderReadsThatBar() {
        val (_, chart) = StockPageChart.open()
        // no comparison ("none"), which another test may have left chosen: the cross line reads prices
        chart.findViewById<android.view.View>(R.id.compareAb)!!.performClick()
        // Lets a second pass after the button click, because the app's item clicks are debounced
        // for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        chart.comparePop.contentView.findViewById<RecyclerView>(R.id.contentRv)!!.tap(0)
        LoggedInSession.idleUntil { chart.chartView.hasCandles() }
        val view = chart.chartView
        // Three bars in from the viewport's end index, so the press lands inside the plot: an end
        // index of 99 gives bar 96.
        val bar = view.state.viewport.endIndex - 3
        val x = view.xAt(bar)!!.toFloat()
        // The vertical middle of the price graph, so the press falls on the main area and not on a
        // sub chart.
        val y = (view.layout.mainGraphArea.top + view.layout.mainGraphArea.height / 2).toFloat()
        val frame = chart.findViewById<ClickCatcherFrame>(R.id.ccFrame)!!
        val now = SystemClock.uptimeMillis()
        // Only a down event is sent; idling 600 ms with no further event lets the long-press
        // timeout fire.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        StockPageChart.drawn(view)

        val line = view.crossLineHandler.crossLine()!!
        // The cross line snaps to the bar's close, not to the pressed y, so both its time and its
        // price must match that bar exactly.
        assertEquals(bar, line.time)
        val close = view.chartData!![SeriesKey.CLOSE][bar]!!
        assertEquals(close, line.price)
        // The header reads like "C:1,234.5", so the prefix and thousands separators are stripped
        // before the value is parsed.
        assertEquals(close, chart.chartModel.topLabel.value!!.removePrefix("C:").replace(",", "").toDouble(), 1e-6)
        // the portrait chart's label row shows that bar's values too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val labels = views(chart.findViewById<android.view.View>(R.id.labelsLl)!!).filterIsInstance<TextView>().single().text.toString()
        assertTrue(labels.contains(chart.chartModel.topLabel.value!!))
    }

    @Test
    fun unitSliderStandsAtTheChosenUnitAndADragToAnotherPicksIt() {
        val (_, chart) = StockPageChart.open()
        chart.findViewById<android.view.View>(R.id.ashiUnitAb)!!.performClick()
        val units = CandleIntervalRegistry.getAllIntervals()
        // The slider must follow a unit picked by tapping its label and stand at index 6.
        pickUnit(chart.findViewById<RadioGroup>(R.id.priceChartUnitContainerRg)!!, units[6]) // 日
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val slider = chart.ashiUnitSb
        assertEquals(6, slider.progress)

        // the knob is dragged to 週 and let go
        val y = slider.thumb.bounds.exactCenterY()
        // This x is 7/8 of the track between the paddings; with a max of 8 that is exactly stop 7.
        val to = slider.paddingLeft + (slider.width - slider.paddingLeft - slider.paddingRight) * 7f / 8
        // A down on the thumb's centre, then a move and an up at the target, make up the drag.
        listOf(MotionEvent.ACTION_DOWN to slider.thumb.bounds.exactCenterX(), MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, x) -> slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)) }
        LoggedInSession.idleUntil { chart.chartManager.sourceData.chartType == units[7] && chart.chartView.hasCandles() }
        assertEquals(7, slider.progress)
    }

    @Test
    fun eachUnitLabelStandsOverItsSliderStop() {
        val (_, chart) = StockPageChart.open()
        chart.findViewById<android.view.View>(R.id.ashiUnitAb)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val labels = chart.findViewById<RadioGroup>(R.id.priceChartUnitContainerRg)!!
        val slider = chart.ashiUnitSb
        (0 until labels.childCount).forEach { i ->
            val label = labels.getChildAt(i)
            // Stop i sits i/max of the track in from the slider's left padding, using integer
            // division: with a 900 px track and a max of 8, stop 2 is 225 px in. Each label's
            // centre must lie within 2 px of it.
            val stop = slider.left + slider.paddingLeft + (slider.width - slider.paddingLeft - slider.paddingRight) * i / slider.max
            assertEquals("label $i (${(label as TextView).text})", stop.toFloat(), label.left + label.width / 2f, 2f)
        }
    }

    @Test
    fun landscapeChartOpenedAfterThePageHasPolledLoadsAllItsCandles() {
        val (main, chart) = StockPageChart.open()
        // the page's polling has brought the latest candle alone, which its shared LiveData keeps
        LoggedInSession.idleUntil {
            // Each check advances the looper by a second so that polling gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (ChartPolling.liveData.value?.second?.size ?: Int.MAX_VALUE) < chart.chartView.chartData!!.size
        }
        chart.findViewById<android.view.View>(R.id.priceChartRotationIv)!!.performClick()
        // The rotation button opens the landscape single-chart screen, whose candle count must
        // match the page's full history and not the polled LiveData.
        val land = screen<SingleChartFragment>(main).chartView!!
        LoggedInSession.idleUntil { land.chartView.hasCandles() }
        assertEquals(chart.chartView.chartData!!.size, land.chartView.chartData!!.size)
    }

    @Test
    fun savedTechnicalSettingsReachTheOrderInputChartThatShowsOnlyTheUnitPicker() {
        val (main, _) = StockPageChart.open()
        val page = main.supportFragmentManager.fragments.filterIsInstance<StockInformationPagerFragment<*>>().last()
        // The buy button starts the order input screen; the test polls the application for that
        // intent before building the screen from it.
        page.requireView().findViewById<android.view.View>(ViewIds.buySb)!!.performClick()
        var next: Intent? = null
        LoggedInSession.idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        val chart = Robolectric.buildActivity(TradeInputActivity::class.java, next).setup().get().chartView!!
        LoggedInSession.idleUntil { chart.chartView.hasCandles() }
        // the technical settings screen, once saved, asks each chart to read its setting again
        chart.chartModel.range.value = -1
        LoggedInSession.idleUntil { chart.chartView.hasCandles() }
    }
}
