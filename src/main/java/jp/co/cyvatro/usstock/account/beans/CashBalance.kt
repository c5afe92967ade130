/*
 * Pairs a nullable account kind with its nullable list of scheduled cash balances.
 */
package jp.co.cyvatro.usstock.account.beans

data class CashBalance(
    val accountKind: String?,
    val scheduleCashBalances: List<ScheduleCashBalance>?
)
