/*
 * Configures the technical-settings screen for ChartItem.WMSR: it reports that item and describes
 * one editable integer parameter for it.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class WmsrTechnicalSetting : TechnicalSettingFragment() {


    private val itemType:NamedItem = ChartItem.WMSR

    override fun observeViewModel(): NamedItem {
        return itemType
    }


    /**
     * Builds a new list on every call with a single TechnicalItem: intKey "wmsrSpan" names the
     * integer parameter, and the title 期間 (period) is its label.
     */
    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        var list = ArrayList<TechnicalItem>()
        var t1 = TechnicalItem()
        t1.intKey = "wmsrSpan"
        t1.title = "期間"
        list.add(t1)

        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
