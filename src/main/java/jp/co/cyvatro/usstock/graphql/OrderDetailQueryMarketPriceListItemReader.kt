/*
 * Turns one element of a MarketPrice list into an object, so a list read can call it once per
 * element.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDetailQueryMarketPriceListItemReader : Function1<ResponseReader.ListItemReader, GetOrderDetailQuery.MarketPrice> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetOrderDetailQuery.MarketPrice {
        // readObject hands the nested reader on to OrderDetailQueryMarketPriceReader, which calls
        // MarketPrice.map.
        return reader.readObject(OrderDetailQueryMarketPriceReader)
    }
}
