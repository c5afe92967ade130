/*
 * Computes price momentum as the ratio of each close to the close momentumSpan bars earlier,
 * scaled to 100, with an optional simple-moving-average signal line. computeValues stores
 * MOMENTUM, and MOMENTUM_SIGNAL only when the signal is enabled; initSeries, extendRange and
 * addLines check the same momentumSignalOn flag before touching the signal.
 */
package com.renlazo.chart.chart.ui.indicator2

import app.chart.canvas.LineStyle
import app.util.formatTuple
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.model.DoubleRange
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey

class MomentumIndicator : IndicatorBase() {

	private val momentumStyle = ChartStyle.momentumColor
	private val momentumSignalStyle = ChartStyle.momentumSignalColor

	override fun initSeries() {
		super.initSeries()
		val name = buildString {
			append("MOM")
			append(
				listOfNotNull(
					settings.momentumSpan,
					settings.momentumSignalSpan.takeIf { settings.momentumSignalOn },
				).formatTuple()
			)
		}
		setTitle(name, LineStyle.titleStyle())
		createSeries()
		// The momentum line is fixed at 2 decimals, while the signal line uses the shared
		// precision.
		addLine("MOM", SeriesKey.MOMENTUM, momentumStyle, precision = 2)
		if (settings.momentumSignalOn) {
			addLine("シグナル", SeriesKey.MOMENTUM_SIGNAL, momentumSignalStyle, precision)
		}
	}

	override fun extendRange(range: DoubleRange) {
		super.extendRange(range)
		chartData?.let { series ->
			for (i in pages.indexRange()) {
				range.extend(series[SeriesKey.MOMENTUM][i])
			}
			if (settings.momentumSignalOn) {
				for (i in pages.indexRange()) {
					range.extend(series[SeriesKey.MOMENTUM_SIGNAL][i])
				}
			}
			range.expand(1.2)
			// A nearly flat series would give a degenerate scale, so one unit is added above and
			// below it.
			if (range.width < 1.0e-5) {
				range.max += 1.0
				range.min -= 1.0
			}
		}
	}

	override fun computeValues() {
		setPrecision(2)
		val series = chartData ?: return
		val p0 = settings.momentumSpan
		val close = series[SeriesKey.CLOSE]
		val momentum = ReadOnlyDoubleList()
		val indexRangeClose = 0 until close.count()
		for (i in indexRangeClose) {
			val currentClose = close[i]
			val previousClose = close[i - p0]
			// A missing, NaN or zero earlier close gives null; otherwise, with a span of 5, a
			// close of 110 against 100 five bars earlier gives 110, and values above 100 mean the
			// price rose.
			val momentumValue =
				if (currentClose != null && !currentClose.isNaN() &&
					previousClose != null && !previousClose.isNaN() &&
					previousClose != 0.0
				) {
					currentClose / previousClose * 100
				} else {
					null
				}
			momentum.addValue(momentumValue)
		}
		series[SeriesKey.MOMENTUM] = momentum
		if (settings.momentumSignalOn) {
			val signal = IndicatorCalculator.simpleMovingAverage(momentum, settings.momentumSignalSpan)
			series[SeriesKey.MOMENTUM_SIGNAL] = signal
		}
	}

	override fun addLines() {
		setLineStyle(SeriesKey.MOMENTUM, momentumStyle)
		if (settings.momentumSignalOn) {
			setLineStyle(SeriesKey.MOMENTUM_SIGNAL, momentumSignalStyle)
		}
	}

}
