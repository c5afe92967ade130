/*
 * Maps order-session wire strings to constants whose rawValue equals the constant name.
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * 注文時間区分
 */
enum class SessionTiming(val rawValue: String) {

  /**
   * 未設定
   */
  UNSPECIFIED("UNSPECIFIED"),

  /**
   * 昼
   */
  BEFORE("BEFORE"),

  /**
   * 夜
   */
  AFTER("AFTER"),

  /**
   * 未知の値
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Case-sensitive match; anything else yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SessionTiming = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
