/*
 * Extends ChartData so each row also carries a date string, held in a list that runs parallel to
 * the rows. mergeFrom first drops the last row through trimAll, which drops the last date too. It
 * then appends each incoming row whose value sorts after the current last value, along with its
 * date and its OPEN, HIGH, LOW, CLOSE and VOLUME values. Rows from a source that is not a
 * ChartDataWithDates, or one with no dates, are never appended.
 */
package jp.co.cyvatro.usstock.service.restful.response

import app.util.append
import app.util.removeLast
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.SeriesKey

/**
 * ChartData that also keeps the corresponding date for each data point.
 */
class ChartDataWithDates : ChartData() {

    /**
     * Stays null until the first addDate call, so getDate and currentDate return null before then.
     */
    private var dates: MutableList<String>? = null

    override fun mergeFrom(data: ChartData): Int {
        var counter = 0
        if (data.size > 0) {
            trimAll()
            // the trimmed last row is re-added below and is not counted as new
            counter = -1

            val values = data.values ?: return counter
            for ((i, v) in values.withIndex()) {
                // Equal or smaller values are skipped, so rows already present are not added
                // twice.
                val first = lastValue() == null || (lastValue()?.compareTo(v) ?: 0) < 0
                val f = (data as? ChartDataWithDates)?.dates?.get(i)
                if (first && f != null) {
                    append(v)
                    addDate(f)

                    setSeriesValue(data.getSeries(SeriesKey.OPEN)[i], SeriesKey.OPEN)
                    setSeriesValue(data.getSeries(SeriesKey.HIGH)[i], SeriesKey.HIGH)
                    setSeriesValue(data.getSeries(SeriesKey.LOW)[i], SeriesKey.LOW)
                    setSeriesValue(data.getSeries(SeriesKey.CLOSE)[i], SeriesKey.CLOSE)
                    setSeriesValue(data.getSeries(SeriesKey.VOLUME)[i], SeriesKey.VOLUME)

                    counter++
                }
            }
        }
        // Example: the source repeats the trimmed row and has two newer ones, so the result is -1
        // + 3 = 2.
        return counter
    }

    fun addDate(value: String) {
        if (dates == null) {
            dates = mutableListOf()
        }
        dates?.append(value)
    }

    override fun trimAll() {
        super.trimAll()
        // Removing the last date keeps dates index-aligned with the trimmed rows.
        dates?.removeLast()
    }

    /**
     * Get the date for current (last) row.
     */
    val currentDate: String?
        get() = lastIndex()?.let { getDate(it) }

    fun getDate(i: Int): String? = dates?.let {
        if (i >= 0 && i < it.size) it[i] else null
    }
}
