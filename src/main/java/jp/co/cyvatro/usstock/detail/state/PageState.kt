/*
 * Combines time, panel and chart sub-states with an active flag that starts false.
 */
package jp.co.cyvatro.usstock.detail.state

class PageState {

    var active: Boolean = false

    var timeState: TimeState = TimeState()

    var panelState: PanelState = PanelState()

    var chartState: ChartState = ChartState()
}
