/*
 * Loads the initial data for the foreign stock order create, update and cancel screens through
 * QueryRepository and reshapes it into screen state. Each public suspend method runs its query on
 * Dispatchers.IO. It then either copies the response into a fresh OrderPageState or
 * OrderInputState, or passes the cancel data through. As a side effect it pushes flags and header
 * data into the shared StockScreenState singleton. The private list extensions turn API code lists
 * into the paired types/list entries of TradeTypeSelectBean, while resolveNisaFlag and
 * parseDateString convert account codes and hyphenated date strings.
 */
package jp.co.cyvatro.usstock.order.mapper

import com.haibin.calendarview.Calendar
import jp.co.cyvatro.usstock.api.query.QueryRepository
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.graphql.GetOrderCancellingInitialDataQuery
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.graphql.input.SessionTiming
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.order.detail2.PriceRange
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.util.account.TradeCodeMapper
import jp.co.cyvatro.usstock.util.account.formatWithPattern
import jp.co.cyvatro.usstock.util.account.sortByItemType
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.stockheader.model.MarketInfo
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.trade.TradeInfoSubView.TradeInfoSubData
import jp.co.cyvatro.usstock.view.trade.TradeInfoSubView.TradeInfoSubData.FormattedValue
import jp.co.cyvatro.usstock.view.trade.TradeInfoSubView.TradeInfoSubData.PositionEntry
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
class OrderMapper {

    // === Public API

    /**
     * Fetch order detail data from API.
     * @param channel Buy/sell type [BuySellType]
     * @param countryCode API [CountryCode]
     * @param stockCode Stock code
     * @param market Market [ExchangeMarket]
     * @param clientCode Client code
     */
    suspend fun fetchOrderCreatingInitialData(
        channel: BuySellType,
        countryCode: CountryCode,
        stockCode: String,
        market: ExchangeMarket,
        clientCode: String
    ): ApiResult<OrderPageState> = withContext(Dispatchers.IO) {
        val response = QueryRepository.getOrderCreatingInitialData(
            channel,
            countryCode,
            stockCode,
            market,
            clientCode
        )
        val data = response.data
        // Output starts at its defaults, so a response without creation data still yields a
        // default state alongside the errors.
        val output = OrderPageState()
        // Only this block depends on the creation initialization; the attention, price flag,
        // header and JR NISA steps below run on their own.
        data?.getForeignStockCreatedOrderInitialization?.let {
            // Only the first market price is read; when it is absent the header's price fields
            // keep their defaults.
            data.listForeignStockPrices?.marketPrices?.getOrNull(0)?.fragments?.foreignStockPriceResponse?.price?.fragments?.stockPriceFragment?.run {
                output.stockHeader.loadData(this)
            }
            // Inside run the receiver is the market, but `it` is still the initialization, so name
            // and code come from the initialization's securities while the MarketInfo fields come
            // from the market.
            it.market?.run {
                output.stockHeader.stockName = it.securities?.securitiesName
                output.stockHeader.stockCode = it.securities?.securitiesCode
                output.stockHeader.market = MarketInfo(
                    type = marketCode,
                    region = marketName,
                    exchange = marketShortName,
                    code = timeZone
                )
            }
            val accountCodes = it.specificAccountCodes?.sortByItemType()
            // Every entry must be non-null, because the !! throws on a null account code.
            accountCodes?.forEach { a ->
                output.accountTypes.add(a!!)
            }
            // A list containing NISA or JR_NISA gives 1; a null list, or one without either, gives
            // -1.
            output.index = resolveNisaFlag(accountCodes)
            it.orderPriceKindCodes?.sortByItemType()
                .appendOrderConditions(output)
            it.orderLimitCodes?.sortByItemType()
                .appendOrderTypes(output)
            it.settlementMethodCodes?.sortByItemType()
                .appendMarketCodes(output)
            // Adds one PositionEntry per NISA limit; when tradeInfo.positions is null, every add
            // is skipped.
            it.nisaLimits?.forEach { nisa ->
                output.tradeInfo.positions?.add(
                    PositionEntry().apply {
                        amount = nisa?.nisaBuyLimitAmount.toStringOrDefault()
                        year = nisa?.nisaBuyYear?.toString() ?: "".formatWithPattern(
                            "yyyy"
                        )
                        productType = nisa?.accountKind
                    }
                )
            }
            // Yen settlement is only set when at least one of the two amounts is non-blank; two
            // blank amounts leave the default in place.
            if (!it.buyPossibleAmount?.noRestricted.isNullOrBlank() || !it.buyPossibleAmount?.restricted.isNullOrBlank())
                output.tradeInfo.yenSettlement =
                    FormattedValue().apply {
                        setPrimaryText(it.buyPossibleAmount?.noRestricted)
                        setSecondaryText(it.buyPossibleAmount?.restricted)
                    }
            // Same rule as the yen amounts, applied to the foreign-currency buying power.
            if (!it.frnBuyPossibleAmount?.noRestricted.isNullOrBlank() || !it.frnBuyPossibleAmount?.restricted.isNullOrBlank())
                output.tradeInfo.foreignSettlement =
                    FormattedValue().apply {
                        setPrimaryText(it.frnBuyPossibleAmount?.noRestricted)
                        setSecondaryText(it.frnBuyPossibleAmount?.restricted)
                    }
            // toMutableList gives a new list, while a null source leaves accountRecords null.
            output.tradeInfo.accountRecords = it.sellPossibleQuantities?.toMutableList()
            output.priceRange.minPrice = it.priceRangeLimitMin ?: ""
            output.priceRange.maxPrice = it.priceRangeLimitMax ?: ""
            // A missing no-limit flag counts as false.
            output.priceRange.enabled = it.priceRangeNoLimit ?: false
            // The run receiver is dates, so the bare add below appends to dates.
            output.dates.run {
                // This runs after appendOrderTypes, so when no term dates arrive it throws away
                // whatever terms came from orderLimitCodes and leaves only today's order, with
                // dates left empty.
                if (it.orderTerms.isNullOrEmpty()) {
                    output.orderTerms.types.clear()
                    output.orderTerms.list.clear()
                    output.orderTerms.types.add(TradeCodeMapper.toOrderTypeCode(OrderTerm.TODAY_ORDER))
                    output.orderTerms.list.add(TradeCodeMapper.toOrderTypeLabel(OrderTerm.TODAY_ORDER, false))
                } else
                    it.orderTerms?.forEach {
                        add(it.parseDateString())
                    }
            }
        }
        data?.getForeignStockAttentionSecurities?.attentionSecurities?.let {
            output.attention = it
            // The ready state only changes when the attention flag is present.
            StockScreenState.instance.setReady(output.attention)
        }
        // Price flags are posted whenever the response has data, even without the creation
        // initialization.
        data?.run {
            val isEtf = getForeignStockSecurities?.securitiesType == SecurityType.ETF
            val jrNisaRestrictedReleaseBefore =
                checkJrNisaRestrictedReleaseBefore?.restrictedReleaseBefore
            StockScreenState.instance.postPriceFlags(isEtf, jrNisaRestrictedReleaseBefore)
        }
        data?.getForeignStockSecurities?.run {
            StockScreenState.instance.updateStockHeader(
                this.market?.fragments?.marketFragment, this.securities?.ric,this.securities?.securitiesCode,this.securitiesType
            )
        }
        // Defaults to false and is still pushed to the price panel when the response has no data.
        output.jrNisaOpen = data?.checkJrNisaOpen?.opened ?: false
        StockScreenState.instance.pricePanel.setJrNisaOpen(output.jrNisaOpen)
        // The state is returned together with the errors, so callers must check errors rather than
        // rely on an empty state.
        ApiResult(output, response.errors, response.error)
    }

