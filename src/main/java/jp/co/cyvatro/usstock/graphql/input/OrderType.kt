/*
 * Maps order-type wire strings to enum constants, and falls back to UNKNOWN__ for any string
 * without a matching rawValue.
 */
package jp.co.cyvatro.usstock.graphql.input

enum class OrderType (val rawValue: kotlin.String) {
    UNSPECIFIED("UNSPECIFIED"),
    NORMAL_ORDER("NORMAL_ORDER"),
    RESERVE_ORDER("RESERVE_ORDER"),
      UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: kotlin.String): OrderType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
