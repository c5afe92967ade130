/*
 * Extends ViewState with one EtfUnitTexts holder, default-constructed on creation.
 */
package jp.co.cyvatro.usstock.detail.state

import jp.co.cyvatro.usstock.stockinformationetf.model.EtfUnitTexts

class DetailState : ViewState() {

    var unitState: EtfUnitTexts = EtfUnitTexts()
}
