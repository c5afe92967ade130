/*
 * Supplies TechnicalSettingFragment with ChartItem.OBV and an empty settings list, so this screen
 * offers no span or on/off rows. The private field fixes the indicator, and observeViewModel
 * returns it unchanged.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class ObvFragment :
    TechnicalSettingFragment() {

    private val indicatorItem: NamedItem = ChartItem.OBV
    override fun observeViewModel(): NamedItem = indicatorItem

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        val adapterItemList = ArrayList<TechnicalItem>()
        return adapterItemList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
