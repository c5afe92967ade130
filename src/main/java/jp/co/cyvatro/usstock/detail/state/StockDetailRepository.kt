/*
 * Builds the UI state for a US stock detail screen from GraphQL quote responses. There is one path
 * for ETFs, one for individual stocks, and a lighter load that fills only the header. Each full
 * load fetches a response through QuoteRemoteSource on the IO dispatcher and creates empty state
 * holders. It then runs a chain of fill helpers that turn nullable response sections into
 * formatted texts and list items. The helpers hand their results back through callbacks, and the
 * load methods copy those results into the holders, so a missing section leaves its values at
 * defaults. The returned ApiResult carries the built state together with the response's errors,
 * and the caller decides what counts as failure.
 */
package jp.co.cyvatro.usstock.detail.state

import app.ext.isNumeric
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.graphql.GetETFStockDetailQuery
import jp.co.cyvatro.usstock.graphql.GetStockDetailQuery
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockPriceResponse
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.quote.remote.QuoteRemoteSource
import jp.co.cyvatro.usstock.enums.EstimateType
import jp.co.cyvatro.usstock.stockinformationetf.model.BrandBean
import jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateDetailBean
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateItemBean
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfUnitTexts
import jp.co.cyvatro.usstock.stockinformationetf.data.PeriodListProvider
import jp.co.cyvatro.usstock.stockmodel.FinanceCellTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceRatioValues
import jp.co.cyvatro.usstock.stockmodel.FinanceRespItemBean
import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceSummaryValues
import jp.co.cyvatro.usstock.stockmodel.FinanceValuePair
import jp.co.cyvatro.usstock.stockmodel.VolumeBean
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.formatValue
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own; every call creates new holders, so repeated or concurrent loads never
 * share data.
 */
class StockDetailRepository {

    /**
     * Loads the ETF screen. Price data goes into detailState; ETF facts, period returns and the
     * top ETF list go into orderState; dividend history goes into summaryState. All three are then
     * attached to one ScreenState.
     */
    suspend fun loadStockDetailState(code:String,market:ExchangeMarket,exchange:String):ApiResult<ScreenState>{
        // The fetch and all formatting run on Dispatchers.IO, and the result is handed back in the
        // caller's context.
        return withContext(Dispatchers.IO){

            val apiResult=QuoteRemoteSource.fetchEtfStockDetail(code,market,exchange)

            val screenState=ScreenState()

            val detailState=DetailState()
            val summaryState=SummaryState()
            val orderState=OrderState()

            // When the response has no data, every holder keeps its constructor defaults and only
            // the errors are passed on.
            apiResult.data?.let {
                // The ETF screen drops the third callback argument, which holds the dividend yield
                // and dividend date texts; only the row texts, detail texts, header and order rows
                // are stored.
                fillStockHeader(callback={
                                        rate,
                                        rate52,
                                        _,
                                        header,
                                        volumes->

                    detailState.items=rate
                    detailState.chartState=rate52
                    detailState.headerState=header
                    detailState.priceState.clear()
                    detailState.priceState.addAll(volumes)

                },quoteResp=it.listForeignStockPrices?.marketPrices?.getOrNull(0)?.fragments?.foreignStockPriceResponse)

                // One EtfUnitTexts instance is stored as both detailState.unitState and
                // orderState.ledger, so a change through one is visible through the other. This
                // callback does not run when getForeignStockEtf is null, so those fields stay
                // untouched in that case.
                fillEtfDetail(callback={
                                  mETFTrade,
                                  mETFIntroduction->

                    detailState.unitState=mETFTrade
                    orderState.ledger=mETFTrade
                    orderState.ticket=mETFIntroduction

                },etfData=it.getForeignStockEtf)

                // Clearing before addAll replaces the period rows rather than appending to them,
                // and the base date note becomes orderState.code.
                fillRateBeans({
                                  rateBeans, rateNote->

                    orderState.orderItems.clear()
                    orderState.orderItems.addAll(rateBeans)
                    orderState.code=rateNote

                },etf=it.getForeignStockEtfPercentageChangeInPrice)

                // A null top list arrives as an empty list here, so the old fills are still
                // cleared.
                fillBrandList({
                                  brandBeans->

                    orderState.fills.clear()
                    orderState.fills.addAll(brandBeans)

                },etfAttention=it.listForeignStockTopEtfs)

                // The third value is a count of yearly entries, not a calendar year, and it is
                // what setLimit receives; the currency text becomes the placeholder.
                fillDistributionHistories({
                                              items, total, unit,currentYear->

                    summaryState.rows.clear()
                    summaryState.rows.addAll(items)
                    summaryState.name=total
                    summaryState.setLimit(currentYear)
                    summaryState.placeholder=unit

                },dividends = it.getForeignStockEtfDividendHistory)

                // The flag falls back to false when the attention section or its value is absent.
                screenState.loaded=it.getForeignStockAttentionSecurities?.attentionSecurities?:false
            }


            // The holders are attached even when every fill step was skipped, so the screen always
            // gets non-null sections.
            screenState.summaryState=summaryState
            screenState.completeState=orderState
            screenState.detailState=detailState


            // Errors are copied whether or not data came back. A caller therefore always receives
            // a state object and must inspect errors to tell a failed call from an empty one.
            ApiResult(screenState).also {
                it.errors=apiResult.errors
            }
        }

    }

