package jp.co.cyvatro.usstock.graphql.input

/**
 * GraphQL enum of order date kinds.
 */
public enum class OrderDateType(public val rawValue: String) {
  UNSPECIFIED("UNSPECIFIED"),
  /**
   * 約定日
   */
  FRN_TRADE_DATE("FRN_TRADE_DATE"),
  /**
   * 注文入力日
   */
  ORDER_INPUT_DATE("ORDER_INPUT_DATE"),
  UNKNOWN__("UNKNOWN__");

  /**
   * There is no fromRawValue here, and valueOf throws for unmatched names rather than falling back
   * to UNKNOWN__.
   */
  public companion object
}
