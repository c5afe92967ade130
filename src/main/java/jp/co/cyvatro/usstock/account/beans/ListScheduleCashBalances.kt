/*
 * Groups the auto-sweep flag with the cash balances and NISA limits, and all three may be null.
 */
package jp.co.cyvatro.usstock.account.beans

data class ListScheduleCashBalances(
  val autoSweep: Boolean?,
  val cashBalances: List<CashBalance>?,
  val nisaLimits: List<NisaLimit>?
)
