package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads ListForeignStockPrices through its FACTORY mapper.
 */
internal object ListForeignStockPricesReader : Function1<ResponseReader, ForeignStockOrderDetailQuery.ListForeignStockPrices> {
    override fun invoke(reader: ResponseReader): ForeignStockOrderDetailQuery.ListForeignStockPrices {
        return ForeignStockOrderDetailQuery.ListForeignStockPrices.FACTORY.map(reader)
    }
}
