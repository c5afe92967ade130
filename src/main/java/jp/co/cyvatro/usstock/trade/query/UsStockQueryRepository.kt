/*
 * Builds GraphQL queries for US stock account data and sends each through the shared
 * ApolloClientManager instance, returning the wrapped ApiResult. The covered data are profit/loss
 * summaries, balance lists and details, scheduled cash, trade records and a searching duration.
 * Market, currency and product code come from StockConstants in most inputs, so callers supply
 * only account type, paging, codes, days or dates. Each method builds a new query per call and
 * keeps no state, so calls can run in any order. The balance and detail fetches attach
 * ticketHeaders(), the other three fetches pass no headers, and order initialization is handed to
 * QueryRepository.
 */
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
import jp.co.cyvatro.usstock.graphql.input.CountryCode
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
import jp.co.cyvatro.usstock.network.graphql.ticketHeaders
import jp.co.cyvatro.usstock.api.query.QueryRepository
import jp.co.cyvatro.usstock.majorindicator.query.GetSearchingDurationQuery
import jp.co.cyvatro.usstock.searchduration.input.GetSearchingDurationRequest
import jp.co.cyvatro.usstock.searchduration.input.CountryCode as BffCountryCode
import jp.co.cyvatro.usstock.searchduration.input.SearchFunction
import jp.co.cyvatro.usstock.util.DateUtil

/**
 * Stateless singleton whose methods are all suspend functions that each build their own query
 * object before fetching.
 */
object UsStockQueryRepository {
    /**
     * Sends four inputs in one request: settlement restrictions and the summary for
     * StockConstants.market, the USDJPY exchange rate, and one page of balances for the given
     * account type. pageNum and pageSize are forwarded without any range check.
     */
    suspend fun fetchEvaluationProfitLossSummary(
        accountType: AccountType2,
        pageNum:Int,
        pageSize:Int,
    ): ApiResult<GetEvaluationProfitLossSummaryQuery.Data?> {
        // The summary and balances inputs share the same StockConstants values, so the summary and
        // the listed page describe the same market, currency and product.
        val query = GetEvaluationProfitLossSummaryQuery(
            settlementRestrictionsInput = Input.optional(
                value = SettlementRestrictionsInput(
                    countryCode = Input.optional(
                        StockConstants.market
                    )
                )
            ),

            evaluationProfitLossSummaryInput = Input.optional(
                value = EvaluationProfitLossSummaryInput(
                    countryCode = Input.optional(StockConstants.market),
                    currencyCode = Input.optional(StockConstants.currency),
                    productCode = Input.optional(StockConstants.stockType)
                )
            ),
            getExchangeRateInput = Input.optional(value = GetExchangeRateInput(
                currencyPair = Input.optional(CurrencyPair.USDJPY)
            )),
            securitiesBalancesInput= Input.optional(value = SecuritiesBalancesInput(
                foreignProductCode = Input.optional(StockConstants.stockType),
                countryCode = Input.optional(StockConstants.market),
                currencyCode= Input.optional(StockConstants.currency),
                accountType = Input.optional(accountType),
                page = Input.optional(value = PageInput(
                    pageNum=Input.optional(pageNum),
                    pageSize=Input.optional(pageSize)
                ))
            ))
        )

        // The mapper returns the whole Data unchanged, and the declared result type allows that
        // Data to be null.
        return ApolloClientManager.getInstance().fetch(query,
            headers = ticketHeaders(),
            mapper = { data -> data },
        )
    }

    /**
     * Unlike fetchEvaluationProfitLossSummary, the declared result here is non-null Data, so
     * callers do not need a null check on success.
     */
    suspend fun fetchSecuritiesBalances(
        accountType: AccountType2,
        pageNum:Int,
        pageSize:Int,
    ): ApiResult<SecuritiesBalanceListQuery.Data> {
        // Same balances input as fetchEvaluationProfitLossSummary, without the summary, restrictions or exchange rate,
        // for callers that only need the list.
        val query = SecuritiesBalanceListQuery(
            input = Input.optional(value = SecuritiesBalancesInput(
                foreignProductCode = Input.optional(StockConstants.stockType),
                countryCode = Input.optional(StockConstants.market),
                currencyCode= Input.optional(StockConstants.currency),
                accountType = Input.optional(accountType),
                page = Input.optional(value = PageInput(
                    pageNum=Input.optional(pageNum),
                    pageSize=Input.optional(pageSize)
                ))
            ))
        )
        return ApolloClientManager.getInstance().fetch(query,
            headers = ticketHeaders(),
            mapper = { data -> data },
        )
    }

