package com.renlazo.chart.chart.ui.core

import app.chart.canvas.LineStyle

/**
 * Colours shared by every chart.
 */
object ChartTheme {
    /** The cross line and its price tag. */
    var crossLineColor = LineStyle(0x13A5ED)
}
