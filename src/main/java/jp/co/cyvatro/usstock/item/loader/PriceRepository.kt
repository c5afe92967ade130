/*
 * Loads market indicators from a remote source, merges them with a locally persisted list, and
 * fetches prices for the resulting entries. loadPrices fetches indicators, merges and saves them,
 * and returns a PriceState with the selected entries plus one realtime and one delayed symbol.
 * Those symbols feed loadSymbolInfo, which fetches hash values, and fetchPriceMap, which splits
 * entries into ric lists by quote delay and requests prices for one or both lists. Fetched prices
 * are turned into one map keyed by price id. loadPrices, loadSymbolInfo and fetchPriceMap switch
 * to Dispatchers.IO; the other suspend methods run on the caller's context.
 */
package jp.co.cyvatro.usstock.item.loader

import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.list.filter.QuoteListState
import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.binding.model.NewsDetailState
import jp.co.cyvatro.usstock.realm.MigrationProvider
import jp.co.cyvatro.usstock.repository.SymbolRepository
import jp.co.cyvatro.usstock.majorindicator.query.MajorIndicator
import jp.co.cyvatro.usstock.searchduration.input.QuoteDelay
import jp.co.cyvatro.usstock.price.fetch.PriceFetcher
import jp.co.cyvatro.usstock.stock.remote.StockDataSource
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.modules.heracross.base.Price
import jp.co.cyvatro.usstock.service.modules.heracross.response.HeracrossPriceResponse
import jp.co.cyvatro.usstock.util.account.formatWithPrecision

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class PriceRepository {

  /**
   * Created on first access through MigrationProvider and nullable, so getEntries returns null and
   * saveEntries does nothing while no repository is available.
   */
  private val cache: SymbolRepository? by lazy {
    MigrationProvider.getOrCreate(SymbolRepository::class.java)
  }

  fun getEntries(): List<MarketInfoState>? = cache?.symbols

  fun saveEntries(list: List<MarketInfoState>) {
    cache?.saveSymbols(list)
  }

  // region load entries
  suspend fun loadPrices(): ApiResult<PriceState> {
    return withContext(Dispatchers.IO) {
      // Stays null when the fetch has no success data, so the result then carries only the
      // response's errors.
      var state: PriceState? = null
      val response = StockDataSource.fetchMajorIndicators()
      response.getSuccessData()?.let { data ->
        val list = mergeEntries(getEntries(), data.majorIndicators)
        saveEntries(list)
        // entries collects every selected item in merged order. realSymbol and delaySymbol take
        // the symbol of the first item, selected or not, whose quoteDelay matches REAL or DELAY;
        // the blank check skips later matches.
        state = PriceState().also {
          list.forEach { item ->
            if (item.isSelected) {
              it.entries.add(item)
            }
            if (it.realSymbol.isNullOrBlank() && item.quoteDelay == QuoteDelay.REAL.rawValue) {
              it.realSymbol = item.symbol
            }
            if (it.delaySymbol.isNullOrBlank() && item.quoteDelay == QuoteDelay.DELAY.rawValue) {
              it.delaySymbol = item.symbol
            }
          }
        }
      }
      // Errors are passed through even when state was built.
      ApiResult(state, response.errors, response.error)
    }
  }

  suspend fun loadSymbolInfo(realSymbol: String?, delaySymbol: String?): ApiResult<PriceNames> {
    return withContext(Dispatchers.IO) {
      // The branch depends on which symbols are non-blank; only the case where both are blank
      // reaches else and returns an empty result.
      val response: ApiResult<PriceNames> = when {
        !realSymbol.isNullOrBlank() && delaySymbol.isNullOrBlank() -> {
          val realResponse = StockDataSource.fetchIndicatorPriceHash(realSymbol)
          // A missing success payload or hash leaves the data null, but the response's errors are
          // still returned.
          realResponse.getSuccessData()?.getIndicatorHash?.let {
            PriceNames().also { names -> names.realName = it.hashValue }
          }.let {
            ApiResult(it, realResponse.errors, realResponse.error)
          }
        }
        realSymbol.isNullOrBlank() && !delaySymbol.isNullOrBlank() -> {
          val delayResponse = StockDataSource.fetchIndicatorPriceHash(delaySymbol)
          delayResponse.getSuccessData()?.getIndicatorHash?.let {
            PriceNames().also { names -> names.delayName = it.hashValue }
          }.let {
            ApiResult(it, delayResponse.errors, delayResponse.error)
          }
        }
        !realSymbol.isNullOrBlank() && !delaySymbol.isNullOrBlank() -> {
          // Requests run one after another: the delayed hash is requested only after the realtime
          // hash is present. On success, only the realtime response's errors are kept.
          val realResponse1 = StockDataSource.fetchIndicatorPriceHash(realSymbol)
          val hash2 = realResponse1.getSuccessData()?.getIndicatorHash
          if (hash2 != null) {
            val delayResponse1 = StockDataSource.fetchIndicatorPriceHash(delaySymbol)
            val delayHash = delayResponse1.getSuccessData()?.getIndicatorHash
            if (delayHash != null) {
              PriceNames().also {
                it.realName = hash2.hashValue
                it.delayName = delayHash.hashValue
              }.let {
                ApiResult(it, realResponse1.errors, realResponse1.error)
              }
            } else {
              ApiResult(null, delayResponse1.errors, delayResponse1.error)
            }
          } else {
            ApiResult(null, realResponse1.errors, realResponse1.error)
          }
        }
        else -> ApiResult(null)
      }
      response
    }
  }
  // endregion

  // region entries to map
  suspend fun fetchPriceMap(
    entries: List<MarketInfoState>,
    realSymbol: String?,
    delaySymbol: String?
  ): ApiResult<HashMap<String, NewsDetailState>> {
    return withContext(Dispatchers.IO) {
      // isRealtime is false when entries is empty, when both symbols are blank, or when no entry
      // has a ric with a REAL or DELAY quoteDelay. In that case nothing is requested.
      val lists = classifyEntries(entries, realSymbol, delaySymbol)
      if (lists.isRealtime.not()) {
        return@withContext ApiResult<HashMap<String, NewsDetailState>>(null)
      }

      val realList = lists.realList
      val delayList = lists.delayList

      // A symbol whose list is empty gives no request. For example, realSymbol "X", blank
      // delaySymbol and empty realList fall through every branch to the final else.
      val response: ApiResult<HashMap<String, NewsDetailState>> = when {
        !realSymbol.isNullOrBlank() &&
          delaySymbol.isNullOrBlank() &&
          !realList.isNullOrEmpty() -> {
          fetchPriceMapByKey(realSymbol, realList, ScreenType.INDEX)
        }

        realSymbol.isNullOrBlank() &&
          !delaySymbol.isNullOrBlank() &&
          !delayList.isNullOrEmpty() -> {
          fetchPriceMapByKey(delaySymbol, delayList, ScreenType.INDEX_DELAY)
        }

        !realSymbol.isNullOrBlank() &&
          !delaySymbol.isNullOrBlank() -> {
          when {
            !realList.isNullOrEmpty() && !delayList.isNullOrEmpty() -> {
              // Real-time and delayed prices are requested in parallel
              val realCall = async {
                fetchHeracrossPrices(realList, realSymbol, ScreenType.INDEX)
              }
              val delayCall = async {
                fetchHeracrossPrices(delayList, delaySymbol, ScreenType.INDEX_DELAY)
              }
              // Both calls are awaited before either result is checked, so a realtime failure is
              // reported even when the delayed call also failed.
              val realResponse = realCall.await()
              val delayResponse = delayCall.await()
              if (realResponse.success) {
                if (delayResponse.success) {
                  // The delayed map is merged after the realtime map, so its entry wins when a
                  // price id appears in both. The data is null when neither response holds any
                  // price.
                  ApiResult(
                    buildPriceMap(
                      realResponse.getSuccessData()?.price,
                      delayResponse.getSuccessData()?.price
                    ),
                    realResponse.errors,
                    realResponse.error
                  )
                } else {
                  ApiResult(null, delayResponse.errors, delayResponse.error)
                }
              } else {
                ApiResult(null, realResponse.errors, realResponse.error)
              }
            }

            // With both symbols set, only the non-empty list is requested, using its matching
            // symbol and screen type.
            !realList.isNullOrEmpty() && delayList.isNullOrEmpty() -> {
              fetchPriceMapByKey(realSymbol, realList, ScreenType.INDEX)
            }

            realList.isNullOrEmpty() && !delayList.isNullOrEmpty() -> {
              fetchPriceMapByKey(delaySymbol, delayList, ScreenType.INDEX_DELAY)
            }

            else -> ApiResult(null)
          }
        }

        else -> ApiResult(null)
      }
      response
    }
  }

  suspend fun fetchHeracrossPrices(
    symbolList: List<String>,
    symbol: String,
    screenType: ScreenType
  ): ApiResult<HeracrossPriceResponse> {
    // Passes straight to PriceFetcher without a dispatcher switch.
    return PriceFetcher.fetchPrices(symbolList, symbol, screenType)
  }

  suspend fun fetchPriceMapByKey(
    symbol: String, symbolList: List<String>, screen: ScreenType
  ): ApiResult<HashMap<String, NewsDetailState>> {
    // Data is null on failure and also when the successful response holds no prices, because
    // buildPriceMap returns null for an empty map.
    val response = fetchHeracrossPrices(symbolList, symbol, screen)
    return ApiResult(
      if (response.success) {
        buildPriceMap(response.getSuccessData()?.price)
      } else {
        null
      },
      response.errors,
      response.error
    )
  }

  fun classifyEntries(
    list: List<MarketInfoState>,
    realSymbol: String?,
    delaySymbol: String?
  ): QuoteListState {
    // An entry without a ric is skipped, as is one whose quoteDelay matches neither value.
    // Example: ric "A" REAL, null ric REAL and ric "B" DELAY give realList [A] and delayList [B].
    return QuoteListState().let { info ->
      if (list.isEmpty() ||
        (realSymbol.isNullOrBlank() && delaySymbol.isNullOrBlank())
      ) {
        info.isRealtime = false
        info
      } else {
        val realList = mutableListOf<String>()
        val delayList = mutableListOf<String>()
        list.forEach { state ->
          state.ric?.let { ric ->
            if (state.quoteDelay == QuoteDelay.REAL.rawValue) {
              realList.add(ric)
            }
            if (state.quoteDelay == QuoteDelay.DELAY.rawValue) {
              delayList.add(ric)
            }
          }
        }
        if (realList.isEmpty() && delayList.isEmpty()) {
          info.isRealtime = false
          info
        } else {
          info.isRealtime = true
          info.setLists(realList, delayList)
          info
        }
      }
    }
  }

  /**
   * A price with a null id is converted and then dropped. A later price with the same id
   * overwrites the earlier one.
   */
  fun toPriceMap(prices: ArrayList<Price>): HashMap<String, NewsDetailState> {
    return HashMap<String, NewsDetailState>().also { map ->
      prices.forEach { bean ->
        val state = NewsDetailState()
        state.id = bean.id
        state.isUp = bean.isUp
        val closeText = bean.close?.text()
        // close is the text of the close value passed through formatWithPrecision, not the raw
        // value.
        state.close = closeText.formatWithPrecision()
        state.plValue = bean.plValue
        state.plRate = bean.plRate
        state.plDate = bean.plDate
        bean.id?.let { map[it] = state }
      }
    }
  }

  private fun buildPriceMap(
    vararg prices: ArrayList<Price>?
  ): HashMap<String, NewsDetailState>? {
    // Each non-null list is merged in argument order, so later lists overwrite earlier keys. An
    // empty result becomes null, so callers see null rather than an empty map.
    return HashMap<String, NewsDetailState>().also { map ->
      prices.forEach {
        if (it != null) {
          map.putAll(toPriceMap(it))
        }
      }
    }.let {
      if (it.isEmpty()) {
        null
      } else {
        it
      }
    }
  }
  // endregion

  // region entries
  private fun mergeEntries(
    savedEntries: List<MarketInfoState>?,
    newEntries: List<MajorIndicator?>?
  ): List<MarketInfoState> {
    // Saved entries are keyed by non-blank symbol; with duplicate symbols, the last entry wins.
    val savedMap = mutableMapOf<String, MarketInfoState>()
    savedEntries?.forEach { entry ->
      entry.symbol?.takeIf { it.isNotBlank() }?.let { symbol ->
        savedMap[symbol] = entry
      }
    }
    val newMap = mutableMapOf<String, MajorIndicator?>()
    newEntries?.forEach { entry ->
      val id = entry?.indicatorCode
      if (id.isNullOrBlank().not()) {
        // The isNullOrBlank check above guarantees id is non-null here.
        newMap[id!!] = entry
      }
    }
    val newSymbols = newMap.keys.toList()
    val oldSymbols = savedMap.keys.toList()
    // Example: saved symbols [A, B] and new codes [B, C] give removeSymbols {A} and addSymbols
    // {C}.
    val allSymbols = (newSymbols + oldSymbols).toSet()
    val removeSymbols = allSymbols - newSymbols
    val addSymbols = allSymbols - oldSymbols

    // Kept saved entries keep their saved order, so a user's ordering survives a refresh.
    val updateList = savedEntries?.filter { it.symbol !in removeSymbols }
    var startOrder = 0
    updateList?.forEach { item ->
      val updatedItem = newMap[item.symbol]
      // order is renumbered from 0 without gaps. symbol and isSelected are left as saved, while
      // the other fields are overwritten from the fetched indicator.
      item.order = startOrder
      item.name = updatedItem?.indicatorName
      item.marketCategory = updatedItem?.indicatorType?.rawValue
      item.countryCode = updatedItem?.countryCode?.rawValue
      item.ric = updatedItem?.ric
      item.quoteDelay = updatedItem?.realTimeType?.rawValue
      item.isMinuteChartAvailable = updatedItem?.minuteChartAvailable ?: false
      item.timeZoneId = updatedItem?.timeZoneId
      item.timeZoneShortName = updatedItem?.timeZoneShortName
      startOrder++
    }

    val result = mutableListOf<MarketInfoState>()
    updateList?.let { result.addAll(it) }
    // New indicators are appended in fetched order, and their order continues after the kept
    // entries. Continuing the example, the result is B with order 0 and C with order 1. New
    // entries take isSelected from defaultSelected.
    newEntries?.filter { it?.indicatorCode in addSymbols }?.forEach { item ->
      MarketInfoState().also {
        it.order = startOrder
        it.symbol = item?.indicatorCode
        it.name = item?.indicatorName
        it.marketCategory = item?.indicatorType?.rawValue
        it.ric = item?.ric
        it.countryCode = item?.countryCode?.rawValue
        it.isSelected = item?.defaultSelected ?: false
        it.quoteDelay = item?.realTimeType?.rawValue
        it.isMinuteChartAvailable = item?.minuteChartAvailable ?: false
        it.timeZoneId = item?.timeZoneId
        it.timeZoneShortName = item?.timeZoneShortName
        startOrder++
        result.add(it)
      }
    }
    return result
  }
  // endregion

  class PriceState {
    /**
     * Filled in loadPrices from the first REAL and first DELAY items, and left null when none
     * match.
     */
    var realSymbol: String? = null
    var delaySymbol: String? = null
    val entries: MutableList<MarketInfoState> = mutableListOf()
  }

  class PriceNames {
    /**
     * Holds the hashValue fetched for the realtime and delayed symbols; a field stays null when
     * its symbol was not requested.
     */
    var realName: String? = null
    var delayName: String? = null
  }
}
