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
            // sortOrder is the 1-based position in the input list, so the third state gets 3.
            sh.updateSortOrder(index + 1)
            sh.updateStockCode(state.stockCode)
            sh.updateMarket(state.market)
            sh.updateName(state.name)
            sh.updateSubTitle(state.subTitle)
            sh.updatePriceText(state.priceText)
            sh.updateMarketable(state.isMarginable)
            sh.updateSector(state.sector)
            sh.updateShortable(state.isShortable)
            sh.updateTickerLabel(state.tickerLabel)
            sh.updateIconUrl(state.iconUrl)
            cacheList.add(sh)
        }
        // The whole converted list goes to saveIndicators in a single call.
        IndicatorRepository.instance.saveIndicators(cacheList)
    }

    fun getSymbols(): List<MarketInfoState>? {
        val list = ArrayList<MarketInfoState>()
        val rs = IndicatorRepository.instance.getIndicators()
        rs?.forEach {
            val ms = MarketInfoState()
            ms.updateSortOrder(it.sortOrder)
            ms.updateStockCode(it.stockCode)
            ms.updateMarket(it.market)
            ms.updateName(it.name)
            ms.updateSubTitle(it.subTitle)
            ms.updatePriceText(it.priceText)
            ms.updateMarginable(it.isMarginable)
            ms.updateSector(it.sector)
            ms.updateShortable(it.isShortable)
            ms.updateTickerLabel(it.tickerLabel)
            ms.updateIconUrl(it.iconUrl)
            list.add(ms)
        }
        // Every field is copied into a new MarketInfoState before the realm is closed here, and
        // the caller receives only those copies.
        ThreadRealmHolder.instance.closeRealm()
        return list
    }
}
