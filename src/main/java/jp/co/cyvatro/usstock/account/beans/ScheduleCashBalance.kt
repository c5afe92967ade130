/*
 * Groups scheduled cash balance figures for one business date, with every amount held as a
 * nullable string rather than a number.
 */
package jp.co.cyvatro.usstock.account.beans

/**
 * Every field defaults to "-" except businessDate, which defaults to an empty string; because each
 * type is nullable, callers may still pass null explicitly.
 */
data class ScheduleCashBalance(
    val businessDate: String? = "",
    val buyPossibleAmount: String? = "-",
    val cashPayment: String? = "-",
    val cashReceipt: String? = "-",
    val fixedDayTradeAmount: String? = "-",
    val fixedOrderAmount: String? = "-",
    val keepCash: String? = "-",
    val accountCash: String? = "-",
    val needSettlementValue: String? = "-",
    val paymentAmount: String? = "-",
    val receiveAmountValue: String? = "-",
    val securityCash: String? = "-",
    val settleBkBalance: String? = "-",
    val settleBkBalanceCashHold: String? = "-",
    val settleEtBalance: String? = "-",
    val settlementBk: String? = "-",
    val transferEstimatedAmount: String? = "-",
    val transferPossibleAmount: String? = "-",
    val unexecPayBgLoss: String? = "-",
)
