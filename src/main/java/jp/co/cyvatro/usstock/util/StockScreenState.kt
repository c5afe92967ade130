/*
 * Keeps the state of one stock screen in a single object: a ready flag, five OrderDetailViewModel
 * panels and a stock header. Callers push values into the panels through the post methods and read
 * them back through the properties. reset swaps every panel and the header for new instances and
 * clears the ready flag.
 */
package jp.co.cyvatro.usstock.util

import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment
import jp.co.cyvatro.usstock.graphql.input.OrderAlertType
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel
import jp.co.cyvatro.usstock.order.detail2.PriceRange
import jp.co.cyvatro.usstock.util.account.JsonHelper
import jp.co.cyvatro.usstock.view.stockheader.model.MarketInfo
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

object StockScreenState {
    /**
     * Returns the object itself, as a singleton-style accessor.
     */
    val instance: StockScreenState
        get() = this

    // Ready

    private var ready: Boolean = false

    fun setReady(value: Boolean) {
        ready = value
    }

    val isReady: Boolean
        get() = ready

    // View models

    var pricePanel = OrderDetailViewModel()
        /**
         * Setters are private, so only reset replaces a panel; code that kept a reference to a
         * panel still holds the old instance after reset and sees no later posts.
         */
        private set

    var detailPanel = OrderDetailViewModel()
        private set

    var chartPanel = OrderDetailViewModel()
        private set

    var summaryPanel = OrderDetailViewModel()
        private set

    var orderPanel = OrderDetailViewModel()
        private set

    // Stock header

    var stockHeader = JsonHelper.fromJson(StockHeader::class)
        private set

    // Actions

    fun reset() {
        pricePanel = OrderDetailViewModel()
        detailPanel = OrderDetailViewModel()
        chartPanel = OrderDetailViewModel()
        summaryPanel = OrderDetailViewModel()
        orderPanel = OrderDetailViewModel()
        ready = false
        // The header is rebuilt through JsonHelper.fromJson, just as when the object is first
        // used.
        stockHeader = JsonHelper.fromJson(StockHeader::class)
    }

    fun postPriceFlags(etfFlag: Boolean?, loading: Boolean?) {
        pricePanel.etfFlag.postValue(etfFlag)
        pricePanel.loading.postValue(loading)
    }

    fun postSummaryState(
        minPrice: String?,
        maxPrice: String?,
        enabled: Boolean?,
        symbol: String?,
        priceInput: String?,
        order: OrderInfoFragment?,
        etfFlag: Boolean?,
        loading: Boolean?
    ) {
        val vm = summaryPanel
        vm.order.postValue(order)
        // The min, max and enabled values travel together as one PriceRange, so they are posted as
        // a single value.
        vm.event.postValue(PriceRange(minPrice, maxPrice, enabled))
        vm.symbol.postValue(symbol)
        vm.priceInput.postValue(priceInput)
        vm.etfFlag.postValue(etfFlag)
        vm.loading.postValue(loading)
    }

    fun postOrderState(order: OrderInfoFragment?, etfFlag: Boolean?) {
        orderPanel.order.postValue(order)
        orderPanel.etfFlag.postValue(etfFlag)
    }

    fun postChartState(order: OrderInfoFragment?) {
        chartPanel.order.postValue(order)
    }

    fun postDetailState(
        symbol: String?,
        priceInput: String?,
        order: OrderInfoFragment?,
        orderNumber: String?,
        quantityInput: String?,
        unitList: List<OrderAlertType>?
    ) {
        val vm = detailPanel
        vm.symbol.postValue(symbol)
        vm.priceInput.postValue(priceInput)
        vm.orderNumber.postValue(orderNumber)
        vm.quantityInput.postValue(quantityInput)
        vm.order.postValue(order)

        // unitList is assigned directly instead of posted, and a null argument keeps the previous
        // list.
        unitList?.apply { vm.unitList = this }
    }

    fun updateStockHeader(marketFragment: MarketFragment?, currency: String?, stockCode: String?, stockType: SecurityType?) {
        // Changes the existing header in place; a null marketFragment sets market to null.
        stockHeader.apply {
            this.currency = currency
            this.stockCode = stockCode
            this.stockType = stockType
            market = marketFragment?.let { MarketInfo(it) }
        }
    }
}
