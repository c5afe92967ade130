/*
 * Builds MACD from closing prices and draws the MACD line, an optional signal line and an optional
 * histogram of their difference. computeValues stores MACD, MACD_SIGNAL and MACD_OSC, which
 * extendRange and addLines read back; the signal and histogram are computed even when hidden.
 * Label precision is shared state: resolvePrecision records the base result in resolvedPrecision,
 * and computePrecision, called from initSeries, prefers that value when it is 2 or more.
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

class MacdIndicator : IndicatorBase() {

	/**
	 * Holds the last value returned by the base resolvePrecision, and stays 0 until
	 * resolvePrecision runs.
	 */
	private var resolvedPrecision: Int = 0

	// Decimal places for the labels: a resolved precision of 2 or more wins, else it follows the value scale
	private fun computePrecision(): Int {
		if (isActive && valueRange.isValid) {
			val p = resolvedPrecision
			if (2 <= p) return p
			// The axis step of the value range sets the decimals; shifting the range by a percent gave
			// no step to compare.
			val pLocal = IndicatorCalculator.ceilStep(valueRange, axisDivisions)
			// For example, a step of 20 gives 1 decimal, 150 gives none, and 0.5 gives 2.
			if (100 <= pLocal) return 0 else if (10 <= pLocal) return 1 else return 2
		}
		return 0
	}

	override fun resolvePrecision(
		prec: Int,
		chBoundsHeight: Boolean,
		chHeight: Boolean,
		obvColor: Boolean,
	): Int {
		// The result is stored before refreshSeries is called, so computePrecision already sees
		// the new value if the lines are rebuilt.
		resolvedPrecision = super.resolvePrecision(prec, chBoundsHeight, chHeight, obvColor)
		refreshSeries()
		return resolvedPrecision
	}

	private val macdStyle = ChartStyle.macdColor
	private val signalStyle = ChartStyle.macdSignalColor
	private val histogramUpStyle = ChartStyle.macdHistUpColor
	private val histogramDownStyle = ChartStyle.macdHistDownColor

	override fun extendRange(range: DoubleRange) {
		super.extendRange(range)
		chartData?.let { series ->
			range.extend(0.0)
			val osc = series[SeriesKey.MACD]
			val oscSig = series[SeriesKey.MACD_OSC]
			val sig = series[SeriesKey.MACD_SIGNAL]
			val signalOn = settings.macdSignalOn
			for (i in pages.indexRange()) {
				range.extend(osc[i])
				if (isHistogramVisible) {
					range.extend(oscSig[i])
				}
				if (signalOn) {
					range.extend(sig[i])
				}
			}
			range.expand(1.2)
		}
	}

	override fun computeValues() {
		val series = chartData ?: return
		val macdShortSpan = settings.macdShortSpan
		val macdLongSpan = settings.macdLongSpan
		val close = series[SeriesKey.CLOSE]
		val shortTerm = IndicatorCalculator.exponentialMovingAverage(close, macdShortSpan)
		val longTerm = IndicatorCalculator.exponentialMovingAverage(close, macdLongSpan)
		val macd = ReadOnlyDoubleList()
		shortTerm.indexRange().forEach { i ->
			val short = shortTerm[i]
			val long = longTerm[i]
			// MACD is the short EMA minus the long EMA, and it is null wherever either average is
			// missing; for example, 105.2 − 104.0 = 1.2.
			val oscValue = if (short != null && long != null) short - long else null
			macd.addValue(oscValue)
		}
		series[SeriesKey.MACD] = macd
		val macdSignalSpan = settings.macdSignalSpan
		val macdSignal = IndicatorCalculator.exponentialMovingAverage(macd, macdSignalSpan)
		series[SeriesKey.MACD_SIGNAL] = macdSignal
		val macdOsc = ReadOnlyDoubleList()
		macd.indexRange().forEach { i ->
			val osc = macd[i]
			val sig = macdSignal[i]
			// The histogram value is MACD minus its signal EMA, e.g. 1.2 − 0.9 = 0.3.
			val oscValue = if (osc != null && sig != null) osc - sig else null
			macdOsc.addValue(oscValue)
		}
		series[SeriesKey.MACD_OSC] = macdOsc
	}

	override fun addLines() {
		val series = chartData ?: return
		setLineStyle(SeriesKey.MACD, macdStyle)
		if (settings.macdSignalOn) {
			setLineStyle(SeriesKey.MACD_SIGNAL, signalStyle)
		}
		if (isHistogramVisible.not()) return
		val histogram = series[SeriesKey.MACD_OSC]
		// The bars rise from a zero baseline of the histogram's length, and the same data is
		// passed twice: once with the up style and Direction.up, once with the down style and
		// Direction.down.
		val baseline = ReadOnlyDoubleList(histogram.indexRange().map { 0.0 })
		addHistogram(baseline, histogram, style = histogramUpStyle, widthRatio = 0.6, direction = Direction.up)
		addHistogram(baseline, histogram, style = histogramDownStyle, widthRatio = 0.6, direction = Direction.down)
	}

	override fun initSeries() {
		val precision = computePrecision()
		val name = buildString {
			append("MACD")
			append(
				listOfNotNull(
					settings.macdShortSpan,
					settings.macdLongSpan,
					settings.macdSignalSpan.takeIf { settings.macdSignalOn },
				).formatTuple()
			)
		}
		setTitle(name, LineStyle.titleStyle())
		createSeries()
		addLine("MACD", SeriesKey.MACD, macdStyle, precision)
		if (settings.macdSignalOn) {
			addLine(ChartStyle.signalLabel, SeriesKey.MACD_SIGNAL, signalStyle, precision)
		}
	}

}
