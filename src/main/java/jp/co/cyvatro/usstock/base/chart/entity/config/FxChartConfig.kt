/*
 * Storable chart feature switches pushed into a ChartConfig.
 */
package jp.co.cyvatro.usstock.base.chart.entity.config

import com.renlazo.chart.chart.ui.model.ChartConfig
import jp.co.cyvatro.usstock.base.chart.util.Storable

class FxChartConfig : Storable {

    var enable: Boolean = true
    var magnetEnabled: Boolean = true
    var isZoomEnabled: Boolean = true
    var isDrawingItemEnabled: Boolean = true
    /**
     * The enable flag gates each switch: with enable false, drawing items, zoom and magnet are all
     * turned off whatever their own flags say.
     */
    fun combineChartConfig(chartConfig: ChartConfig) {
        chartConfig.setDrawingItemEnabled(this.isDrawingItemEnabled.and(enable))
        chartConfig.setZoomEnabled(this.isZoomEnabled.and(enable))
        chartConfig.setMagnetEnabled(this.magnetEnabled.and(enable))
    }
}
