package app.chart.canvas

/**
 * An enum whose raw value is its constant name in lower case, e.g. STOCK gives "stock".
 */
interface NamedRawValue {
    fun getName(): String = (this as Enum<*>).name

    val rawValue: String get() = getName().lowercase()
}
