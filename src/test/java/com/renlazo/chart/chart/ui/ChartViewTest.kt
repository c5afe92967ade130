/*
 * Robolectric tests of ChartView drawn into a 600×400 bitmap, with an SMA overlay, an RSI sub
 * chart and 40 generated bars. setUp builds, measures, lays out, fills and draws the view once, so
 * every test starts from a chart with a computed viewport. The tests check cross-line snapping,
 * the header labels fed through ChartViewHolder, the sub-chart readout, a one-length dash pattern
 * and number formatting under a comma-decimal locale.
 */
package com.renlazo.chart.chart.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.view.View
import app.chart.canvas.ChartCanvas
import app.chart.canvas.Point2
import app.context.AppContext
import com.renlazo.chart.chart.ui.core.ChartView
import com.renlazo.chart.chart.ui.core.ChartViewHolder
import com.renlazo.chart.chart.ui.model.ChartSource
import com.renlazo.chart.chart.ui.model.SourceType
import java.lang.ref.WeakReference
import java.util.Locale
import com.renlazo.chart.chart.ui.drawer.custom_line.other.CrossLine
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.ChartSetting
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.util.NumberFormatter
import jp.co.cyvatro.usstock.base.chart.MyCrossLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The chart view lays out candles with an overlay and an oscillator, and the cross line reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChartViewTest {

    private lateinit var view: ChartView
    /**
     * The bitmap has the same size the view is measured to, so drawing covers the whole laid-out
     * area.
     */
    private val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)

    @Before
    fun setUp() {
        // The application context is initialized before the view is created.
        AppContext.initialize(RuntimeEnvironment.getApplication())
        view = ChartView(RuntimeEnvironment.getApplication())
        view.setting = ChartSetting("ChartViewTest").apply {
            mainTechnicals = listOf(ChartItemType.SMA)
            subTechnicals = listOf(ChartItem.RSI)
        }
        // The view is measured and laid out before the data arrives, so its graph areas already
        // have sizes when the bars are placed.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 600, 400)
        view.updateChartData(ChartData().apply {
            for (i in 0 until 40) {
                // Worked value for bar 35: 35 % 7 = 0 and 35 % 3 = 2, so close = 98, open 97, high
                // 100, low 96 and volume 1035.
                val close = 100.0 + i % 7 * 2 - i % 3
                // Days repeat every 28 bars, so bar 35 is stamped day 08.
                append("202401%02d0930".format(i % 28 + 1))
                setSeriesValue(close - 1, SeriesKey.OPEN)
                setSeriesValue(close + 2, SeriesKey.HIGH)
                setSeriesValue(close - 2, SeriesKey.LOW)
                setSeriesValue(close, SeriesKey.CLOSE)
                setSeriesValue(1000.0 + i, SeriesKey.VOLUME)
            }
        }, null)
        view.draw(Canvas(bitmap))
    }

    @Test
    fun showsTheLatestBarsAndReadsTheCrossLine() {
        val data = view.chartData!!
        // With 40 bars the viewport ends at the latest bar, index 39.
        assertEquals(39, view.state.viewport.endIndex)
        // The x of a bar maps back to the same index.
        assertEquals(38, view.indexAt(view.xAt(38)!!))

        var selected: Int? = null
        var header: List<String?> = emptyList()
        ChartViewHolder(WeakReference(view), ChartSource(SourceType.STOCK, "AAPL.O"), "test", "AAPL").apply {
            setHeaderLabelListener(object : ChartViewHolder.HeaderLabelListener {
                override fun onLabels(openLabel: String, highLabel: String, lowLabel: String, closeLabel: String,
                                      headerVolumeLabel: String, extraLabel: String?) {
                    header = listOf(openLabel, highLabel, lowLabel, closeLabel, headerVolumeLabel, extraLabel)
                }
            })
        }
        // Building the holder installs this callback; the wrapper records the index and still
        // forwards it, so the header is filled too.
        val holderCallback = view.onRecordSelected!!
        view.onRecordSelected = { selected = it; holderCallback(it) }
        val main = view.layout.mainGraphArea
        // The line starts at bar 35's x, halfway down the main graph.
        val line = CrossLine(Point2(view.xAt(35)!!, main.top + main.height / 2))
        view.setCrossLine(line)
        view.draw(Canvas(bitmap))

        // The line snaps to the close of the bar under it and reports that bar.
        assertEquals(35, line.time)
        assertEquals(data[SeriesKey.CLOSE][35], line.price)
        assertEquals(35, selected)
        // The header shows the open, high, low, close and volume of that bar.
        val close = data[SeriesKey.CLOSE][35]!!
        // For bar 35 this gives "97", "100", "96" and "98", with no decimals, and the volume 1035
        // with grouping.
        assertEquals(listOf("%.0f".format(close - 1), "%.0f".format(close + 2), "%.0f".format(close - 2), "%.0f".format(close),
            "1,035", data.valueAt(35)), header)

        // Below the main graph it reads the sub chart: the value at that height and each series.
        val sub = view.layout.subAreas[0]
        // A point halfway down the first sub area is read against the sub chart, not the main one.
        val (value, labels) = line.findDetailAt(Point2(view.xAt(35)!!, sub.top + sub.height / 2))
        val rsi = view.allDrawers.last().range
        // The last drawer is the RSI, so the value at mid height is its range's center with two
        // decimals.
        assertEquals(String.format("%.2f", rsi.center), value)
        // Each label is the series label joined to the raw RSI2 value by a colon.
        assertEquals(listOf("${view.allDrawers.last().seriesLabels.values.first()}:${data[SeriesKey.RSI2][35]}"), labels)
        assertTrue(data[SeriesKey.SMA1][35] != null)
    }

    @Test
    fun appCrossLineKeepsTheBarUnderIt() {
        val main = view.layout.mainGraphArea
        // Same setup as above, but with the app's cross line at bar 30.
        val line = MyCrossLine(Point2(view.xAt(30)!!, main.top + main.height / 2))
        view.setCrossLine(line)
        view.draw(Canvas(bitmap))
        // The bar index is kept within the visible bars, not moved to the last one.
        assertEquals(30, line.time)
        assertEquals(view.chartData!![SeriesKey.CLOSE][30], line.price)
    }

    @Test
    fun aDashOfOneLengthStrokesWithEqualGaps() {
        var effect: PathEffect? = null
        // The canvas only records the paint's path effect when the path is stroked.
        ChartCanvas(object : Canvas(bitmap) {
            override fun drawPath(path: Path, paint: Paint) { effect = paint.pathEffect }
        }).apply {
            // A pattern with a single length still has to be turned into a dash effect.
            setDashPattern(0, listOf(3.0))
            moveTo(Point2(0.0, 10.0))
            lineTo(Point2(100.0, 10.0))
            strokePath()
        }
        assertTrue(effect is DashPathEffect)
    }

    @Test
    fun decimalsKeepTheirPointOnACommaDecimalDevice() {
        // The default locale is restored in finally, so a failed assertion does not leave later
        // tests running in German.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            // Germany uses a comma decimal separator, yet the expected text keeps a point and
            // comma grouping.
            assertEquals("1,234,567.89", NumberFormatter.format(1234567.891, 2))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
