/*
 * Supplies TechnicalSettingFragment with ChartItem.RSI and three switchable rows, rsi1 to rsi3,
 * each pairing an on/off key with a span key. The titles come from ChartStyle's D-suffixed short,
 * mid and long term labels, while RciFragment uses the E-suffixed ones.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.indicator

import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class RsiFragment :
    TechnicalSettingFragment() {

    private val indicatorItem: NamedItem = ChartItem.RSI
    override fun observeViewModel(): NamedItem = indicatorItem

    override fun observeLoginRetry(): ArrayList<TechnicalItem>  {
        val adapterItemList = ArrayList<TechnicalItem>()
        // The key numerals follow row order, from rsi1 with the short-term label first to rsi3
        // with the long-term label last. No min or max is set here, so TechnicalItem's defaults
        // bound each span.
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "rsi1On"
                intKey = "rsi1Span"
                title = ChartStyle.shortTermLabelD
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "rsi2On"
                intKey = "rsi2Span"
                title = ChartStyle.midTermLabelD
            }
        )
        adapterItemList.add(
            TechnicalItem().apply {
                boolKey = "rsi3On"
                intKey = "rsi3Span"
                title = ChartStyle.longTermLabelD
            }
        )
        return adapterItemList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
