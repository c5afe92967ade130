/*
 * Base holder for DetailState and TimeState, which inherit all of its fields. The list is a val,
 * so its contents can change but its reference cannot; the other holders are var and can be
 * replaced whole.
 */
package jp.co.cyvatro.usstock.detail.state

import jp.co.cyvatro.usstock.stockmodel.FinanceCellTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts
import jp.co.cyvatro.usstock.stockmodel.VolumeBean
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

/**
 * Base class for view states
 */
open class ViewState {
    val priceState: MutableList<VolumeBean> = ArrayList()

    var items: FinanceRowTexts = FinanceRowTexts()

    /**
     * Its type is FinanceDetailTexts, not the ChartState class that PageState holds under the same
     * name.
     */
    var chartState: FinanceDetailTexts = FinanceDetailTexts()
    var pageState: FinanceCellTexts = FinanceCellTexts()

    /**
     * Header states
     */
    var headerState: StockHeader = StockHeader()
}
