/*
 * Wraps QueryRepository's order confirm, submit and cancel calls in suspend functions, mapping
 * each screen's parameters onto the repository's named arguments and returning its ApiResult
 * unchanged. The creating calls always send a null trailingStopAmount, and the direct submitOrder
 * also sends empty sorNisaCode and orderSubNo. confirmOrderRevision turns null strings into empty
 * ones, whereas submitOrderRevision passes them on as they are. After each call, an also block
 * publishes the data into StockScreenState, and nothing is posted when the result has no data. The
 * class holds no fields.
 */
package jp.co.cyvatro.usstock.order.mapper

import jp.co.cyvatro.usstock.api.query.QueryRepository
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.graphql.ConfirmOrderCreatingQuery
import jp.co.cyvatro.usstock.graphql.ConfirmOrderUpdatingQuery
import jp.co.cyvatro.usstock.graphql.SubmitOrderCancellingMutation
import jp.co.cyvatro.usstock.graphql.SubmitOrderCreatingMutation
import jp.co.cyvatro.usstock.graphql.SubmitOrderUpdatingMutation
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment
import jp.co.cyvatro.usstock.util.StockScreenState

/**
 * The write side of orders: confirms and submits new orders and order changes, and cancels
 * orders, through the order operations of QueryRepository. Every call sends the trade password in
 * its headers. A confirmation goes to the confirm screens' panel, a placed, changed or cancelled
 * order to the complete screen's panel (StockScreenState).
 */
class OrderSubmitService {

    /**
     * Confirms a new order from the order input screen.
     */
    suspend fun confirmOrder(
        accountNumber: CountryCode,
        marker: ExchangeMarket,
        securitiesCode: String,
        buySellType: BuySellType,
        gstockAsk: String,
        priceShowType: OrderPriceType,
        rpriceAsk: String?,
        spriceAsk: String?,
        ispriceAsk: OrderTerm,
        sconditionAsk: String,
        accountType2: AccountType2,
        settlementType: SettlementType,
        fpiin: String
    ): ApiResult<ConfirmOrderCreatingQuery.ConfirmForeignStockCreatedOrder?> =
        QueryRepository.confirmForeignStockCreate(
            buySellCode = buySellType,
            trustTypeCode = accountNumber,
            marketCode = marker,
            stopLimitCode = ispriceAsk,
            stopLimitPrice = rpriceAsk,
            orderPriceTypeCode = priceShowType,
            orderPriceKindCode = gstockAsk,
            trailingStopAmount = null,
            securitiesCode = securitiesCode,
            rollingTypeCode = settlementType,
            accountType = accountType2,
            specificAccountCode = spriceAsk,
            settlementMethodCode = sconditionAsk,
            tradePassword = fpiin
        ).also { result ->
            result.data?.let {
                // Runs only when the result has data. Null warning entries are dropped before
                // posting, and a missing order fragment is posted as null rather than skipping the
                // post.
                StockScreenState.postDetailState(it.buyPossibleAmount, it.nisaBuyLimitAmount, it.order?.fragments?.orderInfoFragment,
                    it.sellPossibleQuantity, it.estimatePrice, it.warningStatuses?.filterNotNull())
            }
        }

    /**
     * Submits a new order from the order input screen without a confirmation step.
     */
    internal suspend fun submitOrder(
        accountNumber: CountryCode,
        marker: ExchangeMarket,
        securitiesCode: String,
        buySellType: BuySellType,
        gstockAsk: String,
        priceShowType: OrderPriceType,
        rpriceAsk: String?,
        spriceAsk: String?,
        ispriceAsk: OrderTerm,
        sconditionAsk: String,
        accountType2: AccountType2,
        settlementType: SettlementType,
        syouhinkubunAsk: String,
        syouhinkubunShown: String,
        fpiin: String
    ): ApiResult<SubmitOrderCreatingMutation.CreateForeignStockOrder?> =
        QueryRepository.submitOrderCreating(
            buySellCode = buySellType,
            trustTypeCode = accountNumber,
            marketCode = marker,
            sorNisaCode = "",
            stopLimitCode = ispriceAsk,
            stopLimitPrice = rpriceAsk,
            orderPriceTypeCode = priceShowType,
            orderPriceKindCode = gstockAsk,
            orderSubNo = "",
            trailingStopAmount = null,
            securitiesCode = securitiesCode,
            rollingTypeCode = settlementType,
            accountType = accountType2,
            specificAccountCode = spriceAsk,
            settlementMethodCode = sconditionAsk,
            tradePassword = fpiin
        ).also { postPlacedOrder(it.data?.order?.fragments?.orderInfoFragment) }

