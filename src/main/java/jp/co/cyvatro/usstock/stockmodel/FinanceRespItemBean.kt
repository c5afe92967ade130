/*
 * Pairs an EstimateType with an optional details item, with data-class equality and copy.
 */
package jp.co.cyvatro.usstock.stockmodel

import jp.co.cyvatro.usstock.account.balance.fragment.FinancialDetailsItem
import jp.co.cyvatro.usstock.enums.EstimateType

data class FinanceRespItemBean(
    val type: EstimateType,
    //詳細型
    val detailItem: FinancialDetailsItem?
)
