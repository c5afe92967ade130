/*
 * Opens a stock's chart, switches on turning points and volume by price in the technical popup,
 * and checks both renderers against figures recomputed from the chart's own candles. Each renderer
 * is drawn a second time onto a Recorder, a canvas that keeps the texts drawn with their x and
 * copies of the paths drawn, so the test reads labels and bar geometry instead of pixels.
 */
package jp.co.cyvatro.usstock.view.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import app.chart.canvas.ChartCanvas
import app.util.measure
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.indicator.TurningPointRenderer
import com.renlazo.chart.chart.ui.indicator.VolumeProfileRenderer
import com.renlazo.chart.chart.ui.model.SeriesKey
import jp.co.cyvatro.fstock.R
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPath

/** Turning points and volume by price, switched on in the chart's technical popup, drawn from the candles. */
@RunWith(RobolectricTestRunner::class)
class TurningPointVolumeTest {

    /** A canvas that keeps the texts and paths drawn on it. */
    private class Recorder : Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)) {
        val texts = mutableListOf<Pair<String, Float>>()
        val paths = mutableListOf<Path>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text to x }
        /**
         * A copy records the path as it was at draw time.
         */
        override fun drawPath(path: Path, paint: Paint) { paths += Path(path) }
    }

    @Test
    fun turningPointsAndVolumeByPriceAreDrawnFromTheCandles() {
        val (_, chart) = StockPageChart.open()
        chart.technicalAb.performClick()
        chart.technicalPop.contentView.findViewById<View>(R.id.turnPointSb)!!.performClick()
        chart.technicalPop.contentView.findViewById<View>(R.id.volumeSb)!!.performClick()
        val view = chart.chartView
        assertTrue(view.setting.isTurningPointEnabled && view.setting.isVolumePerPriceEnabled)
        StockPageChart.drawn(view)

        val data = view.chartData!!
        val (high, low) = listOf(SeriesKey.HIGH, SeriesKey.LOW).map { key -> (0 until data.size).map { data[key][it]!! } }
        val span = ChartStyle.turningPointPeriod
        // each label marks a bar whose high (low) is the highest (lowest) of the span bars either side, tops and bottoms in turn
        val marks = Recorder().also { view.allDrawers.filterIsInstance<TurningPointRenderer>().single().render(ChartCanvas(it), view.layout.mainGraphArea) }
        val tops = marks.texts.map { (text, x) ->
            val bar = (0 until data.size).minBy { abs(view.xAt(it)!! - x - text.measure(view.config.labelFont).width / 2) }
            // The window is clipped to the data, so with a span of 5 the bar at index 2 looks at
            // bars 0 to 7.
            val window = (bar - span..bar + span).filter { it in high.indices }
            val price = text.replace(",", "").toDouble()
            when (price) {
                high[bar] -> assertEquals(high[bar], window.maxOf { high[it] }, 0.0)
                low[bar] -> assertEquals(low[bar], window.minOf { low[it] }, 0.0)
                else -> throw AssertionError("$text is neither the high nor the low of its bar")
            }
            price == high[bar]
        }
        assertTrue(tops.size >= 2)
        assertTrue(tops.zipWithNext().all { (a, b) -> a != b })

        // one bar per price band of the closes, as long as the band's volume, the largest 98% of the width
        val closes = (0 until data.size).map { data[SeriesKey.CLOSE][it]!! }
        val bins = ChartStyle.volumeProfileBinCount
        // Bins have equal width from the lowest to the highest close: closes from 100 to 130 with
        // 10 bins give a step of 3.
        val step = (closes.max() - closes.min()) / bins
        val volumes = DoubleArray(bins)
        // The highest close computes to index bins, 30 / 3 = 10 in that example, so it is clamped
        // into the last bin.
        closes.forEachIndexed { i, c -> volumes[minOf(bins - 1, ((c - closes.min()) / step).toInt())] += data[SeriesKey.VOLUME][i]!! }
        val bars = Recorder().also { view.allDrawers.filterIsInstance<VolumeProfileRenderer>().single().render(ChartCanvas(it), view.layout.mainGraphArea) }
        val points = Shadow.extract<ShadowPath>(bars.paths.single()).points
        val area = view.layout.mainGraphArea
        // Each bar starts with a move-to at the area's left edge, and the next point's x minus
        // area.left is the bar's length.
        val lengths = points.indices.filter { points[it].type == ShadowPath.Point.Type.MOVE_TO }.map { points[it + 1].x - area.left }
        assertEquals(bins, lengths.size)
        // Lengths scale to the largest band, which spans 98% of the width: a band with half that
        // volume gives 49%.
        volumes.forEachIndexed { b, v -> assertEquals(v / volumes.max() * area.width * 0.98, lengths[b], 0.01) }
    }
}
