/*
 * One shared stateless object parses GetForeignStockOrderDetail, so the same instance can be
 * reused for every response.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads GetForeignStockOrderDetail through its map.
 */
internal object GetForeignStockOrderDetailReader : Function1<ResponseReader, GetOrderDetailQuery.GetForeignStockOrderDetail> {
    override fun invoke(reader: ResponseReader): GetOrderDetailQuery.GetForeignStockOrderDetail {
        // All field parsing happens in map, and the reader passed in is not kept.
        return GetOrderDetailQuery.GetForeignStockOrderDetail.map(reader)
    }
}
