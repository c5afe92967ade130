/*
 * A reusable stateless callback that parses ListForeignStockPrices wherever a function from reader
 * to result is expected.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads ListForeignStockPrices through its map.
 */
internal object ListForeignStockPricesReader : Function1<ResponseReader, GetOrderDetailQuery.ListForeignStockPrices> {
    override fun invoke(reader: ResponseReader): GetOrderDetailQuery.ListForeignStockPrices {
        // Map does all the parsing, and this object keeps no state.
        return GetOrderDetailQuery.ListForeignStockPrices.map(reader)
    }
}
