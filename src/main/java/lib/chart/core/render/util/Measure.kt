package lib.chart.core.render.util

import app.chart.canvas.Font
import app.chart.canvas.Size
import app.util.measureWithAdvance as measureTextWithAdvance

/**
 * The size of [text] in [font]: the advance width and the ink height.
 */
fun measureWithAdvance(text: String, font: Font): Size = text.measureTextWithAdvance(font)
