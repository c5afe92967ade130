/*
 * Drives a stock page's chart into its landscape, multi-chart, unit-choice and technical-setting
 * screens under Robolectric, and checks what each screen shows against the chart data it holds.
 * Most tests start from StockPageChart.open, which yields the main activity and the page's
 * StockChartView. A button click then opens the next screen, screen<T> fetches it, and
 * LoggedInSession.idleUntil runs the main looper until the backend's data has arrived. Tests that
 * reopen screens call NewProcess.start first, and the test that starts polling stops it in a
 * finally block. Private helpers read the last close, wait for it to move, turn the device and
 * assert what a chart or its label row shows.
 */
package jp.co.cyvatro.usstock.chart.ashisetting

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import java.time.Duration
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlazo.chart.chart.ui.core.ChartScrollFrame
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.ChartView
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.chart.ui.model.item.ChartTechnicalParam
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.entity.technical.overlay.BollingerBandIndicator
import jp.co.cyvatro.usstock.base.chart.entity.technical.overlay.EmaIndicator
import jp.co.cyvatro.usstock.base.chart.util.CandleIntervalRegistry
import jp.co.cyvatro.usstock.chart.ashisetting.view.TechnicalSettingFragment
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.first
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchFragment
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view.StockSearchResultFragment
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.view.AutoSizeTextView
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.polling.PollingTask
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.shell.NewProcess
import jp.co.cyvatro.usstock.view.view.StockChartView
import jp.co.cyvatro.usstock.view.view.StockPageChart
import jp.co.cyvatro.usstock.view.view.StockPageChart.hasCandles
import jp.co.cyvatro.usstock.view.view.StockPageChart.screen
import jp.co.cyvatro.usstock.view.view.StockPageChart.tap
import jp.co.cyvatro.usstock.view.view.StockPageChart.daysBetweenLastTwo
import jp.co.cyvatro.usstock.view.view.StockPageChart.drawn
import jp.co.cyvatro.usstock.view.view.StockPageChart.pickUnit
import jp.co.cyvatro.usstock.view.view.StockPageChart.views
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl

/** The full-screen chart, the multi chart and the technical settings, opened from a stock's page chart. */
@RunWith(RobolectricTestRunner::class)
class ChartScreensTest {

    /**
     * Switches the landscape chart to the interval the registry lists eighth, held here as week,
     * and checks that the reload landed on it.
     */
    @Test
    fun landscapeChartShowsCandlesAndReloadsForAnotherUnit() {
        val (main, chart) = StockPageChart.open()
        chart.findViewById<View>(R.id.priceChartRotationIv)!!.performClick()
        val land = screen<SingleChartFragment>(main).chartView!!
        // Waits for the first candles, so the data captured next is the loaded set and not an
        // empty start.
        LoggedInSession.idleUntil { land.chartView.hasCandles() }
        // The current data object, kept so the wait after the unit change can tell a reload from
        // the old candles.
        val shown = land.chartView.chartData

        val week = CandleIntervalRegistry.getAllIntervals()[7]
        pickUnit(land.findViewById<RadioGroup>(R.id.priceChartUnitContainerRg)!!, week)
        // Identity (!==) rather than equality: the reload must hand the chart a new data object,
        // and a wait on candles alone would pass at once on the old set.
        LoggedInSession.idleUntil { land.chartView.hasCandles() && land.chartView.chartData !== shown }
        // sourceData.chartType is the unit the chart manager now holds, so it shows that the pick
        // reached the manager and not only the radio group.
        assertEquals(week, land.chartManager.sourceData.chartType)
        // the candles now come a week apart
        assertEquals(7, daysBetweenLastTwo(land.chartView.chartData!!))
    }

