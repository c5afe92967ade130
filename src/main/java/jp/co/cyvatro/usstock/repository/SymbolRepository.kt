/*
 * Converts MarketInfoState objects to StockHeaderCache rows and back, storing them through
 * IndicatorRepository. Each state field is written into a cache field with a different name.
 * symbols reads them back through the same pairing, so saveSymbols and symbols must be changed
 * together.
 */
package jp.co.cyvatro.usstock.repository

import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.cache.StockHeaderCache
import jp.co.cyvatro.usstock.realm.ThreadRealmHolder
import jp.co.cyvatro.usstock.realm.repo.IndicatorRepository

class SymbolRepository : BaseRepository() {

    fun saveSymbols(list: List<MarketInfoState>) {
        val cacheList = ArrayList<StockHeaderCache>()
        list.forEachIndexed { index, state ->
            val sh = StockHeaderCache()
            // Sort order is the 1-based list position: the first state gets 1, the third gets 3.
            sh.updateSortOrder(index + 1)
            sh.updateStockCode(state.symbol)
            sh.updateMarket(state.marketCategory)
            sh.updateName(state.name)
            sh.updateSubTitle(state.ric)
            sh.updatePriceText(state.quoteDelay)
            sh.updateMarginable(state.isSelected)
            sh.updateSector(state.countryCode)
            sh.updateShortable(state.isMinuteChartAvailable)
            sh.updateTickerLabel(state.timeZoneId)
            sh.updateIconUrl(state.timeZoneShortName)
            cacheList.add(sh)
        }
        // The whole list is handed over at once, in the order the states were given.
        IndicatorRepository.instance.saveIndicators(cacheList)
    }

    /**
     * Computed on every access: each read queries the store and closes the thread's Realm.
     */
    val symbols: List<MarketInfoState>? get() {
        val list = ArrayList<MarketInfoState>()
        val rs = IndicatorRepository.instance.getIndicators()
        rs?.forEach {
            val ms = MarketInfoState()
            // Restores the position from save time, starting at 1, rather than the order in which
            // rows come back.
            ms.order = it.pSortOrder
            ms.symbol = it.pStockCode
            ms.marketCategory = it.pMarket
            ms.name = it.pName
            ms.ric = it.pSubTitle
            ms.quoteDelay = it.pPriceText
            ms.isSelected = it.pMarginable
            ms.countryCode = it.pSector
            ms.isMinuteChartAvailable = it.pShortable
            ms.timeZoneId = it.pTickerLabel
            ms.timeZoneShortName = it.pIconUrl
            list.add(ms)
        }
        // Rows are copied into new MarketInfoState objects before the Realm is closed; with
        // nothing stored an empty list is returned, not null.
        ThreadRealmHolder.instance.closeRealm()
        return list
    }
}
