/*
 * Draws the commodity channel index as one line. computeValues reads close, high and low, has
 * IndicatorCalculator build the CCI over settings.cciSpan and stores it under SeriesKey.CCI, where
 * initSeries, extendRange and addLines find that single line.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.SeriesKey

class CciIndicator : IndicatorBase() {

	private val lineStyle = ChartStyle.cciColor

	override fun initSeries() {
		val title = "CCI${listOf(settings.cciSpan).formatTuple()}"
		setTitle(title, LineStyle.titleStyle())
		addLine("", SeriesKey.CCI, lineStyle, precision)
	}

	/**
	 * Only indices in pages.indexRange() widen the range, so the scale follows the visible bars
	 * before expand(1.2) is applied.
	 */
	override fun extendRange(range: DoubleRange) {
		super.extendRange(range)
		chartData?.let { series ->
			for (i in pages.indexRange()) {
				range.extend(series[SeriesKey.CCI][i])
			}
			range.expand(1.2)
		}
	}

	override fun computeValues() {
		setPrecision(2)
		val series = chartData ?: return
		val p0 = settings.cciSpan
		val close = series[SeriesKey.CLOSE]
		val high = series[SeriesKey.HIGH]
		val low = series[SeriesKey.LOW]
		val cci = IndicatorCalculator.commodityChannelIndex(close, high, low, p0)
		series[SeriesKey.CCI] = cci
	}

	override fun addLines() {
		setLineStyle(SeriesKey.CCI, lineStyle)
	}

}
