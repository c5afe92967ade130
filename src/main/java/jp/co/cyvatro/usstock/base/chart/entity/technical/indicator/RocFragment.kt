/*
 * Supplies TechnicalSettingFragment with ChartItem.ROC and no setting rows.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class RocFragment :
    TechnicalSettingFragment() {

    private val indicatorItem: NamedItem = ChartItem.ROC
    override fun observeViewModel(): NamedItem = indicatorItem

    /**
     * Returns a new empty list on each call rather than a shared one, so a caller that adds to it
     * cannot affect later calls.
     */
    override fun observeLoginRetry(): ArrayList<TechnicalItem>  {
        return ArrayList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
