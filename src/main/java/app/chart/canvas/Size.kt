/*
 * A mutable width and height pair, in Rect2's units.
 */
package app.chart.canvas

data class Size(var width: Double = 0.0, var height: Double = 0.0)
