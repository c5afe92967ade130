package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads Market through its FACTORY mapper.
 */
internal object OrderDetailQueryMarketReader : Function1<ResponseReader, ForeignStockOrderDetailQuery.Market> {
    override fun invoke(reader: ResponseReader): ForeignStockOrderDetailQuery.Market {
        return ForeignStockOrderDetailQuery.Market.FACTORY.map(reader)
    }
}
