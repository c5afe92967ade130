/*
 * Builds Apollo GraphQL queries for stock market data and runs each one through
 * ApolloClientManager.getInstance().fetch, pairing every query with a mapper object from this
 * package. Each method wraps its arguments in Input.fromNullable and passes the query and the
 * mapper to fetch. The ApiResult type of each method matches its mapper's return type, so most
 * calls yield one nested field, while the two hash lookups yield the whole response Data. Only the
 * ranking, chart hash and price hash requests send ticketHeaders(), and only the major indicator
 * list names the BFF server. The object holds no fields, so its methods share no state here.
 */
package jp.co.cyvatro.usstock.stock.remote

import com.apollographql.apollo.api.Input

import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.graphql.GetIndicatorChartHashQuery
import jp.co.cyvatro.usstock.graphql.GetIndicatorPriceHashQuery
import jp.co.cyvatro.usstock.graphql.GetMarketNewsCompanyListQuery
import jp.co.cyvatro.usstock.graphql.GetMarketNewsHeadlineListQuery
import jp.co.cyvatro.usstock.graphql.GetMarketRankingListQuery
import jp.co.cyvatro.usstock.graphql.MarketNewsCompanyDetailQuery
import jp.co.cyvatro.usstock.graphql.GetMarketNewsHeadlineDetailQuery
import jp.co.cyvatro.usstock.graphql.MarketNewsSettleReportHashQuery
import jp.co.cyvatro.usstock.graphql.input.ForeignRankingsInput
import jp.co.cyvatro.usstock.graphql.input.ForeignFamousCompanyNewsInput
import jp.co.cyvatro.usstock.graphql.input.ForeignStockCategory
import jp.co.cyvatro.usstock.graphql.input.HeadlineFilter
import jp.co.cyvatro.usstock.graphql.input.HeadlineRequestInput
import jp.co.cyvatro.usstock.graphql.input.ListForeignFamousCompanyNewsInput
import jp.co.cyvatro.usstock.graphql.input.ListHeadlinesInput
import jp.co.cyvatro.usstock.graphql.input.PageInput
import jp.co.cyvatro.usstock.graphql.input.PeriodType
import jp.co.cyvatro.usstock.graphql.input.PortfolioColumn
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.network.graphql.ticketHeaders
import jp.co.cyvatro.usstock.majorindicator.query.MajorIndicatorListQuery
import jp.co.cyvatro.usstock.searchduration.input.ListMajorIndicatorsRequest
import jp.co.cyvatro.usstock.searchduration.input.PageInput as SearchPageInput

object StockDataSource {

    suspend fun fetchMajorIndicators(): ApiResult<MajorIndicatorListQuery.ListMajorIndicators?> {
        // Asks for page 1 with a size of 10000 in a single call; no later page is requested, so
        // any indicators beyond the first 10000 rows are not fetched.
        val request = ListMajorIndicatorsRequest(SearchPageInput(Input.fromNullable(1), Input.fromNullable(10000)))
        val query = MajorIndicatorListQuery(request)
        return ApolloClientManager.getInstance().fetch(query, mapper = ConfigMapper, serverType = ApolloClientManager.ServerType.BFFServer)
    }

    suspend fun fetchMarketRanking(subClassCode: String, portfolioColumn: String): ApiResult<GetMarketRankingListQuery.ListForeignStockRankings?> {
        // SecurityType.valueOf and PortfolioColumn.valueOf accept only exact enum constant names;
        // any other string, including one that differs only in case, throws
        // IllegalArgumentException before a request is sent. The ranking is fixed to
        // StockConstants.market, a weekly period and page 1 of 10 rows.
        val query = GetMarketRankingListQuery(
            Input.fromNullable(
                ForeignRankingsInput(
                    Input.fromNullable(StockConstants.market),
                    Input.fromNullable(SecurityType.valueOf(subClassCode)),
                    Input.fromNullable(PortfolioColumn.valueOf(portfolioColumn)),
                    Input.fromNullable(PeriodType.WEEKLY),
                    Input.fromNullable(PageInput(Input.fromNullable(1), Input.fromNullable(10))),
                )
            )
        )
        // Sends ticketHeaders() with the request, as fetchIndicatorChartHash and
        // fetchIndicatorPriceHash also do; the other methods send no extra headers.
        return ApolloClientManager.getInstance().fetch(query, ticketHeaders(), mapper = ChartMapper)
    }

