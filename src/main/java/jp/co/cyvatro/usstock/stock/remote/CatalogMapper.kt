/*
 * Pulls the getForeignFinancialNewsHash field out of a MarketNewsSettleReportHashQuery response
 * for StockDataSource.fetchFinancialNewsHash; a null field stays null.
 */
package jp.co.cyvatro.usstock.stock.remote

import jp.co.cyvatro.usstock.graphql.MarketNewsSettleReportHashQuery

object CatalogMapper : Function1<MarketNewsSettleReportHashQuery.Data, MarketNewsSettleReportHashQuery.GetForeignFinancialNewsHash?> {
    override fun invoke(p1: MarketNewsSettleReportHashQuery.Data): MarketNewsSettleReportHashQuery.GetForeignFinancialNewsHash? {
        return p1.getForeignFinancialNewsHash
    }
}
