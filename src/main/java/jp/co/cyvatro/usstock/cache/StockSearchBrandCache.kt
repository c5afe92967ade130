/*
 * Caches one stock search result per brand short name by flattening a StockSearchBrandBean's
 * nested header into plain string columns. The constructor copies currency, stock type, latest
 * value and the market's type, region and exchange into the header fields, and toBean reverses
 * that mapping into a fresh StockSearchBrandBean with a rebuilt StockHeader and MarketInfo.
 * fetchedAt is kept apart from the bean: the constructor leaves it at 0 and toBean does not carry
 * it over.
 */
package jp.co.cyvatro.usstock.cache

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.view.stockheader.model.MarketInfo
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

open class StockSearchBrandCache() : RealmObject() {

    @PrimaryKey
    private var brandShortName: String? = null
    private var brandName: String? = null
    private var headerLayout: String? = null
    private var headerTitle: String? = null
    private var headerNote: String? = null
    private var headerLabel: String? = null
    private var headerStyle: String? = null
    private var headerBadge: String? = null
    private var fetchedAt: Long = 0
    /*
       各プロパティの説明はStockHeaderのサブモデルの説明を参照
     */

    val pFetchedAt: Long
        get() = fetchedAt

    fun updateFetchedAt(time: Long) {
        fetchedAt = time
    }

    constructor(stockSearchBrandBean: StockSearchBrandBean) : this() {
        //header以外
        this.brandShortName = stockSearchBrandBean.brandShortName
        this.brandName = stockSearchBrandBean.brandName
        //header:: header.market(brandBean)-> cache(flatten)
        this.headerLabel = stockSearchBrandBean.header?.currency
        this.headerStyle = stockSearchBrandBean.header?.stockType?.rawValue
        this.headerBadge = stockSearchBrandBean.header?.latestValue
        // With no market, the three market columns stay null; toBean still builds an empty
        // MarketInfo, so a null market comes back as a non-null one with null fields.
        if (stockSearchBrandBean.header?.market != null) {
            this.headerLayout =
                stockSearchBrandBean.header?.market?.type?.rawValue
            this.headerTitle = stockSearchBrandBean.header?.market?.region
            this.headerNote = stockSearchBrandBean.header?.market?.exchange
        }
    }

    fun toBean(): StockSearchBrandBean {
        this.let {
            val brandBean = StockSearchBrandBean()
            brandBean.header = StockHeader().also { stockHeader ->
                stockHeader.market = MarketInfo().also{mkInfo->
                    mkInfo.type = it.headerLayout?.let { ExchangeMarket.valueOf(it) }
                    mkInfo.region = it.headerTitle
                    mkInfo.exchange = it.headerNote
                }
                stockHeader.currency = it.headerLabel
                stockHeader.stockCode = it.brandShortName
                stockHeader.stockName = it.brandName
                // valueOf matches constant names, so a stored style that names no SecurityType
                // constant throws IllegalArgumentException here, as headerLayout does for
                // ExchangeMarket above.
                stockHeader.stockType = it.headerStyle?.let { SecurityType.valueOf(it) }
                stockHeader.latestValue = it.headerBadge
            }
            return brandBean
        }
    }
}
