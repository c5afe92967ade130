/*
 * Draws a legend as a filled background box with rows of coloured labels, placed at the plot
 * area's top-left corner shifted by the given offsets. drawLegends makes two passes over the same
 * nested lists: the first sizes the box from the widest row and the row count, and the second
 * draws each label. Groups in the outer list are flattened into consecutive rows with no extra gap
 * between groups.
 */
package com.renlazo.chart.chart.ui.indicator

import app.chart.canvas.LineStyle
import app.chart.canvas.Point2
import app.chart.canvas.Rect2
import app.util.measure
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.item.ColoredLabel
import kotlin.math.max

class LegendRenderer : IndicatorBase() {
    private var paint: LineStyle = ChartStyle.backgroundColor

    /**
     * Uses the measured height of "9" in the label font as the height of one line of text.
     */
    val textHeight: Double
        get() {
            val testMetrics = "9".measure(config.labelFont)
            return testMetrics.height
        }

    /**
     * Adds half a text height of spare room per row, e.g. text height 10 gives rows of 15.
     */
    val rowHeight: Double
        get() = textHeight * 1.5

    fun drawLegends(
        legends: List<List<List<ColoredLabel>>>,
        offsetX: Double,
        offsetY: Double
    ) {
        canvas.save()

        val legendFont = config.labelFont
        val textHeight = this.textHeight
        val rowHeight = this.rowHeight
        val spacing = config.labelMargin

        // Each row's width includes the spacing after its last label, e.g. labels 30 and 40 wide
        // with spacing 5 give 80; the box takes the widest row.
        var totalWidth = 0.0
        var rows = 0.0
        for (c in legends) {
            for (r in c) {
                var rowWidth = 0.0
                for (i in r) {
                    rowWidth += i.text.measure(legendFont).width + spacing
                }

                totalWidth = max(totalWidth, rowWidth)
                rows += 1.0
            }
        }

        // bg
        canvas.resetPath()
        // The background is filled before any text so the labels are drawn on top of it.
        canvas.setFillColor(this.paint)
        canvas.fillRect(
            Rect2(
                plotArea.left + offsetX,
                plotArea.top + offsetY,
                totalWidth,
                rows * rowHeight
            )
        )

        // Moves down by half the spare row height, e.g. (15 - 10) / 2 = 2.5 for the first row.
        var y = plotArea.top + offsetY + (rowHeight - textHeight) / 2

        for (c in legends) {
            for (r in c) {
                // Each row restarts at the background's left edge; rows do not wrap.
                var x = plotArea.left + offsetX
                for (i in r) {
                    canvas.drawTextAtPoint(i.text, Point2(x, y), legendFont, i.color)
                    // Advances by the same width plus spacing that the first pass summed, so every
                    // row fits inside the background box.
                    x += i.text.measure(legendFont).width + spacing
                }
                y += rowHeight
            }
        }

        canvas.restore()
    }
}
