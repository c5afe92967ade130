/*
 * Holds three finance value objects for a panel, each default-constructed; since all are var,
 * callers can replace any of them whole.
 */
package jp.co.cyvatro.usstock.detail.state

import jp.co.cyvatro.usstock.stockmodel.FinanceRatioValues
import jp.co.cyvatro.usstock.stockmodel.FinanceSummaryValues
import jp.co.cyvatro.usstock.stockmodel.FinanceValuePair

class PanelState {

    var quote: FinanceRatioValues = FinanceRatioValues()

    var trade: FinanceSummaryValues = FinanceSummaryValues()

    var board: FinanceValuePair = FinanceValuePair()
}
