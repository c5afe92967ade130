/*
 * Market categories with wire strings; fromRawValue maps any unmatched string to UNKNOWN__ instead
 * of throwing.
 */
package jp.co.cyvatro.usstock.searchduration.input

enum class MarketCategory(val rawValue: String) {
    INDEX("INDEX"), EXCHANGE("EXCHANGE"), COMMODITY("COMMODITY"), INTEREST("INTEREST"), UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): MarketCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
