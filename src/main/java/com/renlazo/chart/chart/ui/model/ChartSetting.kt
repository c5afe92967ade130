/*
 * Maps each chart setting to one LocalSetting key: technical lists are stored as comma-joined enum
 * names, the candle unit as period rawValue, underscore and unit, and the comparison target as
 * separate strings. A missing key reads as ChartStyle's list, day with unit 1, or STOCK. write
 * runs a block of assignments, then saves once.
 */
package com.renlazo.chart.chart.ui.model

import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.util.LocalSetting

/**
 * The per-chart setting kept under [fileName]: the technicals shown, the candle unit and the
 * comparison target.
 */
open class ChartSetting(fileName: String) : LocalSetting(fileName) {

    /**
     * Stored like "SMA,EMA". A name valueOf rejects is dropped, so "SMA,FOO" reads as [SMA].
     */
    var mainTechnicals: List<ChartItemType>
        get() = getString("mainTechnicals")?.toItems { ChartItemType.valueOf(it) } ?: ChartStyle.mainIndicators
        set(value) = setString("mainTechnicals", value.joinToString(",") { it.name })

    var subTechnicals: List<ChartItem>
        get() = getString("subTechnicals")?.toItems { ChartItem.valueOf(it) } ?: ChartStyle.subIndicators
        set(value) = setString("subTechnicals", value.joinToString(",") { it.name })

    val subTechnicalCount: Int get() = subTechnicals.size

    /**
     * Minute with unit 5 is written as "minute_5".
     */
    var ashiTypeUnit: AshiTypeUnit
        get() = getString("ashiTypeUnit")?.let { AshiTypeUnit.parse(it) } ?: AshiTypeUnit(Period.day, 1)
        set(value) = setString("ashiTypeUnit", value.ashiType.rawValue + "_" + value.unit)

    /**
     * Market, code, name and type are separate keys; isComparisonEnabled checks only the code.
     */
    var comparisonTargetMarket: String?
        get() = getString("comparisonTargetMarket")
        set(value) = setString("comparisonTargetMarket", value)

    var comparisonTargetCode: String?
        get() = getString("comparisonTargetCode")
        set(value) = setString("comparisonTargetCode", value)

    var comparisonTargetName: String?
        get() = getString("comparisonTargetName")
        set(value) = setString("comparisonTargetName", value)

    /**
     * Matches by name instead of valueOf, so an unknown stored name gives STOCK rather than
     * throwing.
     */
    var comparisonTargetType: ChartSeriesKind
        get() = getString("comparisonTargetType")?.let { name -> ChartSeriesKind.values().firstOrNull { it.name == name } }
            ?: ChartSeriesKind.STOCK
        set(value) = setString("comparisonTargetType", value.name)

    /**
     * The date the comparison's percent changes start from; empty means the first shared date.
     */
    var comparisonStartDate: String
        get() = getString("comparisonStartDate", "")!!
        set(value) = setString("comparisonStartDate", value)

    /**
     * On while COMPARISON is among the main technicals and a target is chosen.
     */
    val isComparisonEnabled: Boolean
        get() = mainTechnicals.contains(ChartItemType.COMPARISON) && !comparisonTargetCode.isNullOrEmpty()

    /**
     * A missing code becomes an empty code; the market passes through as stored, possibly null.
     */
    val comparisonSource: ChartSource
        get() = ChartSource(comparisonTargetType.chartSourceType, comparisonTargetCode ?: "", comparisonTargetMarket)

    var isVolumePerPriceEnabled: Boolean
        get() = getBool("isVolumePerPriceEnabled")
        set(value) = setBool("isVolumePerPriceEnabled", value)

    var isTurningPointEnabled: Boolean
        get() = getBool("isTurningPointEnabled")
        set(value) = setBool("isTurningPointEnabled", value)

    /**
     * Applies [block] to this setting and saves it.
     */
    fun write(block: ChartSetting.() -> Unit) {
        // The block runs before save so save sees all its assignments; if the block throws, save
        // is skipped.
        block()
        save()
    }

    /**
     * Empty pieces, as in "SMA,,EMA", are skipped, and a parse that throws becomes null and is
     * dropped.
     */
    private fun <T> String.toItems(parse: (String) -> T): List<T> =
        split(",").filter { it.isNotEmpty() }.mapNotNull { runCatching { parse(it) }.getOrNull() }
}
