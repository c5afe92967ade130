/*
 * Holds a nullable name, a distribution-history list that starts empty, and placeholder text that
 * defaults to a single dash.
 */
package jp.co.cyvatro.usstock.detail.state

import jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean

class SummaryState {
    var name: String? = null
    val rows: MutableList<DistributionHistoryBean> = ArrayList()
    var placeholder: String = "-"

    fun setLimit(i: Int) {
        // NO-OP
    }
}
