/*
 * Selects getHeadline from a GetMarketNewsHeadlineDetailQuery response for
 * StockDataSource.fetchHeadlineDetail; a missing headline comes back as null.
 */
package jp.co.cyvatro.usstock.stock.remote

import jp.co.cyvatro.usstock.graphql.GetMarketNewsHeadlineDetailQuery

object ForeignStatusMapper : Function1<GetMarketNewsHeadlineDetailQuery.Data, GetMarketNewsHeadlineDetailQuery.GetHeadline?> {
    override fun invoke(p1: GetMarketNewsHeadlineDetailQuery.Data): GetMarketNewsHeadlineDetailQuery.GetHeadline? {
        return p1.getHeadline
    }
}
