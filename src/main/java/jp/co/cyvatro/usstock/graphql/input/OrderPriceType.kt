/*
 * Maps order price type strings to enum values, with UNKNOWN__ catching any text that is not
 * listed.
 */
package jp.co.cyvatro.usstock.graphql.input

enum class OrderPriceType(
  val rawValue: kotlin.String
) {
  UNSPECIFIED("UNSPECIFIED"),

  LIMIT("LIMIT"),

  MARKET("MARKET"),

  STOP_PRICE_LIMIT("STOP_PRICE_LIMIT"),

  STOP_PRICE_MARKET("STOP_PRICE_MARKET"),

  TRAILING_STOP_RANGE("TRAILING_STOP_RANGE"),

  TRAILING_STOP_PERCENT("TRAILING_STOP_PERCENT"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The scan is exact and case-sensitive, so "MARKET" gives MARKET while "market" or an unlisted
     * value gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): OrderPriceType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
