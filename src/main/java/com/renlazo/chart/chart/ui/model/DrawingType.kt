package com.renlazo.chart.chart.ui.model

/**
 * The custom line kinds a user can draw on the chart, plus DELETE to remove one.
 */
enum class DrawingType {
    TREND_LINE,
    VERTICAL_LINE,
    HORIZONTAL_LINE,
    CHANNEL_LINE,
    TRISECTION_LINE,
    FIBONACCI_RETRACEMENT,
    DELETE,
}
