/*
 * Buying-power response with nullable restriction and margin flags, foreign cash balances and
 * scheduled cash balances.
 */
package jp.co.cyvatro.usstock.account.beans

data class BuyingPowerResponseBean(
    val restrictedReleaseBefore: Boolean?,
    val marginAccountOpen: Boolean?,
    val foreignCashBalances: List<ForeignCashBalance>?,
    val listScheduleCashBalances: ListScheduleCashBalances?
)
