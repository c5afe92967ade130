/*
 * Supplies TechnicalSettingFragment with ChartItem.MOMENTUM and two setting rows: the momentum
 * span, which has no on/off key, and the signal row, which has both a span key and an on/off key.
 * A new list is built on each call.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class MomentumFragment :
    TechnicalSettingFragment() {

    private val indicatorItem: NamedItem = ChartItem.MOMENTUM
    override fun observeViewModel(): NamedItem = indicatorItem

    override fun observeLoginRetry(): ArrayList<TechnicalItem>  {
        val adapterItemList = ArrayList<TechnicalItem>()
        adapterItemList.add(
            TechnicalItem().apply {
                intKey = "momentumSpan"
                title = "期間"
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                // Setting intKey before boolKey makes no difference; inside apply the two
                // assignments are independent.
                intKey = "momentumSignalSpan"
                boolKey = "momentumSignalOn"
                title = "シグナル"
            }
        )
        return adapterItemList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
