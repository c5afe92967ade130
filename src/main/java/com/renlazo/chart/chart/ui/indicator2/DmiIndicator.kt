/*
 * Computes the directional movement family from high, low and close bars and draws whichever of
 * its lines the settings turn on. computeValues always builds and stores all four series (+DI,
 * −DI, ADX and ADXR), each stage feeding the next: raw directional moves and true range, their
 * moving averages, the DI ratios, DX, then two further averages. initSeries and addLines check the
 * same dmiDiOn, dmiAdxOn and dmiAdxrOn flags, so a line is shown only when its flag is set, and
 * the title lists only the spans of enabled parts.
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
import kotlin.math.abs
import kotlin.math.max

class DmiIndicator : IndicatorBase() {

	private val plusDiStyle = ChartStyle.plusDiColor
	private val minusDiStyle = ChartStyle.minusDiColor
	private val adxStyle = ChartStyle.adxColor
	private val adxrStyle = ChartStyle.adxrColor

	override fun initSeries() {
		super.initSeries()
		val title = buildString {
			append("DMI")
			append(listOfNotNull(
				settings.dmiAverageSpan.takeIf { settings.dmiDiOn },
				settings.dmiAdxSpan.takeIf { settings.dmiAdxOn },
				settings.dmiAdxrSpan.takeIf { settings.dmiAdxrOn },
			).formatTuple())
		}
		setTitle(title, LineStyle.titleStyle())
		createSeries()
		if (settings.dmiDiOn) {
			addLine(ChartStyle.plusDiLabel, SeriesKey.DMI_PLUS_DI, plusDiStyle, precision)
			addLine(ChartStyle.minusDiLabel, SeriesKey.DMI_MINUS_DI, minusDiStyle, precision)
		}
		if (settings.dmiAdxOn) {
			addLine(ChartStyle.adxLabel, SeriesKey.DMI_ADX, adxStyle, precision)
		}
		if (settings.dmiAdxrOn) {
			addLine(ChartStyle.adxrLabel, SeriesKey.DMI_ADXR, adxrStyle, precision)
		}
	}

	/**
	 * Whatever the data, the scale always covers at least 0 through 105, which leaves room above
	 * the 100 mark.
	 */
	override fun extendRange(range: DoubleRange) {
		super.extendRange(range)
		range.extend(105.0)
		range.extend(0.0)
	}

	override fun computeValues() {
		setPrecision(0)
		val series = chartData ?: return
		val p0 = settings.dmiAverageSpan
		val high = series[SeriesKey.HIGH]
		val low = series[SeriesKey.LOW]
		val close = series[SeriesKey.CLOSE]

		val positiveDM = ReadOnlyDoubleList()
		val negativeDM = ReadOnlyDoubleList()
		val tr = ReadOnlyDoubleList()
		// Bar 0 and any bar with a missing value get null in all three lists, which keeps them
		// index-aligned with the price series.
		for (i in 0 until high.count()) {
			var dmPlusValue: Double? = null
			var dmMinusValue: Double? = null
			var trValue: Double? = null
			val highValue = high[i]
			val lowValue = low[i]
			val prevHigh = high[i - 1]
			val prevLow = low[i - 1]
			val prevClose = close[i - 1]
			if (i > 0) {
				if (highValue != null && lowValue != null &&
					prevHigh != null && prevLow != null && prevClose != null
				) {
					val upMove = max(highValue - prevHigh, 0.0)
					val downMove = max(prevLow - lowValue, 0.0)
					// Only the larger directional move counts; on a tie the minus side keeps its value
					dmPlusValue = if (upMove <= downMove) 0.0 else upMove
					// For example, upMove 3 and downMove 2 give +DM 3 and −DM 0, while upMove 2
					// and downMove 3 give +DM 0 and −DM 3.
					dmMinusValue = if (downMove <= dmPlusValue) 0.0 else downMove
					// True range is the widest of the bar's own span and its gaps to the previous
					// close: high 10, low 8 and previous close 11 give max(2, −1, 3) = 3.
					trValue =
						max(max(highValue - lowValue, highValue - prevClose), prevClose - lowValue)
				}
			}
			positiveDM.addValue(dmPlusValue)
			negativeDM.addValue(dmMinusValue)
			tr.addValue(trValue)
		}

		val smoothedPositiveDM = IndicatorCalculator.simpleMovingAverage(positiveDM, p0)
		val smoothedNegativeDM = IndicatorCalculator.simpleMovingAverage(negativeDM, p0)
		val smoothedTR = IndicatorCalculator.simpleMovingAverage(tr, p0)

		val plusDI = ReadOnlyDoubleList()
		val minusDI = ReadOnlyDoubleList()
		val dx = ReadOnlyDoubleList()
		for (i in 0 until smoothedTR.count()) {
			val positiveDM = smoothedPositiveDM[i]
			val negativeDM = smoothedNegativeDM[i]
			val tr = smoothedTR[i]
			var plusDIValue: Double? = null
			var minusDIValue: Double? = null
			if (positiveDM != null && negativeDM != null && tr != null) {
				// A zero average true range yields 0 rather than a division by zero.
				plusDIValue = if (tr != 0.0) (100.0 * positiveDM) / tr else 0.0
				minusDIValue = if (tr != 0.0) (100.0 * negativeDM) / tr else 0.0
			}
			plusDI.addValue(plusDIValue)
			minusDI.addValue(minusDIValue)
			// DX measures how far apart the two DI values are: +DI 30 and −DI 10 give 100 × 20 /
			// 40 = 50, and both at zero give 0.
			val dxValue: Double? = if (plusDIValue != null && minusDIValue != null) {
				val denominator = plusDIValue + minusDIValue
				if (denominator != 0.0) (100.0 * abs(plusDIValue - minusDIValue)) / denominator
				else 0.0
			} else null
			dx.addValue(dxValue)
		}
		// ADX is the moving average of DX over dmiAdxSpan, and ADXR smooths ADX again over
		// dmiAdxrSpan.
		val adx = IndicatorCalculator.simpleMovingAverage(dx, settings.dmiAdxSpan)
		val adxr = IndicatorCalculator.simpleMovingAverage(adx, settings.dmiAdxrSpan)
		series[SeriesKey.DMI_PLUS_DI] = plusDI
		series[SeriesKey.DMI_MINUS_DI] = minusDI
		series[SeriesKey.DMI_ADX] = adx
		series[SeriesKey.DMI_ADXR] = adxr
	}

	override fun addLines() {
		if (settings.dmiDiOn) {
			setLineStyle(SeriesKey.DMI_PLUS_DI, plusDiStyle)
			setLineStyle(SeriesKey.DMI_MINUS_DI, minusDiStyle)
		}
		if (settings.dmiAdxOn) {
			setLineStyle(SeriesKey.DMI_ADX, adxStyle)
		}
		if (settings.dmiAdxrOn) {
			setLineStyle(SeriesKey.DMI_ADXR, adxrStyle)
		}
	}

}
