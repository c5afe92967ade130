package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads CheckJrNisaOpen through its FACTORY mapper.
 */
internal object CheckJrNisaOpenReader : Function1<ResponseReader, ForeignStockOrderDetailQuery.CheckJrNisaOpen> {
    override fun invoke(reader: ResponseReader): ForeignStockOrderDetailQuery.CheckJrNisaOpen {
        return ForeignStockOrderDetailQuery.CheckJrNisaOpen.FACTORY.map(reader)
    }
}
