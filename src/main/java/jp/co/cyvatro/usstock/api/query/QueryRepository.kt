/*
 * Wraps the GraphQL queries and mutations behind the foreign-stock order flows for creating,
 * changing and cancelling an order. For each flow there is a step that fetches initialization or
 * initial data, a confirm step, and a submit step. Each method wraps its arguments in Apollo Input
 * values, nests them in the generated input types, and passes the operation to the shared client.
 * The client returns an ApiResult holding either one chosen field or the whole Data object. The
 * object keeps no state of its own, so this code does not force any order of calls; that order
 * comes from the callers.
 */
package jp.co.cyvatro.usstock.api.query

import com.apollographql.apollo.api.Input
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.graphql.ConfirmCancelOrderInitializationQuery
import jp.co.cyvatro.usstock.graphql.ConfirmCorrectOrderInitializationQuery
import jp.co.cyvatro.usstock.graphql.ConfirmOrderCreatingQuery
import jp.co.cyvatro.usstock.graphql.ConfirmOrderInitializationQuery
import jp.co.cyvatro.usstock.graphql.ConfirmOrderUpdatingQuery
import jp.co.cyvatro.usstock.graphql.GetOrderCancellingInitialDataQuery
import jp.co.cyvatro.usstock.graphql.GetOrderCreatingInitialDataQuery
import jp.co.cyvatro.usstock.graphql.GetOrderUpdatingInitialDataQuery
import jp.co.cyvatro.usstock.graphql.SubmitOrderCancellingMutation
import jp.co.cyvatro.usstock.graphql.SubmitOrderCreatingMutation
import jp.co.cyvatro.usstock.graphql.SubmitOrderUpdatingMutation
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CheckJrNisaReleaseInput
import jp.co.cyvatro.usstock.graphql.input.ConfirmForeignStockCreatedOrderInput
import jp.co.cyvatro.usstock.graphql.input.ConfirmForeignStockUpdatedOrderInput
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CreateForeignStockOrderInput
import jp.co.cyvatro.usstock.graphql.input.DeleteForeignStockOrderInput
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.ForeignSecuritiesInput
import jp.co.cyvatro.usstock.graphql.input.GetForeignStockCreatedOrderInitializationInput
import jp.co.cyvatro.usstock.graphql.input.GetForeignStockDeletedOrderInitializationInput
import jp.co.cyvatro.usstock.graphql.input.GetForeignStockUpdatedOrderInitializationInput
import jp.co.cyvatro.usstock.graphql.input.OrderInput
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.graphql.input.UpdateForeignStockOrderRequest
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.network.graphql.passwordHeaders
import jp.co.cyvatro.usstock.network.graphql.tradePasswordHeaders

/**
 * Every call goes through ApolloClientManager.getInstance().fetch. Its trailing lambda picks the part
 * of the response that becomes the ApiResult value, and a password is only ever sent through the
 * headers argument.
 */
object QueryRepository {
    /**
     * This fetches the initialization for a new order. The market always comes from
     * StockConstants.market, never from a caller argument, and no password header is
     * sent.
     */
    suspend fun getCreatedOrderInitialization(
        securitiesCode: String?,
        buySellCode: BuySellType,
    ): ApiResult<ConfirmOrderInitializationQuery.GetForeignStockCreatedOrderInitialization?> =
        ApolloClientManager.getInstance().fetch(ConfirmOrderInitializationQuery(
            Input.fromNullable(GetForeignStockCreatedOrderInitializationInput(
                Input.fromNullable(StockConstants.market),
                Input.fromNullable(securitiesCode),
                Input.fromNullable(buySellCode)
                )
            )
        ))
            { it.initialization }

    /**
     * Fetches the initialization for changing an existing order. The only input is orderSubNo,
     * wrapped in GetForeignStockUpdatedOrderInitializationInput, and no password header is sent.
     */
    suspend fun getUpdatedOrderInitialization(orderSubNo: String): ApiResult<ConfirmCorrectOrderInitializationQuery.GetForeignStockUpdatedOrderInitialization?> =
        ApolloClientManager.getInstance().fetch(ConfirmCorrectOrderInitializationQuery(
            Input.fromNullable(
                GetForeignStockUpdatedOrderInitializationInput(Input.fromNullable(orderSubNo))
            )
        )) {
            // Only the orderInitialization field becomes the ApiResult value, and it may be null,
            // as the nullable return type allows.
            it.orderInitialization
        }

