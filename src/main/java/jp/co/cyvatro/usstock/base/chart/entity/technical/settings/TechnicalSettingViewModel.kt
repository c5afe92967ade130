/*
 * Holds two lists of ChartTechnicalParam for the technical settings screen: the committed values
 * and the ones being edited. Edits are committed by saving each parameter. Both lists are
 * lateinit, so they must be assigned before any getter or applyTempTechnicalParams runs, or an
 * UninitializedPropertyAccessException is thrown.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.settings

import android.app.Application
import com.renlazo.chart.chart.ui.model.Period
import com.renlazo.chart.chart.ui.model.TechnicalParamRegistry
import com.renlazo.chart.chart.ui.model.item.ChartTechnicalParam
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class TechnicalSettingViewModel(application: Application) : BaseViewModel2(application) {

    lateinit var technicalParam: ArrayList<ChartTechnicalParam>
    lateinit var tempTechnicalParam: ArrayList<ChartTechnicalParam>

    override fun initialize() {

    }

    /**
     * The index must be within tempTechnicalParam, or an IndexOutOfBoundsException is thrown.
     */
    fun getTempTechnicalParam(targetIndex: Int): ChartTechnicalParam {
        return tempTechnicalParam[targetIndex]
    }

    /**
     * Looks the index up in the list returned by TechnicalSettingFragment.getItems().
     */
    fun getAshiType(targetIndex: Int): Period {
        return TechnicalSettingFragment.getItems()[targetIndex]
    }

    fun onTargetSelected(index: Int) {

    }

    /**
     * After the assignment, technicalParam refers to the same list object as tempTechnicalParam,
     * so later changes to either list show in both.
     */
    fun applyTempTechnicalParams() {
        technicalParam = tempTechnicalParam
        for (tp in technicalParam) {
            tp.save()
        }

        // The registry is reset only after every parameter in the list has been saved.
        TechnicalParamRegistry.instance.reset()
    }

}
