package com.renlazo.chart.chart.ui.indicator

import app.chart.canvas.LineStyle
import app.chart.canvas.Point2
import app.chart.canvas.Rect2
import app.chart.canvas.drawTextAtPoint
import app.chart.util.measure
import com.renlazo.chart.chart.ui.core.ChartDefaults
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.model.item.ColoredLabel
import kotlin.math.max

class LegendRenderer : IndicatorBase() {
    private var paint: LineStyle = ChartDefaults.backgroundColor

    val textHeight: Double
        get() {
            val testMetrics = measure("9", style.shortTermLabelC)
            return testMetrics.height
        }

    val rowHeight: Double
        get() = textHeight * 1.5

    fun drawLegends(
        legends: List<List<List<ColoredLabel>>>,
        offsetX: Double,
        offsetY: Double
    ) {
        // Every save here is matched by the restore at the end, so style changes stay inside this
        // call.
        canvas.save()

        val legendFont = style.shortTermLabelC
        val textHeight = this.textHeight
        val rowHeight = this.rowHeight
        val spacing = style.midTermColorC

        var totalWidth = 0.0
        var rows = 0.0
        // First pass sizes the background before any text is drawn. Each item's width includes a
        // trailing spacing, and all groups are flattened into one run of rows.
        for (c in legends) {
            for (r in c) {
                var rowWidth = 0.0
                for (i in r) {
                    rowWidth += measure(i.text, legendFont).width + spacing
                }

                totalWidth = max(totalWidth, rowWidth)
                rows += 1.0
            }
        }

        // bg
        canvas.resetPath()
        canvas.setFillColor(this.paint)
        canvas.fillRect(
            Rect2(
                plotArea.e() + offsetX,
                plotArea.f() + offsetY,
                totalWidth,
                rows * rowHeight
            )
        )

        // Centres text in the first row. With textHeight 12, rowHeight is 18 and the offset is (18
        // - 12) / 2 = 3.
        var y = plotArea.f() + offsetY + (rowHeight - textHeight) / 2

        for (c in legends) {
            for (r in c) {
                // Each row restarts at offsetX; rows do not wrap.
                var x = offsetX
                for (i in r) {
                    canvas.drawTextAtPoint(i.text, Point2(x, y), legendFont, i.color)
                    x += measure(i.text, legendFont).width + spacing
                }
                y += rowHeight
            }
        }

        canvas.restore()
    }
}
