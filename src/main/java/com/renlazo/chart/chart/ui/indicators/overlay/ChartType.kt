/*
 * Drawing modes; PriceChartSeries.drawSeries picks its drawing calls by these values.
 */
package com.renlazo.chart.chart.ui.indicators.overlay

enum class ChartType {
    Candle,
    Dot,
    Line,
    Bar4,
    Bar3,
    FilledLine,
}
