package jp.co.cyvatro.usstock.trade.query

import com.apollographql.apollo.api.Input
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.graphql.ConfirmOrderInitializationQuery
import jp.co.cyvatro.usstock.graphql.GetEvaluationProfitLossSummaryQuery
import jp.co.cyvatro.usstock.graphql.GetScheduleCashBalanceListQuery
import jp.co.cyvatro.usstock.graphql.GetSecuritiesBalanceDetailQuery
import jp.co.cyvatro.usstock.graphql.GetTradeRecordListQuery
import jp.co.cyvatro.usstock.graphql.SecuritiesBalanceListQuery
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CheckJrNisaReleaseInput
import jp.co.cyvatro.usstock.data.remote.graphql.stock.type.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyPair
import jp.co.cyvatro.usstock.graphql.input.DateBaseType
import jp.co.cyvatro.usstock.graphql.input.EvaluationProfitLossSummaryInput
import jp.co.cyvatro.usstock.graphql.input.ForeignScheduleCashBalancesInput
import jp.co.cyvatro.usstock.graphql.input.ForeignSecuritiesInput
import jp.co.cyvatro.usstock.graphql.input.GetExchangeRateInput
import jp.co.cyvatro.usstock.graphql.input.ListTradeRecordsInput
import jp.co.cyvatro.usstock.graphql.input.PageInput
import jp.co.cyvatro.usstock.graphql.input.RecordCategory
import jp.co.cyvatro.usstock.graphql.input.ScheduleCashBalancesInput
import jp.co.cyvatro.usstock.graphql.input.SecuritiesBalanceInput
import jp.co.cyvatro.usstock.graphql.input.SecuritiesBalancesInput
import jp.co.cyvatro.usstock.graphql.input.SettlementRestrictionsInput
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.data.remote.ticketHeaders
import jp.co.cyvatro.usstock.api.query.QueryRepository
import jp.co.cyvatro.usstock.majorindicator.query.GetSearchingDurationQuery
import jp.co.cyvatro.usstock.searchduration.input.GetSearchingDurationRequest
import jp.co.cyvatro.usstock.data.remote.graphql.bff.type.Region
import jp.co.cyvatro.usstock.searchduration.input.SearchFunction
import jp.co.cyvatro.usstock.util.DateUtil

/**
 * Holds no state. Each call builds a new query from its arguments and StockConstants.
 */
object UsStockQueryRepository {
    suspend fun fetchOrders(
        accountType: AccountType2,
        pageNum:Int,
        pageSize:Int,
    ): ApiResult<GetEvaluationProfitLossSummaryQuery.Data> {
        // A single request bundles four inputs: settlement restrictions, the profit/loss summary,
        // the USD/JPY rate and one page of balances. Only the balances list is affected by pageNum
        // and pageSize.
        val query = GetEvaluationProfitLossSummaryQuery(
            settlementRestrictionsInput = Input.optional(
                value = SettlementRestrictionsInput(
                    countryCode = Input.optional(
                        StockConstants.countryCode
                    )
                )
            ),

            evaluationProfitLossSummaryInput = Input.optional(
                value = EvaluationProfitLossSummaryInput(
                    countryCode = Input.optional(StockConstants.countryCode),
                    currencyCode = Input.optional(StockConstants.currencyCode),
                    foreignProductCode = Input.optional(StockConstants.foreignProductCode)
                )
            ),
            getExchangeRateInput = Input.optional(value = GetExchangeRateInput(
                targetCurrencyCode = Input.optional(CurrencyPair.USDJPY)
            )),
            securitiesBalancesInput= Input.optional(value = SecuritiesBalancesInput(
                foreignProductCode = Input.optional(StockConstants.foreignProductCode),
                countryCode = Input.optional(StockConstants.countryCode),
                currencyCode= Input.optional(StockConstants.currencyCode),
                accountType = Input.optional(accountType),
                page = Input.optional(value = PageInput(
                    pageNum=Input.optional(pageNum),
                    pageSize=Input.optional(pageSize)
                ))
            ))
        )

        // The identity transform returns the whole Data object, so callers read each section
        // themselves.
        return ApolloClientManager.getInstance().fetch(query,
            headers = ticketHeaders(),
            transform = { data -> data },
        )
    }

    suspend fun fetchOrderSummary(
        accountType: AccountType2,
        pageNum:Int,
        pageSize:Int,
    ): ApiResult<SecuritiesBalanceListQuery.Data> {
        // Same balances input as fetchOrders, without the summary, restrictions or exchange rate,
        // for callers that only need the list.
        val query = SecuritiesBalanceListQuery(
            securitiesBalancesInput= Input.optional(value = SecuritiesBalancesInput(
                foreignProductCode = Input.optional(StockConstants.foreignProductCode),
                countryCode = Input.optional(StockConstants.countryCode),
                currencyCode= Input.optional(StockConstants.currencyCode),
                accountType = Input.optional(accountType),
                page = Input.optional(value = PageInput(
                    pageNum=Input.optional(pageNum),
                    pageSize=Input.optional(pageSize)
                ))
            ))
        )
        return ApolloClientManager.getInstance().fetch(query,
            headers = ticketHeaders(),
            transform = { data -> data },
        )
    }

