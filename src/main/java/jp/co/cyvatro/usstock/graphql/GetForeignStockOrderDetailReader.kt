package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads GetForeignStockOrderDetail through its FACTORY mapper.
 */
internal object GetForeignStockOrderDetailReader : Function1<ResponseReader, ForeignStockOrderDetailQuery.GetForeignStockOrderDetail> {
    override fun invoke(reader: ResponseReader): ForeignStockOrderDetailQuery.GetForeignStockOrderDetail {
        return ForeignStockOrderDetailQuery.GetForeignStockOrderDetail.FACTORY.map(reader)
    }
}