    /**
     * Fetches the initial data for a new order of one security, without a password header.
     * buySellCode and trustTypeCode are passed by position, so they fill the first two parameters
     * of GetOrderCreatingInitialDataQuery in its declared order. The rest are named. The single
     * rics string is wrapped in a one-element list, so "X" is sent as ["X"].
     */
    suspend fun getOrderCreatingInitialData(
        buySellCode: BuySellType,
        trustTypeCode: CountryCode,
        securitiesCode: String,
        marketCode: ExchangeMarket,
        rics: String
    ): ApiResult<GetOrderCreatingInitialDataQuery.Data?> =
        ApolloClientManager.getInstance().fetch(GetOrderCreatingInitialDataQuery(
            Input.fromNullable(buySellCode),
            Input.fromNullable(trustTypeCode),
            securitiesCode = Input.fromNullable(securitiesCode),
            rics = Input.fromNullable(arrayListOf(rics))
        ))
        {
            // The whole Data object is returned unchanged, so callers read each selected field
            // themselves instead of receiving one picked field.
            it
        }

    /**
     * This fetches the initial data for changing an order. As in getOrderCreatingInitialData, rics is sent as
     * a one-element list.
     */
    suspend fun getOrderUpdatingInitialData(
        orderSubNo: String,
        trustTypeCode: CountryCode,
        securitiesCode: String,
        marketCode: ExchangeMarket,
        rics: String
    ): ApiResult<GetOrderUpdatingInitialDataQuery.Data?> =
        ApolloClientManager.getInstance().fetch(GetOrderUpdatingInitialDataQuery(
            countryCode = Input.fromNullable(trustTypeCode),
            securitiesCode = Input.fromNullable(securitiesCode),
            orderSubNo = Input.fromNullable(orderSubNo),
            rics = Input.fromNullable(arrayListOf<String>(rics))
        ))
        {
            // As in getOrderCreatingInitialData, the full Data object is passed through rather
            // than a single field.
            it
        }

    /**
     * Gathers three inputs in one query: the deleted-order initialization for orderSubNo, the
     * securities entry for trustTypeCode and securitiesCode, and a Jr NISA release check. That
     * check's input is built with no arguments. The login password goes through passwordHeaders,
     * not tradePasswordHeaders, and the full Data object is returned.
     */
    suspend fun getOrderCancellingInitialData(
        orderSubNo: String,
        trustTypeCode: CountryCode,
        securitiesCode: String,
        password: String,
    ): ApiResult<GetOrderCancellingInitialDataQuery.Data?> =
        ApolloClientManager.getInstance().fetch(GetOrderCancellingInitialDataQuery(
            input = Input.fromNullable(
                GetForeignStockDeletedOrderInitializationInput(
                    Input.fromNullable(orderSubNo)
                )
            ),
            inputGetForeignStockSecurities = Input.fromNullable(
                ForeignSecuritiesInput(
                    countryCode = Input.fromNullable(trustTypeCode),
                    securitiesCode = Input.fromNullable(securitiesCode)
                )
            ),
            inputCheckJrNisa = Input.fromNullable(CheckJrNisaReleaseInput())
        ),
            headers = passwordHeaders(password)
            )
        { it }

    /**
     * Confirms a new order before it is submitted, sending the trade password through
     * tradePasswordHeaders. Every OrderInput field is set by name, so the parameter order of
     * OrderInput does not matter here. Nullable arguments such as stopLimitPrice or
     * trailingStopAmount go through Input.fromNullable, which marks the field as defined. A null
     * is therefore sent as an explicit null instead of the field being left out.
     */
    suspend fun confirmForeignStockCreate(
        buySellCode: BuySellType,
        trustTypeCode: CountryCode,
        marketCode: ExchangeMarket,
        stopLimitCode: OrderTerm,
        stopLimitPrice: String?,
        orderPriceTypeCode: OrderPriceType,
        orderPriceKindCode: String,
        trailingStopAmount: String?,
        securitiesCode: String,
        rollingTypeCode: SettlementType,
        accountType: AccountType2,
        specificAccountCode: String?,
        settlementMethodCode: String?,
        tradePassword: String,
    ): ApiResult<ConfirmOrderCreatingQuery.ConfirmForeignStockCreatedOrder?> =
        ApolloClientManager.getInstance().fetch(ConfirmOrderCreatingQuery(
            Input.fromNullable(ConfirmForeignStockCreatedOrderInput(
                        Input.fromNullable(OrderInput(
                            buySellCode = Input.fromNullable(buySellCode),
                            countryCode = Input.fromNullable(trustTypeCode),
                            marketCode = Input.fromNullable(marketCode),
                            securitiesCode = Input.fromNullable(securitiesCode),
                            orderQuantity = Input.fromNullable(orderPriceKindCode),
                            orderPriceKindCode = Input.fromNullable(orderPriceTypeCode),
                            stopPrice = Input.fromNullable(specificAccountCode),
                            orderPrice = Input.fromNullable(stopLimitPrice),
                            orderTerm = Input.fromNullable(settlementMethodCode),
                            orderLimitCode = Input.fromNullable(stopLimitCode),
                            trailingStopAmount = Input.fromNullable(trailingStopAmount),
                            specificAccountCode = Input.fromNullable(accountType),
                            settlementMethodCode = Input.fromNullable(rollingTypeCode)
                        )
                ))
            )
        ),
            headers = tradePasswordHeaders(tradePassword)
        )
            {
                // The confirmForeignStockCreatedOrder field is the result, and it may be null.
                it.confirmForeignStockCreatedOrder
            }

