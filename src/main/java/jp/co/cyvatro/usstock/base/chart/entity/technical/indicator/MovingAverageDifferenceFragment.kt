/*
 * Supplies TechnicalSettingFragment with ChartItem.MOVING_AVERAGE_DIFFERENCE and three switchable
 * rows for the short, middle and long spans. Once the rows are built, each gets the same allowed
 * range, 1 to 255. Apart from PsychologicalFragment, the other indicators here leave min and max
 * at TechnicalItem's defaults.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class MovingAverageDifferenceFragment :
    TechnicalSettingFragment() {

    private val indicatorItem: NamedItem = ChartItem.MOVING_AVERAGE_DIFFERENCE
    override fun observeViewModel(): NamedItem = indicatorItem

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        val adapterItemList = ArrayList<TechnicalItem>()
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "maDifferenceShortOn"
                intKey = "maDifferenceShortSpan"
                title = "短期"
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "maDifferenceMiddleOn"
                intKey = "maDifferenceMiddleSpan"
                title = "中期"
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "maDifferenceLongOn"
                intKey = "maDifferenceLongSpan"
                title = "長期"
            }
        )
        // onEach changes the items in place and its return value is ignored, so only rows already
        // in the list are covered. Here all three rows end with min 1 and max 255; a row added
        // after this loop would keep the default range.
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
