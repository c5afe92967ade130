/*
 * Plots the chart's close series against a second data set, both as percent changes from a shared
 * start point. compute walks the main dates and pairs each one with the latest comparison entry
 * that the date is not earlier than. It drops dates that have no comparison close, then rebases
 * both paired lists at the first date not earlier than the configured comparison start.
 * setComparisonData must supply data before compute produces anything.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

import app.chart.canvas.LineStyle
import app.util.append
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.ChartDateFormat
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey

class ComparisonSeries : IndicatorBase() {
    private val comparisonTitleStyle = ChartStyle.adLineColor
    private val comparisonTargetNameStyle = ChartStyle.vwapColor

    private var comparisonName: String? = null
    private var comparisonData: ChartData? = null
    private var dates: List<String> = listOf()
    private var seriesPercent = ReadOnlyDoubleList()
    private var comparisonPercent = ReadOnlyDoubleList()

    /**
     * Clears the computed state in place but keeps comparisonName.
     */
    fun reset() {
        comparisonData = null
        dates = listOf()
        seriesPercent.clear()
        comparisonPercent.clear()
    }

    fun getComparisonData(): ChartData? = comparisonData

    fun getDateCount(): Int = dates.size

    fun getDates(): List<String> = dates

    fun setComparisonName(name: String?) {
        comparisonName = name
    }

    fun setComparisonData(data: ChartData?) {
        comparisonData = data
    }


    override fun compute() {
        val data = getData() ?: return
        val comparison = comparisonData ?: return
        // This local dates shadows the field, which is why the result is stored through
        // this.dates.
        val dates = data.values ?: return
        val compareDates = comparison.values ?: return

        val series = data.getSeries(SeriesKey.CLOSE)
        val seriesLast = dates.size
        val compareSeries = comparison.getSeries(SeriesKey.CLOSE)
        val compareLast = compareDates.size

        var compareIndex = 0
        val newDates = mutableListOf<String>()
        var start: Int? = null
        val newSeries = ReadOnlyDoubleList()
        val newCompareSeries = ReadOnlyDoubleList()
        val comparisonStartDate = chartSettings().comparisonStartDate

        for (i in 0 until seriesLast) {
            val date = dates[i]
            // compareIndex only moves forward, so each date list is walked once; the loop never
            // runs on an empty comparison list, because 0 < -1 is false.
            while (compareIndex < compareLast - 1 && !ChartDateFormat.isEarlier(date, compareDates[compareIndex + 1])) compareIndex++
            if (compareLast == 0 || ChartDateFormat.isEarlier(date, compareDates[compareIndex])) continue
            if (compareSeries[compareIndex] == null) continue

            newDates.append(date)
            newSeries.addValue(series[i])
            newCompareSeries.addValue(compareSeries[compareIndex])

            // start is a position in the paired lists, not in the main series; if no paired date
            // reaches the start date, startIndex falls back to 0.
            if (start == null && !ChartDateFormat.isEarlier(date, comparisonStartDate)) start = newDates.size - 1
        }

        val startIndex = start ?: 0

        this.dates = newDates
        this.seriesPercent = toPercentChange(newSeries, startIndex)
        this.comparisonPercent = toPercentChange(newCompareSeries, startIndex)
    }

    override fun drawSeries() {
        drawLines(seriesPercent, comparisonTitleStyle)
        drawLines(comparisonPercent, comparisonTargetNameStyle)
    }

    /**
     * Converts each value to its percent change from the value at [start].
     */
    fun toPercentChange(valueList: ReadOnlyDoubleList, start: Int): ReadOnlyDoubleList {
        // A null base counts as 0.0, and null entries become 0.0 rather than gaps. Values 200,
        // 210, 190 with start 0 give 0, 5 and -5.
        val baseValue = valueList[start] ?: 0.0
        return ReadOnlyDoubleList(valueList.map {
            if (it != null) (it - baseValue) * 100 / baseValue
            else 0.0
        })
    }

    override fun extendRange(range: DoubleRange) {
        // Both percent lists are passed whole, with no visible-range filtering.
        range.includeAll(seriesPercent)
        range.includeAll(comparisonPercent)
    }

    override fun addTitles() {
        addHeader("比較チャート", LineStyle.titleStyle())
        addSeparator()
        addHeader("- ${comparisonName ?: ""}", comparisonTitleStyle)
        addHeader("- ${chartSettings().comparisonTargetName}", comparisonTargetNameStyle)
    }
}