    /**
     * Combines balance, exchange-rate and security-info inputs for one security; a null
     * securitiesCode is forwarded into both the balance and security inputs as given.
     */
    suspend fun fetchSecuritiesBalanceDetail(
        countryCode: CountryCode,
        currencyCode: CurrencyCode,
        accountType: AccountType2,
        securitiesCode: String?,
    ): ApiResult<GetSecuritiesBalanceDetailQuery.Data> {
        // The caller's accountType is sent in the specificAccountCode field, and the product code
        // is always StockConstants.stockType regardless of the other arguments.
        val param1 = SecuritiesBalanceInput(
            countryCode = Input.optional(countryCode),
            currencyCode = Input.optional(currencyCode),
            specificAccountCode = Input.optional(accountType),
            securitiesCode = Input.optional(securitiesCode),
            productCode = Input.optional(StockConstants.stockType)
        )
        // Always requests USDJPY, whatever currencyCode was passed in.
        val param2 = GetExchangeRateInput(
            currencyPair = Input.optional(CurrencyPair.USDJPY)
        )

        // This input takes its country from StockConstants.market, not from the countryCode
        // parameter, so a different caller country only affects the balance input.
        val param3 = ForeignSecuritiesInput(
            countryCode = Input.optional(StockConstants.market),
            securitiesCode = Input.optional(securitiesCode)
        )
        // The three inputs map one-to-one onto the query's balance, exchange-rate and
        // stock-securities variables.
        val query = GetSecuritiesBalanceDetailQuery(
            inputSecuritiesBalance = Input.optional(param1),
            inputExchangeRate      = Input.optional(param2),
            inputStockSecurities   = Input.optional(param3)
        )
        // The identity mapper returns the full Data so the caller can read all three results from
        // one response.
        return ApolloClientManager.getInstance().fetch(query,
            headers = ticketHeaders(),
            mapper = { data -> data },
        )
    }


    /**
     * Delegates to QueryRepository.getCreatedOrderInitialization and passes a null code through as is.
     */
    suspend fun getCreatedOrderInitialization(
        code: String?,
        buySellType: BuySellType,
    ): ApiResult<ConfirmOrderInitializationQuery.GetForeignStockCreatedOrderInitialization?> {
        return QueryRepository.getCreatedOrderInitialization(
            code,
            buySellType,
        )
    }

    /**
     * Uses the same days value for both the domestic and the foreign (StockConstants.currency)
     * schedule inputs. It also adds a junior NISA release check dated today.
     */
    suspend fun fetchScheduleCashBalances(
        days: Int,
    ): ApiResult<GetScheduleCashBalanceListQuery.Data> {
        // The date is formatted as yyyy-MM-dd from the current time, for example 2 a.m. in the
        // DateUtil zone gives that zone's calendar date even if the device clock is still on the
        // previous day.
        val forexQuery = GetScheduleCashBalanceListQuery(
            scheduleInput = Input.optional(
                ScheduleCashBalancesInput(
                    days = Input.optional(days)
                )
            ),
            scheduleForeignInput = Input.optional(
                ForeignScheduleCashBalancesInput(
                    currencyCode = Input.optional(StockConstants.currency),
                    days = Input.optional(days)
                )
            ),
            jrNisaRestrictedReleaseBeforeInput = Input.optional(CheckJrNisaReleaseInput(
                Input.optional(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).also {
                    // The time zone must be set before format() is called. Without it the
                    // formatter uses the device's default zone and the date can differ near
                    // midnight.
                    it.timeZone = DateUtil.getTimeZone()
                }.format(Date()))
        ))
        )
        // No headers argument is passed here, unlike the balance fetches.
        return ApolloClientManager.getInstance().fetch(forexQuery,
            mapper = { data -> data }
        )
    }

    /**
     * Lists trade records on a trade-date basis for StockConstants market and product.
     * searchDateFrom and searchDateTo are forwarded as strings without parsing, so their format
     * must already match what the server expects.
     */
    suspend fun fetchTradeRecords(
        pageNum: Int,
        pageSize: Int,
        searchDateFrom: String,
        searchDateTo: String,
        securitiesCode: String?,
    ): ApiResult<GetTradeRecordListQuery.Data> {
        // A null securitiesCode is wrapped and sent like any other value; this method does not
        // drop it.
        val query = GetTradeRecordListQuery(
            input = Input.optional(
                value = ListTradeRecordsInput(
                    productCode = Input.optional(
                        value = StockConstants.stockType
                    ),
                    countryCode = Input.optional(
                        value = StockConstants.market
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
        // Returns the full Data through an identity mapper, again without ticketHeaders.
        return ApolloClientManager.getInstance().fetch(query, mapper = { data -> data })
    }

    /**
     * Takes no arguments because the request is fixed to US and EXECUTION_HISTORY. It uses the
     * searchduration input types, whose CountryCode is imported as BffCountryCode to avoid
     * clashing with the graphql input CountryCode.
     */
    suspend fun fetchSearchingDuration(
    ): ApiResult<GetSearchingDurationQuery.GetSearchingDuration?> {
        // The input is passed directly rather than through Input.optional, unlike every other
        // query in this object.
        val query = GetSearchingDurationQuery(
            input = GetSearchingDurationRequest(
                countryCode = BffCountryCode.US,
                searchFunction = SearchFunction.EXECUTION_HISTORY
            )
        )
        // Sent with ServerType.BFFServer, and the mapper extracts only getSearchingDuration, which
        // is why the result type is nullable.
        return ApolloClientManager.getInstance().fetch(query, mapper = { data->data.getSearchingDuration }, serverType = ApolloClientManager.ServerType.BFFServer)
    }
}
