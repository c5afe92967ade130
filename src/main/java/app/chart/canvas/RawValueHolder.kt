package app.chart.canvas

/**
 * A value with the string it is sent and matched as.
 */
interface RawValueHolder {
    val rawValue: String
}
