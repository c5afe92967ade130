/*
 * Holds one order's inquiry detail as a flat set of mutable values. Codes for buy/sell, order
 * type, account, price kind, term, settlement, settlement currency, order status and execution
 * status are kept as the raw string of the imported GraphQL input enums. Each of these starts at
 * that enum's UNKNOWN__ value. Quantities, prices, amounts and dates are strings that start as
 * "-", except orderTerm and expiredDatetime, which start empty, and the nullable ones may still be
 * set to null. All flags start false and the stock header starts null.
 */
package jp.co.cyvatro.usstock.order.detail

import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ExecutionStatus
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderStatus
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.OrderType
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property, the
 * StockHeader included. Because every property is a var, changing one after the bean is stored in
 * a hash-based collection changes its hash.
 */
data class OrderInquiryDetailBean(
    var headerStockInfo: StockHeader? = null,
    var orderNo: String? = "-",
    var orderSubNo: String? = "-",
    var buySellCode: String = BuySellType.UNKNOWN__.rawValue,
    var autoStockOrderType: String = OrderType.UNKNOWN__.rawValue,
    var specificAccountCode: String = AccountType2.UNKNOWN__.rawValue,
    var orderQuantity: String? = "-",
    var unexecutedQuantity: String? = "-",
    var orderPriceKindCode: String = OrderPriceType.UNKNOWN__.rawValue,
    var orderPrice: String? = "-",
    var orderPriceDefault: String? = "-",
    var orderTerm: String? = "",
    var stopPrice: String? = "-",
    var trailingStopAmount: String? = "-",
    var orderLimitCode: String = OrderTerm.UNKNOWN__.rawValue,
    var settlementMethodCode: String = SettlementType.UNKNOWN__.rawValue,
    var settlementCurrencyCode: String = CurrencyCode.UNKNOWN__.rawValue,
    var tradeCurrencyCode: String? = "-",
    var orderInputDatetime: String? = "-",
    var executionAveragePrice: String? = "-",
    var orderStatus: String = OrderStatus.UNKNOWN__.rawValue,
    var executionStatus: String = ExecutionStatus.UNKNOWN__.rawValue,
    var expiredDatetime: String? = "",
    var frnTradeDate: String? = "-",
    var tradeDate: String? = "-",
    var valueDate: String? = "-",
    var executionQuantity: String? = "-",
    var frnCommissionAmount: String? = "-",
    var commissionAmount: String? = "-",
    var frnLocalCharge: String? = "-",
    var localCharge: String? = "-",
    var frnCommissionCtax: String? = "-",
    var commissionCtax: String? = "-",
    var frnGrossAmount: String? = "-",
    var grossAmount: String? = "-",
    var executionNetAmount: String? = "-",
    var exchangeRate: String? = "-",

    var correctable: Boolean = false,
    var cancelable: Boolean = false,
    var isEtf: Boolean = false,

    var isResultNotEmpty: Boolean = false,
    var checkJrNisaOpened: Boolean = false
)
