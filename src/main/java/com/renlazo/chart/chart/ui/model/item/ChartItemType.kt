/*
 * Lists the main chart technicals with a short label and display name. ChartSetting saves them by
 * enum name, and isComparisonEnabled looks for COMPARISON among them.
 */
package com.renlazo.chart.chart.ui.model.item

/**
 * The technicals drawn over the price in the main chart.
 */
enum class ChartItemType(override val shortName: String, override val displayName: String) : NamedItem {
    SMA("MA", "\u5358\u7d14\u79fb\u52d5\u5e73\u5747\u7dda"),
    WMA("WMA", "\u52a0\u91cd\u79fb\u52d5\u5e73\u5747\u7dda"),
    EMA("EMA", "\u6307\u6570\u79fb\u52d5\u5e73\u5747\u7dda"),
    BOLLINGER_BAND("BOLL", "\u30dc\u30ea\u30f3\u30b8\u30e3\u30fc\u30d0\u30f3\u30c9"),
    ENV("ENV", "\u30a8\u30f3\u30d9\u30ed\u30fc\u30d7"),
    ICHIMOKU("IC", "\u4e00\u76ee\u5747\u8861\u8868"),
    /**
     * Has no parameter prefix, so ChartTechnicalParam.toDefault ignores it.
     */
    COMPARISON("CMP", "\u6bd4\u8f03\u30c1\u30e3\u30fc\u30c8"),
    PARABOLIC("SAR", "\u30d1\u30e9\u30dc\u30ea\u30c3\u30af"),
    MULTIPLE_SMA("MMA", "\u8907\u5408\u79fb\u52d5\u5e73\u5747\u7dda"),
}
