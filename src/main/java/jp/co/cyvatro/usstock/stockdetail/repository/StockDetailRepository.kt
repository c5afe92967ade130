/*
 * Turns the order-inquiry GraphQL answers into the display beans of the order screens. Each fetch
 * runs on Dispatchers.IO and calls OrderRepository. It maps the success data, or yields null when
 * there is none, and then wraps that result in a new ApiResult that carries the response's errors,
 * error and success flag unchanged. Enum fields fall back to the raw value of their UNKNOWN__
 * entry. The price, quantity and yen helpers turn a null or blank amount into "-". The watchlist
 * and pre-check calls pass the answers of OrderRepository and QueryRepository through unchanged.
 */
package jp.co.cyvatro.usstock.stockdetail.repository

import jp.co.cyvatro.usstock.api.query.QueryRepository
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.graphql.ConfirmCancelOrderInitializationQuery
import jp.co.cyvatro.usstock.graphql.ConfirmCorrectOrderInitializationQuery
import jp.co.cyvatro.usstock.graphql.CreateStockPortfolioMutation
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.ExecutionStatus
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderStatus
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.OrderType
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import jp.co.cyvatro.usstock.order.OrderRepository
import jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailBean
import jp.co.cyvatro.usstock.order.detail.OrderInquiryItem
import jp.co.cyvatro.usstock.order.detail.OrderInquiryResponseBean
import jp.co.cyvatro.usstock.order.detail.SearchingDurationBean
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.stockheader.model.MarketInfo
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The read side of the order inquiry screens: the search period, the order list, one order's
 * detail with its stock header, the watchlist add, and the cancel / revise pre-checks. The GraphQL
 * requests are OrderRepository's and QueryRepository's; this maps their answers into the beans.
 */
class StockDetailRepository {

    /** Search period of the order history. */
    suspend fun fetchOrderHistoryDuration(): ApiResult<SearchingDurationBean?> = withContext(Dispatchers.IO) {
        val response = OrderRepository.fetchOrderHistoryDuration()
        // With no success data the bean is null, but the errors are still passed on below, so
        // callers must check success rather than a null result.
        val result = response.getSuccessData()?.let {
            SearchingDurationBean(it.searchDateFrom, it.searchDateTo, it.pastYears)
        }
        // Success is not among the constructor arguments used here, so it is copied after
        // construction; without this, the wrapper's flag would not match the response.
        ApiResult<SearchingDurationBean?>(result, response.errors, response.error).apply {
            success = response.success
        }
    }

    /** One page of orders entered between fromDate and toDate, filtered by keyword (a securities code). */
    suspend fun fetchList(
        page: Int,
        pageSize: Int,
        fromDate: String,
        toDate: String,
        keyword: String?
    ): ApiResult<OrderInquiryResponseBean?> = withContext(Dispatchers.IO) {
        // A blank keyword such as "  " becomes null, so it lists every order in the period instead
        // of searching for an empty code.
        val response = OrderRepository.fetchOrders(page, pageSize, fromDate, toDate, keyword?.takeIf { it.isNotBlank() })
        // When listForeignStockOrders is missing, there is no bean at all; a missing orderDecodes
        // gives a bean whose list is null, and null entries are dropped.
        val result = response.getSuccessData()?.listForeignStockOrders?.let { orders ->
            OrderInquiryResponseBean(
                orders.orderDecodes?.filterNotNull()?.map {
                    // A missing securities fragment leaves ric null and turns name and code into
                    // toStringOrDefault's default, so the item is still built.
                    val securities = it.securities?.fragments?.securitiesFragment
                    OrderInquiryItem(
                        orderNo = it.orderNo,
                        ric = securities?.ric,
                        autoStockOrderType = it.autoStockOrderType?.rawValue ?: OrderType.UNKNOWN__.rawValue,
                        buySellCode = it.buySellCode?.rawValue ?: BuySellType.UNKNOWN__.rawValue,
                        orderStatus = it.orderStatus?.rawValue ?: OrderStatus.UNKNOWN__.rawValue,
                        listedSecuritiesStatus = it.listedSecuritiesStatus?.rawValue ?: TradingStatus.UNKNOWN__.rawValue,
                        orderPriceKindCode = it.orderPriceKindCode?.rawValue ?: OrderPriceType.UNKNOWN__.rawValue,
                        executionStatus = it.executionStatus?.rawValue ?: ExecutionStatus.UNKNOWN__.rawValue,
                        orderInputDatetime = dateTime(it.orderInputDatetime),
                        securitiesName = securities?.securitiesName.toStringOrDefault(),
                        securitiesCode = securities?.securitiesCode.toStringOrDefault(),
                        marketCode = it.market?.fragments?.marketFragment?.marketCode?.rawValue ?: ExchangeMarket.UNKNOWN__.rawValue,
                        orderQuantity = PriceFormatter.formatPreservingScale(it.orderQuantity).toStringOrDefault(),
                        settlementMethodCode = it.settlementMethodCode?.rawValue ?: SettlementType.UNKNOWN__.rawValue,
                        orderPrice = price(it.orderPrice),
                        unexecutedQuantity = PriceFormatter.formatPreservingScale(it.unexecutedQuantity).toStringOrDefault(),
                        executionAveragePrice = price(it.executionAveragePrice)
                    )
                },
                orders.page?.hasNextPage ?: false
            )
        }
        ApiResult<OrderInquiryResponseBean?>(result, response.errors, response.error).apply {
            success = response.success
        }
    }

