package jp.co.cyvatro.usstock.graphql.input

/**
 * 外国商品コード
 */
enum class ForeignProductCode(val rawValue: String) {
  /**
   * 未指定
   */
  UNSPECIFIED("UNSPECIFIED"),
  /**
   * 外国株式
   */
  FOREIGN_STOCK("FOREIGN_STOCK"),
  /**
   * 外国MMF
   */
  FOREIGN_MMF("FOREIGN_MMF"),
  /**
   * 外国債券
   */
  FOREIGN_BOND("FOREIGN_BOND"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive; any unlisted raw value maps to UNKNOWN__ instead of
     * throwing.
     */
    fun fromRawValue(rawValue: String): ForeignProductCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