    /**
     * Confirms a change to an existing order, again with the trade password header. The first two
     * OrderInput arguments are positional, so orderSubNo and trustTypeCode land in OrderInput's
     * first two constructor parameters. Reordering that constructor would shift them silently.
     * OrderInput fields not named in this call keep the defaults of its constructor. All arguments
     * here are non-null, unlike in submitOrderUpdating.
     */
    suspend fun confirmForeignStockUpdate(
        trustTypeCode: CountryCode,
        stopLimitPrice: String,
        orderPriceTypeCode: OrderPriceType,
        orderPriceKindCode: String,
        orderSubNo: String,
        specificAccountCode: String,
        settlementMethodCode: String,
        tradePassword: String,
    ): ApiResult<ConfirmOrderUpdatingQuery.ConfirmForeignStockUpdatedOrder?> =
        ApolloClientManager.getInstance().fetch(ConfirmOrderUpdatingQuery(
            Input.fromNullable(ConfirmForeignStockUpdatedOrderInput(
                Input.fromNullable(OrderInput(
                        Input.fromNullable(orderSubNo),
                        Input.fromNullable(trustTypeCode),
                        orderPrice = Input.fromNullable(stopLimitPrice),
                        orderPriceKindCode = Input.fromNullable(orderPriceTypeCode),
                        orderQuantity = Input.fromNullable(orderPriceKindCode),
                        orderTerm = Input.fromNullable(settlementMethodCode),
                        stopPrice = Input.fromNullable(specificAccountCode)
                    )
                ))
            )
        ),
            headers = tradePasswordHeaders(tradePassword)
        )
        {
            // The confirmForeignStockUpdatedOrder field is taken from the response as the
            // ApiResult value.
            it.confirmForeignStockUpdatedOrder
        }

    /**
     * This submits a new order through SubmitOrderCreatingMutation. It sends the same fields as
     * confirmForeignStockCreate plus orderSubNo and sorNisaCode, again with the trade password header, and
     * stopLimitPrice again becomes orderPrice.
     */
    internal suspend fun submitOrderCreating(
        buySellCode: BuySellType,
        trustTypeCode: CountryCode,
        marketCode: ExchangeMarket,
        sorNisaCode: String,
        stopLimitCode: OrderTerm,
        stopLimitPrice: String?,
        orderPriceTypeCode: OrderPriceType,
        orderPriceKindCode: String,
        orderSubNo: String,
        trailingStopAmount: String?,
        securitiesCode: String,
        rollingTypeCode: SettlementType,
        accountType: AccountType2,
        specificAccountCode: String?,
        settlementMethodCode: String?,
        tradePassword: String,
    ): ApiResult<SubmitOrderCreatingMutation.CreateForeignStockOrder?> =
        ApolloClientManager.getInstance().fetch(SubmitOrderCreatingMutation(
            Input.fromNullable(CreateForeignStockOrderInput(
                Input.fromNullable(
                    OrderInput(
                        buySellCode = Input.fromNullable(buySellCode),
                        countryCode = Input.fromNullable(trustTypeCode),
                        marketCode = Input.fromNullable(marketCode),
                        securitiesCode = Input.fromNullable(securitiesCode),
                        orderQuantity = Input.fromNullable(orderPriceKindCode),
                        orderPriceKindCode = Input.fromNullable(orderPriceTypeCode),
                        stopPrice = Input.fromNullable(specificAccountCode),
                        orderPrice = Input.fromNullable(stopLimitPrice),
                        orderTerm = Input.fromNullable(settlementMethodCode),
                        orderLimitCode = Input.fromNullable(stopLimitCode),
                        trailingStopAmount = Input.fromNullable(trailingStopAmount),
                        specificAccountCode = Input.fromNullable(accountType),
                        settlementMethodCode = Input.fromNullable(rollingTypeCode),
                        orderSubNo = Input.fromNullable(orderSubNo),
                        noLimitPrice = Input.fromNullable(sorNisaCode)
                    )
                )
            ))
        ),
            headers = tradePasswordHeaders(tradePassword)
        )
        {
            // The createForeignStockOrder field of the mutation response is the result; null is
            // passed on as is.
            it.createForeignStockOrder
        }

