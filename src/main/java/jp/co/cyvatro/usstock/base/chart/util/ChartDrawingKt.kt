/*
 * Extension functions on ChartView that set the hand-drawing mode and toggle options related to
 * drawing. The mode and enable calls go through customLineHandler. The magnet and drawing-item
 * toggles change the view's config, redraw, and then copy the same flag into the shared config
 * from ChartConstants and save it, so the view and the stored setting stay in step.
 */
package jp.co.cyvatro.usstock.base.chart.util

import com.renlazo.chart.chart.ui.core.ChartView
import com.renlazo.chart.chart.ui.model.DrawingType
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.entity.config.FxChartConfig

/**
 * Setting a mode always turns drawing on, even when the mode passed is null.
 */
fun ChartView.setDrawingMode(mode: DrawingType?) {
    this.customLineHandler.setMode(mode)
    setEnableDrawing(true)
}

fun ChartView.getDrawingMode(): DrawingType? {
    return this.customLineHandler.getMode()
}

/**
 * The drawn lines are refreshed only while customLineEnable is true.
 */
fun ChartView.setEnableDrawing(isEnabled: Boolean) {
    this.customLineHandler.setEnabled(isEnabled)
    if (customLineEnable) {
        refreshDrawing()
    }
}

fun ChartView.changeMagnet(isEnabled: Boolean) {
    val pref = this.config
    pref.setMagnet(isEnabled)
    // The changed config object is assigned back so that it goes through the view's config
    // property.
    config = pref
    redraw()
    ChartConstants.getChartConfig().apply {
        magnetEnabled = isEnabled
        ChartConstants.saveConfig(this)
    }
}

fun ChartView.clearDrawingMode() {
    customLineHandler.clear()
    //手動で書いたものをクリア
}

fun ChartView.changeDrawingItemEnabled(isEnabled: Boolean) {
    val pref = this.config
    pref.setDrawingItemEnabled(isEnabled)
    config = pref
    if (customLineEnable) {
        refreshDrawing()
    }
    redraw()
    ChartConstants.getChartConfig().apply {
        isDrawingItemEnabled = isEnabled
        ChartConstants.saveConfig(this)
    }
}

/**
 * Opens or closes custom line mode; the chart redraws its lines either way.
 */
fun ChartView.setCustomLineActive(active: Boolean) {
    config.customLineEnable = active
    refreshDrawing()
}
