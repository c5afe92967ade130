/*
 * Turns GraphQL results fetched through UsStockQueryRepository into display beans for US stock
 * holdings screens. These cover a paged balance list, a profit/loss summary with per-account
 * breakdowns and settlement restrictions, the detail of one position, and order initialization.
 * Each public suspend method switches to Dispatchers.IO, makes one fetch, maps the data only when
 * it is non-null, and wraps the result with the fetch's errors and exception in an ApiResult. The
 * two list paths share the private toQuoteRow mapper so their rows are built identically. The
 * class holds no state, so the methods can be called in any order and concurrently.
 */
package jp.co.cyvatro.usstock.i.a.rate

import app.ext.append
import jp.co.cyvatro.usstock.account.beans.CashPositionDetailBean
import jp.co.cyvatro.usstock.account.beans.ClassificationBean
import jp.co.cyvatro.usstock.account.beans.ProfitLossSummaryBean
import jp.co.cyvatro.usstock.account.beans.ProfitLossSummaryResponseBean
import jp.co.cyvatro.usstock.account.beans.SecuritiesBalanceBean
import jp.co.cyvatro.usstock.account.beans.SecuritiesBalanceResponse
import jp.co.cyvatro.usstock.account.beans.TradeLimit
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.account.balance.fragment.SecuritiesBalancesFragment
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.PriceMoveDirection
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import jp.co.cyvatro.usstock.trade.query.UsStockQueryRepository
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import app.ext.toStringOrDefault
import jp.co.cyvatro.usstock.view.stockheader.model.MarketInfo
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has no fields. Every method computes its result only from its arguments and a fresh fetch.
 */
class StockRepository {

    /**
     * History list → light row aggregate
     */
    suspend fun loadSecuritiesBalances(
        cursor: AccountType2,
        pageSize: Int,
        page: Int,
    ): ApiResult<SecuritiesBalanceResponse> = withContext(Dispatchers.IO) {
        // The argument named cursor is passed through unchanged as the account-type argument of
        // the fetch, together with pageSize and page.
        val res = UsStockQueryRepository.fetchSecuritiesBalances(cursor, pageSize, page)
        val d = res.data
        val response = if (d != null) {
            // mapNotNull drops null entries and entries without a securitiesBalancesFragment, so a
            // page can yield fewer rows than pageSize. A missing list gives an empty list rather
            // than null.
            val data = d.listSecuritiesBalances?.securitiesBalances?.mapNotNull {
                it?.fragments?.securitiesBalancesFragment?.toQuoteRow()
            } ?: emptyList()
            // Missing page info counts as no next page, so a caller that pages on this flag stops
            // instead of requesting forever.
            val hasNextPage = d.listSecuritiesBalances?.page?.hasNextPage ?: false
            // The third constructor argument comes from checkJrNisaOpen.opened and defaults to
            // false when that block is absent.
            val moveToJp = d.checkJrNisaOpen?.opened ?: false
            SecuritiesBalanceResponse(data, hasNextPage, moveToJp)
        } else null
        // Built even when the payload is null, so callers always get errors and exception
        // forwarded as the fetch returned them. A response that has both data and errors keeps
        // both.
        ApiResult(response, res.errors, res.exception)
    }

