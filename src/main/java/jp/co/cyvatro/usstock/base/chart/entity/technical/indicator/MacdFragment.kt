/*
 * Supplies TechnicalSettingFragment with ChartItem.MACD and three setting rows, keyed
 * macdShortSpan, macdLongSpan and macdSignalSpan in that order. Only the signal row has an on/off
 * key, so the two EMA spans can be edited from this list but not switched off. A new list is built
 * on each call.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class MacdFragment :
    TechnicalSettingFragment() {

    private val indicatorItem: NamedItem = ChartItem.MACD
    override fun observeViewModel(): NamedItem = indicatorItem

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        val adapterItemList = ArrayList<TechnicalItem>()
        // No boolKey is set in this row or the next, so both keep TechnicalItem's default for it.
        adapterItemList.add(
            TechnicalItem().apply {
                intKey = "macdShortSpan"
                title = "短期EMA"
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                intKey = "macdLongSpan"
                title = "長期EMA"
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "macdSignalOn"
                intKey = "macdSignalSpan"
               title = "シグナル"
            }
        )
        return adapterItemList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
