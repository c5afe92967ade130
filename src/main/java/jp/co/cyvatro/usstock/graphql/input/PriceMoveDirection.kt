/*
 * Maps price-movement wire strings to enum constants whose rawValue equals the name.
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * 現在値の値動き
 */
enum class PriceMoveDirection(val rawValue: String) {

  /**
   * 未設定
   */
  UNSPECIFIED("UNSPECIFIED"),

  /**
   * 変化なし
   */
  NONE("NONE"),

  /**
   * 上昇
   */
  UP("UP"),

  /**
   * 下落
   */
  DOWN("DOWN"),

  /**
   * 未知の値
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unmatched input, e.g. "FLAT", falls back to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PriceMoveDirection = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
