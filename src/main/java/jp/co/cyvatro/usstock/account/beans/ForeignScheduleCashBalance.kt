/*
 * Holds one business date's foreign cash figures as display strings. Each amount that is not
 * passed in defaults to "-", businessDate has a default of its own, and any field can still be set
 * to null.
 */
package jp.co.cyvatro.usstock.account.beans

data class ForeignScheduleCashBalance(
  val amountPayValue: String? = "-",
  val businessDate: String? = "",
  val buyPossibleAmount: String? = "-",
  val cashReceipt: String? = "-",
  val fixedDayTradeAmount: String? = "-",
  val fixedOrderAmount: String? = "-",
  val keepCash: String? = "-",
  val needSettlementValue: String? = "-",
  val paymentAmount: String? = "-",
  val receiveAmountValue: String? = "-",
  val remainingBuyPossibleAmount: String? = "-",
  val transferEstimatedAmount: String? = "-",
  val transferPossibleAmount: String? = "-"
)
