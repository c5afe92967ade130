/*
 * Maps decimal-scale wire strings to enum constants whose rawValue equals the constant name.
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * 小数点桁数
 */
enum class DecimalScale(val rawValue: String) {

  /**
   * 未設定
   */
  UNSPECIFIED("UNSPECIFIED"),

  /**
   * デフォルト
   */
  DEFAULT_SCALE("DEFAULT_SCALE"),

  /**
   * 株価の小数点以下の桁数
   */
  PRICE_SCALE("PRICE_SCALE"),

  /**
   * レート
   */
  RATE_SCALE("RATE_SCALE"),

  /**
   * 未知の値
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact match on rawValue; unknown or lowercase text falls back to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): DecimalScale = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
