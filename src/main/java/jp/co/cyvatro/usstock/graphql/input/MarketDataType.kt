package jp.co.cyvatro.usstock.graphql.input

/**
 * MarketDataType
 */
enum class MarketDataType(val rawValue: String) {
  /**
   * 定義なし
   */
  UNSPECIFIED("UNSPECIFIED"),
  /**
   * リアル
   */
  REAL("REAL"),
  /**
   * ディレイ
   */
  DELAY("DELAY"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive; anything else yields UNKNOWN__ instead of an
     * exception.
     */
    fun fromRawValue(rawValue: String): MarketDataType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
