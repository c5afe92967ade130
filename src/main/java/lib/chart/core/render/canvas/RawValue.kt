package lib.chart.core.render.canvas

/**
 * An enum that carries its own raw integer value.
 */
interface RawValue {
    val rawValue: Int
}

/**
 * An enum that carries its own raw string value.
 */
interface StringRawValue {
    val rawValue: String
}
