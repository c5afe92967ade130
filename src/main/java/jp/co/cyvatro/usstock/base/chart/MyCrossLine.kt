/*
 * Customizes a chart cross-line so that it draws no labels. It snaps a touch to the nearest data
 * point, clamps the price and keeps the bar index on screen. It then draws an item at the price
 * and records the selected bar. findDetailAt stores price and time, which drawLine later reads,
 * and nothing is drawn unless both are non-null. Prices and series values are formatted with
 * NumberFormatter, and times are formatted with ChartDateFormat using the chart's ashiType.
 */
package jp.co.cyvatro.usstock.base.chart

import app.chart.canvas.ChartCanvas
import app.chart.canvas.Point2
import com.renlazo.chart.chart.ui.core.ChartTheme
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.ChartDateFormat
import com.renlazo.chart.chart.ui.drawer.custom_line.other.CrossLine
import com.renlazo.chart.chart.ui.model.item.DrawItem
import com.renlazo.chart.util.NumberFormatter

class MyCrossLine : CrossLine {

    constructor(anchor: Point2?) : super(anchor) {

    }

    constructor(time: Int?, price: Double?) : super(time, price)

    override fun drawLabels(context: ChartCanvas) {
        // ラベルは描画しない
    }

    private fun scaleIfEnabled(price: Double) {
        val drawer = chart.renderer.fullAreaDrawer
        // Falls back to 0 when chart.data is null or reading its index throws.
        val decimals = try {
            chart.data?.index ?: 0
        } catch (e: Exception) {
            0
        }

        drawer.drawItem(DrawItem().apply {
            value = price
            lineWidth = options.spacingRate
            visible = true
            color = ChartTheme.crossLineColor
            filled = false
            dashed = options.dashed
        }, decimals)
    }

    override fun findDetailAt(target: Point2): Pair<String, ArrayList<String>> {
        var result = Pair("", arrayListOf<String>())

        // If no point exists at the nearest record, price and time are left unchanged and an empty
        // label pair is returned.
        val record = chart.nearestPoint(Point2(target.x, target.y))
        chart.pointAt(record)?.let {

            price = clampToRange(it.value)

            // time: the index is kept within the visible bars, first raised to the first one, then
            // lowered to the last one.
            val indexRange = chart.state.viewport.indexRange
            var index = chart.indexAt(record.x)
            // For a visible range of 10..49, index 55 becomes 49 and index 3 becomes 10.
            index = maxOf(indexRange.first, index)
            index = minOf(indexRange.last, index)
            // Moves the index left while its x is right of the area, then right while it is left
            // of it. Every index visited must have an x.
            while (chart.xAt(index)!! > area.right) {
                index--
            }
            while (chart.xAt(index)!! < area.left) {
                index++
            }

            // Price and time stored here are what drawLine uses on the next draw.
            time = index

            return buildDetailLabels()
        }

        return result
    }

    override fun drawLine(context: ChartCanvas) {
        time?.let { index ->
            price?.let { value ->
                scaleIfEnabled(value)

                // The renderer's selected index is updated on every draw, while the highlight is
                // drawn only when isSelectedIndexEnabled is false.
                chart.renderer.selectedRecordIndex = index
                index.takeIf { !options.isSelectedIndexEnabled }?.let {
                    drawSelectedIndex(it)
                }
            }
        }
    }

    override fun formatPrice(price: Double?): String {
        val decimals = chart.data?.index ?: 0
        return NumberFormatter.format(price, decimals)
    }

    private fun drawSelectedIndex(index: Int) {
        val drawer = chart.renderer.fullAreaDrawer
        drawer.highlightIndex(
            index,
            dragMode === CrossLine.CrossLineMode.move,
            this.chart.data?.values,
            true
        )
    }

    override fun formatTime(time: Int?): String {
        if (time == null) return ""

        // Looks up the data value at the bar index and formats it as a date label for the chart's
        // ashiType.
        val value = chart.data?.valueAt(time!!)
        return ChartDateFormat.formatLabel(value, chartParams.ashiType)
    }

    override fun buildSeriesLabels(drawer: IndicatorBase, index: Int): ArrayList<String> {
        // Returns one formatted string per series label entry, in iteration order, using the
        // drawer's decimals, or an empty list when the chart has no data.
        val collection = arrayListOf<String>()
        chart.data?.let {
            drawer.seriesLabels.forEach { entry ->
                val value = it.getSeries(entry.key)[index]
                collection.add(NumberFormatter.format(value, drawer.decimals))
            }
        }

        return collection
    }
}
