/*
 * Picks listForeignStockRankings from a GetMarketRankingListQuery response for
 * StockDataSource.fetchMarketRanking; when the field is null, the result is null.
 */
package jp.co.cyvatro.usstock.stock.remote

import jp.co.cyvatro.usstock.graphql.GetMarketRankingListQuery

object ChartMapper : Function1<GetMarketRankingListQuery.Data, GetMarketRankingListQuery.ListForeignStockRankings?> {
    override fun invoke(p1: GetMarketRankingListQuery.Data): GetMarketRankingListQuery.ListForeignStockRankings? {
        return p1.listForeignStockRankings
    }
}
