/*
 * Loads the foreign-stock portfolio list through AccountQueryRepository on the IO dispatcher,
 * copies each portfolio entry into a StockQuoteState, and re-wraps every remote result in a new
 * ApiResult that carries the original errors. Sorting is done locally: sortByThreeKeys and
 * sortByTwoKeys split items into sortable ones and ones lacking an active key (or delisted), order
 * the first group with comparators built from the sort codes, and append the rest. The comparators
 * read whichever StockQuoteState field loadStockList filled, so changing that field mapping
 * changes what each sort key orders by.
 */
package jp.co.cyvatro.usstock.stocklist

import java.util.Comparator
import jp.co.cyvatro.usstock.api.query.QueryRepository
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.graphql.ConfirmOrderInitializationQuery
import jp.co.cyvatro.usstock.graphql.CreateStockPortfolioMutation
import jp.co.cyvatro.usstock.graphql.StockPortfolioListQuery
import jp.co.cyvatro.usstock.graphql.UpdateStockPortfolioMutation
import jp.co.cyvatro.usstock.graphql.UpdateStockPortfoliosMutation
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.query.AccountQueryRepository
import jp.co.cyvatro.usstock.util.ColoredTextHelper
import jp.co.cyvatro.usstock.util.ComparatorChain
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toUpFlag
import jp.co.cyvatro.usstock.util.decimal.DecimalOps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ソート種別: 4 = ソートなし、8 / 16 = 並び順 (正順 / 逆順)
class StockListRepository {

    /**
     * Orders by turnover, which loadStockList fills with the last price; null counts as zero, so
     * with 8 an item lacking it sorts before one at 12.5 and with 16 after it. Any code other than
     * 8 or 16 makes every pair equal.
     */
    private fun priceComparator(sortType: Int): Comparator<StockQuoteState> {
        return Comparator { a, b ->
            val aPrice = DecimalOps.toBigDecimal(a.turnover ?: "0")
            val bPrice = DecimalOps.toBigDecimal(b.turnover ?: "0")
            when (sortType) {
                8 -> DecimalOps.compare(aPrice, bPrice)
                16 -> DecimalOps.compare(bPrice, aPrice)
                else -> 0
            }
        }
    }

    /**
     * Orders by the price field, which holds the securities code, as plain string comparison: "10"
     * comes before "9", and a null code becomes an empty string that sorts first under 8 and last
     * under 16.
     */
    private fun nameComparator(sortType: Int): Comparator<StockQuoteState> {
        return Comparator { a, b ->
            when (sortType) {
                8 -> (a.price ?: "").compareTo(b.price ?: "")
                16 -> (b.price ?: "").compareTo(a.price ?: "")
                else -> 0
            }
        }
    }

    /**
     * Orders numerically by code, which holds the change percent from the stock price; null counts
     * as zero.
     */
    private fun sizeComparator(sortType: Int): Comparator<StockQuoteState> {
        return Comparator { a, b ->
            val aSize = DecimalOps.toBigDecimal(a.code ?: "0")
            val bSize = DecimalOps.toBigDecimal(b.code ?: "0")
            when (sortType) {
                8 -> DecimalOps.compare(aSize, bSize)
                16 -> DecimalOps.compare(bSize, aSize)
                else -> 0
            }
        }
    }
    /**
     * Orders numerically by low, filled from frnEvaluationProfitLoss; null counts as zero.
     */
    private fun amountComparator(sortType: Int): Comparator<StockQuoteState> {
        return Comparator { a, b ->
            val aAmount = DecimalOps.toBigDecimal(a.low ?: "0")
            val bAmount = DecimalOps.toBigDecimal(b.low ?: "0")
            when (sortType) {
                8 -> DecimalOps.compare(aAmount, bAmount)
                16 -> DecimalOps.compare(bAmount, aAmount)
                else -> 0
            }
        }
    }

    /**
     * Orders numerically by prev, filled from evaluationProfitLoss; null counts as zero.
     */
    private fun valueComparator(sortType: Int): Comparator<StockQuoteState> {
        return Comparator { a, b ->
            val aValue = DecimalOps.toBigDecimal(a.prev ?: "0")
            val bValue = DecimalOps.toBigDecimal(b.prev ?: "0")
            when (sortType) {
                8 -> DecimalOps.compare(aValue, bValue)
                16 -> DecimalOps.compare(bValue, aValue)
                else -> 0
            }
        }
    }

