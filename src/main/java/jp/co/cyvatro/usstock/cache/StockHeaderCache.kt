/*
 * Realm record, keyed by stock code, holding the display data for one stock header: market, name,
 * subtitle, price text, sector, ticker label, icon URL, margin and short-sale flags, and a sort
 * order. Only the no-argument constructor exists, so a caller fills a record through the update
 * methods and reads it back through the matching p-prefixed getters. On a record already managed
 * by Realm, each update method must run inside a write transaction.
 */
package jp.co.cyvatro.usstock.cache

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StockHeaderCache() : RealmObject() {

    @PrimaryKey
    private var stockCode: String? = null
    private var market: String? = null
    private var name: String? = null
    private var subTitle: String? = null
    private var priceText: String? = null
    private var marginable: Boolean = false
    private var sector: String? = null
    /** 空売り */
    private var shortable: Boolean = false
    private var tickerLabel: String? = null
    /**
     * Defaults to 0 until updateSortOrder sets it.
     */
    private var sortOrder: Int = 0
    private var iconUrl: String? = null

    val pMarket: String?
        get() = market
    val pShortable: Boolean
        get() = shortable
    val pMarginable: Boolean
        get() = marginable
    val pPriceText: String?
        get() = priceText
    val pStockCode: String?
        get() = stockCode
    val pName: String?
        get() = name
    val pSector: String?
        get() = sector
    val pSubTitle: String?
        get() = subTitle
    val pTickerLabel: String?
        get() = tickerLabel
    val pIconUrl: String?
        get() = iconUrl

    val pSortOrder: Int
        get() = sortOrder

    fun updateMarket(market: String?) {
        this.market = market
    }

    fun updateShortable(shortable: Boolean) {
        this.shortable = shortable
    }

    fun updateMarginable(marginable: Boolean) {
        this.marginable = marginable
    }

    fun updatePriceText(priceText: String?) {
        this.priceText = priceText
    }

    /**
     * Realm refuses to change the primary key of a managed object, so this setter only works
     * before the record is stored.
     */
    fun updateStockCode(stockCode: String?) {
        this.stockCode = stockCode
    }

    fun updateName(name: String?) {
        this.name = name
    }

    fun updateSector(sector: String?) {
        this.sector = sector
    }

    fun updateSubTitle(subTitle: String?) {
        this.subTitle = subTitle
    }

    fun updateTickerLabel(tickerLabel: String?) {
        this.tickerLabel = tickerLabel
    }

    fun updateSortOrder(sortOrder: Int) {
        this.sortOrder = sortOrder
    }

    fun updateIconUrl(iconUrl: String?) {
        this.iconUrl = iconUrl
    }
}
