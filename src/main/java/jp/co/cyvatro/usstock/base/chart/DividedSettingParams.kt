/*
 * Wraps one ChartPageSetting. create() returns a new instance holding a fresh setting with the
 * four default chart pairs.
 */
package jp.co.cyvatro.usstock.base.chart

import jp.co.cyvatro.usstock.base.chart.util.Storable

class DividedSettingParams : Storable {

    // Page Setting
    var setting: ChartPageSetting = ChartPageSetting()
    companion object {
        fun create(): DividedSettingParams {
            val params = DividedSettingParams()

            params.setting = ChartPageSetting()

            return params
        }
    }
}
