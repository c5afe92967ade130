package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-value wrapper around ForeignSecurities.map, for APIs that take a reader callback.
 */
internal object PricesQueryForeignSecuritiesReader : Function1<ResponseReader, ForeignStockPricesQuery.ForeignSecurities> {
    override fun invoke(reader: ResponseReader): ForeignStockPricesQuery.ForeignSecurities = ForeignStockPricesQuery.ForeignSecurities.map(reader)
}