    /**
     * Returns null when the response has no data, dropping its errors; otherwise it returns the
     * filled OrderInputState with the errors.
     */
    suspend fun fetchOrderUpdatingInitialData(
        clientCode: String,
        countryCode: CountryCode,
        stockCode: String,
        market: ExchangeMarket,
        orderCode: String
    ): ApiResult<OrderInputState>? = withContext(Dispatchers.IO) {
        val response = QueryRepository.getOrderUpdatingInitialData(
            clientCode,
            countryCode,
            stockCode,
            market,
            orderCode
        )
        val data = response.data
        val input = OrderInputState()
        data?.run orderData@{
            val isEtf = getForeignStockSecurities?.securitiesType == SecurityType.ETF
            val jrNisaRestrictedReleaseBefore =
                this.checkJrNisaRestrictedReleaseBefore?.restrictedReleaseBefore
            val marketPrice = this.listForeignStockPrices?.marketPrices?.getOrNull(0)?.fragments?.foreignStockPriceResponse?.price?.fragments?.stockPriceFragment
            this.getForeignStockUpdatedOrderInitialization?.run {
                // The summary panel flag is set here and again after this block; the later call
                // also covers responses without the update initialization.
                StockScreenState.instance.summaryPanel.setJrNisaOpen(this@orderData.checkJrNisaOpen?.opened ?: false)
                StockScreenState.instance.postSummaryState(priceRangeLimitMax,priceRangeLimitMin,priceRangeNoLimit,buyPossibleAmount,nisaLimit?.nisaBuyLimitAmount,this.order?.fragments?.orderInfoFragment,isEtf,jrNisaRestrictedReleaseBefore)
                // Null price kinds are dropped after sorting.
                orderPriceKindCodes?.sortByItemType()?.let {
                    input.priceKinds.addAll(it.filterNotNull())
                }
                // The same value object is shared by both settlements
                val settlement =
                    FormattedValue().apply {
                        // Both texts carry the same buyPossibleAmount.
                        setPrimaryText(buyPossibleAmount)
                        setSecondaryText(buyPossibleAmount)
                    }
                input.tradeInfo.yenSettlement = settlement
                input.tradeInfo.foreignSettlement = settlement
                // Unlike the creation path, one entry is added even when nisaLimit is null, with a
                // default amount and a null product type.
                input.tradeInfo.positions?.add(
                    PositionEntry().apply {
                        year = nisaLimit?.nisaBuyYear?.toString() ?: "".formatWithPattern(
                            "yyyy"
                        )
                        amount = nisaLimit?.nisaBuyLimitAmount.toStringOrDefault()
                        productType = nisaLimit?.accountKind
                    }
                )
                // Price, market, name and code reach the header only when the order info exists;
                // otherwise the market price is ignored too.
                this.order?.fragments?.orderInfoFragment?.let { orderInfo ->
                    input.stockHeader.run {
                        marketPrice?.also { loadData(it) }
                        orderInfo.market?.fragments?.marketFragment?.also {
                            this.market = MarketInfo(it)
                        }
                        orderInfo.securities?.fragments?.securitiesFragment?.also {
                            stockName = it.securitiesName
                            this.stockCode = it.securitiesCode
                        }
                    }
                    // sessionTiming keeps UNKNOWN__ when the order has no working status.
                    orderInfo.workingStatus?.also { input.sessionTiming = it }
                    // The single account code is wrapped in a list so the same NISA check applies.
                    input.index = resolveNisaFlag(listOf(orderInfo.specificAccountCode))
                }
            }
            this.getForeignStockSecurities?.run {
                StockScreenState.instance.updateStockHeader(
                    this.market?.fragments?.marketFragment, this.securities?.ric,this.securities?.securitiesCode,this.securitiesType
                )
            }
            StockScreenState.instance.summaryPanel.setJrNisaOpen(this.checkJrNisaOpen?.opened ?: false)
            // Leaves withContext from inside run, which makes the whole run expression
            // non-returning, so the null-data case is the only path that falls through to null.
            return@withContext ApiResult(input, response.errors, response.error)
        }
    }

