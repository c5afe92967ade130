/*
 * Backs a paged order-inquiry list that loads from StockDetailRepository. fetch first loads the
 * period summary and publishes its bounds and pastYears through LiveData. It then sets orderLoaded
 * and loads page 1. Once orderLoaded is true, refresh reloads page 1 with the stored dates; before
 * that it delegates to fetch. loadNextPage appends the following page. Each load cancels the
 * running job first, and all loads share page, isLoading and the orders list, which they refill or
 * append to in place.
 */
package jp.co.cyvatro.usstock.order.inquiry.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.order.detail.OrderInquiryItem
import jp.co.cyvatro.usstock.stockdetail.repository.StockDetailRepository
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.OrderStatusText
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

class OrderListViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * page is the last page held in orders. fetch and refresh reset it to 1, and loadNextPage
     * advances it only when a response carries a list.
     */
    var page = 1
    private var pageSize = 50
    /**
     * fetch's error handlers set this true, and a successful first page in fetch clears it.
     */
    var endReached = false
    private val service: StockDetailRepository by lazy { StockDetailRepository() }

    val orderLoaded = MutableLiveData<Boolean>()
    val fromMillis = MutableLiveData<Long>()
    val toMillis = MutableLiveData<Long>()
    val totalCount = MutableLiveData<Int>()
    private var isLoading = false
    var fromDate: String? = null
    var toDate: String? = null
    /**
     * keyword starts empty and only setDateRange changes it, possibly to null, which is passed
     * unchanged to fetchList.
     */
    var keyword: String? = ""
        private set

    val orders = ArrayList<OrderInquiryItem>()

    val loading = MutableLiveData<Boolean>()

    /**
     * The items are mutated in place and the same list is returned, so the result can go straight
     * into orders.
     */
    private fun formatOrders(list: List<OrderInquiryItem>): List<OrderInquiryItem> = list.apply {
        forEach { order ->
            order.orderTypeString = OrderStatusText.getOrderKindText(order.autoStockOrderType, order.buySellCode)
            order.orderStatusString = OrderStatusText.getExecutionStatusText(order.orderStatus, order.executionStatus)
            order.orderPrice = when (order.orderPriceKindCode) {
                // Market and stop-market kinds show the localized market label instead of a price;
                // other kinds keep the price they came with.
                OrderPriceType.MARKET.rawValue, OrderPriceType.STOP_PRICE_MARKET.rawValue -> context.getString(R.string.txt_account_order_price_kind_market)
                else -> order.orderPrice
            }
        }
    }

    override fun reload() = fetch(true)

    fun setDateRange(from: Long, to: Long, keyword: String?) {
        // For example, from = 0, or to earlier than from, leaves the dates, keyword and orders
        // untouched and starts no load.
        if (from > 0 && to > 0 && to >= from) {
            fromDate = DateUtil.formatMillis(from)
            toDate = DateUtil.formatMillis(to)
            this.keyword = keyword
            refresh(true)
        }
    }

    fun loadNextPage() {
        // This starts from the value loading already shows, so onStart republishes the current
        // state instead of switching it.
        isLoading = loading.value ?: false
        cancelJob()
        job = (launchHandled(onStart = {
            loading.value = isLoading
        }, onComplete = { loading.value = isLoading }) {
            // With page = 2 this requests page 3, and page becomes 3 only if that response has a
            // list.
            val result = service.fetchList(page + 1, pageSize, fromDate ?: "", toDate ?: "", keyword)
            result.data?.let {
                it.list?.let { list ->
                    orders.addAll(formatOrders(list))
                    page = page + 1
                    // isLoading holds hasNextPage and is published to loading when the job
                    // completes.
                    isLoading = it.hasNextPage
                }
            }
            result.error
        })
    }

    fun refresh(showLoading: Boolean, callback: (() -> Unit)? = null) {
        // Until a summary has loaded, stored dates may be missing, so this path falls back to
        // fetch.
        if (orderLoaded.value == true) {
            isLoading = false
            cancelJob()
            // The callback runs in onStart, before the request returns.
            job = (launchHandled(showLoading = showLoading, onStart = {
                loading.value = isLoading
                callback?.invoke()
            }, onComplete = { loading.value = isLoading }) {
                val result = service.fetchList(1, pageSize, fromDate ?: "", toDate ?: "", keyword)
                result.data?.let {
                    it.list?.let { list ->
                        page = 1
                        isLoading = it.hasNextPage
                        orders.clear()
                        orders.addAll(formatOrders(list))
                        // This is set true only when a first page has replaced orders.
                        loadingLiveData.value = true
                    }
                }
                result.error
            })
        } else {
            fetch(showLoading, callback)
        }
    }

    // Loads the search period summary first, then the first page of orders for that period.
    private fun fetch(showLoading: Boolean, callback: (() -> Unit)? = null) {
        isLoading = false
        cancelJob()
        // Both error handlers mark endReached and return CONTINUING.
        job = (launchHandled(showLoading = showLoading, onGraphQLError = {
            endReached = true
            ResultAction.CONTINUING
        }, onError = {
            endReached = true
            ResultAction.CONTINUING
        }, onStart = {
            loading.value = isLoading
            callback?.invoke()
        }, onComplete = { loading.value = isLoading }) {
            val summaryResult = service.fetchOrderHistoryDuration()
            val summary = summaryResult.data ?: return@launchHandled summaryResult.error
            val fromText = summary.searchDateFrom ?: ""
            val froMillis = if (fromText.isBlank()) 0L else DateUtil.parseToMillis(fromText)
            val toText = summary.searchDateTo ?: ""
            val toMillis = if (toText.isBlank()) 0L else DateUtil.parseToMillis(toText)
            val pastYears = summary.pastYears ?: 0
            // A blank bound parses to 0, and a non-positive pastYears also returns here, before
            // any LiveData or orderLoaded changes.
            if (froMillis <= 0 || toMillis <= 0 || pastYears <= 0) return@launchHandled summaryResult.error
            fromMillis.value = froMillis
            this@OrderListViewModel.toMillis.value = toMillis
            // totalCount receives pastYears, not an order count.
            totalCount.value = pastYears
            // A range picked before the first summary loaded is kept.
            if (orderLoaded.value == true || fromDate == null || toDate == null) {
                fromDate = fromText
                toDate = toText
            }
            // This is set before the isSuccess check, so later refresh calls skip the summary even
            // if this fetch returns early.
            orderLoaded.value = true
            if (!summaryResult.isSuccess) return@launchHandled summaryResult.error
            if (fromText.isBlank()) return@launchHandled summaryResult.error
            if (toText.isBlank()) return@launchHandled summaryResult.error
            val fetchResult = service.fetchList(1, pageSize, fromDate ?: fromText, toDate ?: toText, keyword)
            fetchResult.data?.let {
                it.list?.let { list ->
                    page = 1
                    isLoading = it.hasNextPage
                    orders.clear()
                    orders.addAll(formatOrders(list))
                    // endReached is cleared only after a first page arrives with a list.
                    endReached = false
                    loadingLiveData.value = true
                }
            }
            fetchResult.error
        })
    }
}
