package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment

/**
 * Nested market data is read through the shared MarketFragment reader, as in the prices query.
 */
internal object OrderDetailQueryMarketFragmentReader : Function1<ResponseReader, MarketFragment> {
    override fun invoke(reader: ResponseReader): MarketFragment = MarketFragment.invoke(reader)
}