    /**
     * Runs on Dispatchers.IO. When the query has no success data the result carries null data but
     * still passes on the query's errors and error, so callers must check both.
     */
    suspend fun loadStockList(useWs: Boolean = false): ApiResult<StockListData?> = withContext(Dispatchers.IO) {
        val result = AccountQueryRepository.fetchPortfolios(useWs)
        val data = result.getSuccessData() as StockPortfolioListQuery.Data?
        val listData = if (data != null) {
            val d = StockListData()
            // The exchange rate and its timestamp are copied only when useWs is true; otherwise
            // market and keyword stay null.
            if (useWs) {

                val timeLines = data.getExchangeRate
                d.market = timeLines?.exchangeRate
                d.keyword = timeLines?.rateDatetime
            }

            val stocks = mutableListOf<StockQuoteState>()
            val listForeignStockPortfolios= data.listForeignStockPortfolios
            // A null portfolio entry still yields a StockQuoteState with only colorIndex set, so
            // the output keeps one item per entry and positions match the source.
            listForeignStockPortfolios?.portfolios?.forEachIndexed { idx, stockData ->
                val stock = StockQuoteState()
                // colorIndex is the position in the server list, e.g. 0 for the first entry.
                stock.colorIndex = idx
                stock.iconRes = stockData?.displayNumber
                stock.volume = stockData?.securitiesQuantity
                stock.subtitle = stockData?.acquisitionPrice
                stock.footer = stockData?.exchangeRate
                stock.timeZone = stockData?.listedSecuritiesStatus?.rawValue
                // Price-derived fields, including visible = false, are set only when the entry has
                // a stockPrice; otherwise they keep StockQuoteState defaults.
                stockData?.stockPrice?.let { price ->
                    stock.turnover = price.last
                    stock.selected = price.tickArrow?.toUpFlag()
                    // The tick arrow flag is computed again here rather than read from selected;
                    // the span also depends on timeZone, set above, and on useWs.
                    stock.arrowText = ColoredTextHelper.createSpannable(
                            price.last,
                            price.tickArrow?.toUpFlag(),
                            stock.timeZone,
                            useWs
                    )
                    stock.visible = false
                    stock.name = price.change
                    stock.code = price.changePercent

                }
                // securitiesCode lands in price, which nameComparator and the sorts' blank check
                // read.
                stockData?.securities?.let { securities ->
                    stock.price = securities.securitiesCode
                    stock.priceChange = securities.securitiesName
                    stock.priceChangeRate = securities.securitiesShortName
                    stock.exchange = securities.ric
                }
                // low and prev filled here are the keys amountComparator and valueComparator
                // compare.
                stockData?.evaluationProfitLoss?.let { eval ->
                    stock.open = eval.frnEvaluationAmount
                    stock.high = eval.evaluationAmount
                    stock.low = eval.frnEvaluationProfitLoss
                    stock.prev = eval.evaluationProfitLoss
                    stock.ask = eval.evaluationProfitLossPercent
                    stock.bid = eval.frnEvaluationProfitLossPercent
                }

                // 市場関連 (ネストされたフラグメント)
                val marketFragment = stockData?.market?.fragments?.marketFragment
                marketFragment?.let { mf ->
                    stock.quote = mf.marketCode
                    stock.detail = mf.marketName
                    stock.marketNote = mf.marketShortName
                    stock.tradeNote = mf.timeZone
                }

                stocks.add(stock)
            }

            d.stocks = stocks
            d
        } else {
            null
        }

        // Errors are passed through even when listData is non-null.
        return@withContext ApiResult(listData, result.errors, result.error)
    }

    /**
     * Holds the mapped list; market receives the exchange rate and keyword its datetime, both only
     * when loaded with useWs.
     */
    class StockListData {
        var stocks: List<StockQuoteState> = mutableListOf()
        var keyword: String? = null
        var market: String? = null
    }

    /**
     * Returns the mutation's success data unchanged, re-wrapped with the original errors.
     */
    suspend fun updatePortfolios(stocks: List<StockQuoteState>): ApiResult<UpdateStockPortfoliosMutation.UpdateForeignStockPortfolios?> = withContext(Dispatchers.IO) {
        val result = AccountQueryRepository.updatePortfolios(stocks)
        val data = result.getSuccessData()
        return@withContext ApiResult(data, result.errors, result.error)
    }

    /**
     * Maps only the securities code and names, quantity, exchange rate, acquisition price and
     * display number of the updated entry; price, evaluation and market fields stay at their
     * defaults, so the returned item does not match one built by loadStockList.
     */
    suspend fun updatePortfolio(symbol: String?,
                                type: String?,
                                exchange:String?,
                                topMarket: String?,
                                top: Int?): ApiResult<StockQuoteState?> = withContext(Dispatchers.IO) {
        val result = AccountQueryRepository.updatePortfolio(symbol, type, exchange, topMarket,top)
        val data = result.getSuccessData() as UpdateStockPortfolioMutation.UpdateForeignStockPortfolio?
        val stock = if (data != null) {
            val s = StockQuoteState()
            s.price = data.securities?.securitiesCode
            s.priceChange = data.securities?.securitiesName
            s.priceChangeRate = data.securities?.securitiesShortName
            s.volume = data.securitiesQuantity
            s.footer = data.exchangeRate
            s.subtitle = data.acquisitionPrice
            s.iconRes = data.displayNumber
            s
        } else {
            null
        }
        return@withContext ApiResult(stock, result.errors, result.error)
    }

