package com.renlazo.chart.chart.ui.model

/**
 * The candle period. rawValue is the key prefix, e.g. "minute" in "minute_5".
 */
enum class Period {
    minute,
    hour,
    day,
    week,
    month;

    val rawValue: String get() = name

    /**
     * The units offered for this period, smallest first.
     */
    val units: List<Int>
        get() = when (this) {
            minute -> listOf(1, 5, 10, 15, 30, 60)
            else -> listOf(1)
        }

    val displayName: String
        get() = when (this) {
            minute -> "\u5206\u8db3"
            hour -> "\u6642\u9593\u8db3"
            day -> "\u65e5\u8db3"
            week -> "\u9031\u8db3"
            month -> "\u6708\u8db3"
        }

    fun text(unit: Int): String = when (this) {
        minute -> "${unit}\u5206"
        hour -> "${unit}\u6642\u9593"
        day -> "\u65e5"
        week -> "\u9031"
        month -> "\u6708"
    }
}
