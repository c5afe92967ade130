/*
 * Lists the alert kinds an order can raise, each paired with the raw string exchanged over
 * GraphQL.
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * 通知種別
 */
enum class OrderAlertType(val rawValue: String) {
  /**
   * 未指定
   */
  UNSPECIFIED("UNSPECIFIED"),

  /**
   * 注文金額の総額が一定の金額を超過した場合
   */
  ORDER_AMOUNT_SOFT_LIMIT("ORDER_AMOUNT_SOFT_LIMIT"),

  /**
   * 逆指値の条件を満たした場合
   */
  STOP_ORDER_TRIGGERED("STOP_ORDER_TRIGGERED"),

  /**
   * For version-tolerance
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * A raw string that matches no constant maps to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): OrderAlertType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
