package jp.co.cyvatro.usstock.graphql.input

/**
 * 集計単位の期間
 */
enum class PeriodType(val rawValue: String) {
  /**
   * 未指定
   */
  UNSPECIFIED("UNSPECIFIED"),

  /**
   * 日
   */
  DAILY("DAILY"),

  /**
   * 週
   */
  WEEKLY("WEEKLY"),

  /**
   * 月
   */
  MONTHLY("MONTHLY"),

  /**
   * For version-tolerance
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Unlike OrderAlertType, no fromRawValue lookup is defined here.
   */
  companion object
}
