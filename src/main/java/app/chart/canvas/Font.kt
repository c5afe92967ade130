package app.chart.canvas

/**
 * A font family name and a text size in pixels.
 */
data class Font(val name: String, val size: Double)
