/*
 * Names the price time granularities a request can ask for, and turns a raw string back into a
 * constant.
 */
package jp.co.cyvatro.usstock.graphql.input

enum class PriceResolution(val rawValue: String) {
  /**
   * 無指定。
   */
  UNSPECIFIED("UNSPECIFIED"),

  /**
   * 日次(EOD)。
   */
  EOD("EOD"),

  /**
   * 分単位。
   */
  MINUTES("MINUTES"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The match is exact and case-sensitive, so "eod" or "" both give UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PriceResolution = values().find { it.rawValue == rawValue } ?:
        PriceResolution.UNKNOWN__
  }
}
