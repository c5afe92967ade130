package jp.co.cyvatro.usstock.graphql.input

/**
 * GraphQL enum of currencies (common_enums_CurrencyEnum_Currency).
 */
public enum class CurrencyCode(public val rawValue: String) {
  UNSPECIFIED("UNSPECIFIED"),
  /**
   * 米ドル
   */
  USD("USD"),
  /**
   * 日本円
   */
  JPY("JPY"),
  /**
   * Returned by the lookup for raw values not known here
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * An exact, case-sensitive scan; any unmatched string yields UNKNOWN__ instead of throwing.
     */
    public fun fromRawValue(rawValue: String): CurrencyCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