    /**
     * Returns the raw query data; the only shaped state goes into StockScreenState as order, JR
     * NISA and header updates.
     */
    suspend fun fetchOrderCancellingInitialData(
        orderSubNo: String,
        market: CountryCode,
        securitiesCode: String,
        transactionPassword: String
    ): ApiResult<GetOrderCancellingInitialDataQuery.Data?> = withContext(Dispatchers.IO) {
        val response = QueryRepository.getOrderCancellingInitialData(
            orderSubNo,
            market,
            securitiesCode,
            transactionPassword
        )
        response.data?.let {
            // The ETF flag is read before posting order state, so a missing securities block posts
            // false.
            val isEtf = it.getForeignStockSecurities?.securitiesType == SecurityType.ETF
            it.getForeignStockDeletedOrderInitialization?.let { stockOrder ->
                StockScreenState.instance.postOrderState(stockOrder.order?.fragments?.orderInfoFragment, isEtf)
            }
            StockScreenState.instance.orderPanel.setJrNisaOpen(it.checkJrNisaOpen?.opened ?: false)
            it.getForeignStockSecurities?.run {
                StockScreenState.instance.updateStockHeader(
                    this.market?.fragments?.marketFragment, this.securities?.ric,this.securities?.securitiesCode,this.securitiesType
                )
            }
        }
        ApiResult(response.data, response.errors, response.error)
    }

    // === Private APIs