    /**
     * Detail → light list + evaluation for a specific account type
     */
    suspend fun loadEvaluationProfitLossSummary(
        accountType: AccountType2,
        pageSize: Int,
        page: Int,
    ): ApiResult<ProfitLossSummaryResponseBean> = withContext(Dispatchers.IO) {
        // Uses the same accountType, pageSize and page as the fetch. The account type also decides
        // the forceEmpty case below.
        val res = UsStockQueryRepository.fetchEvaluationProfitLossSummary(accountType, pageSize, page)
        val d = res.data
        val response = if (d != null) {

            // forceEmpty = true only when securities list is empty AND accountType is UNSPECIFIED
            val securitiesCount = d.listSecuritiesBalances?.securitiesBalances?.size ?: 0
            // A null list counts as size 0. Example: UNSPECIFIED with 0 rows gives true. A
            // specific account type with 0 rows gives false and goes through normal parsing.
            // UNSPECIFIED with 3 rows also gives false.
            val forceEmpty = securitiesCount <= 0 && accountType == AccountType2.UNSPECIFIED

            // In the forced-empty case every text field is the em dash placeholder. Both colors
            // come from changeColor("0"), the same color the code uses wherever there is no figure
            // to judge.
            val profitLossSummary = if (forceEmpty) {
                ProfitLossSummaryBean(
                    evaluationAmount = "\u2014",
                    frnEvaluationAmount = "\u2014",
                    frnEvaluationProfitLoss = "\u2014",
                    evaluationProfitLoss = "\u2014",
                    frnEvaluationProfitLossPercent = "\u2014",
                    evaluationProfitLossPercent = "\u2014",
                    directionColor = PriceFormatter.changeColor("0"),
                    frnDirectionColor = PriceFormatter.changeColor("0"),
                )
            } else {
                // Reads the first country entry whose code is CountryCode.US. If that entry, its
                // sum or its fragment is missing, the elvis fallback builds a bean that sets only
                // the two colors. Every other field then keeps the constructor's default.
                d.getEvaluationProfitLossSummary?.stock
                    ?.securitiesKeepingSummary?.countryEvaluationProfitLosses
                    ?.firstOrNull { CountryCode.US == it?.countryCode }
                    ?.sumEvaluationProfitLoss?.fragments?.evaluationProfitLossFragment
                    ?.let { profitLoss ->
                        ProfitLossSummaryBean(
                            evaluationAmount = PriceFormatter.formatByType(profitLoss.evaluationAmount),
                            frnEvaluationAmount = toStringOrDefault(PriceFormatter.formatPreservingScale(profitLoss.frnEvaluationAmount)),
                            frnEvaluationProfitLoss = PriceFormatter.formatSigned(profitLoss.frnEvaluationProfitLoss, "POINT_FORMAT_TYPE_DEFAULT"),
                            evaluationProfitLoss = toStringOrDefault(
                                PriceFormatter.signPrefix(profitLoss.evaluationProfitLoss).append(
                                    PriceFormatter.formatPreservingScale(profitLoss.evaluationProfitLoss)
                                )
                            ),
                            frnEvaluationProfitLossPercent = AccountManagementCommonUtil.instance.formatPercent(profitLoss.frnEvaluationProfitLossPercent),
                            evaluationProfitLossPercent = AccountManagementCommonUtil.instance.formatPercent(profitLoss.evaluationProfitLossPercent),
                            directionColor = PriceFormatter.changeColor(profitLoss.evaluationProfitLossPercent),
                            frnDirectionColor = PriceFormatter.changeColor(profitLoss.frnEvaluationProfitLossPercent),
                        )
                    }
                    ?: ProfitLossSummaryBean(
                        directionColor = PriceFormatter.changeColor("0"),
                        frnDirectionColor = PriceFormatter.changeColor("0"),
                    )
            }

            // When forceEmpty is true, skip all summary processing
            val summaries: List<ClassificationBean> = if (forceEmpty) {
                // Nothing from the summaries is read in this case, even if the response contains
                // them.
                emptyList()
            } else {
                // Each specific-account summary becomes one ClassificationBean. A null account
                // code falls back to the UNKNOWN__ raw value instead of dropping the entry.
                d.getEvaluationProfitLossSummary?.stock?.specificAccountSummaries?.mapNotNull {
                    val accountTypeValue = it?.specificAccountCode?.rawValue ?: AccountType2.UNKNOWN__.rawValue
                    // The US entry is matched here against StockConstants.market, not
                    // against the CountryCode.US enum used for the overall summary. Changing one
                    // comparison does not change the other.
                    val countryEvaluationProfitLoss = it?.countryEvaluationProfitLosses
                        ?.firstOrNull { country ->
                            country?.countryCode == StockConstants.market
                        }?.sumEvaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.let { profitLoss ->
                            ClassificationBean(
                                specificAccountCode = accountTypeValue,
                                evaluationAmount = PriceFormatter.formatByType(profitLoss.evaluationAmount),
                                frnEvaluationAmount = toStringOrDefault(PriceFormatter.formatPreservingScale(profitLoss.frnEvaluationAmount)),
                                frnEvaluationProfitLoss = PriceFormatter.formatSigned(profitLoss.frnEvaluationProfitLoss, "POINT_FORMAT_TYPE_DEFAULT"),
                                evaluationProfitLoss = toStringOrDefault(
                                    PriceFormatter.signPrefix(profitLoss.evaluationProfitLoss).append(
                                        PriceFormatter.formatPreservingScale(profitLoss.evaluationProfitLoss)
                                    )
                                ),
                                frnEvaluationProfitLossPercent = AccountManagementCommonUtil.instance.formatPercent(profitLoss.frnEvaluationProfitLossPercent),
                                evaluationProfitLossPercent = AccountManagementCommonUtil.instance.formatPercent(profitLoss.evaluationProfitLossPercent),
                                directionColor = PriceFormatter.changeColor(profitLoss.evaluationProfitLossPercent),
                                frnDirectionColor = PriceFormatter.changeColor(profitLoss.frnEvaluationProfitLossPercent),
                            )
                        }
                    // A null here means the account has no market entry or no fragment, and
                    // mapNotNull then leaves that account out of the breakdown.
                    countryEvaluationProfitLoss
                } ?: emptyList()
            }

            // This uses the same row mapper as loadSecuritiesBalances, so delisted rows look the same in both
            // lists.
            val securitiesBalances: List<SecuritiesBalanceBean> = if (forceEmpty) {
                emptyList()
            } else {
                // Same row mapping and null-dropping as the paged list method. The only difference
                // is that forceEmpty skips it entirely.
                d.listSecuritiesBalances?.securitiesBalances?.mapNotNull {
                    it?.fragments?.securitiesBalancesFragment?.toQuoteRow()
                } ?: emptyList()
            }

            // Unlike the summary and row lists, these restrictions are built even when forceEmpty
            // is true. The filter keeps only entries whose currencyCode equals USD. A null entry
            // compares unequal and is removed, so the `it?` calls in map never actually see null.
            val tradeLimits =
                d.listSettlementRestrictions?.settlementRestricts?.filter { CurrencyCode.USD == it?.currencyCode }
                    ?.map {
                        // toStringOrDefault covers a missing code or name. Both date patterns are
                        // handed to convertDateFormat, which does the reformatting for each date.
                        TradeLimit(
                            securitiesCode = toStringOrDefault(it?.securities?.fragments?.securitiesFragment?.securitiesCode),
                            securitiesName = toStringOrDefault(it?.securities?.fragments?.securitiesFragment?.securitiesName),
                            deficitBalanceAmount = PriceFormatter.formatByType(it?.deficitBalanceAmount),
                            tradeDate = AccountManagementCommonUtil.instance.convertDateFormat(
                                it?.tradeDate,
                                "yyyy/MM/dd",
                                "yyyy-MM-dd"
                            ),
                            valueDate = AccountManagementCommonUtil.instance.convertDateFormat(
                                it?.valueDate,
                                "yyyy/MM/dd",
                                "yyyy-MM-dd"
                            ),
                        )
                    } ?: emptyList()

            // Only the first USD entry's deficit summary is read.
            val limitAdjustDate = d.listSettlementRestrictions?.deficitBalanceAmountSummarys
                ?.find { CurrencyCode.USD == it?.currencyCode }
                ?.deficitBalanceAmountSummary
            // True only when the list was not forced empty and the server reports another page. A
            // single-page result therefore hides this info.
            val displayAcquisitionPriceInfo =
                !forceEmpty && (d.listSecuritiesBalances?.page?.hasNextPage ?: false)

            // Both conditions must hold. Example: two USD restrictions but deficit summaries only
            // in other currencies gives false. One USD restriction plus a USD deficit summary
            // gives true.
            val hasHeldStockSecurities = tradeLimits.isNotEmpty() &&
                    (d.listSettlementRestrictions?.deficitBalanceAmountSummarys?.any { CurrencyCode.USD == it?.currencyCode } ?: false)

            // The arguments are positional, so their order must match the bean's constructor. The
            // exchange rate uses the rate-scale format type, the rate time uses the "yyyy/MM/dd
            // HH:mm" pattern, and the deficit summary is formatted with formatByType's default
            // type.
            ProfitLossSummaryResponseBean(
                hasHeldStockSecurities,
                forceEmpty,
                profitLossSummary,
                summaries.toList(),
                PriceFormatter.formatByType(d.getExchangeRate?.exchangeRate, "POINT_FORMAT_TYPE_RATE_SCALE"),
                AccountManagementCommonUtil.instance.formatDate(d.getExchangeRate?.rateDatetime, "yyyy/MM/dd HH:mm"),
                securitiesBalances,
                displayAcquisitionPriceInfo,
                tradeLimits,
                PriceFormatter.formatByType(limitAdjustDate),
                d.checkJrNisaOpen?.opened ?: false
            )
        } else null
        // Same wrapping as the list method: the payload may be null while errors or an exception
        // are still carried.
        ApiResult(response, res.errors, res.exception)
    }

