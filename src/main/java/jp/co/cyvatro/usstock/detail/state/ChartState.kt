/*
 * Holds the chart rows as a mutable FinanceRespItemBean list that starts empty.
 */
package jp.co.cyvatro.usstock.detail.state

import jp.co.cyvatro.usstock.stockmodel.FinanceRespItemBean

class ChartState {
    val rows: MutableList<FinanceRespItemBean> = ArrayList()
}
