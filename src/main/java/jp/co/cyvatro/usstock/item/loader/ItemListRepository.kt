/*
 * Loads a market ranking list on the IO dispatcher and turns each ranking entry into a
 * ChartDetailState row. loadItems sends the type and item, with unspecified values in place of
 * nulls, to StockDataSource.fetchMarketRanking. It then copies the securities, price and market
 * fields of each entry into a row and collects the rows in an ItemListResult. The fetch's errors
 * are passed through to the returned ApiResult whether or not data arrived.
 */
package jp.co.cyvatro.usstock.item.loader

import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.binding.model.ChartDetailState
import jp.co.cyvatro.usstock.graphql.GetMarketRankingListQuery
import jp.co.cyvatro.usstock.graphql.input.PortfolioColumn
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.stock.remote.StockDataSource
import jp.co.cyvatro.usstock.util.ColoredTextHelper
import jp.co.cyvatro.usstock.util.account.toUpFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemListRepository {

  /**
   * 一覧を読み込む
   */
  suspend fun loadItems(type: String?, item: String?) = withContext(Dispatchers.IO) {
    var result: ItemListResult? = null
    // A null type or item is replaced by the UNSPECIFIED raw value, so the fetch always receives
    // both arguments.
    val roseType = type ?: SecurityType.UNSPECIFIED.rawValue
    val roseItem = item ?: PortfolioColumn.UNSPECIFIED.rawValue
    val forRanking = StockDataSource.fetchMarketRanking(roseType, roseItem)
    // When there is no success data, result stays null and the returned ApiResult carries only the
    // fetch's errors.
    val rankingList = forRanking.getSuccessData() as GetMarketRankingListQuery.ListForeignStockRankings?
    if (rankingList != null) {
      result = ItemListResult()
      val posts: MutableList<ChartDetailState> = mutableListOf()
      // A null rankings list leaves items empty, while a null entry still adds a row whose fields
      // keep their defaults.
      rankingList.rankings?.forEach { each ->
        posts.add(ChartDetailState().apply {
          rankingNo = each?.rankingNo
          tradingStatus = each?.listedSecuritiesStatus?.rawValue
          each?.securities?.let { securities ->
            securitiesCode = securities.securitiesCode
            securitiesName = securities.securitiesName
            securitiesShortName = securities.securitiesShortName
            ric = securities.ric
          }
          each?.stockPrice?.let { stockPrice ->
            last = stockPrice.last
            // Uses the tradingStatus assigned at the top of this apply block, so that assignment
            // must stay before this one.
            priceText = ColoredTextHelper.createSpannable(stockPrice.last,
                stockPrice.tickArrow?.toUpFlag(), tradingStatus)
            highlighted = false
            change = stockPrice.change
            changePercent = stockPrice.changePercent
          }
          each?.market?.let { market ->
            marketCode = market.marketCode
            marketName = market.marketName
            marketShortName = market.marketShortName
            timeZone = market.timeZone
          }
        })
      }
      // code and name actually receive the ranking period's start and end dates.
      result?.code = rankingList.rankingDateFrom
      result?.name = rankingList.rankingDateTo
      result?.items = posts
    }
    return@withContext ApiResult(data = result, errors = forRanking.errors, error = forRanking.error)
  }

  class ItemListResult {
    var items: MutableList<ChartDetailState> = mutableListOf()
    var code: String? = null
    var name: String? = null
  }
}
