package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockPriceResponse

/**
 * Price data is read through the shared ForeignStockPriceResponse reader, as in the prices query.
 */
internal object OrderDetailQueryPriceResponseReader : Function1<ResponseReader, ForeignStockPriceResponse> {
    override fun invoke(reader: ResponseReader): ForeignStockPriceResponse =
        ForeignStockPriceResponse.invoke(reader)
}
