/*
 * Keeps one shared registry of ChartTechnicalParam objects: one per Period, built by reset, plus a
 * per-chart map looked up by a prefixed chart id. saveAll saves both maps, and mergeFrom copies
 * another registry's settings into this one.
 */
package com.renlazo.chart.chart.ui.model

import com.renlazo.chart.chart.ui.model.item.ChartTechnicalParam

class TechnicalParamRegistry private constructor() {

    companion object {

        val instance = TechnicalParamRegistry()
    }

    private val ashiParams: MutableMap<Period, ChartTechnicalParam> = mutableMapOf()

    private val chartParams: MutableMap<String, ChartTechnicalParam> = mutableMapOf()

    init {
        this.reset()
    }

    fun getParam(chartId: String): ChartTechnicalParam? {

        // Keys in chartParams carry the "TechnicalParam" prefix in front of the chart id.
        return this.chartParams["TechnicalParam" + chartId]
    }

    fun saveAll() {

        this.ashiParams.values.forEach { it.save() }

        this.chartParams.values.forEach { it.save() }
    }

    fun getParam(type: AshiTypeUnit): ChartTechnicalParam? {

        // Only the Period is used and the unit is ignored, so every unit of one Period shares a
        // single param.
        return this.ashiParams[type.ashiType]
    }

    /**
     * Overwrites the ashi params with those of [others],
     * then every chart param with the common ashi param of [others].
     */
    fun mergeFrom(others: TechnicalParamRegistry) {

        others.ashiParams.forEach { this.ashiParams[it.key]?.overwriteItems(it.value) }

        others.ashiParams.forEach { this.ashiParams[it.key]?.overwriteItems(it.value) }

        // The common-period param of others, when present, is written into every chart param;
        // without it, chart params stay unchanged.
        others.ashiParams[ChartTechnicalParam.commonPeriod()]?.let { common ->

            this.chartParams.values.forEach {
                it.overwriteItems(common)
            }
        }
    }

    fun reset() {

        // Clearing drops any earlier entries before each Period gets a fresh ChartTechnicalParam;
        // init calls this, so the map is full from construction.
        this.ashiParams.clear()
        Period.values().forEach {
            this.ashiParams[it] = ChartTechnicalParam(it)
        }
    }
}
