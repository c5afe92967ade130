/*
 * Supplies the fixed choice lists for order entry: order terms, price types, settlement types and
 * account types. Each function builds a new list on every call, and callers get the entries in the
 * order written here.
 */
package jp.co.cyvatro.usstock.order.choices

import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SettlementType

/**
 * 注文入力の選択肢の一覧
 */
object OrderOptions {
    fun orderTypes(): List<OrderTerm> = listOf(
        OrderTerm.TODAY_ORDER,
        OrderTerm.CARRY_OVER_ORDER,
    )

    fun executionConditions(): List<OrderPriceType> = listOf(
        OrderPriceType.LIMIT,       // 指値
        OrderPriceType.MARKET,      // 成行（市場価格）
        OrderPriceType.STOP_PRICE_LIMIT,
        OrderPriceType.STOP_PRICE_MARKET,
    )

    fun settlementTypes(): List<SettlementType> = listOf(
        SettlementType.FOREIGN_SETTLEMENT,
        SettlementType.YEN_SETTLEMENT,
    )

    /**
     * Six account types: the three JR_ entries come first, then their plain counterparts.
     */
    fun accountTypes(): List<AccountType2> = listOf(
        AccountType2.JR_SPECIFIC,
        AccountType2.JR_GENERAL,
        AccountType2.JR_NISA,
        AccountType2.SPECIFIC,
        AccountType2.GENERAL,
        AccountType2.NISA,
    )
}
