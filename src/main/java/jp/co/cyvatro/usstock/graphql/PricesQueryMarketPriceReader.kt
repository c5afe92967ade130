/*
 * A stateless callback that parses one MarketPrice with MarketPrice.map, and the prices-query
 * list-item reads go through it.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PricesQueryMarketPriceReader : Function1<ResponseReader, GetOrderDetailQuery.MarketPrice> {
    override fun invoke(reader: ResponseReader): GetOrderDetailQuery.MarketPrice = GetOrderDetailQuery.MarketPrice.map(reader)
}
