/*
 * Groups the data for an order view: a nullable code, two lists of rate items and brands that
 * start empty, and two holders for unit texts and rate details. ScreenState keeps one of these as
 * completeState.
 */
package jp.co.cyvatro.usstock.detail.state

import jp.co.cyvatro.usstock.stockinformationetf.model.BrandBean
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateDetailBean
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateItemBean
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfUnitTexts

class OrderState {

    var code: String? = null
    val orderItems: MutableList<EtfRateItemBean> = ArrayList()
    val fills: MutableList<BrandBean> = ArrayList()
    var ledger: EtfUnitTexts = EtfUnitTexts()
    var ticket: EtfRateDetailBean = EtfRateDetailBean()
}
