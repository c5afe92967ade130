/*
 * Passes a GetIndicatorChartHashQuery response through untouched, so
 * StockDataSource.fetchIndicatorChartHash returns the full Data object; invoke only delegates to
 * the private identity function, which returns its argument.
 */
package jp.co.cyvatro.usstock.stock.remote

import jp.co.cyvatro.usstock.graphql.GetIndicatorChartHashQuery

object RankingIdentityMapper  : Function1<GetIndicatorChartHashQuery.Data, GetIndicatorChartHashQuery.Data> {

    override fun invoke(p1: GetIndicatorChartHashQuery.Data): GetIndicatorChartHashQuery.Data {
        return identity(p1)
    }

    private fun identity(origin: GetIndicatorChartHashQuery.Data): GetIndicatorChartHashQuery.Data {
        return origin
    }
}
