package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads Order through its FACTORY mapper.
 */
internal object OrderReader : Function1<ResponseReader, ForeignStockOrderDetailQuery.Order> {
    override fun invoke(reader: ResponseReader): ForeignStockOrderDetailQuery.Order {
        return ForeignStockOrderDetailQuery.Order.FACTORY.map(reader)
    }
}
