/*
 * Lists the sub chart technicals, each with a short label and a display name. ChartSetting stores
 * them by enum name, so renaming an entry makes saved lists drop it.
 */
package com.renlazo.chart.chart.ui.model.item

/**
 * The technicals drawn in the sub charts below the main chart.
 */
enum class ChartItem(override val shortName: String, override val displayName: String) : NamedItem {
    /**
     * VOLUME and OBV have no prefix in ChartTechnicalParam, so toDefault removes nothing for them.
     */
    VOLUME("VOL", "\u51fa\u6765\u9ad8"),
    OBV("OBV", "\u30aa\u30f3\u30d0\u30e9\u30f3\u30b9\u30dc\u30ea\u30e5\u30fc\u30e0"),
    MACD("MACD", "MACD"),
    STOCHASTICS("STOCH", "\u30b9\u30c8\u30ad\u30e3\u30b9\u30c6\u30a3\u30af\u30b9"),
    MOMENTUM("MOM", "\u30e2\u30e1\u30f3\u30bf\u30e0"),
    RSI("RSI", "RSI"),
    ROC("ROC", "\u4fa1\u683c\u5909\u52d5"),
    CCI("CCI", "CCI"),
    DMI_ADX("DMI", "DMI"),
    WMSR("WMSR", "\u30a6\u30a3\u30ea\u30a2\u30e0\u30ba%R"),
    MOVING_AVERAGE_DIFFERENCE("KRI", "\u79fb\u52d5\u5e73\u5747\u4e56\u96e2\u7387"),
    PSYCHOLOGICAL("PL", "\u30b5\u30a4\u30b3\u30ed\u30b8\u30ab\u30eb\u30e9\u30a4\u30f3"),
    RCI("RCI", "RCI"),
    STANDARD_DEVIATION("SD", "\u6a19\u6e96\u504f\u5dee"),
}
