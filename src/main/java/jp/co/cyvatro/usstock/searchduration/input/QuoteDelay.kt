/*
 * Real-time or delayed quote flag; unmatched raw values fall back to UNKNOWN__.
 */
package jp.co.cyvatro.usstock.searchduration.input

enum class QuoteDelay(val rawValue: String) {
    REAL("REAL"), DELAY("DELAY"), UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): QuoteDelay = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
