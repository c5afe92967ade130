package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads Market through its map.
 */
internal object OrderDetailQueryMarketReader : Function1<ResponseReader, GetOrderDetailQuery.Market> {
    override fun invoke(reader: ResponseReader): GetOrderDetailQuery.Market {
        return GetOrderDetailQuery.Market.map(reader)
    }
}
