/*
 * Reads one MarketPrice list element for the prices query by passing the nested object reader to
 * PricesQueryMarketPriceReader.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PricesQueryMarketPriceListItemReader : Function1<ResponseReader.ListItemReader, GetOrderDetailQuery.MarketPrice> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetOrderDetailQuery.MarketPrice = reader.readObject(PricesQueryMarketPriceReader)
}
