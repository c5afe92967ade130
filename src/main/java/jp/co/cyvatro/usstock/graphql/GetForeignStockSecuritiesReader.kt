package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper that reads GetForeignStockSecurities through its FACTORY mapper.
 */
internal object GetForeignStockSecuritiesReader : Function1<ResponseReader, ForeignStockOrderDetailQuery.GetForeignStockSecurities> {
    override fun invoke(reader: ResponseReader): ForeignStockOrderDetailQuery.GetForeignStockSecurities {
        return ForeignStockOrderDetailQuery.GetForeignStockSecurities.FACTORY.map(reader)
    }
}
