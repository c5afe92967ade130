package jp.co.cyvatro.usstock.view.view

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.renlazo.chart.chart.ui.core.ChartScrollFrame
import com.renlazo.chart.chart.ui.core.ChartView
import com.renlazo.chart.chart.ui.model.DrawingType
import java.time.Duration
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.chart.util.getDrawingMode
import jp.co.cyvatro.usstock.view.view.StockPageChart.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Lines drawn by hand on a stock's chart, the magnified view while drawing, and the sub chart divider dragged. */
@RunWith(RobolectricTestRunner::class)
class ChartDrawingTest {

    private fun ChartView.touch(action: Int, x: Double, y: Double) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, x.toFloat(), y.toFloat(), 0))
    }

    /** The chart with its custom line panel open and the trend line (the first line-type button) chosen. */
    private fun drawing(): StockChartView {
        val (_, chart) = StockPageChart.open()
        chart.priceChartCustomLineAb.performClick()
        (chart.findViewById<android.widget.RadioGroup>(jp.co.cyvatro.fstock.R.id.rgChartDrawing)!!.getChildAt(0)).performClick()
        assertEquals(DrawingType.TREND_LINE, chart.chartView.getDrawingMode())
        StockPageChart.drawn(chart.chartView)
        return chart
    }

    @Test
    fun drawnLineIsKeptAndDraggedDividerResizesTheSubChart() {
        val chart = drawing()
        val view = chart.chartView
        assertTrue(view.customLineEnable)
        val area = view.layout.mainGraphArea
        val (from, to) = listOf(12, 3).map { view.state.viewport.endIndex - it }
        view.touch(MotionEvent.ACTION_DOWN, view.xAt(from)!!, area.top + area.height / 3)
        view.touch(MotionEvent.ACTION_MOVE, view.xAt(to)!!, area.top + area.height * 2 / 3)
        view.touch(MotionEvent.ACTION_UP, view.xAt(to)!!, area.top + area.height * 2 / 3)
        StockPageChart.drawn(view)
        // the line keeps the bar and price of both ends, and goes with the chart's state to the landscape chart
        val line = view.customLineHandler.lines().single()
        assertEquals(listOf("TREND_LINE", "$from", "$to"), listOf(line["type"], line["index1"], line["index2"]))
        assertEquals(view.coordinate.priceAt(area.top + area.height / 3)!!, line["price1"]!!.toDouble(), 1e-3)
        assertEquals(listOf(line), chart.chartManager.buildChartState().customLines)

        // the divider above the volume chart, dragged 10 px up
        val frame = views(chart).filterIsInstance<ChartScrollFrame>().first()
        val frameHeight = frame.layoutParams.height
        val rate = view.config.subChartHeightRates[0]
        val scale = view.metrics.scale.value
        val sub = view.layout.subAreas[0]
        val divider = sub.top - view.config.getSubChartOffset() / 2
        view.touch(MotionEvent.ACTION_DOWN, 10.0, divider)
        view.touch(MotionEvent.ACTION_MOVE, 10.0, divider - 10)
        view.touch(MotionEvent.ACTION_UP, 10.0, divider - 10)
        assertEquals(rate + 10 / scale, view.config.subChartHeightRates[0], 1e-9)
        assertTrue(view.layout.subAreas[0].height > sub.height)
        // the chart's frame grows by what the sub chart gained, so the price graph keeps its height
        assertEquals(frameHeight + 10.0, frame.layoutParams.height.toDouble(), 1.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        StockPageChart.drawn(view)
        assertEquals(scale, view.metrics.scale.value, 1.0)
        assertEquals(1, view.customLineHandler.lines().size)
    }

    @Test
    fun deleteRemovesTheTappedLineAndDeleteAllOnlyAfterOk() {
        val chart = drawing()
        val view = chart.chartView
        val area = view.layout.mainGraphArea
        val (from, to) = listOf(12, 3).map { view.xAt(view.state.viewport.endIndex - it)!! }
        val (high, low) = listOf(area.top + area.height / 4, area.top + area.height * 3 / 4)
        for (y in listOf(high, low)) {
            view.touch(MotionEvent.ACTION_DOWN, from, y)
            view.touch(MotionEvent.ACTION_MOVE, to, y)
            view.touch(MotionEvent.ACTION_UP, to, y)
        }
        // another line type keeps the lines drawn
        chart.findViewById<android.widget.RadioGroup>(R.id.rgChartDrawing)!!.getChildAt(1).performClick()
        assertEquals(2, view.customLineHandler.lines().size)
        // delete removes only the line tapped
        chart.findViewById<View>(R.id.chartDeleteLineBtn)!!.performClick()
        view.touch(MotionEvent.ACTION_DOWN, (from + to) / 2, low)
        view.touch(MotionEvent.ACTION_UP, (from + to) / 2, low)
        assertEquals(view.coordinate.priceAt(high)!!, view.customLineHandler.lines().single()["price1"]!!.toDouble(), 1e-3)
        // delete-all asks first: Cancel keeps the line, OK removes it
        for ((button, left) in listOf(DialogInterface.BUTTON_NEGATIVE to 1, DialogInterface.BUTTON_POSITIVE to 0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            chart.findViewById<View>(R.id.chartDeleteLineAllBtn)!!.performClick()
            assertEquals(1, view.customLineHandler.lines().size)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(left, view.customLineHandler.lines().size)
        }
    }

    @Test
    fun drawingShowsTheChartUnderTheFingerMagnified() {
        val chart = drawing()
        val view = chart.chartView
        val frame = views(chart).filterIsInstance<ChartScrollFrame>().first()
        val area = view.layout.mainGraphArea
        val x = view.xAt(view.state.viewport.endIndex - 2)!!
        view.touch(MotionEvent.ACTION_DOWN, x, area.top + area.height / 2)
        // a square a quarter of the price graph high, twice its size, at the top left away from the finger
        assertEquals(View.VISIBLE, frame.zoomInImageView.visibility)
        val side = (area.height / 4).toInt() * 2
        assertEquals(side, frame.zoomInImageView.layoutParams.width)
        assertEquals(0, (frame.zoomInImageView.layoutParams as android.view.ViewGroup.MarginLayoutParams).leftMargin)
        view.touch(MotionEvent.ACTION_UP, x, area.top + area.height / 2)
        assertEquals(View.GONE, frame.zoomInImageView.visibility)
    }
}