    private fun List<OrderPriceType?>?.appendOrderConditions(output: OrderPageState) {
        // Null price kinds are skipped.
        this?.forEach { condition ->
            condition ?: return@forEach
            when (condition) {
                // MARKET and LIMIT become plain order types (flag false) and add nothing to
                // orderConditions.
                OrderPriceType.MARKET, OrderPriceType.LIMIT -> {
                    output.orderTypes.types.add(
                        TradeCodeMapper.toPriceTypeCode(
                            condition,
                            false
                        )
                    )
                    output.orderTypes.list.add(
                        TradeCodeMapper.toPriceTypeLabel(
                            condition,
                            false
                        )
                    )
                }
                else -> {
                    // Other kinds add a grouped entry (flag true) to orderTypes only if neither
                    // its code nor its label is already present, while each kind always adds its
                    // own entry to orderConditions. For example, LIMIT plus two kinds sharing one
                    // grouped code gives two orderTypes entries and two condition entries.
                    if (!output.orderTypes.types.contains(
                            TradeCodeMapper.toPriceTypeCode(
                                condition,
                                true
                            )
                        ) && !output.orderTypes.list.contains(TradeCodeMapper.toPriceTypeLabel(condition, true))
                    ) {
                        output.orderTypes.types.add(
                            TradeCodeMapper.toPriceTypeCode(
                                condition,
                                true
                            )
                        )
                        output.orderTypes.list.add(
                            TradeCodeMapper.toPriceTypeLabel(
                                condition,
                                true
                            )
                        )
                    }
                    output.orderConditions.types.add(TradeCodeMapper.toPriceTypeCode(condition, false))
                    output.orderConditions.list.add(TradeCodeMapper.toPriceTypeLabel(condition, false))
                }
            }
        }
    }

    private fun List<OrderTerm?>?.appendOrderTypes(output: OrderPageState) {
        // Don't have any order codes
        if (this.isNullOrEmpty()) {
            // A null or empty list marks the terms as selected, and the fill step in
            // fetchOrderCreatingInitialData may later replace the terms with today's order.
            output.orderTerms.selected = true
        }
        // Elvis binds tighter than >, so this reads (size ?: 0) > 1. Three terms give true, while
        // one term or a null list gives false.
        val codes = this?.size ?: 0 > 1
        this?.forEach { type ->
            output.orderTerms.types.add(TradeCodeMapper.toOrderTypeCode(type!!))
            output.orderTerms.list.add(TradeCodeMapper.toOrderTypeLabel(type, codes))
        }
    }

    private fun List<SettlementType?>?.appendMarketCodes(output: OrderPageState) {
        this?.forEach { code ->
            output.marketCodes.types.add(TradeCodeMapper.toSettlementTypeCode(code!!))
            output.marketCodes.list.add(TradeCodeMapper.toSettlementTypeLabel(code))
        }
    }

    /**
     * Returns 1 when NISA or JR_NISA is present and -1 otherwise, including for a null list.
     */
    private fun resolveNisaFlag(type: List<AccountType2?>?): Int {
        val isNisa =
            type?.contains(AccountType2.NISA) == true || type?.contains(AccountType2.JR_NISA) == true
        return if (isNisa) {
            1
        } else -1
    }

    /**
     * Splits on hyphens into year, month and day, and ignores any parts after the third. Fewer
     * than three parts, such as a value with no hyphen, give a blank Calendar, and a non-numeric
     * part makes toInt throw NumberFormatException. The month is stored as parsed, with no offset.
     */
    private fun String?.parseDateString(): Calendar {
        val value = this?.split("-")
        return if (value == null || value.size < 3) {
            Calendar()
        } else
            Calendar().apply {
                setYear(value[0].toInt())
                setMonth(value[1].toInt())
                setDay(value[2].toInt())
            }
    }

    /** Screen data built from the order creation query. */
    class OrderPageState {
        var attention: Boolean = false
        var jrNisaOpen: Boolean = false
        val stockHeader = StockHeader()
        /**
         * Filled by appendOrderConditions with plain and grouped price types.
         */
        val orderTypes = TradeTypeSelectBean()
        /**
         * Holds one entry per non-plain price kind, possibly repeated.
         */
        val orderConditions = TradeTypeSelectBean()
        /**
         * Filled from orderLimitCodes, or reset to today's order alone when no term dates arrive.
         */
        val orderTerms = TradeTypeSelectBean()
        val marketCodes = TradeTypeSelectBean()
        val tradeInfo = TradeInfoSubData()
        /**
         * Holds one Calendar per term date string, in response order.
         */
        val dates: MutableList<Calendar> = ArrayList()
        val priceRange = PriceRange()
        /**
         * Stays -1 unless resolveNisaFlag finds a NISA account, which sets 1.
         */
        var index: Int = -1
        /**
         * Keeps the sortByItemType order of the account codes.
         */
        val accountTypes: MutableList<AccountType2> = ArrayList()
    }

    /** Screen data built from the order update query. */
    class OrderInputState {
        val tradeInfo = TradeInfoSubData()
        val stockHeader = StockHeader()
        /**
         * Stays UNKNOWN__ until an order working status is read.
         */
        var sessionTiming: SessionTiming = SessionTiming.UNKNOWN__
        val priceKinds: MutableList<OrderPriceType> = ArrayList()
        /**
         * Uses the same 1 or -1 NISA convention as OrderPageState.index.
         */
        var index: Int = -1
    }
}
