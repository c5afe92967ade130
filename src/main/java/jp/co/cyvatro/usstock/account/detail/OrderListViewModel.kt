/*
 * Loads a user's order history for a date range in pages of 50 and turns each order's codes into
 * display labels before exposing the list. fetchOrders asks the repository for the allowed search
 * period, publishes its bounds and year count, marks the period as known through loading2, and
 * then loads page one. Once loading2 is true, loadOrders and searchPeriod reload page one directly
 * with the stored dates and symbol, and loadMore appends the next page. Every loader first cancels
 * both running jobs and, when it completes, copies hasMore into loadingMore so the view knows
 * whether another page exists.
 */
package jp.co.cyvatro.usstock.account.detail

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.account.beans.OrderHistoryItemBean
import jp.co.cyvatro.usstock.base.BaseViewModel
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.TransactionType
import jp.co.cyvatro.usstock.i.a.rate.StockPriceRepository
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

class OrderListViewModel(
    application: Application
) : BaseViewModel(
    application
) {
    /**
     * Dates in the repository's string form; fetchOrders fills them from the search period and
     * searchPeriod fills them from millisecond times.
     */
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Set to true by fetchOrders' error handlers and back to false only after fetchOrders loads a
     * page of orders.
     */
    var continuing = false
    /**
     * The list is replaced on a page-one load and appended to by loadMore, and each item is
     * labelled by formatOrders before it is added.
     */
    var orders = ArrayList<OrderHistoryItemBean>()
        private set
    /**
     * Becomes true once fetchOrders has received a valid search period, and from then on
     * loadOrders skips the period request.
     */
    var loading2 = MutableLiveData<Boolean>()
        private set
    val loadingMore = MutableLiveData<Boolean>()
    private val repository by lazy {
        StockPriceRepository()
    }
    /**
     * The last page loaded; loadMore asks for page + 1 and advances it only when that page returns
     * a list.
     */
    var page = 1
    private var pageSize = 50
    /**
     * Working copy of the next-page flag, copied into loadingMore in each loader's onComplete.
     */
    private var hasMore = false
    /**
     * Search period bounds in milliseconds, published only when both bounds and the year count are
     * positive.
     */
    var startTime = MutableLiveData<Long>()
        private set
    var endTime = MutableLiveData<Long>()
        private set
    var count = MutableLiveData<Int>()
        private set
    var symbolCode: String? = ""
        private set

    override fun refresh() {
        fetchOrders(true)
    }

    /**
     * Cancels loadJob if one exists and clears the reference, so a second call does nothing.
     */
    fun cancelJob2() {
        loadJob?.let {
            it.cancel()
            loadJob = null
        }
    }

    /**
     * Wraps the code in a new StockHeader and passes it on with the lifecycle owner.
     */
    fun showStockHeader(stockCode: String?, lifecycleOwner: LifecycleOwner) {
        val stockHeader = StockHeader()
        stockHeader.stockCode = stockCode
        loadStockHeader(stockHeader, lifecycleOwner)
    }

    /**
     * Fills in the three label fields on each item in place and returns the same list it was
     * given.
     */
    private fun formatOrders(quoteList: List<OrderHistoryItemBean>): List<OrderHistoryItemBean> {
        quoteList.forEach {
            it.tradeRecordTypeString = tradeTypeLabel(it.tradeRecordTypeCode)
            it.orderPriceKindString = orderPriceKindLabel(it.specificAccountCode, it.orderPriceKindCode)
            it.amountUnit = currencyLabel(it.settlementCurrencyCode)
        }
        return quoteList
    }

    /**
     * Joins the account label and the price-type label, as in "account/limit". The stop variants
     * share the limit and market texts, and an unknown type returns the account label alone.
     */
    private fun orderPriceKindLabel(accountCode: String, orderType: String): String {
        val accountLabel = AccountManagementCommonUtil.getAccountWholeLabel(accountCode)
        val typeLabel = when {
            orderType == OrderPriceType.LIMIT.rawValue || orderType == OrderPriceType.STOP_PRICE_LIMIT.rawValue -> {
                context.getString(R.string.txt_account_order_price_kind_limit)
            }
            orderType == OrderPriceType.MARKET.rawValue || orderType == OrderPriceType.STOP_PRICE_MARKET.rawValue -> {
                context.getString(R.string.txt_account_order_price_kind_market)
            }
            orderType == OrderPriceType.TRAILING_STOP_RANGE.rawValue -> {
                context.getString(R.string.txt_account_order_price_kind_trailing_stop_range)
            }
            orderType == OrderPriceType.TRAILING_STOP_PERCENT.rawValue -> {
                context.getString(R.string.txt_account_order_price_kind_trailing_stop_percent)
            }
            else -> ""
        }
        return if (typeLabel.isNotBlank()) "${accountLabel}/${typeLabel}" else accountLabel
    }

    /**
     * Without a known period this falls through to fetchOrders. Otherwise it reloads page one with
     * the stored dates, passing "" for a null date.
     */
    fun loadOrders(needLoading: Boolean, onFinally: (() -> Unit)? = null) {
        if (loading2.value == true) {
            hasMore = false
            cancelJob()
            cancelJob2()
            job = launchHandled(
                showLoading = needLoading,
                onComplete = {
                    loadingMore.value = hasMore
                    onFinally?.invoke()
                }
            ) {
                // A null list leaves page, orders and hasMore unchanged, and hasMore was already
                // cleared above.
                val orderList = repository.fetchTradeRecords(1, pageSize, startDate ?: "", endDate ?: "", symbolCode)
                orderList.data?.list?.let {
                    page = 1
                    hasMore = orderList.data?.hasNextPage ?: false
                    orders.clear()
                    orders.addAll(formatOrders(it))
                    loadingLiveData.value = true
                }
                orderList.error
            }
        } else {
            fetchOrders(needLoading, onFinally)
        }
    }

    // 获取发注信息
    fun fetchOrders(needLoading: Boolean, onFinally: (() -> Unit)? = null) {
        // Cleared first, so a failed request ends with loadingMore set to false.
        hasMore = false
        cancelJob()
        cancelJob2()
        job = launchHandled(
            showLoading = needLoading,
            onError = {
                continuing = true
                ResultAction.CONTINUING
            },
            onGraphQLError = {
                continuing = true
                ResultAction.CONTINUING
            },
            onComplete = {
                loadingMore.value = hasMore
                onFinally?.invoke()
            }
        ) {
            var error: Throwable? = null
            // The period's error is returned unless an order request overwrites it at the end of
            // this block.
            repository.fetchSearchingDuration().let { rateResult ->
                error = rateResult.error
                rateResult.data?.let {
                    val startTime = if (!it.searchDateFrom.isNullOrBlank()) {
                        DateUtil.parseToMillis(it.searchDateFrom)
                    } else 0
                    val endTime = if (!it.searchDateTo.isNullOrBlank()) {
                        DateUtil.parseToMillis(it.searchDateTo)
                    } else 0
                    val count = it.pastYears ?: 0
                    // A blank or unparsable bound gives 0, and a missing pastYears also gives 0.
                    // Any of these skips the whole update, and the orders stay as they were.
                    if (startTime > 0 && endTime > 0 && count > 0) {
                        this@OrderListViewModel.startTime.value = startTime
                        this@OrderListViewModel.endTime.value = endTime
                        this@OrderListViewModel.count.value = count
                        this@OrderListViewModel.startDate = it.searchDateFrom
                        this@OrderListViewModel.endDate = it.searchDateTo
                        loading2.value = true
                        val orderList = if (rateResult.isSuccess) {
                            if (!it.searchDateFrom.isNullOrBlank() && !it.searchDateTo.isNullOrBlank()) {
                                repository.fetchTradeRecords(
                                    1,
                                    pageSize,
                                    it.searchDateFrom!!,
                                    it.searchDateTo!!,
                                    symbolCode
                                )
                            } else {
                                // Returns from the rateResult.data lambda, so no orders are
                                // requested and the period's error stays in error.
                                return@let
                            }

                        } else {
                            return@let
                        }

                        orderList.data?.list?.let {
                            page = 1
                            hasMore = orderList.data?.hasNextPage ?: false
                            orders.clear()
                            orders.addAll(formatOrders(it))
                            continuing = false
                            loadingLiveData.value = true
                        }
                        error = orderList.error
                    }
                }
            }
            // The block's last expression hands this error back to launchHandled.
            error
        }

    }

    // 搜索日期
    fun searchPeriod(startTime: Long, endTime: Long, symbolCode: String?) {
        // Rejects empty or reversed ranges. For example, a start of 1000 and an end of 500 changes
        // nothing and starts no load.
        if (startTime > 0 && endTime > 0 && endTime >= startTime) {
            this.startDate = DateUtil.formatMillis(startTime)
            this.endDate = DateUtil.formatMillis(endTime)
            this.symbolCode = symbolCode
            loadOrders(needLoading = true)
        }
    }

    // 加载下一页
    fun loadMore(needLoading: Boolean) {
        // This starts from the flag last shown, so if this page fails, onComplete leaves the
        // load-more state as it was instead of clearing it.
        hasMore = loadingMore.value ?: false
        cancelJob()
        cancelJob2()
        job = launchHandled(
            showLoading = needLoading,
            onComplete = {
                loadingMore.value = hasMore
            }
        ) {
            // When page is 1 this asks for page 2, and page becomes 2 only if a list comes back. A
            // failed request leaves page and the current orders untouched.
            val orderList = repository.fetchTradeRecords(page + 1, pageSize, startDate ?: "", endDate ?: "", symbolCode)
            orderList.data?.list?.let {
                page += 1
                hasMore = orderList.data?.hasNextPage ?: false
                orders.addAll(formatOrders(it))
            }
            orderList.error
        }

    }

    /**
     * 货币单位文言
     */
    private fun currencyLabel(currencyCode: String): String {
        // Any code other than JPY, including an unknown one, gets the USD unit text.
        return when (currencyCode) {
            CurrencyCode.USD.rawValue -> context.getString(R.string.txt_common_unit_usd)
            CurrencyCode.JPY.rawValue -> context.getString(R.string.txt_common_unit_japan)
            else -> context.getString(R.string.txt_common_unit_usd)
        }
    }

    /**
     * 转换tradeTypeLabel
     */
    private fun tradeTypeLabel(tradeType: String) = when (tradeType) {
        TransactionType.TRADE_BUY.rawValue -> {
            context.getString(R.string.txt_account_buy)
        }
        TransactionType.TRADE_SELL.rawValue -> {
            context.getString(R.string.txt_account_sell)
        }
        TransactionType.RESERVE_STOCK_ORDER.rawValue -> {
            context.getString(R.string.txt_account_reserve_order)
        }
        else -> "-"
    }
}
