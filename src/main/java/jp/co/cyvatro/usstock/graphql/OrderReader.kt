package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads Order through its map.
 */
internal object OrderReader : Function1<ResponseReader, GetOrderDetailQuery.Order> {
    override fun invoke(reader: ResponseReader): GetOrderDetailQuery.Order {
        return GetOrderDetailQuery.Order.map(reader)
    }
}
