/*
 * Turns plain order and portfolio parameters into generated GraphQL requests and hands them to the
 * shared ApolloClientManager, which wraps each response in an ApiResult. Country codes come from
 * StockConstants.market, except in the search-duration query, which fixes CountryCode.US and goes
 * to the BFF server. Each method is a suspend call that builds a fresh query object and shares no
 * state with the others. The mappers either pass the data through whole or pick out one nullable
 * field.
 */
package jp.co.cyvatro.usstock.order

import com.apollographql.apollo.api.Input
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.majorindicator.query.GetSearchingDurationQuery
import jp.co.cyvatro.usstock.searchduration.input.CountryCode
import jp.co.cyvatro.usstock.searchduration.input.GetSearchingDurationRequest
import jp.co.cyvatro.usstock.searchduration.input.SearchFunction
import jp.co.cyvatro.usstock.graphql.CreateStockPortfolioMutation
import jp.co.cyvatro.usstock.graphql.GetOrderDetailQuery
import jp.co.cyvatro.usstock.graphql.GetOrderListQuery
import jp.co.cyvatro.usstock.graphql.input.CreateForeignStockPortfolioRequest
import jp.co.cyvatro.usstock.graphql.input.ForeignSecuritiesInput
import jp.co.cyvatro.usstock.graphql.input.GetForeignStockOrderDetailInput
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockOrdersRequest
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockPricesInput
import jp.co.cyvatro.usstock.graphql.input.OrderDateType
import jp.co.cyvatro.usstock.graphql.input.PageInput
import jp.co.cyvatro.usstock.graphql.input.PortfolioInput
import jp.co.cyvatro.usstock.network.graphql.requestIdHeaders

object OrderRepository {

    suspend fun fetchOrders(
        pageNumber: Int,
        pageSize: Int,
        fromDate: String,
        toDate: String,
        searchText: String?
    ): ApiResult<GetOrderListQuery.Data> {
        // Input.fromNullable marks every field as defined, so a null searchText is sent as an
        // explicit null rather than left out; the date range always filters on the order input
        // date.
        val query = GetOrderListQuery(
            input = Input.fromNullable(
                ListForeignStockOrdersRequest(
                    countryCode = Input.fromNullable(StockConstants.market),
                    securitiesCode = Input.fromNullable(searchText),
                    orderDateFrom = Input.fromNullable(fromDate),
                    orderDateTo = Input.fromNullable(toDate),
                    orderDateType = Input.fromNullable(OrderDateType.ORDER_INPUT_DATE),
                    page = Input.fromNullable(
                        PageInput(
                            pageNum = Input.fromNullable(pageNumber),
                            pageSize = Input.fromNullable(pageSize)
                        )
                    )
                )
            )
        )
        // The identity mapper returns the whole query data, which leaves paging and list
        // extraction to callers.
        return ApolloClientManager.getInstance().fetch(query, mapper = { it })
    }

    suspend fun fetchOrderHistoryDuration(): ApiResult<GetSearchingDurationQuery.GetSearchingDuration?> {
        val query = GetSearchingDurationQuery(
            GetSearchingDurationRequest(
                countryCode = CountryCode.US,
                searchFunction = SearchFunction.ORDER_HISTORY
            )
        )
        // Only this method in the repository targets BFFServer. The result is getSearchingDuration,
        // which may be null.
        return ApolloClientManager.getInstance().fetch(
            query,
            mapper = { it.getSearchingDuration },
            serverType = ApolloClientManager.ServerType.BFFServer
        )
    }

    /**
     * The mapper unwraps createForeignStockPortfolio, so a success can still carry null when the
     * server returns no portfolio object.
     */
    suspend fun createPortfolio(code: String): ApiResult<CreateStockPortfolioMutation.CreateForeignStockPortfolio?> {
        val query = CreateStockPortfolioMutation(
            input = Input.fromNullable(
                CreateForeignStockPortfolioRequest(
                    portfolio = Input.fromNullable(
                        PortfolioInput(
                            securitiesCode = Input.fromNullable(code),
                            countryCode = Input.fromNullable(StockConstants.market)
                        )
                    )
                )
            )
        )
        // Unlike the read queries here, this mutation sends requestIdHeaders().
        return ApolloClientManager.getInstance().fetch(query, requestIdHeaders(), mapper = { it.createForeignStockPortfolio })
    }

    /**
     * Each nullable argument is wrapped with Input.fromNullable, so a null reaches the server as
     * an explicit null; marketCode is the exception, because it is converted first.
     */
    suspend fun fetchOrderDetail(orderDateTime: String?, code: String?, marketCode: String?): ApiResult<GetOrderDetailQuery.Data> {
        // The orderDateTime argument is passed as orderNo, and this one query fetches the order,
        // its security and its price together.
        val orderDetailQuery = GetOrderDetailQuery(
            input = Input.fromNullable(
                GetForeignStockOrderDetailInput(
                    orderNo = Input.fromNullable(orderDateTime)
                )
            ),
            inputStockSecurities = Input.fromNullable(
                ForeignSecuritiesInput(
                    countryCode = Input.fromNullable(StockConstants.market),
                    securitiesCode = Input.fromNullable(code)
                )
            ),
            inputStockPrice = Input.fromNullable(
                ListForeignStockPricesInput(
                    countryCode = Input.fromNullable(StockConstants.market),
                    rics = Input.fromNullable(arrayListOf(marketCode.orEmpty()))
                )
            )
        )
        return ApolloClientManager.getInstance().fetch(orderDetailQuery, mapper = { it })
    }
}
