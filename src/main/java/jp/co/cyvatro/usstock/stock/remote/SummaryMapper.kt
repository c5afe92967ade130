/*
 * Takes listHeadlines from a GetMarketNewsHeadlineListQuery response for
 * StockDataSource.fetchHeadlineList on each page, and passes null through.
 */
package jp.co.cyvatro.usstock.stock.remote

import jp.co.cyvatro.usstock.graphql.GetMarketNewsHeadlineListQuery

/**
 * 概览列表
 */
object SummaryMapper : Function1<GetMarketNewsHeadlineListQuery.Data, GetMarketNewsHeadlineListQuery.ListHeadlines?> {
    override fun invoke(p1: GetMarketNewsHeadlineListQuery.Data): GetMarketNewsHeadlineListQuery.ListHeadlines? {
        return p1.listHeadlines
    }
}
