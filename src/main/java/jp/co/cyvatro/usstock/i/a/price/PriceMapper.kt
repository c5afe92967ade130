/*
 * Turns one polled Price quote into the display texts of the price detail screen. buildRateResult
 * wraps fillRates and passes it a callback that copies the four results into a new ViewState.
 * fillRates fills the header, 52-week/ratio, dividend and ask/bid texts, and calls that callback
 * only once every format step has finished without an exception.
 */
package jp.co.cyvatro.usstock.i.a.price

import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.detail.state.ViewState
import jp.co.cyvatro.usstock.stockmodel.FinanceCellTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts
import jp.co.cyvatro.usstock.stockmodel.VolumeBean
import jp.co.cyvatro.usstock.service.modules.heracross.base.Price
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toStringOrDefault

/**
 * 株価データを表示用テキストに変換する
 */
object PriceMapper {

    /**
     * When price is omitted, the current PricePolling.priceLiveData value is read at call time; a
     * null price returns null rather than an empty state.
     */
    fun buildRateResult(
        headerState: FinanceRowTexts? = null,
        chartState: FinanceDetailTexts? = null,
        priceState: FinanceCellTexts? = null,
        price: Price? = PricePolling.priceLiveData.value,
        listSuccess: String? = null
    ): ViewState? {
        if (price == null) return null
        // The ViewState is returned even when fillRates catches an exception; in that case the
        // callback never runs and the state keeps its defaults.
        return ViewState().apply {
            fillRates(headerState, chartState, priceState, listSuccess, { rate, rate52, stockTrade, volunms ->
                this.items = rate
                this.chartState = rate52
                this.pageState = stockTrade
                // Clearing before addAll leaves priceState holding exactly the rows built in
                // fillRates, one ask row followed by one bid row.
                this.priceState.clear()
                this.priceState.addAll(volunms)
            }, price)
        }
    }

    /**
     * Fills the three text holders from price and hands them, with a fresh ask/bid row list, to
     * onSuccess; a null price returns without calling it.
     */
    fun fillRates(
        headerState: FinanceRowTexts?,
        chartState: FinanceDetailTexts?,
        priceState: FinanceCellTexts?,
        listResult: String?,
        onSuccess: (headerState: FinanceRowTexts, detail52State: FinanceDetailTexts, stockTrade: FinanceCellTexts, volunms: MutableList<VolumeBean>) -> Unit,
        price: Price?
    ) {
        if(price == null) return

        try {
            // Holders passed in are mutated and reused, and only null ones are replaced by new
            // instances, so fields not assigned below, such as rate's firstText, keep their
            // earlier text.
            val head = headerState ?: FinanceRowTexts()
            val rate = chartState ?: FinanceDetailTexts()
            val priceTemp = priceState ?: FinanceCellTexts()
            val list = mutableListOf<VolumeBean>()

            //始値
            head.fourthText =
                PriceFormatter.formatByType(price.open?.text(), "POINT_FORMAT_TYPE_AVERAGE_SCALE")

            //前日終値
            head.firstText =
                PriceFormatter.formatByType(price.lastdayPrice?.text(), "POINT_FORMAT_TYPE_AVERAGE_SCALE")

            //高値
            head.secondText =
                PriceFormatter.formatByType(price.high?.text(), "POINT_FORMAT_TYPE_AVERAGE_SCALE")

            //安値
            head.thirdText =
                PriceFormatter.formatByType(price.low?.text(), "POINT_FORMAT_TYPE_AVERAGE_SCALE")

            //出来高
            head.fifthText =
                PriceFormatter.formatNumber(price.volume?.text(), maxFractionDigits = 0, minFractionDigits = 0).toStringOrDefault()

            //予想年間配当
            rate.sixthText =
                PriceFormatter.formatNumber(price.expDiv?.text(), maxFractionDigits = 3, minFractionDigits = 3
                )

            //一株利益
            rate.fifthText = PriceFormatter.formatByType(price.expEps?.text())

            //52週高値
            rate.thirdText = PriceFormatter.formatByType(
                    price.w52High?.text(),
                    "POINT_FORMAT_TYPE_AVERAGE_SCALE"
                )

            //52週安値
            rate.secondText = PriceFormatter.formatByType(
                    price.w52Low?.text(),
                    "POINT_FORMAT_TYPE_AVERAGE_SCALE"
                )

            //株価収益率
            rate.fourthText = PriceFormatter.formatByType(price.expPer?.text())

            //配当利回
            priceTemp.percentText = ("${
                                PriceFormatter.formatNumber(price.expDivYld?.text(), maxFractionDigits = 6, minFractionDigits = 6)
                            .toStringOrDefault()}%"
            )

            //配当落ち日
            priceTemp.leftText = (price.exDivDate?.getForceFormatText().toStringOrDefault())

            //配当支払日
            priceTemp.rightText = (price.divPayDate?.getForceFormatText().toStringOrDefault())

            // Runs once with index 0, so only the first ask level is shown; getOrNull turns a
            // missing or short ask list into null text for the formatter.
            for(index in 0 until 1) {
                val askSize = price.askSize?.getOrNull(index)?.text()
                val askSizeTemp = PriceFormatter.formatNumber(askSize, maxFractionDigits = 0, minFractionDigits = 0).toStringOrDefault()
                val ask = price.ask?.getOrNull(index)?.text()
                val askTemp = PriceFormatter.formatByType(ask, "POINT_FORMAT_TYPE_AVERAGE_SCALE")
                list.add(VolumeBean(saleCount = askSizeTemp, volume = askTemp, buyCount = ""))
            }

            // The bid row mirrors the ask row: its size goes in buyCount and saleCount stays
            // empty.
            for (index in 0 until 1) {
                val bid = price.bid?.getOrNull(index)?.text()
                var bidTemp =
                    PriceFormatter.formatByType(bid, "POINT_FORMAT_TYPE_AVERAGE_SCALE")
                val bidSize = price.bidSize?.getOrNull(index)?.text()
                val bidSizeTemp = PriceFormatter.formatNumber(bidSize, maxFractionDigits = 0, minFractionDigits = 0).toStringOrDefault()
                list.add(VolumeBean(saleCount = "", volume = bidTemp, buyCount = bidSizeTemp))
            }

            // Reached only if every format call above succeeded; on an exception the catch skips
            // this call, but fields already written to the passed holders stay set.
            onSuccess(head, rate, priceTemp, list)
        } catch (e: Exception) {
            // 変換に失敗した場合は何もしない
        }
    }
}
