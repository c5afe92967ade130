package com.renlazo.chart.chart.ui.model.item

import app.chart.canvas.LineStyle

/**
 * A horizontal price mark with its tag on the price axis.
 */
class DrawItem {
    var value: Double = 0.0
    var lineWidth: Double = 1.0
    var visible: Boolean = true
    var color: LineStyle = LineStyle.primary()
    var filled: Boolean = false
    var dashed: Boolean = false
}
