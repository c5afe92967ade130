package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts GetOrderDetailQuery.Market.map to a function value so it can be passed as a reader
 * callback.
 */
internal object PricesQueryMarketReader : Function1<ResponseReader, GetOrderDetailQuery.Market> {
    override fun invoke(reader: ResponseReader): GetOrderDetailQuery.Market = GetOrderDetailQuery.Market.map(reader)
}