    /**
     * Loads an individual stock screen: quote texts go into timeState, the company summary into
     * panelState and financial history rows into chartState, all wrapped in one PageState.
     */
    suspend fun loadStockDetail(code:String,market:ExchangeMarket,exchange:String):ApiResult<PageState>{
        return withContext(Dispatchers.IO){
            val apiResult=QuoteRemoteSource.fetchStockDetail(code,market,exchange)

            val state=PageState()

            val timeState=TimeState()
            val panelState=PanelState()
            val chartState=ChartState()

            apiResult.data?.let {
                // Unlike the ETF path, the third callback argument is kept as pageState. The
                // detail texts also get firstText overwritten with the formatted ratioJptoepsr
                // value before they are stored as chartState.
                fillStockHeader(callback={
                                                    rate,
                                                    rate52,
                                                    stockTrade,
                                                    header,
                                                    volumes->

                    timeState.items=rate
                    rate52.firstText=PriceFormatter.formatWithDigits(it.getForeignStockSecuritiesSummary?.ratioJptoepsr)
                    timeState.chartState=rate52
                    timeState.pageState=stockTrade
                    timeState.headerState=header
                    timeState.priceState.clear()
                    timeState.priceState.addAll(volumes)

                                },quoteResp=it.listForeignStockPrices?.marketPrices?.getOrNull(0)?.fragments?.foreignStockPriceResponse)

                // A missing schedule passes an empty string to parseIsoDate, so what updatedAt
                // holds then depends on that parser.
                timeState.updatedAt=DateUtil.parseIsoDate(it.getForeignStockAnnouncementSchedule?.scheduleDatetime?:"")

                // fillStockSummary always calls back, so the three panel fields are replaced even
                // when the summary section is null, in that case with default objects.
                fillStockSummary(onSuccess={
                                        stockSummary,
                                        industryDetail,
                                        introduction->

                    panelState.quote=stockSummary
                    panelState.trade=industryDetail
                    panelState.board=introduction

                },stockSummary=it.getForeignStockSecuritiesSummary)

                // The rows are replaced, with actual entries first and expected entries after
                // them.
                fillPriceChart({
                                   items->

                    chartState.rows.clear()
                    chartState.rows.addAll(items)

                },chart=it.listForeignStockFinancialDetails)

                // Uses the same false fallback as the ETF path.
                state.active=it.getForeignStockAttentionSecurities?.attentionSecurities?:false

            }

            state.timeState=timeState
            state.panelState=panelState
            state.chartState=chartState

            // Errors travel with the state exactly as in the ETF load.
            ApiResult(state).also {
                it.errors=apiResult.errors
            }
        }

    }


    /**
     * Fetches only master data for the header. Unlike the two loads above, it does not switch
     * dispatcher itself, so the fetch runs in the caller's context.
     */
    suspend fun loadStockHeader(code:String): ApiResult<StockHeader>{
        val result=QuoteRemoteSource.fetchStockMaster(code)
        val header=StockHeader()

        // On failure, stockCode is never assigned and the header keeps its defaults, while the
        // errors are still returned.
        if (result.success){

            result.data?.let {
                header.stockCode=code
                header.loadForeignStock(it)
            }
        }

        return ApiResult(header).also {
            it.errors=result.errors
        }

    }


