/*
 * Supplies TechnicalSettingFragment with ChartItem.PSYCHOLOGICAL and a single row that holds the
 * span under the key psychoSpan. The row has no on/off key.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class PsychologicalFragment :
    TechnicalSettingFragment() {

    private val indicatorItem: NamedItem = ChartItem.PSYCHOLOGICAL
    override fun observeViewModel(): NamedItem = indicatorItem

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        val adapterItemList = ArrayList<TechnicalItem>()
        adapterItemList.add(
            TechnicalItem().apply {
                intKey = "psychoSpan"
                title = "期間"
            }
        )
        // The list has one element here, so this sets only the span row's range to 1 through 255.
        // A row added before this loop would get the same range.
        adapterItemList.onEach {
            it.min = 1
            it.max = 255
        }
        return adapterItemList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