    /**
     * Opens the landscape chart twice. The second one must still follow live prices, and closing
     * it must leave the page chart updating until it matches.
     */
    @Test
    fun landscapeChartOpenedAgainFollowsThePricesAndThePageChartPollsAfterwards() {
        NewProcess.start() // the screens that earlier tests left open are not this run's foreground
        val (main, chart) = StockPageChart.open()
        val rotate = chart.findViewById<View>(R.id.priceChartRotationIv)!!
        rotate.performClick()
        val first = screen<SingleChartFragment>(main)
        LoggedInSession.idleUntil { first.chartView!!.chartView.hasCandles() }
        // Closing is given a second of main-looper time, so the first screen is gone before the
        // rotate button is pressed again.
        first.finishFragment()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rotate.performClick()
        val second = screen<SingleChartFragment>(main)
        val land = second.chartView!!.chartView
        // the second landscape chart's last candle follows the backend's prices
        awaitLastCandleMoves(land)
        // once it closes, the page's chart polls on and catches up with it
        second.finishFragment()
        // Passes only once the page chart's last close equals the moved one of the landscape
        // chart, which the page can reach only by fetching again after the close.
        LoggedInSession.idleUntil { lastClose(chart.chartView) == lastClose(land) }
    }

    @Test
    fun labelRowFollowsTheLastCandleInTheLandscapeChartAndOnThePage() {
        NewProcess.start() // the screens that earlier tests left open are not this run's foreground
        val (main, chart) = StockPageChart.open()
        chart.findViewById<View>(R.id.priceChartRotationIv)!!.performClick()
        val landscape = screen<SingleChartFragment>(main)
        val land = landscape.chartView!!
        LoggedInSession.idleUntil { land.chartView.hasCandles() }
        // with nothing selected the row reads the moved last candle
        awaitLastCandleMoves(land.chartView)
        assertRowReadsTheLastCandle(land)
        // the page's chart catches up once the landscape chart closes, and its row with it
        landscape.finishFragment()
        // The page chart's row is checked only after the chart has caught up, so both rows are
        // read against the same last candle.
        LoggedInSession.idleUntil { lastClose(chart.chartView) == lastClose(land.chartView) }
        assertRowReadsTheLastCandle(chart)
    }

    @Test
    fun latestBarIsInViewInTheFirstLandscapeChartAndOnThePageAfterTheLandscapeAndTheMultiChart() {
        NewProcess.start() // the screens that earlier tests left open are not this run's foreground
        val (main, chart) = StockPageChart.open()
        chart.findViewById<View>(R.id.priceChartRotationIv)!!.performClick()
        val landscape = screen<SingleChartFragment>(main)
        // The turn to landscape comes before the candles load, so the viewport is checked as it
        // stands after the resize.
        turn(main, "+land")
        LoggedInSession.idleUntil { landscape.chartView!!.chartView.hasCandles() }
        assertLatestBarInView("landscape", landscape.chartView!!.chartView)
        landscape.finishFragment()
        // Back in portrait, the page chart's viewport is checked straight after the landscape
        // screen closes.
        turn(main, "+port")
        assertLatestBarInView("page after the landscape", chart.chartView)
        chart.findViewById<View>(R.id.priceChartDividedIv)!!.performClick()
        val multi = screen<MultiChartFragment>(main)
        // The multi chart is turned to landscape and closed while still landscape, and after the
        // turn back the page must again end at its last bar.
        turn(main, "+land")
        multi.finishFragment()
        turn(main, "+port")
        assertLatestBarInView("page after the multi chart", chart.chartView)
    }