    /**
     * Formats the first quote entry into three text groups plus a two-row order book. The optional
     * text parameters let a caller pre-fill objects; the calls here pass none, so new ones are
     * made. The callback always runs, with default texts and an empty volume list when quoteResp
     * is null.
     */
    private fun fillStockHeader(
        financeRespTopTexts: FinanceRowTexts?=null,
        financeDetailTexts: FinanceDetailTexts?=null,
        financeRespLongValueTexts: FinanceCellTexts?=null,
        callback: (FinanceRowTexts, FinanceDetailTexts, FinanceCellTexts, StockHeader, List<VolumeBean>) -> Unit,
        quoteResp: ForeignStockPriceResponse?
    ) {

        // These locals shadow the nullable parameters so that the rest of the method works with
        // non-null objects.
        val financeRespTopTexts= financeRespTopTexts?: FinanceRowTexts()
        val financeDetailTexts= financeDetailTexts?: FinanceDetailTexts()
        val financeRespLongValueTexts= financeRespLongValueTexts?: FinanceCellTexts()

        val volumeItems=arrayListOf<VolumeBean>()
        val stockHeader=StockHeader()

        // The open, high, low, previous close and volume texts are filled only when the nested
        // stockPriceFragment exists. The fields after that block are read directly from quoteResp.
        quoteResp?.let {
            val priceData = quoteResp.price?.fragments?.stockPriceFragment
            priceData?.let {
                stockHeader.loadData(it)

                // Note the slot order: open is fourthText, high second, low third, previous close
                // first and volume fifth.
                financeRespTopTexts.fourthText=PriceFormatter.formatByType(it.open, "POINT_FORMAT_TYPE_AVERAGE_SCALE")
                financeRespTopTexts.secondText=PriceFormatter.formatByType(it.high, "POINT_FORMAT_TYPE_AVERAGE_SCALE")
                financeRespTopTexts.thirdText=PriceFormatter.formatByType(it.low, "POINT_FORMAT_TYPE_AVERAGE_SCALE")
                financeRespTopTexts.firstText=PriceFormatter.formatByType(it.prevClose, "POINT_FORMAT_TYPE_AVERAGE_SCALE")
                // Volume is formatted with zero fraction digits, so it always shows as a whole
                // number.
                financeRespTopTexts.fifthText=PriceFormatter.formatNumber(it.volume, minFractionDigits=0, maxFractionDigits=0).formatValue()
            }
            // EPS always shows exactly three decimals. The dividend yield below shows six decimals
            // plus a percent sign, so a value of 1.5 would read 1.500000%.
            financeDetailTexts.fifthText=PriceFormatter.formatNumber(quoteResp.expEps, minFractionDigits=3, maxFractionDigits=3).formatValue()
            financeDetailTexts.fourthText=PriceFormatter.formatWithDigits(quoteResp.expPer)
            financeDetailTexts.thirdText=PriceFormatter.formatByType(quoteResp.yearHigh, "POINT_FORMAT_TYPE_AVERAGE_SCALE")
            financeDetailTexts.secondText=PriceFormatter.formatByType(quoteResp.yearLow, "POINT_FORMAT_TYPE_AVERAGE_SCALE")
            financeDetailTexts.sixthText=PriceFormatter.formatWithDigits(quoteResp.expDividend)
            financeRespLongValueTexts.percentText=PriceFormatter.formatNumber(quoteResp.expDivYield, minFractionDigits=6, maxFractionDigits=6).formatValue()+"%"
            // A missing date passes an empty string to convertDateString.
            financeRespLongValueTexts.leftText=DateUtil.convertDateString(quoteResp.exDivDate?:"")
            financeRespLongValueTexts.rightText=DateUtil.convertDateString(quoteResp.divPayDate?:"")

            (0 until 1).forEach { index->
                volumeItems.add(VolumeBean(
                    PriceFormatter.formatNumber(quoteResp.askSize?.getOrNull(index), minFractionDigits=0, maxFractionDigits=0).formatValue(),
                    PriceFormatter.formatByType(quoteResp.ask?.getOrNull(index), "POINT_FORMAT_TYPE_AVERAGE_SCALE"),
                    ""
                ))
            }

            (0 until 1).forEach { index->
                volumeItems.add(VolumeBean(
                    "",
                    PriceFormatter.formatByType(quoteResp.bid?.getOrNull(index), "POINT_FORMAT_TYPE_AVERAGE_SCALE"),
                    PriceFormatter.formatNumber(quoteResp.bidSize?.getOrNull(index), minFractionDigits=0, maxFractionDigits=0).formatValue()
                ))
            }

        }
        // volumeItems holds one ask row (size, price, empty third field) followed by one bid row
        // (empty first field, price, size), both taken from index 0. A missing array makes
        // getOrNull pass null to the formatter.
        callback(financeRespTopTexts, financeDetailTexts, financeRespLongValueTexts, stockHeader, volumeItems)
    }