    suspend fun fetchOrderStatus(
        countryCode: CountryCode,
        currencyCode: CurrencyCode,
        accountType: AccountType2,
        securitiesCode: String?,
    ): ApiResult<GetSecuritiesBalanceDetailQuery.Data> {
        // The balance lookup uses the caller's country and currency codes, while the product code
        // always comes from StockConstants.
        val param1 = SecuritiesBalanceInput(
            countryCode = Input.optional(countryCode),
            currencyCode = Input.optional(currencyCode),
            accountType = Input.optional(accountType),
            securitiesCode = Input.optional(securitiesCode),
            foreignProductCode = Input.optional(StockConstants.foreignProductCode)
        )
        val param2 = GetExchangeRateInput(
            targetCurrencyCode = Input.optional(CurrencyPair.USDJPY)
        )

        // The securities lookup takes its country code from StockConstants, not from the
        // countryCode argument.
        val param3 = ForeignSecuritiesInput(
            countryCode = Input.optional(StockConstants.countryCode),
            securitiesCode = Input.optional(securitiesCode)
        )
        val query = GetSecuritiesBalanceDetailQuery(
            securitiesBalanceInput = Input.optional(param1),
            getExchangeRateInput   = Input.optional(param2),
            foreignSecuritiesInput = Input.optional(param3)
        )
        return ApolloClientManager.getInstance().fetch(query,
            headers = ticketHeaders(),
            transform = { data -> data },
        )
    }


    /**
     * Delegates to QueryRepository.fetchSession and passes a null code through as is.
     */
    suspend fun fetchQuoteByCode(
        code: String?,
        buySellType: BuySellType,
    ): ApiResult<ConfirmOrderInitializationQuery.GetForeignStockCreatedOrderInitialization> {
        return QueryRepository.fetchSession(
            code,
            buySellType,
        )
    }

    suspend fun fetchDailyReport(
        days: Int,
    ): ApiResult<GetScheduleCashBalanceListQuery.Data> {
        // The same days value caps both the yen schedule and the foreign-currency schedule, so the
        // two lists are fetched with the same length.
        val forexQuery = GetScheduleCashBalanceListQuery(
            scheduleCashBalancesInput = Input.optional(
                ScheduleCashBalancesInput(
                    limit = Input.optional(days)
                )
            ),
            foreignScheduleCashBalancesInput = Input.optional(
                ForeignScheduleCashBalancesInput(
                    currencyCode = Input.optional(StockConstants.currencyCode),
                    limit = Input.optional(days)
                )
            ),
            getNisaReleaseInput =Input.optional(CheckJrNisaReleaseInput(
                Input.optional(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).also {
                    // Formatted in the time zone from DateUtil rather than the device's own, so
                    // the date sent follows that zone even when the device is elsewhere. A new
                    // SimpleDateFormat is built on each call because that class is not thread-safe
                    // and must not be shared between concurrent coroutines.
                    it.timeZone = DateUtil.getTimeZone()
                }.format(Date()))
        ))
        )
        return ApolloClientManager.getInstance().fetch(forexQuery,
            transform = { data -> data }
        )
    }

    suspend fun fetchTradeRecords(
        pageNum: Int,
        pageSize: Int,
        searchDateFrom: String,
        searchDateTo: String,
        securitiesCode: String?,
    ): ApiResult<GetTradeRecordListQuery.Data> {
        // The record category and the trade-date basis are fixed here. The from and to dates are
        // passed through unchanged, so they must already be in the form the server accepts.
        val query = GetTradeRecordListQuery(
            getTradeRecordListInput = Input.optional(
                value = ListTradeRecordsInput(
                    foreignProductCode = Input.optional(
                        value = StockConstants.foreignProductCode
                    ),
                    countryCode = Input.optional(
                        value = StockConstants.countryCode
                    ),
                    securitiesCode = Input.optional(value = securitiesCode),
                    tradeHistoryType = Input.optional(value = RecordCategory.TRADE_RECORD),  //TRADE_RECORD
                    searchDateType = Input.optional(value = DateBaseType.TRADE_DATE_BASE),
                    searchDateFrom = Input.optional(value = searchDateFrom),
                    searchDateTo = Input.optional(value = searchDateTo),
                    page = Input.optional(
                        value = PageInput(
                            pageNum = Input.optional(pageNum),
                            pageSize = Input.optional(pageSize)
                        )
                    )
                )
            )
        )
        return ApolloClientManager.getInstance().fetch(query, transform = { data -> data })
    }

    suspend fun fetchExecutionHistory(
    ): ApiResult<GetSearchingDurationQuery.SearchingDuration?> {
        val query = GetSearchingDurationQuery(
            getSearchingDurationRequest = GetSearchingDurationRequest(
                region = Region.US,
                function = SearchFunction.EXECUTION_HISTORY
            )
        )
        // Unlike the other queries here, this one goes to the BFF server. The transform narrows
        // the result to searchingDuration, which may be null, so callers must handle a successful
        // result with no duration.
        return ApolloClientManager.getInstance().fetch(query=query, transform = { data->data.searchingDuration }, serverType = ApolloClientManager.ServerType.BFFServer)
    }
}
