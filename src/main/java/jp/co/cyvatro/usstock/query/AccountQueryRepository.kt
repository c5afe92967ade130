/*
 * Builds Apollo GraphQL requests for the stock portfolio. One query lists the portfolios together
 * with the USD/JPY exchange rate, and three mutations bulk-update, update one, or create one
 * portfolio. Every request goes through the fetch of the ApolloClientManager instance, whose
 * mapper picks what each method returns inside the ApiResult. The country code always comes from
 * StockConstants.market at call time. Values are wrapped with Input.fromNullable, so a null
 * argument is sent as an explicit null rather than left out.
 */
package jp.co.cyvatro.usstock.query

import com.apollographql.apollo.api.Input
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.graphql.CreateStockPortfolioMutation
import jp.co.cyvatro.usstock.graphql.StockPortfolioListQuery
import jp.co.cyvatro.usstock.graphql.UpdateStockPortfolioMutation
import jp.co.cyvatro.usstock.graphql.UpdateStockPortfoliosMutation
import jp.co.cyvatro.usstock.graphql.input.CreateForeignStockPortfolioRequest
import jp.co.cyvatro.usstock.graphql.input.CurrencyPair
import jp.co.cyvatro.usstock.graphql.input.GetExchangeRateInput
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockPortfoliosInput
import jp.co.cyvatro.usstock.graphql.input.PortfolioInput
import jp.co.cyvatro.usstock.graphql.input.UpdateForeignStockPortfolioInput
import jp.co.cyvatro.usstock.graphql.input.UpdateForeignStockPortfoliosInput
import jp.co.cyvatro.usstock.network.graphql.ticketHeaders

/**
 * ポートフォリオ関連の GraphQL 通信をまとめたリポジトリ。
 */
object AccountQueryRepository {

    /**
     * ポートフォリオ一覧と USD/JPY の為替レートを取得する。
     */
    suspend fun fetchPortfolios(isRealtime: Boolean): ApiResult<StockPortfolioListQuery.Data> {
        // The market value is read once and used as the list filter's country code. The isRealtime
        // flag is passed as the query's show variable.
        val market = StockConstants.market
        // This request passes ticketHeaders() as extra headers. The identity mapper returns the
        // whole Data, so the caller gets both the portfolio list and the rate.
        return ApolloClientManager.getInstance().fetch(
            StockPortfolioListQuery(
                input = Input.fromNullable(ListForeignStockPortfoliosInput(countryCode = Input.fromNullable(market))),
                rate = Input.fromNullable(
                    GetExchangeRateInput(currencyPair = Input.fromNullable(CurrencyPair.USDJPY))
                ),
                show = isRealtime,
            ),
            ticketHeaders(),
            mapper = { it }
        )
    }

    /**
     * 渡された並び順を表示順としてポートフォリオを一括更新する。
     */
    suspend fun updatePortfolios(
        cartItems: List<StockQuoteState>
    ): ApiResult<UpdateStockPortfoliosMutation.UpdateForeignStockPortfolios?> {
        // Display order comes from list position as index plus one, so a list of three items is
        // sent with displayNumber 1, 2 and 3 in that order. An empty list sends an empty
        // portfolios list.
        val portfolios = mutableListOf<PortfolioInput>()
        cartItems.forEachIndexed { index, it ->
            portfolios.add(
                PortfolioInput(
                    securitiesCode = Input.fromNullable(it.price),
                    countryCode = Input.fromNullable(StockConstants.market),
                    displayNumber = Input.fromNullable(index + 1),
                    securitiesQuantity = Input.fromNullable(it.volume),
                    acquisitionPrice = Input.fromNullable(it.subtitle),
                    exchangeRate = Input.fromNullable(it.footer)
                )
            )
        }
        // The mapper returns only the updateForeignStockPortfolios field, which may be null
        // according to the declared result type.
        return ApolloClientManager.getInstance().fetch(
            UpdateStockPortfoliosMutation(
                input = Input.fromNullable(
                    UpdateForeignStockPortfoliosInput(
                        countryCode = Input.fromNullable(StockConstants.market),
                        portfolios = Input.fromNullable(portfolios)
                    )
                )
            ),
            mapper = { it.updateForeignStockPortfolios }
        )
    }

    /**
     * ポートフォリオを 1 件更新する。
     */
    suspend fun updatePortfolio(
        securitiesCode: String?,
        securitiesQuantity: String?,
        acquisitionPrice: String?,
        market: String?,
        displayNumber: Int?,
    ): ApiResult<UpdateStockPortfolioMutation.UpdateForeignStockPortfolio?> {
        // Every argument may be null and is passed on as is inside a single PortfolioInput. The
        // countryCode comes from StockConstants.market, as in the other requests.
        return ApolloClientManager.getInstance().fetch(
            UpdateStockPortfolioMutation(
                input = Input.fromNullable(
                    UpdateForeignStockPortfolioInput(
                        portfolio = Input.fromNullable(
                            PortfolioInput(
                                securitiesCode = Input.fromNullable(securitiesCode),
                                countryCode = Input.fromNullable(StockConstants.market),
                                displayNumber = Input.fromNullable(displayNumber),
                                securitiesQuantity = Input.fromNullable(securitiesQuantity),
                                acquisitionPrice = Input.fromNullable(acquisitionPrice),
                                exchangeRate = Input.fromNullable(market)
                            )
                        )
                    )
                )
            ),
            mapper = { it.updateForeignStockPortfolio }
        )
    }

    /**
     * 銘柄コードのみを指定してポートフォリオを 1 件作成する。
     */
    suspend fun createPortfolio(
        securitiesCode: String?
    ): ApiResult<CreateStockPortfolioMutation.CreateForeignStockPortfolio?> {
        // Only countryCode and securitiesCode are set, and the other PortfolioInput fields keep
        // their constructor defaults. The mapper returns the createForeignStockPortfolio field.
        return ApolloClientManager.getInstance().fetch(
            CreateStockPortfolioMutation(
                input = Input.fromNullable(
                    CreateForeignStockPortfolioRequest(
                        portfolio = Input.fromNullable(
                            PortfolioInput(
                                countryCode = Input.fromNullable(StockConstants.market),
                                securitiesCode = Input.fromNullable(securitiesCode)
                            )
                        )
                    )
                )
            ),
            mapper = {
                it.createForeignStockPortfolio
            }
        )
    }
}
