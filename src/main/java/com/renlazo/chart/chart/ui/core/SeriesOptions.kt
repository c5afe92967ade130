package com.renlazo.chart.chart.ui.core

import com.renlazo.chart.chart.ui.indicators.overlay.ChartType
import com.renlazo.chart.chart.ui.model.ChartConfig

/**
 * How the price series is drawn, read from the chart's config.
 */
class SeriesOptions(config: ChartConfig) {
    val chartType: ChartType = config.chartType

    /** Keeps the first data set and ignores later ones. */
    val isIncremental: Boolean = false

    /** Without volume every candle keeps its own direction; with it a bar without trades is flat. */
    val isVolumeHidden: Boolean = !config.isShowVolume

    val isFillDisabled: Boolean = false

    /** Candle bodies are filled, with their wicks drawn first. */
    val isUpBodyFirst: Boolean = true
    val isDownBodyFirst: Boolean = true

    /** The body width as a share of the bar spacing. */
    val candleWidth: Double = 0.7
}
