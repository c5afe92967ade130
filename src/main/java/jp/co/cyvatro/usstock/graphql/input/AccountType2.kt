/*
 * Maps account-type wire strings to enum constants, each holding its string, identical to its
 * name, as rawValue.
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * 口座区分
 */
enum class AccountType2(val rawValue: String) {

  UNSPECIFIED("UNSPECIFIED"),

  /**
   * 一般口座
   */
  GENERAL("GENERAL"),

  /**
   * 特定口座
   */
  SPECIFIC("SPECIFIC"),

  /**
   * 特定口座（源泉徴収あり）
   */
  SPECIFIC_MANAGED("SPECIFIC_MANAGED"),

  /**
   * NISA口座
   */
  NISA("NISA"),

  /**
   * ジュニアNISA口座（一般）
   */
  JR_GENERAL("JR_GENERAL"),

  /**
   * ジュニアNISA口座（特定）
   */
  JR_SPECIFIC("JR_SPECIFIC"),

  /**
   * ジュニアNISA口座
   */
  JR_NISA("JR_NISA"),

  /**
   * 未知の値
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Linear, case-sensitive match on rawValue; any unmatched text, e.g. "general", yields
     * UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): AccountType2 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