    /** One order's detail (orderNo), with the header of its stock (code, ric). */
    suspend fun fetchOrderDetail(orderNo: String?, code: String?, ric: String?): ApiResult<OrderInquiryDetailBean?> =
        withContext(Dispatchers.IO) {
            // One request returns the stock, its prices, the order detail and the JR NISA check,
            // and each part is read independently below.
            val response = OrderRepository.fetchOrderDetail(orderNo, code, ric)
            val result = response.getSuccessData()?.let { data ->
                val bean = OrderInquiryDetailBean()
                // The header is filled from up to three parts: the stock, its first price and the
                // order's market in fillOrder.
                val header = StockHeader()
                // Without the stock fragment the header keeps its defaults and isEtf keeps the
                // bean's initial value.
                data.getForeignStockSecurities?.fragments?.foreignStockFragment?.let {
                    header.loadForeignStock(it)
                    bean.isEtf = it.securitiesType == SecurityType.ETF
                }
                // Only the first market price is read; an empty list makes getOrNull(0) null, so
                // no price is loaded.
                data.listForeignStockPrices?.marketPrices?.getOrNull(0)?.fragments?.foreignStockPriceResponse
                    ?.price?.fragments?.stockPriceFragment?.let { header.loadData(it) }
                data.getForeignStockOrderDetail?.let { detail ->
                    bean.correctable = detail.correctable ?: false
                    bean.cancelable = detail.cancelable ?: false
                    // fillOrder also sets the header's market, so it has to run before the header
                    // is stored in the bean.
                    detail.order?.let { order -> fillOrder(bean, header, order) }
                }
                bean.headerStockInfo = header
                // A missing check counts as not opened.
                bean.checkJrNisaOpened = data.checkJrNisaOpen?.opened ?: false
                bean
            }
            ApiResult<OrderInquiryDetailBean?>(result, response.errors, response.error).apply {
                success = response.success
            }
        }

    /** Adds the stock to the watchlist. */
    suspend fun createPortfolio(code: String): ApiResult<CreateStockPortfolioMutation.CreateForeignStockPortfolio?> =
        OrderRepository.createPortfolio(code)

    /** Cancel pre-check of the order orderSubNo. */
    suspend fun getDeletedOrderInitialization(orderSubNo: String): ApiResult<ConfirmCancelOrderInitializationQuery.GetForeignStockDeletedOrderInitialization?> =
        QueryRepository.getDeletedOrderInitialization(orderSubNo)

    /** Revise pre-check of the order orderSubNo. */
    suspend fun getUpdatedOrderInitialization(orderSubNo: String): ApiResult<ConfirmCorrectOrderInitializationQuery.GetForeignStockUpdatedOrderInitialization?> =
        QueryRepository.getUpdatedOrderInitialization(orderSubNo)

