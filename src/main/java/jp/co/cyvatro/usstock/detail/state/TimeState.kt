package jp.co.cyvatro.usstock.detail.state

import jp.co.cyvatro.usstock.stockmodel.FinanceCellTexts
import java.util.Date

class TimeState : ViewState() {
    /**
     * Null until an update time is recorded.
     */
    var updatedAt: Date? = null
    var pageState: FinanceCellTexts = FinanceCellTexts()
}
