package jp.co.cyvatro.usstock.view.view

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import app.context.AppContext
import com.renlazo.chart.chart.ui.core.ChartView
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.ChartSetting
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.chart.ui.model.item.ChartItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The divider above a sub chart can't be dragged into the edges of the graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubChartDividerTest {

    private val view by lazy {
        AppContext.initialize(RuntimeEnvironment.getApplication())
        ChartView(RuntimeEnvironment.getApplication()).apply {
            setting = ChartSetting("SubChartDividerTest").apply { subTechnicals = listOf(ChartItem.VOLUME) }
            measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 600, 400)
            updateChartData(ChartData().apply {
                for (i in 0 until 30) {
                    append("202401%02d0930".format(i % 28 + 1))
                    listOf(SeriesKey.OPEN, SeriesKey.HIGH, SeriesKey.LOW, SeriesKey.CLOSE).forEach { setSeriesValue(100.0 + i, it) }
                    setSeriesValue(1000.0, SeriesKey.VOLUME)
                }
            }, null)
        }
    }

    /** Drags the divider [by] px down once the chart is drawn; the main graph's height the drag is measured against. */
    private fun dragDivider(by: Double): Double {
        view.draw(Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)))
        val scale = view.metrics.scale.value
        val y = (view.layout.subAreas[0].top - view.config.getSubChartOffset() / 2).toFloat()
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + by.toFloat(), MotionEvent.ACTION_UP to y + by.toFloat())
            .forEach { (action, at) -> view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, at, 0)) }
        return scale
    }

    @Test
    fun dividerStopsAMarginShortOfTheTopAndTheBottom() {
        val margin = view.config.getRateMargin()
        // far up: the price graph keeps 1% of its height and the margin
        var scale = dragDivider(-1000.0)
        assertEquals((scale - (0.01 * scale + margin)) / scale, view.config.subChartHeightRates[0], 1e-9)
        // far down: the sub chart keeps as much and the divider's own thickness
        scale = dragDivider(1000.0)
        assertEquals((0.01 * scale + margin + view.config.getSubChartOffset()) / scale, view.config.subChartHeightRates[0], 1e-9)
    }
}