    /**
     * Copies one order into the bean as display strings. Amounts with a foreign counterpart are
     * formatted with price for the frn fields and with yen for the others. Dates go through
     * dateTime or date, and enums fall back to the raw value of UNKNOWN__.
     */
    private fun fillOrder(bean: OrderInquiryDetailBean, header: StockHeader, order: jp.co.cyvatro.usstock.graphql.GetOrderDetailQuery.Order) {
        order.market?.fragments?.marketFragment?.let { header.market = MarketInfo(it) }
        bean.orderNo = order.orderNo
        bean.orderSubNo = order.orderSubNo
        bean.buySellCode = order.buySellCode?.rawValue ?: BuySellType.UNKNOWN__.rawValue
        bean.autoStockOrderType = order.autoStockOrderType?.rawValue ?: OrderType.UNKNOWN__.rawValue
        bean.specificAccountCode = order.specificAccountCode?.rawValue ?: AccountType2.UNKNOWN__.rawValue
        bean.orderQuantity = quantity(order.orderQuantity)
        bean.unexecutedQuantity = quantity(order.unexecutedQuantity)
        bean.orderPriceKindCode = order.orderPriceKindCode?.rawValue ?: OrderPriceType.UNKNOWN__.rawValue
        bean.orderPrice = price(order.orderPrice)
        // Both fields start from the same formatted order price.
        bean.orderPriceDefault = price(order.orderPrice)
        // A missing order term becomes an empty string, not "-".
        bean.orderTerm = order.orderTerm ?: ""
        bean.stopPrice = price(order.stopPrice)
        bean.trailingStopAmount = price(order.trailingStopAmount)
        bean.orderLimitCode = order.orderLimitCode?.rawValue ?: OrderTerm.UNKNOWN__.rawValue
        bean.settlementMethodCode = order.settlementMethodCode?.rawValue ?: SettlementType.UNKNOWN__.rawValue
        bean.settlementCurrencyCode = order.settlementCurrencyCode?.rawValue ?: CurrencyCode.UNKNOWN__.rawValue
        // The trade currency falls back to toStringOrDefault's default, not to
        // CurrencyCode.UNKNOWN__.
        bean.tradeCurrencyCode = order.tradeCurrencyCode?.rawValue.toStringOrDefault()
        bean.orderInputDatetime = dateTime(order.orderInputDatetime)
        bean.executionAveragePrice = price(order.executionAveragePrice)
        bean.orderStatus = order.orderStatus?.rawValue ?: OrderStatus.UNKNOWN__.rawValue
        bean.executionStatus = order.executionStatus?.rawValue ?: ExecutionStatus.UNKNOWN__.rawValue
        bean.expiredDatetime = dateTime(order.expiredDatetime)
        bean.frnTradeDate = date(order.frnTradeDate)
        bean.tradeDate = date(order.tradeDate)
        bean.valueDate = date(order.valueDate)
        bean.executionQuantity = quantity(order.executionQuantity)
        bean.frnCommissionAmount = price(order.frnCommissionAmount)
        bean.commissionAmount = yen(order.commissionAmount)
        bean.frnLocalCharge = price(order.frnLocalCharge)
        bean.localCharge = yen(order.localCharge)
        bean.frnCommissionCtax = price(order.frnCommissionCtax)
        bean.commissionCtax = yen(order.commissionCtax)
        bean.frnGrossAmount = price(order.frnGrossAmount)
        bean.grossAmount = yen(order.grossAmount)
        // The net amount follows the settlement method: a YEN_SETTLEMENT order is formatted like
        // the yen fields, and any other method, or a null one, is formatted as a price.
        bean.executionNetAmount = if (order.settlementMethodCode == SettlementType.YEN_SETTLEMENT) yen(order.executionNetAmount) else price(order.executionNetAmount)
        bean.exchangeRate = price(order.exchangeRate)
        // An order with an execution has a result page to show.
        bean.isResultNotEmpty = !order.executionQuantity.isNullOrBlank() && order.executionQuantity.toBigDecimalOrNull()?.signum() != 0
    }

    /**
     * Null or blank gives "-"; other values go through formatByType.
     */
    private fun price(value: String?): String =
        if (value.isNullOrBlank()) "-" else PriceFormatter.formatByType(value)

    /**
     * Null or blank gives "-"; other values go through formatPreservingScale.
     */
    private fun quantity(value: String?): String =
        if (value.isNullOrBlank()) "-" else PriceFormatter.formatPreservingScale(value).toStringOrDefault()

    /** The backend's ISO date-times ("yyyy-MM-dd'T'HH:mm:ss+09:00") shown as Tokyo time, as the order screens show them. */
    private fun dateTime(value: String?): String = AccountManagementCommonUtil.formatDate(value, "yyyy/MM/dd HH:mm")

    /** The backend's dates ("yyyy-MM-dd") as the other pages show them ("yyyy/MM/dd"). */
    private fun date(value: String?): String = AccountManagementCommonUtil.convertDateFormat(value, "yyyy/MM/dd", "yyyy-MM-dd")

    /**
     * Same formatting as quantity, kept under its own name for the yen-side amounts.
     */
    private fun yen(value: String?): String =
        if (value.isNullOrBlank()) "-" else PriceFormatter.formatPreservingScale(value).toStringOrDefault()
}
