/*
 * Checks each chart indicator class against values worked out by hand from a few synthetic
 * candles, under Robolectric with AppContext initialised from the test application before each
 * test. Each test builds a ChartData with candles() and passes it through run(), which sets the
 * indicator's parameters, hands it the data and calculates. The test then reads the result series
 * back from the same ChartData by SeriesKey. Several tests reuse one ChartData for more than one
 * indicator, so each run adds its own keys next to those already there. The last two tests call
 * IndicatorCalculator directly on ReadOnlyDoubleList inputs to cover too few bars, a gap in the
 * closes and a flat window.
 */
package com.renlazo.chart.chart.ui

import android.app.Application
import app.context.AppContext
import com.renlazo.chart.chart.ui.common.IndicatorCalculator
import com.renlazo.chart.chart.ui.core.IndicatorBase
import com.renlazo.chart.chart.ui.indicator2.CciIndicator
import com.renlazo.chart.chart.ui.indicator2.DmiIndicator
import com.renlazo.chart.chart.ui.indicator2.KairiIndicator
import com.renlazo.chart.chart.ui.indicator2.MacdIndicator
import com.renlazo.chart.chart.ui.indicator2.MomentumIndicator
import com.renlazo.chart.chart.ui.indicator2.ObvIndicator
import com.renlazo.chart.chart.ui.indicator2.PsychologicalIndicator
import com.renlazo.chart.chart.ui.indicator2.RciIndicator
import com.renlazo.chart.chart.ui.indicator2.RocIndicator
import com.renlazo.chart.chart.ui.indicator2.RsiIndicator
import com.renlazo.chart.chart.ui.indicator2.StandardDeviationIndicator
import com.renlazo.chart.chart.ui.indicator2.StochasticIndicator
import com.renlazo.chart.chart.ui.indicator2.WilliamsRIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.BollingerBandSeries
import com.renlazo.chart.chart.ui.indicators.overlay.EmaIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.EnvelopeIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.IchimokuIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.SimpleMovingAverageIndicator
import com.renlazo.chart.chart.ui.indicators.overlay.WeightedMovingAverageIndicator
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.Period
import com.renlazo.chart.chart.ui.model.ReadOnlyDoubleList
import com.renlazo.chart.chart.ui.model.SeriesKey
import com.renlazo.chart.chart.ui.model.item.ChartTechnicalParam
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each indicator family computed through its own class from small hand-made candles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndicatorValuesTest {

    @Before
    fun setUp() {
        // Runs before every test, so AppContext is set to the Robolectric application before any
        // indicator is made.
        AppContext.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Builds one bar per close, with high and low defaulting to the close and volume to 1.0, so
     * the three price series are equal unless a test passes its own. The lists are read by
     * close.indices, so high, low and volume must be at least as long as close.
     */
    private fun candles(close: List<Double>, high: List<Double> = close, low: List<Double> = close,
                        volume: List<Double> = close.map { 1.0 }) = ChartData().apply {
        // Each bar gets a stamp made from its index, with the open equal to the close; the index
        // fills a single digit of the stamp, and the tests use only indices 0 to 4.
        close.indices.forEach { i ->
            append("2024010%d0930".format(i))
            setSeriesValue(close[i], SeriesKey.OPEN)
            setSeriesValue(high[i], SeriesKey.HIGH)
            setSeriesValue(low[i], SeriesKey.LOW)
            setSeriesValue(close[i], SeriesKey.CLOSE)
            setSeriesValue(volume[i], SeriesKey.VOLUME)
        }
    }

    /** Runs [indicator] over [data] with the parameters [params] sets, as the chart view does. */
    private fun run(indicator: IndicatorBase, data: ChartData, params: ChartTechnicalParam.() -> Unit): ChartData {
        // Parameters are set before the data, and the calculation comes last; the lambda sets only
        // the fields a test cares about on a new day-period ChartTechnicalParam and leaves the
        // rest at their defaults.
        indicator.updateTechnicalParam(ChartTechnicalParam(Period.day).apply(params))
        indicator.setData(data)
        indicator.runCalculation()
        return data
    }

    /**
     * Compares sizes first, so a series that gained or lost a bar fails even when the shared
     * prefix matches; expected nulls must be exactly null, and other values must match within
     * 0.001.
     */
    private fun assertSeries(expected: List<Double?>, actual: ReadOnlyDoubleList) {
        assertEquals(expected.size, actual.size)
        expected.forEachIndexed { i, e ->
            if (e == null) assertEquals("index $i", null, actual[i]) else assertEquals("index $i", e, actual[i]!!, 1e-3)
        }
    }

    @Test
    fun movingAveragesAndBands() {
        // With closes 1 to 5 and span 3, the first value is at index 2, the first full window.
        val data = candles(listOf(1.0, 2.0, 3.0, 4.0, 5.0))
        run(SimpleMovingAverageIndicator(), data) { sma1Span = 3 }
        assertSeries(listOf(null, null, 2.0, 3.0, 4.0), data[SeriesKey.SMA1])
        run(WeightedMovingAverageIndicator(), data) { wma1Span = 3 }
        // Weights 1, 2 and 3 go on the newest three closes and the sum is divided by 6: at index
        // 2, (1 + 4 + 9) / 6 = 14 / 6.
        assertSeries(listOf(null, null, 14 / 6.0, 20 / 6.0, 26 / 6.0), data[SeriesKey.WMA1])
        run(EmaIndicator(), data) { ema1Span = 3 }
        // The expected values fit a seed of the three-bar average 2 and a factor of 2 / (3 + 1) =
        // 0.5: at index 3, 0.5 × 4 + 0.5 × 2 = 3.
        assertSeries(listOf(null, null, 2.0, 3.0, 4.0), data[SeriesKey.EMA1])
        run(EnvelopeIndicator(), data) { envelopeSpan = 3; envelopeDeviation = 10 }
        // With a deviation of 10 percent, the bands are the SMA times 1.1 and times 0.9, so an SMA
        // of 2 gives 2.2 and 1.8.
        assertSeries(listOf(null, null, 2.2, 3.3, 4.4), data[SeriesKey.ENVELOPE_HIGH_SMA])
        assertSeries(listOf(null, null, 1.8, 2.7, 3.6), data[SeriesKey.ENVELOPE_LOW_SMA])
        run(BollingerBandSeries(), data) { bbSpan = 3 }
        // Closes 1, 2, 3: average 2, population deviation sqrt(2 / 3).
        assertEquals(2 + 2 * Math.sqrt(2 / 3.0), data[SeriesKey.BOLLINGER_BAND_PLUS2_SIGMA][2]!!, 1e-9)
        assertEquals(2 - Math.sqrt(2 / 3.0), data[SeriesKey.BOLLINGER_BAND_MINUS1_SIGMA][2]!!, 1e-9)
    }

    @Test
    fun ichimokuLines() {
        val high = listOf(3.0, 5.0, 4.0, 6.0)
        val low = listOf(1.0, 2.0, 2.0, 3.0)
        // Highs and lows differ from the closes here, so the midpoint lines are (highest high +
        // lowest low) / 2 and do not follow the closes.
        val data = run(IchimokuIndicator(), candles(listOf(2.0, 4.0, 3.0, 5.0), high, low)) {
            ichimokuTenkanSpan = 2; ichimokuKijunSpan = 3; ichimokuSpan = 2
        }
        // Tenkan over two bars: at index 1 the highest high is 5 and the lowest low 1, so (5 + 1)
        // / 2 = 3; at index 3 it is (6 + 2) / 2 = 4.
        assertSeries(listOf(null, 3.0, 3.5, 4.0), data[SeriesKey.ICHIMOKU_TENKAN])
        // Kijun over three bars first fills at index 2, where highs 3, 5, 4 and lows 1, 2, 2 give
        // (5 + 1) / 2 = 3.
        assertSeries(listOf(null, null, 3.0, 4.0), data[SeriesKey.ICHIMOKU_KIJUN])
        // Senko span 1 is (tenkan + kijun) / 2 moved span - 1 bars ahead; chiko is the close span - 1
        // bars later.
        assertSeries(listOf(null, null, null, 3.25, 4.0), data[SeriesKey.ICHIMOKU_SENKO1])
        // Senko span 1 grows to five entries, but the chiko series keeps four; its last entry is
        // null because no later close exists.
        assertSeries(listOf(4.0, 3.0, 5.0, null), data[SeriesKey.ICHIMOKU_CHIKO])
    }

    @Test
    fun strengthOscillators() {
        // Closes 1, 2, 3, 2 give changes of +1, +1 and −1, so each two-bar window holds either two
        // rises or one rise and one fall.
        val data = candles(listOf(1.0, 2.0, 3.0, 2.0))
        run(RsiIndicator(), data) { rsi1Span = 2 }
        // RSI needs span changes, so it starts at index 2: gains of 1 + 1 with no loss give 100,
        // then a gain of 1 against a loss of 1 gives 50.
        assertSeries(listOf(null, null, 100.0, 50.0), data[SeriesKey.RSI1])
        run(PsychologicalIndicator(), data) { psychoSpan = 2 }
        // The share of rising bars in the window: two of two, then one of two.
        assertSeries(listOf(null, null, 100.0, 50.0), data[SeriesKey.PSYCHOLOGICAL])
        // A rising window ranks +100; in 2, 3, 2 the tied 2s share rank 2.5. The over-run value
        // past the last bar is dropped, so the series keeps one value per bar.
        run(RciIndicator(), data) { rci1On = true; rci1Span = 3 }
        // At index 3, newest-first date ranks 1, 2, 3 against price ranks 2.5, 1, 2.5 give squared
        // gaps 2.25 + 1 + 0.25 = 3.5, and (1 − 6 × 3.5 / 24) × 100 = 12.5.
        assertSeries(listOf(null, null, 100.0, 12.5), data[SeriesKey.RCI1])
    }

    @Test
    fun priceChangeOscillators() {
        val data = candles(listOf(100.0, 105.0, 110.0, 121.0))
        run(MomentumIndicator(), data) { momentumSpan = 2 }
        // Momentum is the close over the close span bars back, times 100: 110 / 100 × 100 = 110.
        assertSeries(listOf(null, null, 110.0, 121 / 105.0 * 100), data[SeriesKey.MOMENTUM])
        run(RocIndicator(), data) { rocSpan = 2 }
        // ROC is the change over the same gap, as a percentage: (110 − 100) / 100 × 100 = 10.
        assertSeries(listOf(null, null, 10.0, 16 / 105.0 * 100), data[SeriesKey.ROC])
        run(KairiIndicator(), data) { maDifferenceShortSpan = 2 }
        // Kairi needs only the two-bar SMA, so it starts at index 1, not 2: close 105 against an
        // average of 102.5 gives 2.5 / 102.5 × 100.
        assertSeries(listOf(null, 2.5 / 102.5 * 100, 2.5 / 107.5 * 100, 5.5 / 115.5 * 100), data[SeriesKey.MOVING_AVERAGE_DIFFERENCE_SHORT])
        run(StandardDeviationIndicator(), data) { standardDeviationSpan = 2 }
        // The population deviation of two closes is half their difference: (105 − 100) / 2 = 2.5,
        // and (121 − 110) / 2 = 5.5.
        assertSeries(listOf(null, 2.5, 2.5, 5.5), data[SeriesKey.STANDARD_DEVIATION])
    }

    @Test
    fun macdLines() {
        // The long EMA first fills at index 2, so MACD starts there; the signal needs two MACD
        // values, so it starts at index 3.
        val data = run(MacdIndicator(), candles(listOf(1.0, 2.0, 3.0, 5.0))) {
            macdShortSpan = 2; macdLongSpan = 3; macdSignalSpan = 2
        }
        // EMA2: 1.5, 2.5, 4.1667; EMA3: 2, 3.5.
        assertSeries(listOf(null, null, 0.5, 25 / 6.0 - 3.5), data[SeriesKey.MACD])
        // The signal's first value is the average of the first two MACD values, 0.5 and 25 / 6 −
        // 3.5.
        assertSeries(listOf(null, null, null, (0.5 + 25 / 6.0 - 3.5) / 2), data[SeriesKey.MACD_SIGNAL])
    }

    @Test
    fun rangeOscillators() {
        val high = listOf(3.0, 4.0, 5.0, 6.0)
        val low = listOf(1.0, 2.0, 3.0, 4.0)
        val close = listOf(2.0, 4.0, 4.0, 5.0)
        // K over three bars: at index 2 the close of 4 sits 3 above the low of 1 in a range of 5 −
        // 1 = 4, which gives 75.
        val data = run(StochasticIndicator(), candles(close, high, low)) {
            stochastKSpan = 3; stochastDSpan = 2; stochastSDSpan = 2
        }
        assertSeries(listOf(null, null, 75.0, 75.0), data[SeriesKey.STOCHASTICS_K])
        // D needs two K values, so it starts one bar after K; both K values are 75, so D is 75
        // too.
        assertSeries(listOf(null, null, null, 75.0), data[SeriesKey.STOCHASTICS_D])
        run(WilliamsRIndicator(), data) { wmsrSpan = 2 }
        // Williams %R over two bars is (highest high − close) / range × −100: at index 1 the close
        // equals the high of 4, giving 0, and at index 2 (5 − 4) / (5 − 2) gives −33.3.
        assertSeries(listOf(null, 0.0, -100 / 3.0, -100 / 3.0), data[SeriesKey.WMSR])
        run(CciIndicator(), data) { cciSpan = 2 }
        // Only the length is checked here; CCI values are checked in the direct
        // IndicatorCalculator test below.
        assertEquals(close.size, data[SeriesKey.CCI].size)
    }

    @Test
    fun directionalMovement() {
        // Three bars with rising highs and rising lows: +DM is 2 each time, and −DM is 0 because
        // the lows rise.
        val data = run(DmiIndicator(), candles(listOf(9.0, 11.0, 13.0), listOf(10.0, 12.0, 14.0), listOf(8.0, 9.0, 10.0))) {
            dmiAverageSpan = 2; dmiAdxSpan = 1; dmiAdxrSpan = 1
        }
        // +DM 2 and 2 over true ranges 3 and 4.
        assertSeries(listOf(null, null, 400 / 7.0), data[SeriesKey.DMI_PLUS_DI])
        // No bar moves down past the previous low, so −DI stays 0.
        assertSeries(listOf(null, null, 0.0), data[SeriesKey.DMI_MINUS_DI])
        // With −DI at 0 the directional index is 100, and the expected ADX with span 1 is that
        // same 100.
        assertSeries(listOf(null, null, 100.0), data[SeriesKey.DMI_ADX])
    }

    @Test
    fun onBalanceVolume() {
        // OBV starts at the first volume, adds the volume on a rise, subtracts it on a fall and
        // keeps it on an unchanged close: 10, then 10 + 20, then 30 − 30, then 0.
        val data = run(ObvIndicator(), candles(listOf(1.0, 2.0, 1.0, 1.0), volume = listOf(10.0, 20.0, 30.0, 40.0))) {}
        assertSeries(listOf(10.0, 30.0, 0.0, 0.0), data[SeriesKey.OBV])
    }

    @Test
    fun commodityChannelIndexKeepsOneValuePerBar() {
        // The same list serves as high, low and close, so the typical price equals the close.
        val close = ReadOnlyDoubleList(listOf(1.0, 2.0, 4.0))
        // With span 2 the first value lands at index 2, not 1. The expected (4 − 3) / (0.015 ×
        // 0.75) uses the two-bar average 3 and 0.75, the mean of 0.5 and 1. Those are the gaps of
        // closes 2 and 4 from their own two-bar averages.
        assertSeries(listOf(null, null, 1 / (0.015 * 0.75)), IndicatorCalculator.commodityChannelIndex(close, close, close, 2))
        // Fewer bars than the first value needs: every bar is null, none added.
        assertSeries(listOf(null, null, null), IndicatorCalculator.commodityChannelIndex(close, close, close, 3))
    }

    @Test
    fun averagesAfterAGapAndFlatWindows() {
        // after a missing close the EMA is seeded again from its own run: 4, 5, 6 average 5
        val gap = ReadOnlyDoubleList().apply { listOf(1.0, 2.0, 3.0, null, 4.0, 5.0, 6.0).forEach { addValue(it) } }
        // Indices 3 to 5 stay null: the null itself, then the two bars before the new run of 4, 5,
        // 6 reaches three values.
        assertSeries(listOf(null, null, 2.0, null, null, null, 5.0), IndicatorCalculator.exponentialMovingAverage(gap, 3))
        // a window whose high equals its low has no Williams %R
        val flat = ReadOnlyDoubleList(listOf(5.0, 5.0))
        // High minus low is zero here, so index 1 gives null and no division is made.
        assertSeries(listOf(null, null), IndicatorCalculator.williamsR(flat, flat, flat, 2))
    }
}
