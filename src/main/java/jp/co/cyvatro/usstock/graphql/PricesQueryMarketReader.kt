package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ForeignStockPricesQuery.Market.map to a function value so it can be passed as a reader
 * callback.
 */
internal object PricesQueryMarketReader : Function1<ResponseReader, ForeignStockPricesQuery.Market> {
    override fun invoke(reader: ResponseReader): ForeignStockPricesQuery.Market = ForeignStockPricesQuery.Market.map(reader)
}
