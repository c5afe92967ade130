/*
 * Pairs an account kind with its scheduled foreign cash balances, which may be null.
 */
package jp.co.cyvatro.usstock.account.beans

data class ForeignCashBalance(
  val accountKind: String,
  val foreignScheduleCashBalances: List<ForeignScheduleCashBalance>?
)
