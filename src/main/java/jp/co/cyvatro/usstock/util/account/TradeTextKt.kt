/*
 * Maps order-related GraphQL enums and flags to display text or flags, and reorders option lists.
 * Enum values without a case get an empty string, the enum name or null; sortByItemType picks a
 * reference order by the first element's class and keeps only entries present in the input.
 */
package jp.co.cyvatro.usstock.util.account

import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ConsolidationType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.PriceMoveDirection
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.order.choices.OrderOptions

fun ConsolidationType.text(): String = when (this) {
    ConsolidationType.CONSOLIDATED -> "連"
    ConsolidationType.SINGLE -> "単"
    else -> ""
}

fun CurrencyCode.text(): String = when (this) {
    CurrencyCode.UNSPECIFIED -> "-"
    else -> name
}

fun PriceMoveDirection.toUpFlag(): Boolean? = when (this) {
    PriceMoveDirection.UP -> true
    PriceMoveDirection.DOWN -> false
    else -> null
}

/**
 * BUY is tested first, so flags that have both bit values map to BUY.
 */
fun toOrderSide(flags: Int): BuySellType = when {
    BitFlags.hasBits(flags, 4) -> BuySellType.BUY
    BitFlags.hasBits(flags, 8) -> BuySellType.SELL
    else -> BuySellType.UNKNOWN__
}

// 要素の型ごとの既定の並び順に揃え、元のリストに含まれる要素だけを残す
fun <T> List<T>.sortByItemType(): List<T> {
    // Returns a fresh empty list rather than the receiver.
    if (isEmpty()) return ArrayList(this)
    // Input [B, A] against option order [A, B, C] gives [A, B]; an unlisted type gives an empty
    // list.
    val list = when ((this[0] as Any).javaClass) {
        OrderPriceType::class.java -> OrderOptions.executionConditions()
        SettlementType::class.java -> OrderOptions.settlementTypes()
        AccountType2::class.java -> OrderOptions.accountTypes()
        OrderTerm::class.java -> OrderOptions.orderTypes()
        else -> ArrayList<T>()
    }
    // The option lists are read-only, so the kept elements go into a fresh list.
    return ArrayList(list as List<T>).apply { retainAll(this@sortByItemType) }
}
