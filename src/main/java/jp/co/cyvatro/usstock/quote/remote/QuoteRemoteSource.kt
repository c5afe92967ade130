/*
 * Fetches quote data for one security through the shared Apollo client, passing the StockConstants
 * market value as the language input. The two detail calls send the security code and the RIC as a
 * one-element list, and they return the query's Data unchanged. fetchStockMaster also sends
 * baseHeaders() and narrows the response to the foreign stock fragment. All three functions
 * suspend and return an ApiResult.
 */
package jp.co.cyvatro.usstock.quote.remote

import com.apollographql.apollo.api.Input
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.network.graphql.baseHeaders
import jp.co.cyvatro.usstock.graphql.GetETFStockDetailQuery
import jp.co.cyvatro.usstock.graphql.GetStockDetailQuery
import jp.co.cyvatro.usstock.graphql.GetStockMasterQuery
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockFragment
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket

object QuoteRemoteSource {

    suspend fun fetchEtfStockDetail(
        securitiesCode: String,
        market: ExchangeMarket,
        ric: String
    ): ApiResult<GetETFStockDetailQuery.Data> {
        val lang = StockConstants.market
        // Each value is wrapped with Input.fromNullable, and the ric is sent as a list holding
        // only that entry.
        val query = GetETFStockDetailQuery(
            Input.fromNullable(lang),
            Input.fromNullable(securitiesCode),
            Input.fromNullable(arrayListOf(ric))
        )

        // The identity mapper passes the whole response Data back to the caller.
        return ApolloClientManager.getInstance().fetch(query, mapper = { it })
    }

    suspend fun fetchStockDetail(
        securitiesCode: String,
        market: ExchangeMarket,
        ric: String
    ): ApiResult<GetStockDetailQuery.Data> {
        val lang = StockConstants.market
        // Same inputs as fetchEtfStockDetail, but this uses the stock detail query and returns its Data
        // type.
        val query = GetStockDetailQuery(
            Input.fromNullable(lang),
            Input.fromNullable(securitiesCode),
            Input.fromNullable(arrayListOf(ric))
        )

        return ApolloClientManager.getInstance().fetch(query, mapper = { it })
    }

    suspend fun fetchStockMaster(securitiesCode: String): ApiResult<ForeignStockFragment?> {
        val lang = StockConstants.market
        val query = GetStockMasterQuery(
            Input.fromNullable(lang),
            Input.fromNullable(securitiesCode)
        )

        // Unlike the detail calls, this request carries baseHeaders(). The mapper follows
        // getForeignStockSecurities down to its fragment and gives null when any step along the
        // way is null.
        return ApolloClientManager.getInstance().fetch(
            query,
            baseHeaders(),
            mapper = { response ->
                response.getForeignStockSecurities?.fragments?.foreignStockFragment
            }
        )
    }
}
