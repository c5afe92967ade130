/*
 * Unwraps a MarketNewsCompanyDetailQuery response to getForeignFamousCompanyNews.famousCompanyNews
 * for StockDataSource.fetchCompanyNewsDetail; the safe call returns null when the outer field is
 * null.
 */
package jp.co.cyvatro.usstock.stock.remote

import jp.co.cyvatro.usstock.graphql.MarketNewsCompanyDetailQuery

object SymbolInfoMapper : Function1<MarketNewsCompanyDetailQuery.QueryData, MarketNewsCompanyDetailQuery.FamousCompanyNews?> {
    override fun invoke(p1: MarketNewsCompanyDetailQuery.QueryData): MarketNewsCompanyDetailQuery.FamousCompanyNews? {
        return p1.getForeignFamousCompanyNews?.famousCompanyNews
    }
}
