package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads MarketPrice through its FACTORY mapper; used by the list-item reader.
 */
internal object OrderDetailQueryMarketPriceReader : Function1<ResponseReader, ForeignStockOrderDetailQuery.MarketPrice> {
    override fun invoke(reader: ResponseReader): ForeignStockOrderDetailQuery.MarketPrice {
        return ForeignStockOrderDetailQuery.MarketPrice.FACTORY.map(reader)
    }
}