    /**
     * Position detail of one security together with its stock header
     */
    suspend fun loadSecuritiesBalanceDetail(
        country: String?,
        currency: String?,
        input: String?,
        code: String?,
    ): ApiResult<CashPositionDetailBean> =
        withContext(Dispatchers.IO) {
            // This local shadows the String? parameter of the same name, so the code below sees
            // the enum. A null string is first replaced by the UNKNOWN__ raw value before the
            // conversion.
            val country =
                CountryCode.valueOf(country ?: CountryCode.UNKNOWN__.rawValue)
            // Shadows the currency parameter the same way, with the same UNKNOWN__ fallback for
            // null.
            val currency =
                CurrencyCode.valueOf(currency ?: CurrencyCode.UNKNOWN__.rawValue)
            // Only the account-type string is converted. The security code goes to the fetch
            // unchanged.
            val code2 = AccountType2.valueOf(input ?: AccountType2.UNKNOWN__.rawValue)
            val res = UsStockQueryRepository.fetchSecuritiesBalanceDetail(country, currency, code2, code)
            val d = res.data
            val detail = if (d != null) {
                // When securitiesBalance2 is null, this default-constructed header is passed on
                // unfilled.
                val data = StockHeader()

                // The header is filled only from securitiesBalance2. The bean fields below still
                // read the exchange rate and securities type from other parts of the response.
                if (d.securitiesBalance2 != null) {
                    // stockCode may remain null, while stockName is defaulted through
                    // toStringOrDefault.
                    data.stockCode = d.securitiesBalance2.securities?.fragments?.securitiesFragment?.securitiesCode
                    data.stockName = toStringOrDefault(d.securitiesBalance2.securities?.fragments?.securitiesFragment?.securitiesName)
                    // Market and price are set only when their fragments exist. Otherwise the
                    // header keeps whatever values it was constructed with.
                    d.securitiesBalance2.market?.fragments?.marketFragment?.let { market ->
                        data.market = MarketInfo(market)
                    }
                    d.securitiesBalance2.stockPrice?.fragments?.stockPriceFragment?.let { stockPrice ->
                        data.loadData(stockPrice)
                    }
                }

                // The listed-status raw value picks one of two beans. Only the delisted bean sets
                // listedSecuritiesStatus. Only the other bean sets the evaluation fields, and it
                // takes its colors from the percentages.
                if (PriceFormatter.isDelisting(d.securitiesBalance2?.listedSecuritiesStatus?.rawValue)) {
                    // Evaluation amounts, profit/loss and percentages are left to the bean's
                    // defaults here. Both colors use changeColor("0"), matching the delisted rows
                    // in toQuoteRow.
                    CashPositionDetailBean(
                        listedSecuritiesStatus = d.securitiesBalance2?.listedSecuritiesStatus?.rawValue,
                        headerStockInfo = data,
                        specificAccountCode = d.securitiesBalance2?.specificAccountCode?.rawValue
                            ?: AccountType2.UNKNOWN__.rawValue,
                        specificAccountString = d.securitiesBalance2?.specificAccountCode?.rawValue,
                        securitiesQuantity = toStringOrDefault(
                            PriceFormatter.formatPreservingScale(d.securitiesBalance2?.securitiesQuantity.toString())
                        ),
                        sellFixedOrderQuantity = toStringOrDefault(
                            PriceFormatter.formatPreservingScale(d.securitiesBalance2?.sellFixedOrderQuantity.toString())
                        ),
                        frnAcquisitionPrice = PriceFormatter.formatByType(d.securitiesBalance2?.frnAcquisitionPrice),
                        acquisitionPrice =
                            toStringOrDefault(PriceFormatter.formatPreservingScale(d.securitiesBalance2?.acquisitionPrice)),
                        frnAcquisitionAmount =
                            PriceFormatter.formatByType(d.securitiesBalance2?.frnAcquisitionAmount),
                        acquisitionAmount = toStringOrDefault(PriceFormatter.formatPreservingScale(d.securitiesBalance2?.acquisitionAmount)),
                        rateDatetime =
                            AccountManagementCommonUtil.instance.formatDate(
                                d.getExchangeRate?.rateDatetime,
                                "yyyy/MM/dd HH:mm"
                            ),
                        exchangeRate = PriceFormatter.formatByType(d.getExchangeRate?.exchangeRate, "POINT_FORMAT_TYPE_RATE_SCALE"),
                        isEtf = d.getForeignStockSecurities?.fragments?.foreignStockFragment?.securitiesType == SecurityType.ETF,
                        checkJrNisaOpened = d.checkJrNisaOpen?.opened ?: false,
                        directionColor = PriceFormatter.changeColor("0"),
                        frnDirectionColor = PriceFormatter.changeColor("0")
                    )
                } else {
                    // All six evaluation figures come from the same evaluationProfitLoss fragment.
                    // The profit/loss text is the sign prefix followed by the scale-preserving
                    // number, and the percentages also drive both colors.
                    CashPositionDetailBean(
                        headerStockInfo = data,
                        specificAccountCode = d.securitiesBalance2?.specificAccountCode?.rawValue
                            ?: AccountType2.UNKNOWN__.rawValue,
                        specificAccountString = d.securitiesBalance2?.specificAccountCode?.rawValue,
                        securitiesQuantity = toStringOrDefault(
                            PriceFormatter.formatPreservingScale(d.securitiesBalance2?.securitiesQuantity.toString())
                        ),
                        sellFixedOrderQuantity = toStringOrDefault(
                            PriceFormatter.formatPreservingScale(d.securitiesBalance2?.sellFixedOrderQuantity.toString())
                        ),
                        frnAcquisitionPrice = PriceFormatter.formatByType(d.securitiesBalance2?.frnAcquisitionPrice),
                        acquisitionPrice =
                            toStringOrDefault(PriceFormatter.formatPreservingScale(d.securitiesBalance2?.acquisitionPrice)),
                        frnAcquisitionAmount =
                            PriceFormatter.formatByType(d.securitiesBalance2?.frnAcquisitionAmount),
                        acquisitionAmount = toStringOrDefault(PriceFormatter.formatPreservingScale(d.securitiesBalance2?.acquisitionAmount)),
                        evaluationAmount =
                            PriceFormatter.formatByType(d.securitiesBalance2?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.evaluationAmount),
                        frnEvaluationAmount =
                            toStringOrDefault(PriceFormatter.formatPreservingScale(d.securitiesBalance2?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.frnEvaluationAmount)),
                        frnEvaluationProfitLoss =
                            PriceFormatter.formatSigned(
                                d.securitiesBalance2?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.frnEvaluationProfitLoss,
                                "POINT_FORMAT_TYPE_DEFAULT"
                            ),
                        evaluationProfitLoss =
                            toStringOrDefault(
                                PriceFormatter.signPrefix(d.securitiesBalance2?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.evaluationProfitLoss).append(
                                    PriceFormatter.formatPreservingScale(d.securitiesBalance2?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.evaluationProfitLoss)
                                )
                            ),
                        evaluationProfitLossPercent = AccountManagementCommonUtil.instance.formatPercent(d.securitiesBalance2?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.evaluationProfitLossPercent),
                        frnEvaluationProfitLossPercent =
                            AccountManagementCommonUtil.instance.formatPercent(d.securitiesBalance2?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.frnEvaluationProfitLossPercent),
                        rateDatetime =
                            AccountManagementCommonUtil.instance.formatDate(
                                d.getExchangeRate?.rateDatetime,
                                "yyyy/MM/dd HH:mm"
                            ),
                        exchangeRate =
                            PriceFormatter.formatByType(d.getExchangeRate?.exchangeRate, "POINT_FORMAT_TYPE_RATE_SCALE"),
                        isEtf = d.getForeignStockSecurities?.fragments?.foreignStockFragment?.securitiesType == SecurityType.ETF,
                        checkJrNisaOpened = d.checkJrNisaOpen?.opened ?: false,
                        directionColor = PriceFormatter.changeColor(d.securitiesBalance2?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.evaluationProfitLossPercent),
                        frnDirectionColor = PriceFormatter.changeColor(d.securitiesBalance2?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.frnEvaluationProfitLossPercent)
                    )
                }
            } else null
            // The detail is null only when the response data is null. Errors and exception are
            // forwarded either way.
            ApiResult(detail, res.errors, res.exception)
        }


