package jp.co.cyvatro.usstock.i.a.rate

import app.ext.e_2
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
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.stockheader.model.MarketInfo
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StockRepository {

    /**
     * History list → light row aggregate
     */
    suspend fun loadHistory(
        cursor: AccountType2,
        pageSize: Int,
        page: Int,
    ): ApiResult<SecuritiesBalanceResponse> = withContext(Dispatchers.IO) {
        // withContext(Dispatchers.IO) runs both the fetch and the mapping on the IO dispatcher,
        // whatever the caller's dispatcher is.
        val res = UsStockQueryRepository.fetchOrderSummary(cursor, pageSize, page)
        val d = res.data
        val response = if (d != null) {
            // mapNotNull drops null rows and rows without a balance fragment and keeps the server
            // order for the rest. A missing list yields an empty list, never null.
            val data = d.listSecuritiesBalances?.securitiesBalances?.mapNotNull {
                it?.fragments?.securitiesBalancesFragment?.toQuoteRow()
            } ?: emptyList()
            // Missing paging and JrNisa flags read as false rather than null.
            val hasNextPage = d.listSecuritiesBalances?.page?.hasNextPage ?: false
            val moveToJp = d.checkJrNisaOpen?.opened ?: false
            SecuritiesBalanceResponse(data, hasNextPage, moveToJp)
        } else null
        // errors and exception are passed through even when a response was built, so a caller can
        // receive data and errors together. response is null only when data is null.
        ApiResult(response, res.errors, res.exception)
    }

    /**
     * Detail → light list + evaluation for a specific account type
     */
    suspend fun loadDetail(
        accountType: AccountType2,
        pageSize: Int,
        page: Int,
    ): ApiResult<ProfitLossSummaryResponseBean> = withContext(Dispatchers.IO) {
        // The account type goes straight into the query and also decides forceEmpty below, so
        // UNSPECIFIED behaves differently from every other value.
        val res = UsStockQueryRepository.fetchOrders(accountType, pageSize, page)
        val d = res.data
        val response = if (d != null) {

            // forceEmpty = true only when securities list is empty AND accountType is UNSPECIFIED
            val securitiesCount = d.listSecuritiesBalances?.securitiesBalances?.size ?: 0
            // A missing securities list counts as zero, so a null listSecuritiesBalances also sets
            // forceEmpty when accountType is UNSPECIFIED. Any other account type never forces the
            // empty state, even with no holdings.
            val forceEmpty = securitiesCount <= 0 && accountType == AccountType2.UNSPECIFIED

            // There are two different empty looks. forceEmpty fills every text field with an em
            // dash. The fallback below, used when the response has no US entry, leaves the text
            // fields at the bean's own defaults and sets only the neutral "0" colours.
            val profitLossSummary = if (forceEmpty) {
                ProfitLossSummaryBean(
                    evaluationAmount = "\u2014",
                    frnEvaluationAmount = "\u2014",
                    evaluationProfitLossPercent = "\u2014",
                    evaluationProfitLoss = "\u2014",
                    frnEvaluationProfitLossPercent = "\u2014",
                    evaluationProfitLossPercentValue = "\u2014",
                    evaluationProfitLossPercentColor = PriceFormatter.changeColor("0"),
                    frnEvaluationProfitLossPercentColor = PriceFormatter.changeColor("0"),
                )
            } else {
                // Only the first US entry counts; any later US entries in
                // countryEvaluationProfitLoss are ignored.
                d.evaluationProfitLossSummary?.stock
                    ?.securitiesKeepingSummary?.countryEvaluationProfitLoss
                    ?.firstOrNull { CountryCode.US == it?.countryCode }
                    ?.sumEvaluationProfitLoss?.fragments?.evaluationProfitLossFragment
                    ?.let { profitLoss ->
                        ProfitLossSummaryBean(
                            evaluationAmount = PriceFormatter.formatByType(profitLoss.evaluationAmount),
                            frnEvaluationAmount = toStringOrDefault(PriceFormatter.formatPreservingScale(profitLoss.frnEvaluationAmount)),
                            evaluationProfitLossPercent = PriceFormatter.formatSigned(profitLoss.frnEvaluationProfitLoss, "POINT_FORMAT_TYPE_DEFAULT"),
                            evaluationProfitLoss = toStringOrDefault(
                                e_2.a(
                                    PriceFormatter.signPrefix(profitLoss.evaluationProfitLoss),
                                    PriceFormatter.formatPreservingScale(profitLoss.evaluationProfitLoss)
                                )
                            ),
                            frnEvaluationProfitLossPercent = AccountManagementCommonUtil.instance.formatPercent(profitLoss.frnEvaluationProfitLossPercent),
                            evaluationProfitLossPercentValue = AccountManagementCommonUtil.instance.formatPercent(profitLoss.evaluationProfitLossPercent),
                            evaluationProfitLossPercentColor = PriceFormatter.changeColor(profitLoss.evaluationProfitLossPercent),
                            frnEvaluationProfitLossPercentColor = PriceFormatter.changeColor(profitLoss.frnEvaluationProfitLossPercent),
                        )
                    }
                    ?: ProfitLossSummaryBean(
                        evaluationProfitLossPercentColor = PriceFormatter.changeColor("0"),
                        frnEvaluationProfitLossPercentColor = PriceFormatter.changeColor("0"),
                    )
            }

            // When forceEmpty is true, skip all summary processing
            val summaries: List<ClassificationBean> = if (forceEmpty) {
                emptyList()
            } else {
                // mapNotNull drops any account with no US entry, so summaries can be shorter than
                // specificAccountSummary and holds only accounts with US figures. A null account
                // type is kept as the UNKNOWN__ raw value rather than dropped.
                d.evaluationProfitLossSummary?.stock?.specificAccountSummary?.mapNotNull {
                    val accountTypeValue = it?.accountType?.rawValue ?: AccountType2.UNKNOWN__.rawValue
                    // The US entry is matched here against StockConstants.now.US_COUNTRY_CODE, not
                    // against the CountryCode.US enum used for the overall summary. Changing one
                    // comparison does not change the other.
                    val countryEvaluationProfitLoss = it?.countryEvaluationProfitLoss1
                        ?.firstOrNull { country ->
                            country?.countryCode == StockConstants.now.US_COUNTRY_CODE
                        }?.sumEvaluationProfitLoss1?.fragments?.evaluationProfitLossFragment?.let { profitLoss ->
                            ClassificationBean(
                                accountType = accountTypeValue,
                                evaluationAmount = PriceFormatter.formatByType(profitLoss.evaluationAmount),
                                frnEvaluationAmount = toStringOrDefault(PriceFormatter.formatPreservingScale(profitLoss.frnEvaluationAmount)),
                                evaluationProfitLossPercent = PriceFormatter.formatSigned(profitLoss.frnEvaluationProfitLoss, "POINT_FORMAT_TYPE_DEFAULT"),
                                evaluationProfitLoss = toStringOrDefault(
                                    e_2.a(
                                        PriceFormatter.signPrefix(profitLoss.evaluationProfitLoss),
                                        PriceFormatter.formatPreservingScale(profitLoss.evaluationProfitLoss)
                                    )
                                ),
                                frnEvaluationProfitLossPercent = AccountManagementCommonUtil.instance.formatPercent(profitLoss.frnEvaluationProfitLossPercent),
                                evaluationProfitLossPercentValue = AccountManagementCommonUtil.instance.formatPercent(profitLoss.evaluationProfitLossPercent),
                                evaluationProfitLossPercentColor = PriceFormatter.changeColor(profitLoss.evaluationProfitLossPercent),
                                frnEvaluationProfitLossPercentColor = PriceFormatter.changeColor(profitLoss.frnEvaluationProfitLossPercent),
                            )
                        }
                    // This is null when the account has no US entry or no profit/loss fragment,
                    // which is what lets mapNotNull skip it.
                    countryEvaluationProfitLoss
                } ?: emptyList()
            }

            // This uses the same row mapper as loadHistory, so delisted rows look the same in both
            // lists.
            val securitiesBalances: List<SecuritiesBalanceBean> = if (forceEmpty) {
                emptyList()
            } else {
                d.listSecuritiesBalances?.securitiesBalances?.mapNotNull {
                    it?.fragments?.securitiesBalancesFragment?.toQuoteRow()
                } ?: emptyList()
            }

            // Only USD restrictions become trade limits, and a null restriction list gives an
            // empty list rather than null. Both dates go through the same pattern pair, so trade
            // and delivery dates come out in one format.
            val tradeLimits =
                d.settlementRestrictions?.settlementRestricts?.filter { CurrencyCode.USD == it?.currencyCode }
                    ?.map {
                        TradeLimit(
                            code = toStringOrDefault(it?.securities?.fragments?.securitiesFragment?.securitiesCode),
                            name = toStringOrDefault(it?.securities?.fragments?.securitiesFragment?.securitiesName),
                            purchaseLimitAmount = PriceFormatter.formatByType(it?.deficitBalanceAmount),
                            tradeDate = AccountManagementCommonUtil.instance.convertDateFormat(
                                it?.tradeDate,
                                "yyyy/MM/dd",
                                "yyyy-MM-dd"
                            ),
                            deliveryDate = AccountManagementCommonUtil.instance.convertDateFormat(
                                it?.valueDate,
                                "yyyy/MM/dd",
                                "yyyy-MM-dd"
                            ),
                        )
                    } ?: emptyList()

            // Only the first USD entry's dateFormat is read.
            val limitAdjustDate = d.settlementRestrictions?.deficitBalanceAmountSummary
                ?.find { CurrencyCode.USD == it?.currencyCode }
                ?.dateFormat ?: "yyyy/MM/dd"
            // This follows the list's hasNextPage. In the forced-empty state it is always false,
            // whatever the paging says.
            val displayAcquisitionPriceInfo =
                !forceEmpty && (d.listSecuritiesBalances?.page?.hasNextPage ?: false)

            // This is true only when at least one USD trade limit exists and the deficit summary
            // also has a USD entry. Either one alone gives false.
            val hasHeldStockSecurities = tradeLimits.isNotEmpty() &&
                    (d.settlementRestrictions?.deficitBalanceAmountSummary?.any { CurrencyCode.USD == it?.currencyCode } ?: false)

            // The arguments are positional, so their order must match the
            // ProfitLossSummaryResponseBean constructor. forceEmpty is passed on as well as
            // applied to the fields above.
            ProfitLossSummaryResponseBean(
                hasHeldStockSecurities,
                forceEmpty,
                profitLossSummary,
                summaries.toList(),
                PriceFormatter.formatByType(d.exchangeRate?.rate, "POINT_FORMAT_TYPE_RATE_SCALE"),
                AccountManagementCommonUtil.instance.formatDate(d.exchangeRate?.rateDatetime, "yyyy/MM/dd HH:mm"),
                securitiesBalances,
                displayAcquisitionPriceInfo,
                tradeLimits,
                PriceFormatter.formatByType(limitAdjustDate),
                d.checkJrNisaOpen?.opened ?: false
            )
        } else null
        ApiResult(response, res.errors, res.exception)
    }

    /**
     * Position detail of one security together with its stock header
     */
    suspend fun loadHeader(
        country: String?,
        currency: String?,
        input: String?,
        code: String?,
    ): ApiResult<CashPositionDetailBean> =
        withContext(Dispatchers.IO) {
            // The parameters are shadowed by their parsed enum values, so everything below sees
            // only the enum, never the raw String. A null input falls back to the UNKNOWN__ raw
            // value, so valueOf always receives a name.
            val country =
                CountryCode.valueOf(country ?: CountryCode.UNKNOWN__.rawValue)
            val currency =
                CurrencyCode.valueOf(currency ?: CurrencyCode.UNKNOWN__.rawValue)
            val code2 = AccountType2.valueOf(input ?: AccountType2.UNKNOWN__.rawValue)
            val res = UsStockQueryRepository.fetchOrderStatus(country, currency, code2, code)
            val d = res.data
            val detail = if (d != null) {
                val data = StockHeader()

                // Header fields are filled only when securitiesBalance2 exists. Otherwise the bean
                // still carries a StockHeader with its default values.
                if (d.getSecuritiesBalance != null) {
                    // stockCode stays nullable while stockName goes through toStringOrDefault, so
                    // only the name gets a default.
                    data.stockCode = d.getSecuritiesBalance.securities?.fragments?.securitiesFragment?.securitiesCode
                    data.stockName = toStringOrDefault(d.getSecuritiesBalance.securities?.fragments?.securitiesFragment?.securitiesName)
                    d.getSecuritiesBalance.market?.fragments?.marketFragment?.let { market ->
                        data.market = MarketInfo(market)
                    }
                    d.getSecuritiesBalance.stockPrice?.fragments?.stockPriceFragment?.let { stockPrice ->
                        data.loadData(stockPrice)
                    }
                }

                // Delisted securities get tradingStatus set and no per-security profit/loss
                // figures, and both colours are fixed to the neutral "0" value. The else branch
                // leaves tradingStatus unset.
                if (PriceFormatter.isDelisting(d.getSecuritiesBalance?.tradingStatus?.rawValue)) {
                    CashPositionDetailBean(
                        tradingStatus = d.getSecuritiesBalance?.tradingStatus?.rawValue,
                        header = data,
                        accountType = d.getSecuritiesBalance?.accountType?.rawValue
                            ?: AccountType2.UNKNOWN__.rawValue,
                        specificAccountCode = d.getSecuritiesBalance?.accountType?.rawValue,
                        holdingQuantity = toStringOrDefault(
                            PriceFormatter.formatPreservingScale(d.getSecuritiesBalance?.acquisitionAmount.toString())
                        ),
                        valuationAmount = toStringOrDefault(
                            PriceFormatter.formatPreservingScale(d.getSecuritiesBalance?.evaluationAmount.toString())
                        ),
                        exchangeRate = PriceFormatter.formatByType(d.getSecuritiesBalance?.exchangeRate),
                        acquisitionPrice =
                            toStringOrDefault(PriceFormatter.formatPreservingScale(d.getSecuritiesBalance?.acquisitionPrice)),
                        frnAcquisitionPrice =
                            PriceFormatter.formatByType(d.getSecuritiesBalance?.frnAcquisitionPrice),
                        countryCode = toStringOrDefault(PriceFormatter.formatPreservingScale(d.getSecuritiesBalance?.countryCode)),
                        valuationExchangeRateDatetime =
                            AccountManagementCommonUtil.instance.formatDate(
                                d.exchangeRate?.rateDatetime,
                                "yyyy/MM/dd HH:mm"
                            ),
                        valuationExchangeRateRate = PriceFormatter.formatByType(d.exchangeRate?.rate),
                        isEtf = d.securitiesDetail?.fragments?.securitiesDetailFragment?.securityType == SecurityType.ETF,
                        moveToJpNisa = d.checkJrNisaOpen?.opened ?: false,
                        valuationAmount1Color = PriceFormatter.changeColor("0"),
                        evaluationProfitLoss2Color = PriceFormatter.changeColor("0")
                    )
                } else {
                    CashPositionDetailBean(
                        header = data,
                        accountType = d.getSecuritiesBalance?.accountType?.rawValue
                            ?: AccountType2.UNKNOWN__.rawValue,
                        specificAccountCode = d.getSecuritiesBalance?.accountType?.rawValue,
                        holdingQuantity = toStringOrDefault(
                            PriceFormatter.formatPreservingScale(d.getSecuritiesBalance?.acquisitionAmount.toString())
                        ),
                        valuationAmount = toStringOrDefault(
                            PriceFormatter.formatPreservingScale(d.getSecuritiesBalance?.evaluationAmount.toString())
                        ),
                        exchangeRate = PriceFormatter.formatByType(d.getSecuritiesBalance?.exchangeRate),
                        acquisitionPrice =
                            toStringOrDefault(PriceFormatter.formatPreservingScale(d.getSecuritiesBalance?.acquisitionPrice)),
                        frnAcquisitionPrice =
                            PriceFormatter.formatByType(d.getSecuritiesBalance?.frnAcquisitionPrice),
                        countryCode = toStringOrDefault(PriceFormatter.formatPreservingScale(d.getSecuritiesBalance?.countryCode)),
                        valuationAmount1 =
                            PriceFormatter.formatByType(d.getSecuritiesBalance?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.evaluationAmount),
                        evaluationProfitLoss1 =
                            toStringOrDefault(PriceFormatter.formatPreservingScale(d.getSecuritiesBalance?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.frnEvaluationAmount)),
                        frnEvaluationProfitLoss =
                            PriceFormatter.formatSigned(
                                d.getSecuritiesBalance?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.frnEvaluationProfitLoss,
                                "POINT_FORMAT_TYPE_DEFAULT"
                            ),
                        evaluationProfitLoss2 =
                            toStringOrDefault(
                                e_2.a(
                                    PriceFormatter.signPrefix(d.getSecuritiesBalance?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.evaluationProfitLoss),
                                    PriceFormatter.formatPreservingScale(d.getSecuritiesBalance?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.evaluationProfitLoss)
                                )
                            ),
                        evaluationProfitLossRate1 = AccountManagementCommonUtil.instance.formatPercent(d.getSecuritiesBalance?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.evaluationProfitLossPercent),
                        frnEvaluationProfitLossRate =
                            AccountManagementCommonUtil.instance.formatPercent(d.getSecuritiesBalance?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.frnEvaluationProfitLossPercent),
                        valuationExchangeRateDatetime =
                            AccountManagementCommonUtil.instance.formatDate(
                                d.exchangeRate?.rateDatetime,
                                "yyyy/MM/dd HH:mm"
                            ),
                        valuationExchangeRateRate =
                            PriceFormatter.formatByType(d.exchangeRate?.rate, "POINT_FORMAT_TYPE_RATE_SCALE"),
                        isEtf = d.securitiesDetail?.fragments?.securitiesDetailFragment?.securityType == SecurityType.ETF,
                        moveToJpNisa = d.checkJrNisaOpen?.opened ?: false,
                        valuationAmount1Color = PriceFormatter.changeColor(d.getSecuritiesBalance?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.evaluationProfitLossPercent),
                        evaluationProfitLoss2Color = PriceFormatter.changeColor(d.getSecuritiesBalance?.evaluationProfitLoss?.fragments?.evaluationProfitLossFragment?.frnEvaluationProfitLossPercent)
                    )
                }
            } else null
            // This follows the same contract as the other loaders: detail is null only when the
            // response has no data, and errors always travel alongside it.
            ApiResult(detail, res.errors, res.exception)
        }


    /**
     * The return type is inferred from fetchQuoteByCode, and no mapping is done here. false always
     * maps to SELL; there is no third value.
     */
    suspend fun loadOrderSummary(code: String?, isBuy: Boolean) =
        withContext(Dispatchers.IO) {
            val type = if (isBuy) BuySellType.BUY else BuySellType.SELL
            UsStockQueryRepository.fetchQuoteByCode(code, type)
        }

    // ---- mapper ----
    private fun SecuritiesBalancesFragment.toQuoteRow(): SecuritiesBalanceBean =
        if (PriceFormatter.isDelisting(tradingStatus?.rawValue)) {
            // Delisted securities show placeholders instead of valuation figures
            SecuritiesBalanceBean(
                tradingStatus?.rawValue ?: TradingStatus.UNKNOWN__.rawValue,
                accountType?.rawValue ?: AccountType2.UNKNOWN__.rawValue,
                "-",
                securities?.fragments?.securitiesFragment?.securitiesCode,
                market?.fragments?.marketFragment?.exchangeMarket?.rawValue ?: ExchangeMarket.UNKNOWN__.rawValue,
                toStringOrDefault(PriceFormatter.formatPreservingScale(acquisitionAmount?.toString())),
                "-",
                "-",
                "-",
                currentPrice?.priceMoveDirection?.rawValue ?: PriceMoveDirection.UNKNOWN__.rawValue,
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
                securities?.fragments?.securitiesFragment?.securitiesId,
            )
        } else {
            // A null fragment does not skip the row. Every profit/loss column is then built by the
            // formatters from null inputs.
            val profitLoss = evaluationProfitLoss?.fragments?.evaluationProfitLossFragment
            // The arguments are positional and most are Strings, so swapping two of them still
            // compiles but puts values in the wrong columns. The order must follow the
            // SecuritiesBalanceBean constructor, and the delisted branch above must keep the same
            // order.
            SecuritiesBalanceBean(
                tradingStatus?.rawValue ?: TradingStatus.UNKNOWN__.rawValue,
                accountType?.rawValue ?: AccountType2.UNKNOWN__.rawValue,
                toStringOrDefault(securities?.fragments?.securitiesFragment?.securitiesName),
                securities?.fragments?.securitiesFragment?.securitiesCode,
                market?.fragments?.marketFragment?.exchangeMarket?.rawValue ?: ExchangeMarket.UNKNOWN__.rawValue,
                toStringOrDefault(PriceFormatter.formatPreservingScale(acquisitionAmount?.toString())),
                toStringOrDefault(PriceFormatter.formatPreservingScale(profitLoss?.frnEvaluationAmount)),
                PriceFormatter.formatByType(profitLoss?.evaluationAmount),
                PriceFormatter.formatByType(currentPrice?.price, "POINT_FORMAT_TYPE_AVERAGE_SCALE"),
                currentPrice?.priceMoveDirection?.rawValue ?: PriceMoveDirection.UNKNOWN__.rawValue,
                toStringOrDefault(PriceFormatter.formatPreservingScale(acquisitionPrice)),
                PriceFormatter.formatByType(frnAcquisitionPrice),
                AccountManagementCommonUtil.instance.formatPercent(profitLoss?.evaluationProfitLossPercent),
                AccountManagementCommonUtil.instance.formatPercent(profitLoss?.frnEvaluationProfitLossPercent),
                toStringOrDefault(
                    e_2.a(
                        PriceFormatter.signPrefix(profitLoss?.evaluationProfitLoss),
                        PriceFormatter.formatPreservingScale(profitLoss?.evaluationProfitLoss)
                    )
                ),
                PriceFormatter.formatSigned(profitLoss?.frnEvaluationProfitLoss, "POINT_FORMAT_TYPE_DEFAULT"),
                countryCode?.rawValue ?: CountryCode.UNKNOWN__.rawValue,
                currencyCode?.rawValue ?: CurrencyCode.UNKNOWN__.rawValue,
                PriceFormatter.changeColor(profitLoss?.evaluationProfitLossPercent),
                PriceFormatter.changeColor(profitLoss?.frnEvaluationProfitLossPercent),
                securities?.fragments?.securitiesFragment?.securitiesId,
            )
        }

}
