/*
 * Lists order term values. fromRawValue matches strings exactly and falls back to UNKNOWN__, so an
 * unlisted value maps to UNKNOWN__ instead of throwing.
 */
package jp.co.cyvatro.usstock.graphql.input

enum class OrderTerm(
  val rawValue: kotlin.String
) {
  UNSPECIFIED("UNSPECIFIED"),

  TODAY_ORDER("TODAY_ORDER"),

  CARRY_OVER_ORDER("CARRY_OVER_ORDER"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: kotlin.String): OrderTerm = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
