package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/** A mapper to read a [ForeignStockOrderDetailQuery.Data] instance */
class OrderDetailQueryDataMapper : ResponseFieldMapper<ForeignStockOrderDetailQuery.Data> {
    /**
     * Entry point for the whole response; the root object is parsed by the Data FACTORY mapper.
     */
    override fun map(responseReader: ResponseReader) = ForeignStockOrderDetailQuery.Data.FACTORY.map(responseReader)
}