    /**
     * Turns the securities summary into ratio texts, company profile texts and the business and
     * financial summary paragraphs.
     */
    fun fillStockSummary(

        financeRatioValues: FinanceRatioValues?=null,
        financeSummaryValues: FinanceSummaryValues?=null,
        financeValuePair: FinanceValuePair?=null,

        onSuccess: (FinanceRatioValues, FinanceSummaryValues, FinanceValuePair) -> Unit,
        stockSummary: GetStockDetailQuery.GetForeignStockSecuritiesSummary?
    ) {

        // These use the same null defaulting as fillStockHeader, and onSuccess is invoked even
        // when stockSummary is null.
        val item1=financeRatioValues?: FinanceRatioValues()
        val item2=financeSummaryValues?: FinanceSummaryValues()
        val item3=financeValuePair?: FinanceValuePair()


        stockSummary?.let {
            // The 倍 and % suffixes are appended after formatting, so they appear whatever text
            // formatWithDigits returns.
            item1.multipleTwo="${PriceFormatter.formatWithDigits(it.ratioMktcap)}倍"
            item1.percentTwo="${PriceFormatter.formatWithDigits(it.ratioBeta)}%"
            item1.valueTwo="${PriceFormatter.formatWithDigits(it.ratioArev)}倍"
            item1.valueThree="${PriceFormatter.formatWithDigits(it.ratioEvCura)}"
            item1.valueFive="${PriceFormatter.formatWithDigits(it.raitoAniac)}%"
            item1.valueOne=PriceFormatter.percentString(it.dpsDividend)
            item1.valueFour=PriceFormatter.formatWithDigits(it.ratioAroepct)
            item1.valueSix=PriceFormatter.formatWithDigits(it.ratioAroapct)
            item1.valueOne2=PriceFormatter.formatWithDigits(it.ratioAbvps)
            item1.multipleThree="${PriceFormatter.formatWithDigits(it.ratioApricetobk)}倍"
            item1.percentOne=PriceFormatter.formatWithDigits(it.ratioAprcfps)
            item1.percentThree=PriceFormatter.formatWithDigits(it.ratioAtotdtoeq)

            item2.firstValue=it.websiteHomepage.toStringOrDefault()
            item2.secondValue=PriceFormatter.formatWithDigits(stockSummary.fyEstimateDps)
            item2.thirdValue=PriceFormatter.formatWithDigits(it.employees)
            item2.fourthValue=PriceFormatter.formatWithDigits(it.raitoAebitd)
            item2.fifthValue=PriceFormatter.formatWithDigits(it.capitalRate)
            item2.sixthValue=PriceFormatter.formatWithDigits(it.fyEstimateEpsrep)
            // seventhValue is the raw phoneNumber; the assembled international form goes to
            // ninthValue below.
            item2.seventhValue=stockSummary.phoneNumber.toStringOrDefault()
            item2.eighthValue=it.industryInfo.toStringOrDefault()

            // Shown as "+country area-local" only when all three parts are present
            val countryCode=it.phoneCountry
            val areaCode=it.phoneCityArea
            var localNumber=it.phoneNumber
            var phoneText="-"
            // Example: country "1", area "3" and local "1234567" give "123-4567" and then "+1
            // 3-123-4567". Any part that is null or empty leaves the dash.
            if (!countryCode.isNullOrEmpty() && !areaCode.isNullOrEmpty() && !localNumber.isNullOrEmpty()) {
                // Inserts a hyphen before the last four digits
                if (localNumber.length>4) {
                    localNumber=localNumber.substring(0, localNumber.length-4)+"-"+localNumber.substring(localNumber.length-4)
                }
                // A local number of four characters or fewer is used unchanged, so "1234" yields
                // "+1 3-1234".
                phoneText="+$countryCode $areaCode-$localNumber"
            }
            item2.ninthValue=phoneText

            // first takes the business summary and second the financial summary.
            item3.second=it.financialSummary.toStringOrDefault()
            item3.first=it.businessSummary.toStringOrDefault()
        }

        onSuccess(item1, item2, item3)
    }


