/*
 * Loads the search date range and pages of trade records on the IO dispatcher and converts the
 * query results into display beans. Both fetch methods follow the same path. Each calls
 * UsStockQueryRepository, maps getSuccessData() when it is present, and wraps the result together
 * with the response's errors, error and success flag in a new ApiResult. formatAmount is used only
 * by the trade-record mapping, where it strips the sign from an amount and formats it by
 * settlement currency.
 */
package jp.co.cyvatro.usstock.i.a.rate

import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import jp.co.cyvatro.usstock.graphql.input.TransactionType
import jp.co.cyvatro.usstock.trade.query.UsStockQueryRepository
import jp.co.cyvatro.usstock.account.beans.OrderHistoryItemBean
import jp.co.cyvatro.usstock.account.beans.OrderHistoryResponseBean
import jp.co.cyvatro.usstock.order.detail.SearchingDurationBean
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toStringOrDefault

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 検索期間と取引履歴を取得する
 */
class StockPriceRepository {

     /**
      * The three range fields are copied as they come from the response, with no date conversion
      * here.
      */
     suspend fun fetchSearchingDuration(): ApiResult<SearchingDurationBean?> {
        return withContext(Dispatchers.IO) {
            val response = UsStockQueryRepository.fetchSearchingDuration()
            val result =
                response.getSuccessData()?.let {
                    SearchingDurationBean(
                        it.searchDateFrom,
                        it.searchDateTo,
                        it.pastYears
                    )
                }
            // success and both error fields are taken from the response unchanged; result may be
            // null either way.
            ApiResult<SearchingDurationBean?>(result, response.errors, response.error).apply {
                success = response.success
            }
        }
    }

    /**
     * listTradeRecords
     */
     suspend fun fetchTradeRecords(page: Int, pageSize: Int, orderBy: String, order: String, securitiesCode: String?): ApiResult<OrderHistoryResponseBean?> {
        // Page, page size, sort key, sort direction and the optional securities code are forwarded
        // unchanged to the query.
        return withContext(Dispatchers.IO) {
            val response = UsStockQueryRepository.fetchTradeRecords(page, pageSize, orderBy, order, securitiesCode)

            // A missing tradeRecords list gives a null item list, and a missing page flag reads as
            // no next page.
            val result =
                response.getSuccessData()?.let { data ->
                    OrderHistoryResponseBean(
                        data.listTradeRecords?.tradeRecords?.map {
                            // Each record becomes one item. A null record or null enum field falls
                            // back to that enum's UNKNOWN__ raw value, and the security code may
                            // stay null. Because toString is called on a nullable quantity, a
                            // missing quantity reaches the formatter as the text "null". Both date
                            // fields go through convertDateFormat with the same pair of patterns.
                            OrderHistoryItemBean(
                                it?.tradeRecordTypeCode?.rawValue ?: TransactionType.UNKNOWN__.rawValue,
                                it?.listedSecuritiesStatus?.rawValue ?: TradingStatus.UNKNOWN__.rawValue,
                                it?.orderPriceKindCode?.rawValue ?: OrderPriceType.UNKNOWN__.rawValue,
                                it?.specificAccountCode?.rawValue ?: AccountType2.UNKNOWN__.rawValue,
                                it?.securities?.fragments?.securitiesFragment?.securitiesName.toStringOrDefault(),
                                it?.securities?.fragments?.securitiesFragment?.securitiesCode,
                                formatAmount(it?.settlementCurrencyCode?.rawValue, it?.amount),
                                it?.settlementCurrencyCode?.rawValue ?: CurrencyCode.UNKNOWN__.rawValue,
                                PriceFormatter.formatPreservingScale(it?.quantity.toString()).toStringOrDefault(),
                                PriceFormatter.formatByType(it?.price, "POINT_FORMAT_TYPE_AVERAGE_SCALE"),
                                AccountManagementCommonUtil.instance.convertDateFormat(it?.tradeDate, "yyyy/MM/dd", "yyyy-MM-dd"),
                                AccountManagementCommonUtil.instance.convertDateFormat(it?.valueDate, "yyyy/MM/dd", "yyyy-MM-dd")
                            )
                        },
                        data.listTradeRecords?.page?.hasNextPage ?: false
                    )
                }

            ApiResult<OrderHistoryResponseBean?>(result, response.errors, response.error).apply {
                success = response.success
            }
        }
    }

    /** 符号を除いた金額を決済通貨に応じて整形する */
    private fun formatAmount(
        currencyCode: String?,
        amount: String?
    ): String {
        // Only one sign kind is removed. A value containing "-" loses every "-", and "+" is
        // stripped only when no "-" is present. For example, "-1,234.50" becomes "1,234.50" and
        // "+300" becomes "300". Null or blank amounts become an empty string.
        val commasValue = if (!amount.isNullOrBlank()) {
            when {
                amount.contains("-") -> amount.replace("-", "")
                amount.contains("+") -> amount.replace("+", "")
                else -> amount
            }
        } else {
            ""
        }
        // JPY goes through formatPreservingScale with a default for null. USD and any other or
        // null currency code use formatByType with its default type.
        return when {
            currencyCode == CurrencyCode.USD.rawValue -> PriceFormatter.formatByType(commasValue)
            currencyCode == CurrencyCode.JPY.rawValue -> PriceFormatter.formatPreservingScale(commasValue).toStringOrDefault()
            else -> PriceFormatter.formatByType(commasValue)
        }
    }
}
