/*
 * Maps consolidation-type wire strings to enum constants, and any string with no matching rawValue
 * falls back to UNKNOWN__ instead of throwing.
 */
package jp.co.cyvatro.usstock.graphql.input

enum class ConsolidationType (val rawValue: kotlin.String) {
    UNSPECIFIED("UNSPECIFIED"),
    SINGLE("SINGLE"),
    CONSOLIDATED("CONSOLIDATED"),
      UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: kotlin.String): ConsolidationType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