    /**
     * The return type is inferred from getCreatedOrderInitialization, and no mapping is done here. false always
     * maps to SELL; there is no third value.
     */
    suspend fun loadCreatedOrderInitialization(code: String?, isBuy: Boolean) =
        withContext(Dispatchers.IO) {
            // Any true maps to BUY and any false maps to SELL.
            val type = if (isBuy) BuySellType.BUY else BuySellType.SELL
            // Its value is the coroutine's result, returned to the caller without any mapping.
            UsStockQueryRepository.getCreatedOrderInitialization(code, type)
        }

    // ---- mapper ----
    private fun SecuritiesBalancesFragment.toQuoteRow(): SecuritiesBalanceBean =
        if (PriceFormatter.isDelisting(listedSecuritiesStatus?.rawValue)) {
            // Delisted securities show placeholders instead of valuation figures
            SecuritiesBalanceBean(
                listedSecuritiesStatus?.rawValue ?: TradingStatus.UNKNOWN__.rawValue,
                specificAccountCode?.rawValue ?: AccountType2.UNKNOWN__.rawValue,
                toStringOrDefault(securities?.fragments?.securitiesFragment?.securitiesName),
                securities?.fragments?.securitiesFragment?.securitiesCode,
                market?.fragments?.marketFragment?.marketCode?.rawValue ?: ExchangeMarket.UNKNOWN__.rawValue,
                toStringOrDefault(PriceFormatter.formatPreservingScale(securitiesQuantity?.toString())),
                "-",
                "-",
                "-",
                stockPrice?.tickArrow?.rawValue ?: PriceMoveDirection.UNKNOWN__.rawValue,
                toStringOrDefault(PriceFormatter.formatPreservingScale(acquisitionPrice)),
                PriceFormatter.formatByType(frnAcquisitionPrice),
                "-",
                "-",
                "-",
                "-",
                countryCode?.rawValue ?: CountryCode.UNKNOWN__.rawValue,
                currencyCode?.rawValue ?: CurrencyCode.UNKNOWN__.rawValue,
                PriceFormatter.changeColor("0"),
                PriceFormatter.changeColor("0"),
                securities?.fragments?.securitiesFragment?.ric,
            )
        } else {
            // May be null when the balance has no evaluation fragment. Every formatter below then
            // receives null for those fields.
            val profitLoss = evaluationProfitLoss?.fragments?.evaluationProfitLossFragment
            // The arguments are positional and must follow the bean's constructor order. This call
            // mirrors the delisted branch slot for slot: where that branch passes "-", this one
            // passes the evaluation amount, the foreign evaluation amount, the last price, the two
            // percentages and the two profit/loss figures.
            SecuritiesBalanceBean(
                listedSecuritiesStatus?.rawValue ?: TradingStatus.UNKNOWN__.rawValue,
                specificAccountCode?.rawValue ?: AccountType2.UNKNOWN__.rawValue,
                toStringOrDefault(securities?.fragments?.securitiesFragment?.securitiesName),
                securities?.fragments?.securitiesFragment?.securitiesCode,
                market?.fragments?.marketFragment?.marketCode?.rawValue ?: ExchangeMarket.UNKNOWN__.rawValue,
                toStringOrDefault(PriceFormatter.formatPreservingScale(securitiesQuantity?.toString())),
                PriceFormatter.formatByType(profitLoss?.evaluationAmount),
                toStringOrDefault(PriceFormatter.formatPreservingScale(profitLoss?.frnEvaluationAmount)),
                PriceFormatter.formatByType(stockPrice?.last, "POINT_FORMAT_TYPE_AVERAGE_SCALE"),
                stockPrice?.tickArrow?.rawValue ?: PriceMoveDirection.UNKNOWN__.rawValue,
                toStringOrDefault(PriceFormatter.formatPreservingScale(acquisitionPrice)),
                PriceFormatter.formatByType(frnAcquisitionPrice),
                AccountManagementCommonUtil.instance.formatPercent(profitLoss?.evaluationProfitLossPercent),
                AccountManagementCommonUtil.instance.formatPercent(profitLoss?.frnEvaluationProfitLossPercent),
                toStringOrDefault(
                    PriceFormatter.signPrefix(profitLoss?.evaluationProfitLoss).append(
                        PriceFormatter.formatPreservingScale(profitLoss?.evaluationProfitLoss)
                    )
                ),
                PriceFormatter.formatSigned(profitLoss?.frnEvaluationProfitLoss, "POINT_FORMAT_TYPE_DEFAULT"),
                countryCode?.rawValue ?: CountryCode.UNKNOWN__.rawValue,
                currencyCode?.rawValue ?: CurrencyCode.UNKNOWN__.rawValue,
                PriceFormatter.changeColor(profitLoss?.evaluationProfitLossPercent),
                PriceFormatter.changeColor(profitLoss?.frnEvaluationProfitLossPercent),
                securities?.fragments?.securitiesFragment?.ric,
            )
        }

}
