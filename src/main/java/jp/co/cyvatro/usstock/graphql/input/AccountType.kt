package jp.co.cyvatro.usstock.graphql.input

/**
 * GraphQL enum of account types.
 */
public enum class AccountType(public val rawValue: String) {
  UNSPECIFIED("UNSPECIFIED"),
  GENERAL("GENERAL"),
  /**
   * ジュニアNISA口座
   */
  JR_NISA("JR_NISA"),
  /**
   * Returned by the lookup for raw values not known here
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * This is an exact, case-sensitive scan. Any unmatched string yields UNKNOWN__ instead of
     * throwing.
     */
    public fun fromRawValue(rawValue: String): AccountType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
