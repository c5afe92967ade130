/*
 * Reads listForeignFamousCompanyNews from a GetMarketNewsCompanyListQuery response for
 * StockDataSource.fetchCompanyNewsList, so each requested page arrives as that object or null.
 */
package jp.co.cyvatro.usstock.stock.remote

import jp.co.cyvatro.usstock.graphql.GetMarketNewsCompanyListQuery

/**
 * 新闻列表
 */
object HistoryMapper : Function1<GetMarketNewsCompanyListQuery.Data, GetMarketNewsCompanyListQuery.ListForeignFamousCompanyNews?> {
    override fun invoke(p1: GetMarketNewsCompanyListQuery.Data): GetMarketNewsCompanyListQuery.ListForeignFamousCompanyNews? {
        return p1.listForeignFamousCompanyNews
    }
}
