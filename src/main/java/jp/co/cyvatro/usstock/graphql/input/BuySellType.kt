package jp.co.cyvatro.usstock.graphql.input

/**
 * GraphQL enum of buy/sell sides.
 */
public enum class BuySellType(public val rawValue: String) {
  UNSPECIFIED("UNSPECIFIED"),
  /**
   * 売
   */
  SELL("SELL"),
  /**
   * 買
   */
  BUY("BUY"),
  /**
   * Returned by the lookup for raw values not known here
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * This is an exact, case-sensitive scan. Any unmatched string yields UNKNOWN__ instead of
     * throwing.
     */
    public fun fromRawValue(rawValue: String): BuySellType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
