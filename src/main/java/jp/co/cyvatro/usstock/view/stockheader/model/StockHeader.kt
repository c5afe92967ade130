/*
 * Serializable header model that takes identity fields from a ForeignStockFragment and quote
 * fields from a StockPriceFragment, and is read by StockHeaderView for display and coloring. It
 * also supplies the ChartSource input for charts.
 */
package jp.co.cyvatro.usstock.view.stockheader.model

import com.renlazo.chart.chart.ui.model.ChartSource
import com.renlazo.chart.chart.ui.model.SourceType
import java.io.Serializable
import java.util.Date
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockFragment
import jp.co.cyvatro.usstock.account.balance.fragment.StockPriceFragment
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.account.toUpFlag

class StockHeader : Serializable {
    var currency: String? = null
    var exchange: String? = null
    var stockName: String? = null
    var stockCode: String? = null
    var market: MarketInfo? = null
    var price: String? = null
    var priceChange: String? = null
    var latestValue: String? = null
    var plValue: String? = null
    var plRate: String? = null
    var date: Date? = null
    /**
     * Set from the tick arrow's up flag; StockHeaderView uses it to choose the price color.
     */
    var fullSub: Boolean? = null
    var stockType: SecurityType? = SecurityType.STOCK

    fun getStockLabel() = stockName

    /**
     * Quote fields are not checked; stockType starts as STOCK, so it is null only after
     * loadForeignStock sets it so.
     */
    fun isComplete(): Boolean {
        return stockCode != null && currency != null && market != null && stockType != null
    }

    /**
     * Copies identity fields only and shares the same MarketInfo instance; a later copyFrom adds
     * the quote fields, though exchange, latestValue and stockType stay at their defaults.
     */
    fun copy(): StockHeader {
        return StockHeader().also {
            it.currency = currency
            it.stockName = stockName
            it.stockCode = stockCode
            it.market = market
        }
    }

    fun copyFrom(header: StockHeader) {
        plValue = header.plValue
        plRate = header.plRate
        priceChange = header.priceChange
        price = header.price
        date = header.date
        fullSub = header.fullSub
    }

    /**
     * Null sub-fields leave earlier values in place, but exchange and stockType below are
     * overwritten even when null.
     */
    fun loadForeignStock(foreignStock: ForeignStockFragment) {
        foreignStock.securities?.fragments?.securitiesFragment?.let {
            it.securitiesCode?.let {
                stockCode = it
            }
            it.securitiesName?.let {
                stockName = it
            }
            it.ric?.let {
                currency = it
            }
            it.countryCode?.let {
                latestValue = it.rawValue
            }
        }
        foreignStock.market?.fragments?.marketFragment?.let {
            this.market = MarketInfo(it)
        }
        this.exchange = foreignStock.tradeUnit
        this.stockType = foreignStock.securitiesType
    }

    fun toChartModel(type: SourceType) =
        ChartSource(type, this.stockCode ?: "", this.market?.type?.rawValue)

    fun loadData(data: StockPriceFragment) {
        this.plRate = data.changePercent
        this.plValue = data.change
        this.price = data.last
        // The date stays null when the fragment has no timestamp.
        this.date = data.lastDatetime?.let { DateUtil.parseIsoDate(it) }
        this.fullSub = data.tickArrow?.toUpFlag()
        this.priceChange = data.prevClose
    }

    companion object StockHeaderCompanion
}
