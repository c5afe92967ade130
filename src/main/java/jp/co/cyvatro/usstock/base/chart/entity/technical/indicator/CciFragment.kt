/*
 * Tells TechnicalSettingFragment, through its two overrides, that this screen is for ChartItem.CCI
 * and that it has no setting rows. Each call to observeLoginRetry builds a new, empty ArrayList.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class CciFragment :
    TechnicalSettingFragment() {

    /**
     * Held in a val, so observeViewModel returns the same item for the fragment's whole life.
     */
    private val indicatorItem: NamedItem = ChartItem.CCI
    override fun observeViewModel(): NamedItem = indicatorItem

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        val adapterItemList = ArrayList<TechnicalItem>()
        return adapterItemList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
