/*
 * Declares a chart setting that is built from a file name.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical

import com.renlazo.chart.chart.ui.model.ChartSetting

class FxChartSetting(fileName: String) : ChartSetting(fileName)
