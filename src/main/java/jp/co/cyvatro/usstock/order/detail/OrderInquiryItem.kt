/*
 * Carries one order as flat fields. Text fields default to "-", except the order time, which
 * defaults to an empty string. Code fields hold raw strings that default to the matching GraphQL
 * enum's UNKNOWN__ rawValue. The trailing var fields are mutable, so price, display text and the
 * background color can be set after construction.
 */
package jp.co.cyvatro.usstock.order.detail

import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.ExecutionStatus
import jp.co.cyvatro.usstock.graphql.input.OrderStatus
import jp.co.cyvatro.usstock.graphql.input.OrderType
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.graphql.input.TradingStatus

/**
 * Codes are plain strings, so any check against the enums must compare with rawValue. The
 * UNKNOWN__ defaults apply only when an argument is omitted.
 */
data class OrderInquiryItem(
    //注文番号
    val orderNo: String? = "-",
    //ric
    val ric: String? = "-",
    //注文タイプ
    val autoStockOrderType: String = OrderType.UNKNOWN__.rawValue,
    //売買区分
    val buySellCode: String = BuySellType.UNKNOWN__.rawValue,
    //注文ステータス
    val orderStatus: String = OrderStatus.UNKNOWN__.rawValue,
    //銘柄ステータス
    val listedSecuritiesStatus: String = TradingStatus.UNKNOWN__.rawValue,
    //注文価格条件
    val orderPriceKindCode: String = OrderPriceType.UNKNOWN__.rawValue,
    //取引状態
    val executionStatus: String = ExecutionStatus.UNKNOWN__.rawValue,
    //発注日時
    val orderInputDatetime: String? = "",
    //銘柄名称
    val securitiesName: String? = "-",
    //銘柄コード
    val securitiesCode: String? = "-",
    //取引所コード
    val marketCode: String = ExchangeMarket.UNKNOWN__.rawValue,
    //数量
    val orderQuantity: String? = "-",
    //決済方法
    val settlementMethodCode: String = SettlementType.UNKNOWN__.rawValue,

    var orderPrice: String? = "-",
    //未約定数量
    val unexecutedQuantity: String? = "-",

    //約定単価
    var executionAveragePrice: String? = "-",

    var orderTypeString: String? = "-",

    var orderTypeBackgroundColor: Int = 0,

    var orderStatusString: String? = "-"
)
