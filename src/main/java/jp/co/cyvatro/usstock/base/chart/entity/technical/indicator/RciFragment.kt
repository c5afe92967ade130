/*
 * Supplies TechnicalSettingFragment with ChartItem.RCI and three switchable rows, rci1, rci2 and
 * rci3. Each row pairs an on/off key with a span key. The titles come from ChartStyle's E-suffixed
 * short, mid and long term labels rather than from literals.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class RciFragment :
    TechnicalSettingFragment() {

    private val indicatorItem: NamedItem = ChartItem.RCI
    override fun observeViewModel(): NamedItem = indicatorItem

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        val adapterItemList = ArrayList<TechnicalItem>()
        // The numeral in each key matches the row's position: rci1 is first, with the short-term
        // label, and rci3 is last, with the long-term one. No min or max is set, so
        // TechnicalItem's defaults apply.
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "rci1On"
                intKey = "rci1Span"
                title = ChartStyle.shortTermLabelE
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "rci2On"
                intKey = "rci2Span"
                title = ChartStyle.midTermLabelE
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "rci3On"
                intKey = "rci3Span"
                title = ChartStyle.longTermLabelE
            }
        )
        return adapterItemList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