    suspend fun fetchIndicatorChartHash(subClassCode: String): ApiResult<GetIndicatorChartHashQuery.Data> {
        val query = GetIndicatorChartHashQuery(Input.fromNullable(subClassCode))
        // RankingIdentityMapper returns the response Data unchanged, so the result holds the full
        // chart hash response rather than a single field.
        return ApolloClientManager.getInstance().fetch(query, ticketHeaders(), mapper = RankingIdentityMapper)
    }

    suspend fun fetchFinancialNewsHash(): ApiResult<MarketNewsSettleReportHashQuery.GetForeignFinancialNewsHash?> {
        val query = MarketNewsSettleReportHashQuery()
        // The query takes no variables, and CatalogMapper narrows the response to
        // getForeignFinancialNewsHash.
        return ApolloClientManager.getInstance().fetch(query, mapper = CatalogMapper)
    }

    suspend fun fetchCompanyNewsDetail(symbol: String?): ApiResult<MarketNewsCompanyDetailQuery.FamousCompanyNews?> {
        // Input.fromNullable marks the field as given even when symbol is null, so a null symbol
        // is sent as an explicit null instead of being left out.
        val query = MarketNewsCompanyDetailQuery(
            Input.fromNullable(
                ForeignFamousCompanyNewsInput(
                    Input.fromNullable(symbol),
                    Input.fromNullable(StockConstants.market),
                )
            )
        )

        // SymbolInfoMapper goes down two levels, from getForeignFamousCompanyNews to
        // famousCompanyNews, so the result is null when either level is null.
        return ApolloClientManager.getInstance().fetch(query, mapper = SymbolInfoMapper)
    }

    suspend fun fetchHeadlineDetail(symbol: String?): ApiResult<GetMarketNewsHeadlineDetailQuery.GetHeadline?> {
        // Limited to the SUMMARY_FOREIGN category; as in fetchCompanyNewsDetail, a null symbol is
        // sent as an explicit null field.
        val query = GetMarketNewsHeadlineDetailQuery(
            Input.fromNullable(
                HeadlineRequestInput(
                    Input.fromNullable(symbol),
                    Input.fromNullable(HeadlineFilter(Input.fromNullable(ForeignStockCategory.SUMMARY_FOREIGN)))
                )
            )
        )
        return ApolloClientManager.getInstance().fetch(query, mapper = ForeignStatusMapper)
    }

    suspend fun fetchHeadlineList(page: Int): ApiResult<GetMarketNewsHeadlineListQuery.ListHeadlines?> {
        // page goes unchanged into PageInput beside a fixed size of 50, so page 2 asks for the
        // second block of 50 headlines under the SUMMARY_FOREIGN filter.
        val query = GetMarketNewsHeadlineListQuery(Input.fromNullable(ListHeadlinesInput(Input.fromNullable(HeadlineFilter(Input.fromNullable(ForeignStockCategory.SUMMARY_FOREIGN))), Input.fromNullable(
            PageInput(Input.fromNullable(page), Input.fromNullable(50))))))
        return ApolloClientManager.getInstance().fetch(query, mapper = SummaryMapper)
    }

    /**
     * Same paging as fetchHeadlineList: 50 rows per page, scoped to the configured country code.
     */
    suspend fun fetchCompanyNewsList(page: Int): ApiResult<GetMarketNewsCompanyListQuery.ListForeignFamousCompanyNews?> {
        // Unlike fetchHeadlineList, this request has no category filter; the input carries only
        // the market and the page.
        val query = GetMarketNewsCompanyListQuery(Input.fromNullable(
            ListForeignFamousCompanyNewsInput(
                Input.fromNullable(StockConstants.market),
                Input.fromNullable(
                    PageInput(
                        Input.fromNullable(
                            page
                        ), Input.fromNullable(50)
                    )
                )
            )
        ))
        return ApolloClientManager.getInstance().fetch(query, mapper = HistoryMapper)
    }

    suspend fun fetchIndicatorPriceHash(symbol: String): ApiResult<GetIndicatorPriceHashQuery.Data> {
        val query = GetIndicatorPriceHashQuery(Input.fromNullable(symbol))
        // DetailIdentityMapper hands back the whole response Data, and the symbol is sent with
        // ticketHeaders() like the chart hash call.
        return ApolloClientManager.getInstance().fetch(query, ticketHeaders(), mapper = DetailIdentityMapper)
    }
}
