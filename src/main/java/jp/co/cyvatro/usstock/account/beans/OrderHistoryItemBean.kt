/*
 * One order-history entry held as plain strings: enum codes keep their GraphQL raw value with an
 * UNKNOWN__ default, and name, amount, price and date fields default to null.
 */
package jp.co.cyvatro.usstock.account.beans

import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import jp.co.cyvatro.usstock.graphql.input.TransactionType

/**
 * The val fields are fixed at construction, while tradeRecordTypeString, orderPriceKindString and
 * amountUnit are mutable and start null, so their text can be assigned after the item is built.
 */
data class OrderHistoryItemBean(
    // 注文情報
    val tradeRecordTypeCode: String = TransactionType.UNKNOWN__.rawValue, // 売買区分コード
    val listedSecuritiesStatus: String = TradingStatus.UNKNOWN__.rawValue, // 上場廃止ステータス
    val orderPriceKindCode: String = OrderPriceType.UNKNOWN__.rawValue, // 価格区分コード
    val specificAccountCode: String = AccountType2.UNKNOWN__.rawValue, // 特定口座区分コード
    val securitiesName: String? = null, // 銘柄名
    val securitiesCode: String? = null, // 銘柄コード
    val amount: String? = null, // 金額
    val settlementCurrencyCode: String = CurrencyCode.UNKNOWN__.rawValue,
    val quantity: String? = null, // 数量
    val price: String? = null, // 単価
    val tradeDate: String? = null, // 約定日
    val valueDate: String? = null, // 受渡日
    var tradeRecordTypeString: String? = null, // 売買区分文言
    var orderPriceKindString: String? = null, // 価格区分文言
    var amountUnit: String? = null,
)