    /**
     * Builds the ETF fact texts. Unlike the other helpers, the callback runs only inside
     * etfData?.let, so a null section never calls back at all.
     */
    private fun fillEtfDetail(
        etfUnitTexts: EtfUnitTexts?=null,
        etfRateDetail: EtfRateDetailBean?=null,
        callback: (EtfUnitTexts, EtfRateDetailBean) -> Unit,
        etfData: GetETFStockDetailQuery.GetForeignStockEtf?
    ) {
        val etfUnitTexts= etfUnitTexts?: EtfUnitTexts()
        val etfRateDetail= etfRateDetail?: EtfRateDetailBean()

        etfData?.let {
            // Gives text like "4(0.25)": distributions per year, then the latest dividend with its
            // scale preserved.
            etfUnitTexts.baseUnitText="${PriceFormatter.formatWithDigits(it.dividendTimesPerYear?.toString())}(${PriceFormatter.formatPreservingScale(it.latestDividend)})"
            // The labels come from string resources through App.instance(), with the name as a
            // format argument; a null name inserts an empty string.
            etfUnitTexts.emptyMark=App.instance().getString(R.string.txt_etf_base_unit, it.fundBenchmarkEn?:"")
            etfUnitTexts.totalUnitText="${DateUtil.convertDateString(it.launchDate?:"")}(${PriceFormatter.formatPreservingScale(it.totalNetAsset)})"
            etfUnitTexts.totalUnitLabel=App.instance().getString(R.string.txt_etf_total_unit, it.totalNetAssetCurrencyName?:"")
            // currencyName is reused both inside unitValue's parentheses and as percentValueAlt.
            val currencyName=it.latestNetAssetValueCurrencyName.toStringOrDefault()
            etfUnitTexts.unitValue="${PriceFormatter.formatWithDigits(it.latestNetAssetValue)}($currencyName)"
            etfUnitTexts.baseUnitNote=App.instance().getString(R.string.txt_etf_distribution_unit, it.latestDividendCurrencyName?:"")
            etfUnitTexts.emptyValue=it.assetClass.toStringOrDefault()
            etfUnitTexts.percentValueAlt=currencyName
            etfUnitTexts.percentValue="${PriceFormatter.formatWithDigits(it.fundObjective)}%"
            etfUnitTexts.unitValueAlt=DateUtil.convertDateString(it.latestNetAssetValueDate?:"")
            etfUnitTexts.unitNote=PriceFormatter.percentString(it.totalExpenseRatio)


            // The three date fields go through convertDateString, and the two text fields fall
            // back through toStringOrDefault.
            etfRateDetail.nav=DateUtil.convertDateString(it.totalNetAssetDate?:"")
            etfRateDetail.change=it.geographicFocus.toStringOrDefault()
            etfRateDetail.amount=DateUtil.convertDateString(it.latestDividendDate?:"")
            etfRateDetail.rate=it.dividendYield.formatValue()
            etfRateDetail.unit=it.latestDividendCurrencyName.toStringOrDefault()


            callback(etfUnitTexts, etfRateDetail)
        }
    }


    /**
     * Writes indexes 0 through 9 directly. When etf is non-null, periods() must therefore return
     * at least ten items, or an IndexOutOfBoundsException is thrown.
     */
    private fun fillRateBeans(
        callback: (List<EtfRateItemBean>, String?) -> Unit,
        etf: GetETFStockDetailQuery.GetForeignStockEtfPercentageChangeInPrice?
    ) {
        val items=PeriodListProvider.periods()

        etf?.run {
            items[0].rate=rateOrDash(percentageGrowthOneMonth, "%")
            items[1].rate=rateOrDash(percentageGrowthThreeMonth, "%")
            items[2].rate=rateOrDash(percentageGrowthSixMonth, "%")
            items[3].rate=rateOrDash(percentageGrowthNineMonth, "%")
            items[4].rate=rateOrDash(percentageGrowthOneYear, "%")
            items[5].rate=rateOrDash(percentageGrowthTwoYear, "%")
            items[6].rate=rateOrDash(percentageGrowthThreeYear, "%")
            items[7].rate=rateOrDash(percentageGrowthFiveYear, "%")
            items[8].rate=rateOrDash(percentageGrowthYtd, "%")
            items[9].rate=rateOrDash(percentageGrowthLtd, "%")
        }
        // When etf is null the items keep the provider's default rates, and the note is "-".
        callback.invoke(items, etf?.baseDate.toStringOrDefault())
    }


    /**
     * Turns an empty formatted result into a dash so that a period row is never blank.
     */
    private fun rateOrDash(value:String?, suffix:String):String{
        val text=PriceFormatter.percentString(value)
        return if (text=="") "-" else text
    }


