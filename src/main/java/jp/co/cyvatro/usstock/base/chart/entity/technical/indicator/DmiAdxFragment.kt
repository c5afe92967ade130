/*
 * Supplies TechnicalSettingFragment with ChartItem.DMI_ADX and three setting rows: the ±DI row
 * first, then rows titled by ChartStyle.adxLabel and ChartStyle.adxrLabel. Each row pairs an
 * on/off key with a span key, so every line of this indicator can be switched and given its own
 * span. The list is rebuilt on each call to observeLoginRetry.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class DmiAdxFragment :
    TechnicalSettingFragment() {

    private val indicatorItem: NamedItem = ChartItem.DMI_ADX
    override fun observeViewModel(): NamedItem = indicatorItem

    /**
     * The keys are string literals with no shared constant, so each must stay spelled exactly as
     * the code that reads these settings expects. The rows reach the superclass in the order they
     * are added here.
     */
    override fun observeLoginRetry(): ArrayList<TechnicalItem>  {
        val adapterItemList = ArrayList<TechnicalItem>()
        adapterItemList.add(
            TechnicalItem().apply {
                // Only this row has a literal title; the other two take their titles from
                // ChartStyle.
                boolKey = "dmiDiOn"
                intKey = "dmiAverageSpan"
                title = "±DI"
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "dmiAdxOn"
                intKey = "dmiAdxSpan"
                title = ChartStyle.adxLabel
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "dmiAdxrOn"
                intKey = "dmiAdxrSpan"
                title = ChartStyle.adxrLabel
            }
        )
        return adapterItemList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
