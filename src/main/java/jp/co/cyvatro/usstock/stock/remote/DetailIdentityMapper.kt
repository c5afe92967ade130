/*
 * Returns a GetIndicatorPriceHashQuery response unchanged, so
 * StockDataSource.fetchIndicatorPriceHash yields the whole Data; invoke only forwards to a private
 * identity function that returns its argument.
 */
package jp.co.cyvatro.usstock.stock.remote

import jp.co.cyvatro.usstock.graphql.GetIndicatorPriceHashQuery

object DetailIdentityMapper : Function1<GetIndicatorPriceHashQuery.Data, GetIndicatorPriceHashQuery.Data> {
    override fun invoke(p1: GetIndicatorPriceHashQuery.Data): GetIndicatorPriceHashQuery.Data {
        return identity(p1)
    }

    private fun identity(it: GetIndicatorPriceHashQuery.Data): GetIndicatorPriceHashQuery.Data {
        return it
    }
}
