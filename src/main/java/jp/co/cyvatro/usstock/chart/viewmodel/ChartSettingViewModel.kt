/*
 * Keeps divided-screen chart settings in memory, loaded at construction, hands out a screen's
 * chart pair list, and writes every loaded setting back through saveSettings.
 */
package jp.co.cyvatro.usstock.chart.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.base.chart.DividedSettingParams
import jp.co.cyvatro.usstock.base.chart.entity.ChartPairInfo
import jp.co.cyvatro.usstock.base.chart.entity.technical.FxChartDividedSetting

class ChartSettingViewModel(application: Application) : BaseViewModel2(application) {
    private val dividedSettings = ArrayList<DividedSettingParams>()
    override fun initData() {}
    init {
        MutableLiveData<Any>()
        dividedSettings.clear()
        // The range 0..0 runs once, so only screen 0 is loaded and getChartPairs with any other
        // index throws.
        for (i in 0..0)  {
            dividedSettings.add(FxChartDividedSetting(i).items)
        }
    }

    fun getChartPairs(screenIndex: Int): ArrayList<ChartPairInfo> {
        var result = ArrayList<ChartPairInfo>()
        result = dividedSettings[screenIndex].setting.chartPairList
        return result
    }

    fun saveSettings() {
        for (i in dividedSettings.indices) {
            val setting = dividedSettings[i]
            // Each setting is saved through a new FxChartDividedSetting built with the same index.
            val divided = FxChartDividedSetting(i)
            divided.items = setting
            divided.save()
        }
    }
}
