/*
 * Loads one order's inquiry data from StockDetailRepository and turns it into display state for an
 * order inquiry screen: a stock header, two lists of labelled rows, and flags for modify, cancel
 * and yen settlement. refresh() is the main path: it fetches the order, then fills the header and
 * rebuilds both lists through the private label and unit helpers, then sets the action flags and
 * the side flags. loadDetail() and loadDetailByKey() depend on refresh() having run first, because
 * they send the orderNumber that refresh() copies from the result. addToWatchlist() is a separate
 * call that only shows a toast. Every call cancels the shared job through cancelJob() before it
 * starts its own coroutine.
 */
package jp.co.cyvatro.usstock.order.inquiry.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseViewModel
import jp.co.cyvatro.usstock.enums.AccountType
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ExecutionStatus
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderStatus
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.OrderType
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailBean
import jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailItem
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.stockdetail.repository.StockDetailRepository
import jp.co.cyvatro.usstock.util.OrderStatusText
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.util.account.AccountTypeLabels
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

/**
 * Rows are built as plain ArrayLists, not LiveData. The progress flag is the signal that both
 * lists have been rebuilt. orderId, stockCode and settlementCode must be assigned before refresh()
 * runs, because they are the fetch parameters.
 */
class OrderInquiryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Sent as-is to fetchOrderDetail, so it may be null at that point.
     */
    var orderId: String? = null
    /**
     * Filled from result.orderSubNo on each successful refresh. loadDetail() and loadDetailByKey()
     * do nothing while it is null.
     */
    var orderNumber: String? = null
    var stockCode: String? = null
    var settlementCode: String? = null
    /**
     * Only checked for blankness: loadDetailByKey() returns at once when it is null or blank.
     */
    var orderKey: String? = null
    /**
     * Bit value chosen by updateSideFlags: 0x10 for a reserve order, 0x4 for buy, 0x8 for sell,
     * otherwise 0. Only this class writes it.
     */
    var sideFlags: Int = 0
        private set

    /**
     * When true at fetch time, refresh() shows a placeholder header and stops price polling
     * instead of using the server header.
     */
    val emptyResult = MutableLiveData<Boolean>()
    /**
     * Starts as an empty StockHeader, so observers never receive null before the first fetch.
     */
    val stockHeader = MutableLiveData<StockHeader>(StockHeader())
    /**
     * Its url is filled once from the header currency and is kept after that while it is
     * non-blank.
     */
    val alertHelper = HeaderRequest()
    val summaryItems = ArrayList<OrderInquiryDetailItem>()
    val detailItems = ArrayList<OrderInquiryDetailItem>()
    val progress = MutableLiveData<Boolean>()
    /**
     * Both start false, so the action area stays hidden until updateFlags runs.
     */
    val canModify = MutableLiveData(false)
    val canCancel = MutableLiveData(false)
    val showActions = MutableLiveData(false)
    val orderEmpty = MutableLiveData<Boolean>()
    val inquiryEmpty = MutableLiveData<Boolean>()
    val isYenSettlement = MutableLiveData<Boolean>()

    private val repository by lazy { StockDetailRepository() }

    /**
     * Stops any running price polling before it forces a refresh with loading shown.
     */
    override fun onReload() {
        PricePolling.getInstance().cancelPolling()
        refresh(true)
    }

    /**
     * force decides whether the loading indicator is shown. onFinish runs from launchHandled's
     * onComplete. State is reset and the previous job is cancelled before the new one is stored in
     * job, so two fetches never overlap. When res.data is null, nothing here changes beyond what
     * resetState() does. The block's last value, res.errorInfo, is handed back to launchHandled.
     */
    fun refresh(force: Boolean, onFinish: (() -> Unit)? = null) {
        resetState()
        cancelJob()
        job = (launchHandled(showLoading = force, onComplete = { onFinish?.invoke() }) {
            val res = repository.fetchOrderDetail(orderId, stockCode, settlementCode)
            res.data?.let { result ->
                if (emptyResult.value == true) {
                    // placeholder header carrying only the stock code
                    val dummy = StockHeader()
                    dummy.stockCode = stockCode
                    stockHeader.value = dummy
                    PricePolling.getInstance().cancelPolling()
                } else {
                    stockHeader.value = result.headerStockInfo
                    // The url is copied from the currency only while it is blank, so a url set
                    // earlier is not overwritten by later refreshes.
                    if (alertHelper.url.isNullOrBlank()) {
                        stockHeader.value?.currency?.let { alertHelper.url = it }
                    }
                    loadingLiveData.value = true
                }
                // The summary and detail lists are rebuilt before updateFlags. progress is set
                // last, so an observer of progress sees complete lists.
                applySummaryResult(result)
                applyDetailResult(result)
                updateFlags(result)
                updateSideFlags(result.autoStockOrderType, result.buySellCode)
                orderNumber = result.orderSubNo
                progress.value = true
            }
            res.errorInfo
        })
    }

    /**
     * Uses an empty string when stockCode is null. The toast appears only when the response has no
     * errors and its data carries a __typename. errorInfo is still returned for launchHandled to
     * handle.
     */
    fun addToWatchlist() {
        cancelJob()
        launchHandled {
            val result = repository.createPortfolio(stockCode ?: "")
            if (result.errors.isNullOrEmpty()) {
                if (result.data?.__typename != null) {
                    ToastHelper.showShort("登録銘柄に追加しました。")
                }
            }
            result.errorInfo
        }
    }

    /**
     * cancelJob() runs even when orderNumber is null and nothing is launched. A response without
     * errors sets inquiryEmpty to true, and a failure leaves it untouched.
     */
    fun loadDetail() {
        cancelJob()
        orderNumber?.let { id ->
            launchHandled(
                loadingMode = LoadingMode.HAVEDIM,
            ) {
                val result = repository.getDeletedOrderInitialization(id)
                if (result.errors.isNullOrEmpty()) {
                    inquiryEmpty.value = true
                }
                result.errorInfo
            }
        }
    }

    /**
     * Same as loadDetail(), but it needs a non-blank orderKey, calls the updated-order endpoint,
     * and signals through orderEmpty.
     */
    fun loadDetailByKey() {
        if (orderKey.isNullOrBlank()) return
        cancelJob()
        orderNumber?.let { id ->
            launchHandled(
                loadingMode = LoadingMode.HAVEDIM,
            ) {
                val result = repository.getUpdatedOrderInitialization(id)
                if (result.errors.isNullOrEmpty()) {
                    orderEmpty.value = true
                }
                result.errorInfo
            }
        }
    }

    /**
     * Rebuilds the summary rows in a fixed order. That gives 11 rows, plus an expired-datetime row
     * that is added only when orderStatus equals EXPIRED's raw value. viewType 1 rows show a value
     * with a unit, and viewType 0 rows show text only. Missing quantities show "-".
     */
    private fun applySummaryResult(result: OrderInquiryDetailBean) {
        summaryItems.clear()
        summaryItems.add(OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_trade),
            OrderStatusText.getOrderKindText(result.autoStockOrderType, result.buySellCode),
            viewType = 0,
            labelValueColor = priceColor(result.autoStockOrderType, result.buySellCode),
        ))
        // The account label comes from AccountType2.valueOf on the raw specificAccountCode,
        // together with the junior NISA flag.
        summaryItems.add(OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_classification),
            AccountTypeLabels.getAccountLabel(
                AccountType2.valueOf(result.specificAccountCode),
                result.checkJrNisaOpened
            ),
            viewType = 0,
            labelValueColor = context.getColor(R.color.hex_12152E),
        ))
        summaryItems.add(OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_amount),
            result.orderQuantity ?: "-",
            unit = quantityUnit(result),
            viewType = 1
        ))
        summaryItems.add(OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_unexecuted_quantity),
            result.unexecutedQuantity ?: "-",
            unit = quantityUnit(result),
            viewType = 1
        ))
        summaryItems.add(OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_order_type),
            orderTypeLabel(result),
            viewType = 0
        ))
        summaryItems.add(OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_order_term),
            termLabel(result),
            viewType = 0
        ))
        summaryItems.add(OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_settlement_method_code),
            settlementLabel(result),
            viewType = 0
        ))
        // Created with "-" and viewType 1, then changed in place by applyOrderPrice depending on
        // the price type.
        val orderPriceItem = OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_order_price),
            "-",
            viewType = 1,
            typeFaceName = "number"
        )
        applyOrderPrice(orderPriceItem, result.orderPriceKindCode, result.orderPriceDefault)
        summaryItems.add(orderPriceItem)
        summaryItems.add(OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_execution_average_price),
            result.executionAveragePrice,
            unit = context.getString(R.string.txt_common_unit_usd),
            viewType = 1
        ))
        summaryItems.add(OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_order_input_datetime),
            result.orderInputDatetime ?: "",
            viewType = 0,
            typeFaceName = "number"
        ))
        summaryItems.add(OrderInquiryDetailItem(
            context.getString(R.string.txt_order_inquiry_order_status),
            orderStatusLabel(result),
            viewType = 0
        ))
        if (OrderStatus.EXPIRED.rawValue == result.orderStatus) {
            summaryItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_expired_datetime),
                result.expiredDatetime,
                viewType = 0,
                typeFaceName = "number"
            ))
        }
    }

    /**
     * Builds 15 detail rows only when results are present. hideUnusedItems then blanks some of
     * them by fixed index, so the order of these adds is the contract that hideUnusedItems relies
     * on: 5–10 are the commission, local charge and tax rows, 11 is foreign gross, 12 yen gross,
     * 13 net amount and 14 exchange rate. Without results, the list stays empty and
     * isYenSettlement is false.
     */
    private fun applyDetailResult(result: OrderInquiryDetailBean) {
        detailItems.clear()
        if (result.isResultNotEmpty) {
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_frn_trade_date),
                result.frnTradeDate ?: "",
                viewType = 0,
                typeFaceName = "number"
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_trade_date),
                result.tradeDate ?: "",
                viewType = 0,
                typeFaceName = "number"
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_value_date),
                result.valueDate ?: "",
                viewType = 0,
                typeFaceName = "number"
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_execution_quantity),
                result.executionQuantity ?: "-",
                unit = quantityUnit(result),
                viewType = 1
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_execution_average_price),
                result.executionAveragePrice,
                unit = context.getString(R.string.txt_common_unit_usd),
                viewType = 1
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_frn_commission_amount),
                result.frnCommissionAmount ?: "-",
                unit = context.getString(R.string.txt_common_unit_usd),
                viewType = 1
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_commission_amount),
                result.commissionAmount ?: "-",
                unit = context.getString(R.string.txt_common_unit_japan),
                viewType = 1
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_frn_local_charge),
                result.frnLocalCharge ?: "-",
                unit = context.getString(R.string.txt_common_unit_usd),
                viewType = 1
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_local_charge),
                result.localCharge ?: "-",
                unit = context.getString(R.string.txt_common_unit_japan),
                viewType = 1
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_frn_commission_ctax),
                result.frnCommissionCtax ?: "-",
                unit = context.getString(R.string.txt_common_unit_usd),
                viewType = 1
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_commission_ctax),
                result.commissionCtax ?: "-",
                unit = context.getString(R.string.txt_common_unit_japan),
                viewType = 1
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_frn_gross_amount),
                result.frnGrossAmount ?: "-",
                unit = context.getString(R.string.txt_common_unit_usd),
                viewType = 1
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_gross_amount),
                result.grossAmount ?: "-",
                unit = context.getString(R.string.txt_common_unit_japan),
                viewType = 1
            ))
            // The unit follows the settlement method: yen for yen settlement, and USD for foreign
            // or any other code.
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_execution_net_amount),
                result.executionNetAmount ?: "-",
                unit = settlementUnit(result.settlementMethodCode),
                viewType = 1
            ))
            detailItems.add(OrderInquiryDetailItem(
                context.getString(R.string.txt_order_inquiry_exchange_rate),
                result.exchangeRate ?: "-",
                unit = context.getString(R.string.txt_common_unit_japan),
                viewType = 1
            ))
            hideUnusedItems(result)
            // True only when results exist and the settlement code equals YEN_SETTLEMENT's raw
            // value.
            isYenSettlement.value = SettlementType.YEN_SETTLEMENT.rawValue == result.settlementMethodCode
        } else {
            isYenSettlement.value = false
        }
    }

    /**
     * Only an explicit false on both flags hides the actions. A null in either one leaves
     * showActions true, because null != false holds. Example: correctable false and cancelable
     * true gives showActions true.
     */
    private fun updateFlags(result: OrderInquiryDetailBean) {
        canModify.value = result.correctable
        canCancel.value = result.cancelable
        showActions.value = canModify.value != false || canCancel.value != false
    }

    // Blanks out the detail rows that do not apply to this order's settlement, account and execution state
    private fun hideUnusedItems(result: OrderInquiryDetailBean) {
        // If any of settlement, account or side is null, UNKNOWN__ or UNSPECIFIED, rows 11–14
        // (both gross amounts, net amount, exchange rate) show "-".
        if (result.settlementMethodCode == null
            || result.settlementMethodCode == SettlementType.UNKNOWN__.rawValue
            || result.settlementMethodCode == SettlementType.UNSPECIFIED.rawValue
            || result.specificAccountCode == null
            || result.specificAccountCode == AccountType.UNKNOWN__.rawValue
            || result.specificAccountCode == AccountType.UNSPECIFIED.rawValue
            || result.buySellCode == null
            || result.buySellCode == BuySellType.UNKNOWN__.rawValue
            || result.buySellCode == BuySellType.UNSPECIFIED.rawValue
        ) {
            setDashValue(detailItems[11])
            setDashValue(detailItems[12])
            setDashValue(detailItems[13])
            setDashValue(detailItems[14])
        } else {
            // && binds tighter than ||, so this reads: foreign settlement AND (account is neither
            // NISA nor JR_NISA, OR the side is not BUY). It then blanks yen gross (12) and
            // exchange rate (14). Example: foreign settlement, NISA account, BUY keeps both rows;
            // the same order with SELL blanks them.
            if (SettlementType.FOREIGN_SETTLEMENT.rawValue == result.settlementMethodCode &&
                (result.specificAccountCode != AccountType.NISA.rawValue &&
                    result.specificAccountCode != AccountType.JR_NISA.rawValue ||
                    BuySellType.BUY.rawValue != result.buySellCode)
            ) {
                setDashValue(detailItems[12])
                setDashValue(detailItems[14])
            }
        }

        // The fee rows 5–10 keep their values only for a completed order with final execution, or
        // a cancelled order with partial execution. Every other status pair shows "-". Example:
        // COMPLETED with PARTIAL_EXECUTION is blanked.
        if ((OrderStatus.COMPLETED.rawValue != result.orderStatus
                || ExecutionStatus.FINAL_EXECUTION.rawValue != result.executionStatus)
            && (OrderStatus.CANCELLED.rawValue != result.orderStatus
                || ExecutionStatus.PARTIAL_EXECUTION.rawValue != result.executionStatus)
        ) {
            setDashValue(detailItems[5])
            setDashValue(detailItems[6])
            setDashValue(detailItems[7])
            setDashValue(detailItems[8])
            setDashValue(detailItems[9])
            setDashValue(detailItems[10])
        }
    }

    /**
     * Limit and market map to fixed labels. Stop and trailing types fill a side-specific template
     * with the stop price, order price or trailing amount and the trade-currency unit. If the side
     * is neither BUY nor SELL, they fall back to the plain type label. An unmatched price type
     * shows "-".
     */
    private fun orderTypeLabel(result: OrderInquiryDetailBean): String {
        return when (result.orderPriceKindCode) {
            OrderPriceType.LIMIT.rawValue -> context.getString(R.string.txt_account_order_price_kind_limit)
            OrderPriceType.MARKET.rawValue -> context.getString(R.string.txt_account_order_price_kind_market)
            OrderPriceType.STOP_PRICE_LIMIT.rawValue -> when (result.buySellCode) {
                BuySellType.BUY.rawValue -> context.getString(
                    R.string.txt_order_inquiry_type_stop_price_limit_buy,
                    result.stopPrice,
                    currencyUnit(result.tradeCurrencyCode),
                    result.orderPrice,
                    currencyUnit(result.tradeCurrencyCode),
                )
                BuySellType.SELL.rawValue -> context.getString(
                    R.string.txt_order_inquiry_type_stop_price_limit_sell,
                    result.stopPrice,
                    currencyUnit(result.tradeCurrencyCode),
                    result.orderPrice,
                    currencyUnit(result.tradeCurrencyCode),
                )
                else -> context.getString(R.string.txt_account_order_price_kind_stop_price_limit)
            }
            OrderPriceType.STOP_PRICE_MARKET.rawValue -> when (result.buySellCode) {
                BuySellType.BUY.rawValue -> context.getString(
                    R.string.txt_order_inquiry_type_stop_price_market_buy,
                    result.stopPrice,
                    currencyUnit(result.tradeCurrencyCode),
                )
                BuySellType.SELL.rawValue -> context.getString(
                    R.string.txt_order_inquiry_type_stop_price_market_sell,
                    result.stopPrice,
                    currencyUnit(result.tradeCurrencyCode),
                )
                else -> context.getString(R.string.txt_account_order_price_kind_stop_price_market)
            }
            OrderPriceType.TRAILING_STOP_RANGE.rawValue -> when (result.buySellCode) {
                BuySellType.BUY.rawValue -> context.getString(
                    R.string.txt_order_inquiry_type_trailing_stop_range_buy,
                    result.trailingStopAmount,
                    currencyUnit(result.tradeCurrencyCode),
                )
                BuySellType.SELL.rawValue -> context.getString(
                    R.string.txt_order_inquiry_type_trailing_stop_range_sell,
                    result.trailingStopAmount,
                    currencyUnit(result.tradeCurrencyCode),
                )
                else -> context.getString(R.string.txt_account_order_price_kind_trailing_stop_range)
            }
            // The percent variant passes only the amount, with no currency unit.
            OrderPriceType.TRAILING_STOP_PERCENT.rawValue -> when (result.buySellCode) {
                BuySellType.BUY.rawValue -> context.getString(
                    R.string.txt_order_inquiry_type_trailing_stop_percent_buy,
                    result.trailingStopAmount,
                )
                BuySellType.SELL.rawValue -> context.getString(
                    R.string.txt_order_inquiry_type_trailing_stop_percent_sell,
                    result.trailingStopAmount,
                )
                else -> context.getString(R.string.txt_account_order_price_kind_trailing_stop_percent)
            }
            else -> "-"
        }
    }

    /**
     * Falls back to an empty string when no text exists for the status pair.
     */
    private fun orderStatusLabel(result: OrderInquiryDetailBean): String {
        return OrderStatusText.getExecutionStatusText(result.orderStatus, result.executionStatus) ?: ""
    }

    private fun settlementLabel(result: OrderInquiryDetailBean): String {
        return when (result.settlementMethodCode) {
            SettlementType.YEN_SETTLEMENT.rawValue -> context.getString(R.string.txt_stock_order_settlement_method_yen)
            SettlementType.FOREIGN_SETTLEMENT.rawValue -> context.getString(R.string.txt_stock_order_settlement_method_foreign)
            else -> "-"
        }
    }

    /**
     * For a carry-over order, the term value is put before the "until" suffix. A today order uses
     * a fixed label, and any other code shows "-".
     */
    private fun termLabel(result: OrderInquiryDetailBean): String {
        return when (result.orderLimitCode) {
            OrderTerm.TODAY_ORDER.rawValue -> context.getString(R.string.txt_stock_order_limit_today_order)
            OrderTerm.CARRY_OVER_ORDER.rawValue -> result.orderTerm + context.getString(R.string.txt_order_inquiry_order_term_until)
            else -> "-"
        }
    }

    /**
     * The isEtf flag chooses which of the two quantity unit strings is used.
     */
    private fun quantityUnit(result: OrderInquiryDetailBean): String {
        return if (result.isEtf) {
            context.getString(R.string.txt_common_unit_stock_quantity_usa)
        } else {
            context.getString(R.string.txt_common_unit_stock_quantity_japan)
        }
    }

    /**
     * USD is both a match and the fallback, so any code except JPY gives the USD unit, null
     * included.
     */
    private fun currencyUnit(code: String?): String {
        return when (code) {
            CurrencyCode.USD.rawValue -> context.getString(R.string.txt_common_unit_usd)
            CurrencyCode.JPY.rawValue -> context.getString(R.string.txt_common_unit_japan)
            else -> context.getString(R.string.txt_common_unit_usd)
        }
    }

    private fun settlementUnit(code: String?): String {
        return when (code) {
            SettlementType.YEN_SETTLEMENT.rawValue -> context.getString(R.string.txt_common_unit_japan)
            SettlementType.FOREIGN_SETTLEMENT.rawValue -> context.getString(R.string.txt_common_unit_usd)
            else -> context.getString(R.string.txt_common_unit_usd)
        }
    }

    /**
     * Checks are made in order, so a reserve order gets its own colour whatever its buy/sell side
     * is. The neutral colour is used only when the code matches none of the cases.
     */
    private fun priceColor(orderType: String?, buySellCode: String?): Int {
        return when {
            OrderType.RESERVE_ORDER.rawValue == orderType -> context.getColor(R.color.hex_D63C15)
            BuySellType.SELL.rawValue == buySellCode -> context.getColor(R.color.hex_06807B)
            BuySellType.BUY.rawValue == buySellCode -> context.getColor(R.color.hex_D41353)
            else -> context.getColor(R.color.hex_D8D7E1)
        }
    }

    /**
     * Limit-type prices show the value in USD with viewType 1. Market-type prices show the market
     * label with no unit and viewType 0. Any other type shows "-" with the USD unit and keeps the
     * item's existing viewType.
     */
    private fun applyOrderPrice(item: OrderInquiryDetailItem, priceType: String?, value: String?) {
        if (priceType == OrderPriceType.LIMIT.rawValue
            || priceType == OrderPriceType.STOP_PRICE_LIMIT.rawValue
        ) {
            item.labelValue = value ?: "-"
            item.unit = context.getString(R.string.txt_common_unit_usd)
            item.viewType = 1
        } else if (priceType == OrderPriceType.MARKET.rawValue
            || priceType == OrderPriceType.STOP_PRICE_MARKET.rawValue
        ) {
            item.labelValue = context.getString(R.string.txt_account_order_price_kind_market)
            item.unit = ""
            item.viewType = 0
        } else {
            setDashValue(item)
            item.unit = context.getString(R.string.txt_common_unit_usd)
        }
    }

    /**
     * Only the value changes. The unit stays, so a blanked amount row still shows its currency.
     */
    private fun setDashValue(item: OrderInquiryDetailItem) {
        item.labelValue = "-"
    }

    /**
     * A reserve order is checked first and takes 0x10 whatever the side. Example: a reserve order
     * with BUY gives 0x10, not 0x4.
     */
    private fun updateSideFlags(orderType: String?, buySellCode: String?) {
        sideFlags = when {
            OrderType.RESERVE_ORDER.rawValue == orderType -> 0x10
            BuySellType.BUY.rawValue == buySellCode -> 0x4
            BuySellType.SELL.rawValue == buySellCode -> 0x8
            else -> 0
        }
    }
}
