/*
 * Builds Apollo GraphQL queries for stock symbol search and for two hash lookups, sends each
 * through the shared ApolloClientManager instance, and maps the response down to the one field
 * callers need, wrapped in ApiResult. Symbol search and the screener hash are scoped by
 * StockConstants.market. The object holds no fields, so each suspend call stands alone and needs
 * no order.
 */
package jp.co.cyvatro.usstock.network.repository2.symbol

import com.apollographql.apollo.api.Input
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.graphql.GetStockScreenerHashQuery
import jp.co.cyvatro.usstock.graphql.GetStockThemeKeywordHashQuery
import jp.co.cyvatro.usstock.graphql.SearchStocksQuery
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockSecuritiesInput
import jp.co.cyvatro.usstock.graphql.input.MatchType
import jp.co.cyvatro.usstock.graphql.input.PageInput
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.network.graphql.baseHeaders

/**
 * 銘柄検索
 */
object SymbolRepository {
    /**
     * 銘柄検索のコード・名前
     * @param keyword: 入力キーワード
     * @param startsWith: true で先頭一致、 false で どこか一致
     */
    suspend fun searchSymbols(
        keyword: String,
        startsWith: Boolean
    ): ApiResult<SearchStocksQuery.ListForeignStockSecurities?> {
        // Only the first page of at most 50 matches is asked for; for example, "AP" with
        // startsWith true sends START_WITH, and with false sends CONTAINS.
        val query =
            SearchStocksQuery(
                Input.fromNullable(
                    ListForeignStockSecuritiesInput(
                        countryCode = Input.fromNullable(StockConstants.market),
                        searchKeyword = Input.fromNullable(keyword),
                        matchType = Input.fromNullable(if (startsWith) MatchType.START_WITH else MatchType.CONTAINS),
                        page =
                            Input.fromNullable(
                                PageInput(
                                    pageNum = Input.fromNullable(1),
                                    pageSize = Input.fromNullable(50)
                                )
                            )
                    )
                ))
        // The mapper returns listForeignStockSecurities as given, so a null value reaches the
        // caller as a null payload.
        return ApolloClientManager.getInstance()
            .fetch(query, mapper = { it.listForeignStockSecurities })
    }

    /**
     * テーマキーワードのハッシュ値を取得する
     */
    suspend fun fetchThemeKeywordHash(): ApiResult<String?> {
        val query = GetStockThemeKeywordHashQuery()
        // The safe call turns a missing foreignStockThemeKeywordHash into a null hash instead of
        // an error; no explicit headers are passed here.
        return ApolloClientManager.getInstance().fetch(query, mapper = {
            it.foreignStockThemeKeywordHash?.hashValue
        })
    }

    /**
     * スクリーナーの設定のハッシュ値を取得する
     */
    suspend fun fetchScreenerHash(): ApiResult<String?> {

        // Uses the same market as searchSymbols.
        val query =
            GetStockScreenerHashQuery(countryCode = Input.fromNullable(StockConstants.market))
        val client = ApolloClientManager.getInstance()
        // Unlike the theme keyword fetch, this call passes baseHeaders() explicitly.
        return client.fetch(query, baseHeaders(), mapper = {
            it.screenerHash?.hashValue
        })
    }
}
