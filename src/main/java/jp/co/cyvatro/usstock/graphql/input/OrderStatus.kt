package jp.co.cyvatro.usstock.graphql.input

/**
 * GraphQL enum of order states.
 */
public enum class OrderStatus(public val rawValue: String) {
  UNSPECIFIED("UNSPECIFIED"),
  /**
   * 注文中
   */
  ORDERING("ORDERING"),
  /**
   * 訂正中
   */
  CORRECTING("CORRECTING"),
  /**
   * 取消中
   */
  CANCELING("CANCELING"),
  /**
   * 期限切れ
   */
  EXPIRED("EXPIRED"),
  /**
   * 取消済
   */
  CANCELLED("CANCELLED"),
  /**
   * 待機中
   */
  WAITING("WAITING"),
  /**
   * 完了
   */
  COMPLETED("COMPLETED"),
  /**
   * Returned by the lookup for raw values not known here
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * This is an exact, case-sensitive scan over all states. A raw value not listed here becomes
     * UNKNOWN__ rather than throwing.
     */
    public fun fromRawValue(rawValue: String): OrderStatus = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
