/*
 * Supplies TechnicalSettingFragment with ChartItem.STOCHASTICS and three setting rows, each with
 * its own on/off key and span key. observeViewModel returns the fixed indicator field.
 * observeLoginRetry builds a fresh list each time, so changes a caller makes to one list do not
 * carry over to the next. No min or max is set, so every row keeps TechnicalItem's defaults.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class StochasticsFragment :
    TechnicalSettingFragment() {

    private val indicatorItem: NamedItem = ChartItem.STOCHASTICS
    override fun observeViewModel(): NamedItem = indicatorItem

    /**
     * Rows for K, D and slow D, in that order, each with its own on/off key and span key. Titles
     * come from ChartStyle.
     */
    override fun observeLoginRetry(): ArrayList<TechnicalItem>  {
        val adapterItemList = ArrayList<TechnicalItem>()
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "stochastKOn"
                intKey = "stochastKSpan"
                title = ChartStyle.stochKLabel
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "stochastDOn"
                intKey = "stochastDSpan"
                title = ChartStyle.stochDLabel
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                // Both keys for this row use the stochastSD prefix. They must stay distinct from
                // the stochastD keys of the row above, or the two rows would point at the same
                // settings.
                boolKey = "stochastSDOn"
                intKey = "stochastSDSpan"
                title = ChartStyle.slowStochDLabel
            }
        )
        return adapterItemList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
