/*
 * Describes a chart's data source and builds string keys from its type, code and optional market,
 * extended by an AshiTypeUnit id for per-period keys.
 */
package com.renlazo.chart.chart.ui.model

data class ChartSource(
        var type: SourceType,
        var code: String,
        var market: String? = null,
        var isMinuteAshiEnabled: Boolean = true
) {
    fun toSymbolKey(): String {
        // Without a market the key is just rawValue, underscore and code.
        val m = this.market?.let { "." + it } ?: ""
        return this.type.rawValue + "_" + this.code + m
    }

    fun getKeyFor(ashiTypeUnit: AshiTypeUnit): String {

        return this.toSymbolKey() + "." + ashiTypeUnit.id
    }
}
