/*
 * Pairs a text label with the LineStyle held as its color.
 */
package com.renlazo.chart.chart.ui.model.item

import app.chart.canvas.LineStyle

class ColoredLabel(
    val text: String,
    val color: LineStyle
)
