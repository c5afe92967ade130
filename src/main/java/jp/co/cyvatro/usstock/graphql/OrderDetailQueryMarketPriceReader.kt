package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads MarketPrice through its map; used by the list-item reader.
 */
internal object OrderDetailQueryMarketPriceReader : Function1<ResponseReader, GetOrderDetailQuery.MarketPrice> {
    override fun invoke(reader: ResponseReader): GetOrderDetailQuery.MarketPrice {
        return GetOrderDetailQuery.MarketPrice.map(reader)
    }
}
