/*
 * Turns a list of candles into chart data with dates and per-field series. makeData walks the
 * candles from last to first and keeps those whose start datetime parses to a 12-character key. It
 * fills their missing prices from the previous kept candle's close and pushes open, high, low,
 * close and volume into matching series. The decimal place count comes from the caller or from the
 * first candle's open.
 */
package jp.co.cyvatro.usstock.service.restful.response

import com.renlazo.chart.chart.ui.model.SeriesKey
import app.ext.isNumeric

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.service.modules.heracross.base.Candle

data class ChartResponse(
    val candles: ArrayList<Candle>?
) : Storable {
    /**
     * Yields null instead of throwing when isNumeric rejects the text.
     */
    private fun String.forceToDouble() = if (this.isNumeric()) this.toDouble() else null
    private fun decimalLength(): Int {
        // Decimal places come from the first candle's open, so "123.45" gives 2. No candle, an
        // open without a fraction, or text that isNumeric rejects gives 0.
        val string = candles?.getOrNull(0)?.open ?: "0"
        if (!string.isNumeric()) return 0
        return string.split(".").let { if (it.size == 2) it[1].length else 0 }
    }

    /**
     * '2018-10-03 16:50:00'から'201810031650'を取得
     */
    private fun getStartTime(x: String?): String? {
        if (x == null) return null
        try {
            // Fixed positions expect a 'yyyy-MM-dd HH:mm' prefix; text shorter than 16 characters
            // throws and yields null.
            val year = x.substring(0, 4)
            val month = x.substring(5, 7)
            val day = x.substring(8, 10)
            val hour = x.substring(11, 13)
            val minute = x.substring(14, 16)
            return year + month + day + hour + minute
        } catch (e: Exception) {
            return null
        }
    }

    fun makeData(decimalPlaces: Int? = null): ChartDataWithDates {
        val data = ChartDataWithDates().apply {
            // An explicit decimalPlaces value, even 0, overrides the count taken from the first
            // candle.
            index = decimalPlaces ?: decimalLength()
        }
        var last: Candle? = null
        candles?.size?.also { size ->
            for (i in 0 until size) {
                // Indexing from the end appends candles in the reverse of the list's order.
                candles?.get(size - 1 - i)?.also { next ->
                    getStartTime(next.startDatetime)?.also {
                        if (it.length == 12) {
                            data.append(it)
                            data.addDate(next.startDatetime ?: "")

                            // A missing field takes the previous kept candle's close, so a null
                            // open after a close of "10.5" becomes "10.5", and the candle itself
                            // is changed. The first kept candle keeps its nulls.
                            next.close = next.close ?: last?.close
                            next.open = next.open ?: last?.close
                            next.high = next.high ?: last?.close
                            next.low = next.low ?: last?.close

                            // Text that isNumeric rejects is pushed as null rather than skipped.
                            data.getSeries(SeriesKey.OPEN).push(next.open?.forceToDouble())
                            data.getSeries(SeriesKey.HIGH).push(next.high?.forceToDouble())
                            data.getSeries(SeriesKey.LOW).push(next.low?.forceToDouble())
                            data.getSeries(SeriesKey.CLOSE).push(next.close?.forceToDouble())
                            data.getSeries(SeriesKey.VOLUME).push(next.volume?.forceToDouble())

                            // Only candles whose date parsed serve as the fallback for later ones.
                            last = next
                        }
                    }
                }
            }
        }
        return data
    }
}