    /**
     * Runs with the landscape qualifier from the start, so the drop-down is laid out in landscape.
     * The tap goes through the window by coordinates, so a view covering the item would take it
     * instead.
     */
    @Test
    @Config(qualifiers = "land")
    fun everyUnitOfTheOpenLandscapeUnitDropDownCanBeTapped() {
        val (main, chart) = StockPageChart.open()
        chart.findViewById<View>(R.id.priceChartRotationIv)!!.performClick()
        val land = screen<SingleChartFragment>(main).chartView!!
        land.findViewById<View>(R.id.ashiUnitAb)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // a finger on the monthly unit, the drop-down's last
        val month = CandleIntervalRegistry.getAllIntervals().last()
        // The monthly item is found by its label text among the radio group's descendants.
        val item = views(land.findViewById<RadioGroup>(R.id.priceChartUnitContainerRg)!!).filterIsInstance<TextView>().first { it.text == ChartConstants.getUnitLabel(month) }
        // The centre of the item in window coordinates: an item at (600, 40) sized 120×48 is
        // touched at (660, 64). DOWN then UP, both at event time 0, make a plain tap.
        val at = IntArray(2).also { item.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + item.width / 2f, at[1] + item.height / 2f, 0))
        // Passes only when the tap reached the item, which the chart shows by holding the month as
        // its unit.
        LoggedInSession.idleUntil { land.chartManager.sourceData.chartType == month }
    }

    /**
     * Reaches a stock through the search screen rather than StockPageChart.open, and checks that
     * the landscape and multi chart take the whole content area.
     */
    @Test
    fun landscapeAndMultiChartOfAStockFromTheSearchResultsFillTheWindow() {
        PollingTask.stopAll() // what an earlier session left polling stops, as StockPageChart.open does
        val main = MainScreens.open(4)
        MainScreens.search(main, "ACME")
        // Submits the search as the keyboard's search action would.
        main.page<StockSearchFragment>().requireView().first<EditText>()!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = screen<StockSearchResultFragment>(main).requireView()
        MainScreens.rows(results)
        results.first<RecyclerView>()!!.tap(1) // the first result, under the list's header
        val page = screen<StockInformationPagerFragment<*>>(main).requireView()
        // The page counts as loaded once any StockChartView under it has candles.
        LoggedInSession.idleUntil { views(page).any { it is StockChartView && it.chartView.hasCandles() } }
        val chart = views(page).filterIsInstance<StockChartView>().first()
        // android.R.id.content is the window's content frame, whose height both chart screens must
        // match.
        val window = main.findViewById<View>(android.R.id.content)!!

        // not only the search result page's part under its search bar and above the tab bar
        chart.findViewById<View>(R.id.priceChartRotationIv)!!.performClick()
        val land = screen<SingleChartFragment>(main)
        // Equal heights show that the landscape screen covers the whole content frame, not only
        // the result page's own area.
        assertEquals(window.height, land.requireView().height)
        land.finishFragment()
        chart.findViewById<View>(R.id.priceChartDividedIv)!!.performClick()
        assertEquals(window.height, screen<MultiChartFragment>(main).requireView().height)
    }

    @Test
    fun multiChartShowsTheStockInFourUnits() {
        val (main, chart) = StockPageChart.open()
        chart.findViewById<View>(R.id.priceChartDividedIv)!!.performClick()
        val multi = screen<MultiChartFragment>(main)
        // The four ChartViews are taken once and reused, so the same views must hold candles again
        // after the unit change below.
        val charts = views(multi.requireView()).filterIsInstance<ChartScrollFrame>().map { it.chartView }
        LoggedInSession.idleUntil { charts.all { it.hasCandles() } }
        // The units stored for divided setting 0, in their configured order.
        val units = multi.viewModel.getDividedSetting(0).setting!!.chartPairList.map { it.chartType }
        // csds.values are sorted by each unit's place in the stored list, so the comparison does
        // not depend on the map's own order.
        assertEquals(units, multi.csds.values.sortedBy { units.indexOf(it.chartType) }.map { it.chartType })
        // Four distinct units, one for each chart.
        assertEquals(4, units.toSet().size)
        assertEquals(units.map { ChartConstants.getUnitLabel(it) },
            listOf(R.id.tvOptionOne, R.id.tvOptionTwo, R.id.tvOptionThree, R.id.tvOptionFour).map { multi.requireView().findViewById<TextView>(it)!!.text.toString() })

        // the user swaps the first unit for the month in the unit choice, and the four charts load again
        multi.requireView().findViewById<View>(R.id.settingIv)!!.performClick()
        val choice = screen<ChartAshiSettingFragment>(main)
        val month = CandleIntervalRegistry.getAllIntervals().last()
        // Each unit's entry in the choice screen is the first view whose tag is that unit.
        val item = { unit: Any -> views(choice.requireView()).first { it.tag == unit } }
        // The first click clears the first unit and the second adds the month; chosen mirrors this
        // by dropping the first unit and appending the month.
        item(units[0]).performClick()
        item(month).performClick()
        choice.requireView().findViewById<View>(R.id.saveBtn)!!.performClick()
        val chosen = units.drop(1) + month
        // Compared as sets, since the multi chart may place the new unit in any of the four slots.
        // The wait also requires all four charts to have candles again.
        LoggedInSession.idleUntil { multi.csds.values.map { it.chartType }.toSet() == chosen.toSet() && charts.all { it.hasCandles() } }
        // The labels must follow chosen's order: the three kept units move up and the month takes
        // the last label.
        assertEquals(chosen.map { ChartConstants.getUnitLabel(it) },
            listOf(R.id.tvOptionOne, R.id.tvOptionTwo, R.id.tvOptionThree, R.id.tvOptionFour).map { multi.requireView().findViewById<TextView>(it)!!.text.toString() })

        // as the app does once logged in: the price host is polled, and the header shows the stock's price
        LoginService.instance.startForegroundPolling()
        // The finally block stops polling even when the wait fails, so no poller outlives this
        // test.
        try {
            // The header price counts as shown once its text holds any digit.
            LoggedInSession.idleUntil { multi.requireView().findViewById<TextView>(ViewIds.price)!!.text.any(Char::isDigit) }
        } finally {
            PollingTask.stopAll()
        }
    }

    /**
     * Tapping one of the four charts must switch the page chart to that chart's unit.
     */
    @Test
    fun tappingOneOfTheFourChartsShowsItsUnitOnThePage() {
        val (main, chart) = StockPageChart.open()
        chart.findViewById<View>(R.id.priceChartDividedIv)!!.performClick()
        val multi = screen<MultiChartFragment>(main)
        val charts = views(multi.requireView()).filterIsInstance<ChartScrollFrame>().map { it.chartView }
        LoggedInSession.idleUntil { charts.all { it.hasCandles() } }
        val units = multi.viewModel.getDividedSetting(0).setting!!.chartPairList.map { it.chartType }
        // The last of the four units that differs from the page's current one, so the tap must
        // change the page chart's unit. For example, units [a, b, c, d] with the page on d pick
        // index 2, which is c.
        val tapped = units.indexOfLast { it != chart.chartManager.sourceData.chartType }
        // The test relies on containerIds sharing the unit list's indices, so the container at
        // tapped holds that unit's chart.
        multi.requireView().findViewById<View>(multi.viewModel.containerIds[tapped])!!.performClick()
        LoggedInSession.idleUntil { chart.chartManager.sourceData.chartType == units[tapped] && chart.chartView.hasCandles() }
        // Exactly one radio button of the page's unit row may be checked, and its text must be the
        // tapped unit's label.
        assertEquals(ChartConstants.getUnitLabel(units[tapped]),
            views(chart.findViewById<RadioGroup>(R.id.priceChartUnitContainerRg)!!).filterIsInstance<android.widget.CompoundButton>().single { it.isChecked }.text)
    }

    @Test
    fun technicalSettingIsKeptAndReadBackWhenTheChartOpensAgain() {
        val (main, chart) = StockPageChart.open()
        // Opens the technical pop-up, selects the Bollinger band, then goes through its settings
        // icon and row 3 of the settings list to the setting pages.
        chart.technicalAb.performClick()
        chart.technicalPop.contentView.findViewById<RecyclerView>(R.id.mainTechnicalsRv)!!.tap(4) // Bollinger band
        chart.technicalPop.contentView.findViewById<View>(R.id.settingIv)!!.performClick()
        screen<TechnicalSettingFragment>(main).requireView().findViewById<RecyclerView>(R.id.mainTechnicalsRv)!!.tap(3)
        val settings = screen<ChartSettingFragment<*>>(main)

        // The page chart's interval kind. The default span comes from a ChartTechnicalParam built
        // for it, and the setting page is picked by it.
        val period = chart.chartManager.sourceData.chartType.ashiType
        val span = ChartTechnicalParam(period).bbSpan
        // Two classes share the name TechnicalSettingFragment, so the one whose getItems maps page
        // positions to interval kinds is written out in full. The page picked is the one for this
        // chart's kind.
        val page = StockPageChart.fragments(settings.childFragmentManager).filterIsInstance<BollingerBandIndicator>()
            .first { jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment.getItems()[it.position] == period }
        // btPlus raises the span by one, so the saved span is the default plus one.
        page.requireView().findViewById<View>(R.id.btPlus)!!.performClick()
        settings.requireView().findViewById<View>(R.id.saveBtn)!!.performClick()
        // The wait ends when the chart's parameters carry the new span. assertBollingerSpan then
        // checks that the drawn middle line uses it.
        LoggedInSession.idleUntil { chart.chartView.paramSet.bbSpan == span + 1 }
        assertBollingerSpan(chart, span + 1)

        // the stored setting is read back by a chart opened afresh
        val (_, again) = StockPageChart.open()
        assertEquals(span + 1, again.chartView.paramSet.bbSpan)
        assertBollingerSpan(again, span + 1)
    }

    @Test
    fun emaSettingRowsNameEachSpanAsTheChartLegendDoes() {
        // the second line is the mid-term average and the third the long-term one, as in the legend
        assertEquals(listOf("ema1Span" to ChartStyle.shortTermLabelC, "ema2Span" to ChartStyle.midTermLabelC, "ema3Span" to ChartStyle.longTermLabelC),
            EmaIndicator().observeLoginRetry().map { it.intKey to it.title })
    }

    /**
     * The close of the last candle, compared elsewhere with == as a boxed, possibly null number.
     */
    private fun lastClose(view: ChartView) = view.chartData!!.let { it[SeriesKey.CLOSE][it.size - 1] }

    /** Waits until the backend's prices, which move each minute, have moved [land]'s last candle. */
    private fun awaitLastCandleMoves(land: ChartView) {
        val shown = lastClose(land)
        // Real time caps the wait at 90 seconds, longer than the minute the prices take to move.
        // Each pass runs 100 ms of main-looper time, then sleeps 50 ms so responses from other
        // threads can arrive.
        val end = System.currentTimeMillis() + 90_000
        while (lastClose(land) == shown) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // check throws IllegalStateException with this message once the deadline passes.
            check(System.currentTimeMillis() < end) { "the landscape chart's last candle never moved" }
            Thread.sleep(50)
        }
    }

    /** The phone turns as a screen asks: the display takes [qualifiers] and [main]'s window its new size. */
    private fun turn(main: MainActivity, qualifiers: String) {
        // The new qualifiers change the resource configuration, callDispatchResized makes the
        // activity's window take the new size, and a second of looper time lets the relayout
        // finish.
        RuntimeEnvironment.setQualifiers(qualifiers)
        Shadow.extract<ShadowViewRootImpl>(main.window.decorView.parent).callDispatchResized()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** [chart], drawn as the screen does, shows its latest bar. */
    private fun assertLatestBarInView(name: String, chart: ChartView) {
        drawn(chart)
        // endIndex is the index of the last bar the viewport shows; with 120 candles it must be
        // 119.
        assertEquals("$name: last bar in view", chart.chartData!!.size - 1, chart.state.viewport.endIndex)
    }

    /** The H/L/O/C/V row on [chart]'s screen reads the close and volume of its last candle. */
    private fun assertRowReadsTheLastCandle(chart: StockChartView) {
        // A short idle lets the row pick up the latest candle before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The row is the only AutoSizeTextView under the chart view.
        val row = views(chart).filterIsInstance<AutoSizeTextView>().single().text.toString()
        val data = chart.chartView.chartData!!
        for ((label, key) in listOf("C:" to SeriesKey.CLOSE, "V:" to SeriesKey.VOLUME)) {
            // Takes the figure after each label: the row "C:1,234.5 V:12,000" gives 1234.5 for C:
            // and 12000 for V:. A missing label yields NaN, which no candle value equals.
            val read = Regex("$label([\\d.,]+)").find(row)?.groupValues?.get(1)?.replace(",", "")?.toDouble()
            assertEquals("row \"$row\"", data[key][data.size - 1]!!, read ?: Double.NaN, 1e-6)
        }
    }

    /**
     * The Bollinger band's middle line at the last candle must equal the plain mean of the last
     * span closes; with 100 candles and a span of 21, that is closes 79 to 99.
     */
    private fun assertBollingerSpan(chart: StockChartView, span: Int) {
        val data = chart.chartView.chartData!!
        val last = data.size - 1
        val mean = (last - span + 1..last).map { data[SeriesKey.CLOSE][it]!! }.average()
        assertEquals(mean, data[SeriesKey.BOLLINGER_BAND_SMA][last]!!, 1e-6)
    }
}
