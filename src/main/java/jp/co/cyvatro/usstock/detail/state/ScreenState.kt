/*
 * Top-level screen state combining detail, order and summary sub-states with a loaded flag that
 * starts false.
 */
package jp.co.cyvatro.usstock.detail.state

class ScreenState {
    var loaded: Boolean = false
    var detailState: DetailState = DetailState()
    var completeState: OrderState = OrderState()
    var summaryState: SummaryState = SummaryState()
}
