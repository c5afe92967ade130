/*
 * Extracts listMajorIndicators from a MajorIndicatorListQuery response for
 * StockDataSource.fetchMajorIndicators, which sends it to the BFF server; null passes through
 * unchanged.
 */
package jp.co.cyvatro.usstock.stock.remote

import jp.co.cyvatro.usstock.majorindicator.query.MajorIndicatorListQuery

/**
 * 主要指标列表
 */
object ConfigMapper : Function1<MajorIndicatorListQuery.QueryData, MajorIndicatorListQuery.ListMajorIndicators?> {
    override fun invoke(p1: MajorIndicatorListQuery.QueryData): MajorIndicatorListQuery.ListMajorIndicators? {
        return p1.listMajorIndicators
    }
}
