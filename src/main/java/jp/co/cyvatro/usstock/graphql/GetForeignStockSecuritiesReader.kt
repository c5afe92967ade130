/*
 * A single stateless instance parses GetForeignStockSecurities for any response, so callers need
 * not create a lambda.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads GetForeignStockSecurities through its map.
 */
internal object GetForeignStockSecuritiesReader : Function1<ResponseReader, GetOrderDetailQuery.GetForeignStockSecurities> {
    override fun invoke(reader: ResponseReader): GetOrderDetailQuery.GetForeignStockSecurities {
        // Nested fields and errors from malformed data are left to map, and nothing is cached
        // between calls.
        return GetOrderDetailQuery.GetForeignStockSecurities.map(reader)
    }
}
