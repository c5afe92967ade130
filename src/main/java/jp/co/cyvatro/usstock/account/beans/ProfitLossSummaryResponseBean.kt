/*
 * Bundles the profit-loss summary, balance and trade-limit lists, exchange rate and status flags
 * into one data class, so callers can fill in only the parts they have.
 */
package jp.co.cyvatro.usstock.account.beans

import jp.co.cyvatro.usstock.util.PriceFormatter

/**
 * With no arguments, text fields read "-", lists are empty, flags are false, and the nested
 * summary gets six nulls followed by two values from PriceFormatter.changeColor("0").
 */
data class ProfitLossSummaryResponseBean(
    val hasNoEnoughMoney: Boolean = false,
    val hasNoStockAssets: Boolean = false,
    val profitLossSummaryBean: ProfitLossSummaryBean = ProfitLossSummaryBean(
        null,
        null,
        null,
        null,
        null,
        null,
        PriceFormatter.changeColor("0"),
        PriceFormatter.changeColor("0")
    ),
    val classificationList: List<ClassificationBean> = mutableListOf(),
    val exchangeRate: String = "-",
    val rateDatetime: String = "-",
    val securitiesBalanceList: List<SecuritiesBalanceBean> = arrayListOf(),
    val hasNextPage: Boolean = false,
    val tradeLimitList: List<TradeLimit> = arrayListOf(),
    val deficitBalanceAmountSummary: String = "-",
    val checkJrNisaOpened: Boolean = false,
)