    /**
     * Submits the confirmed new order; orderSubNo is the number the confirmation gave.
     */
    internal suspend fun submit(
        countryCode: CountryCode,
        marketCode: ExchangeMarket,
        securitiesCode: String,
        buySellCode: BuySellType,
        orderQuantity: String,
        orderPriceKindCode: OrderPriceType,
        orderPrice: String?,
        stopPrice: String?,
        orderLimitCode: OrderTerm,
        orderTerm: String?,
        specificAccountCode: AccountType2,
        settlementMethodCode: SettlementType,
        noLimitPrice: String,
        orderSubNo: String,
        password: String
    ): ApiResult<SubmitOrderCreatingMutation.CreateForeignStockOrder?> =
        QueryRepository.submitOrderCreating(
            buySellCode = buySellCode,
            trustTypeCode = countryCode,
            marketCode = marketCode,
            sorNisaCode = noLimitPrice,
            stopLimitCode = orderLimitCode,
            stopLimitPrice = orderPrice,
            orderPriceTypeCode = orderPriceKindCode,
            orderPriceKindCode = orderQuantity,
            orderSubNo = orderSubNo,
            trailingStopAmount = null,
            securitiesCode = securitiesCode,
            rollingTypeCode = settlementMethodCode,
            accountType = specificAccountCode,
            specificAccountCode = stopPrice,
            settlementMethodCode = orderTerm,
            tradePassword = password
        ).also { postPlacedOrder(it.data?.order?.fragments?.orderInfoFragment) }.also { postPlacedOrder(it.data?.order?.fragments?.orderInfoFragment) }

    /**
     * Submits a change of the order orderSubNo.
     */
    suspend fun submitOrder(
        countryCode: CountryCode,
        noLimitPrice: String?,
        orderPrice: String?,
        orderPriceKindCode: OrderPriceType?,
        orderQuantity: String,
        orderSubNo: String?,
        stopPrice: String?,
        trailingStopAmount: String?,
        password: String
    ): ApiResult<SubmitOrderUpdatingMutation.UpdateForeignStockOrder?> =
        QueryRepository.submitOrderUpdating(
            trustTypeCode = countryCode,
            sorNisaCode = noLimitPrice,
            stopLimitPrice = orderPrice,
            orderPriceTypeCode = orderPriceKindCode,
            orderPriceKindCode = orderQuantity,
            orderSubNo = orderSubNo,
            specificAccountCode = stopPrice,
            settlementMethodCode = null,
            tradePassword = password
        ).also { postPlacedOrder(it.data?.order?.fragments?.orderInfoFragment) }

    /**
     * Confirms a change of the order orderSubNo.
     */
    suspend fun confirmOrderRevision(
        countryCode: CountryCode,
        orderPrice: String?,
        orderPriceKindCode: OrderPriceType,
        orderSubNo: String?,
        orderQuantity: String?,
        stopPrice: String?,
        orderTerm: String?,
        password: String
    ): ApiResult<ConfirmOrderUpdatingQuery.ConfirmForeignStockUpdatedOrder?> =
        QueryRepository.confirmForeignStockUpdate(
            trustTypeCode = countryCode,
            stopLimitPrice = orderPrice ?: "",
            orderPriceTypeCode = orderPriceKindCode,
            orderPriceKindCode = orderQuantity ?: "",
            orderSubNo = orderSubNo ?: "",
            specificAccountCode = stopPrice ?: "",
            settlementMethodCode = orderTerm ?: "",
            tradePassword = password
        ).also { result ->
            result.data?.let {
                // The answer has no estimate: the revised order's amount in its settlement currency stands for it.
                val order = it.order?.fragments?.orderInfoFragment
                // No sell quantity is posted for a revision. The estimate is picked by settlement
                // method: with YEN_SETTLEMENT the order's netAmount is used, with any other method
                // its frnNetAmount. When the order is null, the comparison is false and
                // order?.frnNetAmount yields null, so the estimate is null too.
                StockScreenState.postDetailState(it.buyPossibleAmount, it.nisaBuyLimitAmount, order, null,
                    if (order?.settlementMethodCode == SettlementType.YEN_SETTLEMENT) order.netAmount else order?.frnNetAmount,
                    it.warningStatuses?.filterNotNull())
            }
        }

    /**
     * Submits a confirmed change of the order orderSubNo.
     */
    suspend fun submitOrderRevision(
        countryCode: CountryCode,
        noLimitPrice: String?,
        orderPrice: String?,
        orderPriceKindCode: OrderPriceType,
        orderSubNo: String,
        orderQuantity: String?,
        stopPrice: String?,
        orderTerm: String?,
        password: String
    ): ApiResult<SubmitOrderUpdatingMutation.UpdateForeignStockOrder?> =
        QueryRepository.submitOrderUpdating(
            trustTypeCode = countryCode,
            sorNisaCode = noLimitPrice,
            stopLimitPrice = orderPrice,
            orderPriceTypeCode = orderPriceKindCode,
            orderPriceKindCode = orderQuantity ?: "",
            orderSubNo = orderSubNo,
            specificAccountCode = stopPrice,
            settlementMethodCode = orderTerm,
            tradePassword = password
        ).also { postPlacedOrder(it.data?.order?.fragments?.orderInfoFragment) }

    /**
     * Cancels the order orderSubNo.
     */
    suspend fun cancelOrder(
        orderSubNo: String,
        transactionPassword: String
    ): ApiResult<SubmitOrderCancellingMutation.DeleteForeignStockOrder?> =
        QueryRepository.submitOrderCancelling(orderSubNo, transactionPassword)
            .also { postPlacedOrder(it.data?.order?.fragments?.orderInfoFragment) }

    /** The placed, changed or cancelled order goes to the panel the complete screen shows. */
    private fun postPlacedOrder(order: OrderInfoFragment?) {
        // Every submit and cancel path ends here. A null fragment, from a failed call or an answer
        // without an order, leaves StockScreenState untouched.
        order?.let { StockScreenState.postChartState(it) }
    }
}
