/*
 * Builds the display name for an account type. When isSyugoSelected is true, the three non-junior
 * types get a "総合-" prefix. Junior types keep the same label either way.
 */
package jp.co.cyvatro.usstock.util.account

import jp.co.cyvatro.usstock.graphql.input.AccountType2

object AccountTypeLabels {
  /**
   * 口座表示名
   */
  fun getAccountLabel(accountType: AccountType2?, isSyugoSelected: Boolean): String {
    // SPECIFIC_MANAGED, a null accountType and any other unmatched value give "-" in both
    // branches.
    return if (isSyugoSelected) {
      when (accountType) {
        AccountType2.GENERAL -> "総合-一般"
        AccountType2.NISA -> "総合-NISA"
        AccountType2.SPECIFIC -> "総合-特定"
        AccountType2.JR_GENERAL -> "ジュニアNISA-一般"
        AccountType2.JR_NISA -> "ジュニアNISA-NISA"
        AccountType2.JR_SPECIFIC -> "ジュニアNISA-特定"
        else -> "-"
      }
    } else {
      when (accountType) {
        AccountType2.GENERAL -> "一般"
        AccountType2.NISA -> "NISA"
        AccountType2.SPECIFIC -> "特定"
        AccountType2.JR_GENERAL -> "ジュニアNISA-一般"
        AccountType2.JR_NISA -> "ジュニアNISA-NISA"
        AccountType2.JR_SPECIFIC -> "ジュニアNISA-特定"
        else -> "-"
      }
    }
  }
}