    private fun fillBrandList(
        callback: (List<BrandBean>) -> Unit,
        etfAttention: GetETFStockDetailQuery.ListForeignStockTopEtfs?
    ) {
        // A null entry in topEtfs still produces a row, with an empty name and status 0; a null
        // list gives an empty result.
        val items=etfAttention?.topEtfs?.map {
            var status=0
            val statusText=it?.rankingNo
            if (statusText.isNumeric()) {
                // toInt truncates toward zero, so "2.7" gives 2. The status stays 0 whenever isNumeric
                // rejects the text.
                status=statusText!!.toDouble().toInt()
            }
            BrandBean(it?.etfName?:"", PriceFormatter.percentString(it?.etfRatio), status)
        }
        callback.invoke(items?: arrayListOf())
    }


    /**
     * Flattens the dividend history into view rows tagged with type codes, year by year, in the
     * order the response gives.
     */
    private fun fillDistributionHistories(
        callback: (List<DistributionHistoryBean>, String, String, Int) -> Unit,
        dividends: GetETFStockDetailQuery.GetForeignStockEtfDividendHistory?
    ) {
        val items= arrayListOf<DistributionHistoryBean>()
        var unitText = "-"
        var total = "-"
        var currentYear = 0

        dividends?.let {
            unitText = it.currencyName.toStringOrDefault()
            // The total and the per-row amounts use formatAbbreviated, with a null amount replaced
            // by an empty string first.
            total = PriceFormatter.formatAbbreviated(it.totalDividendAmount.orEmpty()).formatValue()
            // Counts yearly entries: three entries give 3, and a missing list gives 0.
            currentYear = it.yearlyDividends?.size ?: 0
            it.yearlyDividends?.let {

                it.forEach { item->
                    val year = item?.year.toStringOrDefault()

                    // Each year opens with two rows, type 1 and then type 2, which carry only the
                    // year.
                    items.add(DistributionHistoryBean(1, null, year, null, null))
                    items.add(DistributionHistoryBean(2, null, year, null, null))

                    // One type 3 row is added per dividend, and its flag is true for odd indices,
                    // so three dividends give false, true, false. The date, amount and currency
                    // come from that dividend.
                    item?.dividends?.forEachIndexed { index, dividend ->
                        items.add(
                            DistributionHistoryBean(3,
                            DateUtil.convertDateString(dividend?.dividendDate?:"","MM/dd","yyyy-MM-dd"),
                            year,
                            PriceFormatter.formatAbbreviated(dividend?.dividendAmount.orEmpty()).formatValue(),
                            unitText,
                            index % 2 != 0
                        ))
                    }

                    // A type 4 row closes the year. Its flag is true when the dividend count is
                    // odd, which continues the alternation: three dividends give true, and a null
                    // list gives false.
                    items.add(
                        DistributionHistoryBean(4, null, year,
                        PriceFormatter.formatAbbreviated(item?.yearlyTotalDividendAmount.orEmpty()).formatValue(),
                        unitText,
                        (item?.dividends?.size ?: 0) % 2 != 0
                    ))
                }
            }
        }
        // With null dividends the callback receives an empty list, dash texts and a count of 0.
        callback.invoke(items, total, unitText, currentYear)
    }


    /**
     * Collects the financial history rows, tagging each row as actual or expected.
     */
    fun fillPriceChart(
        onSuccess: (List<FinanceRespItemBean>) -> Unit,
        chart: GetStockDetailQuery.ListForeignStockFinancialDetails?
    ) {
        val financeRespItemBeans=arrayListOf<FinanceRespItemBean>()

        chart?.run {
            // Only the latest three actual and two expected entries are kept
            actualFinancialDetails?.run {
                // Example: with five actual entries the start is 2, so indexes 2, 3 and 4 are
                // used. With one entry the start is -2, clamped to 0. An empty list adds nothing.
                val startIndex=size-3
                (maxOf(startIndex,0) until this.size).forEach {
                    financeRespItemBeans.add(FinanceRespItemBean(EstimateType.ACTUAL,getOrNull(it)?.fragments?.financialDetailsItem))
                }
            }

            expectedFinancialDetails?.run {
                // Example: four expected entries give indexes 2 and 3. A null element still adds a
                // row, with a null financialDetailsItem.
                val startIndex=size-2
                (maxOf(startIndex,0) until this.size).forEach {
                    financeRespItemBeans.add(FinanceRespItemBean(EstimateType.EXPECTED,getOrNull(it)?.fragments?.financialDetailsItem))
                }
            }
        }

        // Always invoked, with an empty list when chart is null.
        onSuccess.invoke(financeRespItemBeans)

    }

}