    suspend fun createPortfolio(ric: String?): ApiResult<CreateStockPortfolioMutation.CreateForeignStockPortfolio?> = withContext(Dispatchers.IO) {
        val result = AccountQueryRepository.createPortfolio(ric)
        val data = result.getSuccessData()
        return@withContext ApiResult(data, result.errors, result.error)
    }

    /**
     * Queries through QueryRepository rather than AccountQueryRepository, with the same
     * re-wrapping of data and errors.
     */
    suspend fun loadCreatedOrderInitialization(ric: String?, buySellType: BuySellType): ApiResult<ConfirmOrderInitializationQuery.GetForeignStockCreatedOrderInitialization?> = withContext(Dispatchers.IO) {
        val result = QueryRepository.getCreatedOrderInitialization(ric, buySellType)
        val data = result.getSuccessData()
        return@withContext ApiResult(data, result.errors, result.error)
    }

    /**
     * The result is handed to callback on the calling thread before returning; a null callback
     * discards it. The first key orders by securities code, the second by last price, the third by
     * change percent, and the comparators are passed to ComparatorChain in that order.
     */
    fun sortByThreeKeys(
            sourceList: List<StockQuoteState>,
            firstSort: Int,
            secondSort: Int,
            thirdSort: Int,
            usePriceData: Boolean,
            callback: ((List<StockQuoteState>) -> Unit)?) {
        val sortedList = mutableListOf<StockQuoteState>()
        // isSort is false only when all three codes are 4; then the delisting check is skipped, no
        // branch below sends an item to noData, and every item goes through comparators that
        // return 0.
        val isSort = !(firstSort == 4
                && secondSort == 4
                && thirdSort == 4)

        val noData = mutableListOf<StockQuoteState>()
        for (item in sourceList) {
            // Delisted items go to the tail only when some key is active, bypassing the blank
            // checks.
            if (PriceFormatter.isDelisting(item.timeZone) && isSort) {
                noData.add(item.copy())
                continue
            }
            val target = item.copy()
            // Only active keys count; e.g. with codes 8, 4, 4 an item with blank price goes to
            // noData while a blank turnover is ignored.
            when {
                firstSort != 4 && target.price.isNullOrBlank() -> {
                    noData.add(target)
                }
                secondSort != 4 && target.turnover.isNullOrBlank() -> {
                    noData.add(target)
                }
                thirdSort != 4 && target.code.isNullOrBlank() -> {
                    noData.add(target)
                }
                else -> {
                    sortedList.add(target)
                }
            }
        }

        val nameComp = nameComparator(firstSort)
        val priceComp = priceComparator(secondSort)
        val amountComp = sizeComparator(thirdSort)
        ComparatorChain.sort(sortedList, nameComp, priceComp, amountComp)

        // noData keeps source order and is appended after the sorted items, so items missing a key
        // land at the end whichever direction is chosen. The returned list holds copy() results,
        // not the source items.
        if (isSort && noData.isNotEmpty()) {
            sortedList.addAll(noData)
        }
        callback?.invoke(sortedList)
    }

    /**
     * Like sortByThreeKeys, but usePriceData picks the second key: prev (evaluationProfitLoss)
     * when true, low (frnEvaluationProfitLoss) when false; the blank check reads the same field.
     */
    fun sortByTwoKeys(
            sourceList: List<StockQuoteState>,
            firstSort: Int,
            secondSort: Int,
            usePriceData: Boolean,
            callback: ((List<StockQuoteState>) -> Unit)?) {
        val sortedList = mutableListOf<StockQuoteState>()
        val isSort = !(firstSort == 4
                && secondSort == 4)

        val noData = mutableListOf<StockQuoteState>()
        for (item in sourceList) {
            if (PriceFormatter.isDelisting(item.timeZone) && isSort) {
                noData.add(item.copy())
                continue
            }
            val target = item.copy()
            when {
                firstSort != 4 && target.price.isNullOrBlank() -> {
                    noData.add(target)
                }
                secondSort != 4 &&
                        (if (usePriceData) target.prev else target.low).isNullOrBlank() -> {
                    noData.add(target)
                }
                else -> {
                    sortedList.add(target)
                }
            }
        }

        val nameComp = nameComparator(firstSort)
        val secondComp = if (usePriceData) valueComparator(secondSort) else amountComparator(secondSort)
        // The second key's comparator is passed ahead of the name comparator, the reverse of the
        // parameter order used in sortByThreeKeys.
        ComparatorChain.sort(sortedList, secondComp, nameComp)

        if (isSort && noData.isNotEmpty()) {
            sortedList.addAll(noData)
        }
        callback?.invoke(sortedList)
    }
}
