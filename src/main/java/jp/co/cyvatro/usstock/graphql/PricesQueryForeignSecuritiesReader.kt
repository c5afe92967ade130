/*
 * Wraps GetForeignStockSecurities.map as a reader callback for the prices query, with the same
 * result as GetForeignStockSecuritiesReader.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PricesQueryForeignSecuritiesReader : Function1<ResponseReader, GetOrderDetailQuery.GetForeignStockSecurities> {
    override fun invoke(reader: ResponseReader): GetOrderDetailQuery.GetForeignStockSecurities = GetOrderDetailQuery.GetForeignStockSecurities.map(reader)
}