    /**
     * Submits the change confirmed through confirmForeignStockUpdate, with the same positional
     * orderSubNo and trustTypeCode and the trade password header. It also sends sorNisaCode. Here
     * most arguments are nullable, and Input.fromNullable turns a null such as orderSubNo = null
     * into an explicit null field. Only orderPriceKindCode and tradePassword must be non-null.
     */
    suspend fun submitOrderUpdating(
        trustTypeCode: CountryCode?,
        sorNisaCode: String?,
        stopLimitPrice: String?,
        orderPriceTypeCode: OrderPriceType?,
        orderPriceKindCode: String,
        orderSubNo: String?,
        specificAccountCode: String?,
        settlementMethodCode: String?,
        tradePassword: String,
    ): ApiResult<SubmitOrderUpdatingMutation.UpdateForeignStockOrder?> =
        ApolloClientManager.getInstance().fetch(SubmitOrderUpdatingMutation(
            Input.fromNullable(UpdateForeignStockOrderRequest(
                Input.fromNullable(
                    OrderInput(
                        Input.fromNullable(orderSubNo),
                        Input.fromNullable(trustTypeCode),
                        noLimitPrice = Input.fromNullable(sorNisaCode),
                        orderPrice = Input.fromNullable(stopLimitPrice),
                        orderPriceKindCode = Input.fromNullable(orderPriceTypeCode),
                        orderQuantity = Input.fromNullable(orderPriceKindCode),
                        orderTerm = Input.fromNullable(settlementMethodCode),
                        stopPrice = Input.fromNullable(specificAccountCode)
                    )
                ))
            )),
            headers = tradePasswordHeaders(tradePassword)
        )
        {
            // The updateForeignStockOrder field becomes the ApiResult value.
            it.updateForeignStockOrder
        }

    /**
     * This submits the cancellation of orderSubNo. Like getOrderCancellingInitialData, it uses passwordHeaders
     * rather than tradePasswordHeaders.
     */
    suspend fun submitOrderCancelling(orderSubNo: String, password: String): ApiResult<SubmitOrderCancellingMutation.DeleteForeignStockOrder?> =
        ApolloClientManager.getInstance().fetch(SubmitOrderCancellingMutation(
            Input.fromNullable(DeleteForeignStockOrderInput(
                Input.fromNullable(orderSubNo)
            ))
        ),
            headers = passwordHeaders(password)
        ) {
            // The deleteForeignStockOrder field of the mutation response is the result.
            it.deleteForeignStockOrder
        }

    /**
     * Fetches the cancel-order initialization from orderSubNo alone and sends no password header.
     * getOrderCancellingInitialData builds the same GetForeignStockDeletedOrderInitializationInput
     * but also sends the password header, the securities lookup and the Jr NISA check. This method
     * uses a block body with return, while the others use expression bodies; the call behaves the
     * same.
     */
    suspend fun getDeletedOrderInitialization(orderSubNo: String): ApiResult<ConfirmCancelOrderInitializationQuery.GetForeignStockDeletedOrderInitialization?> {

        return ApolloClientManager.getInstance().fetch(ConfirmCancelOrderInitializationQuery(
            Input.fromNullable(
                GetForeignStockDeletedOrderInitializationInput(
                    Input.fromNullable(orderSubNo)
                )
            )
        )) {
            // Only the getForeignStockDeletedOrderInitialization field is kept, and it may be
            // null.
            it.getForeignStockDeletedOrderInitialization
        }
    }

}
