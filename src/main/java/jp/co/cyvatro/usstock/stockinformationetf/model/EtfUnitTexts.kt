/*
 * Mutable set of ETF unit display texts, each starting as a placeholder: a dash, "-%", a DateUtil
 * dashed date, or a string resource formatted with "-". Each instance reads the date and the app's
 * strings when it is created, so App.instance() must already be available at that point.
 */
package jp.co.cyvatro.usstock.stockinformationetf.model

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.util.DateUtil

class EtfUnitTexts {
    var emptyMark: String = "-"
    var unitNote: String = "-(${DateUtil.toDashedFormat()})"
    var baseUnitLabel: String =
        App.instance().getString(R.string.txt_etf_base_unit, "-")
    var baseUnitNote: String = "-(${DateUtil.toDashedFormat()})"
    var totalUnitLabel: String =
        App.instance().getString(R.string.txt_etf_total_unit, "-")
    var emptyValue: String = "-"
    var unitValue: String = DateUtil.toDashedFormat()
    var percentValue: String = "-%"
    var unitValueAlt: String = DateUtil.toDashedFormat()
    var percentValueAlt: String = "-%"
    var baseUnitText: String = "-(${DateUtil.toDashedFormat()})"
    var totalUnitText: String =
        App.instance().getString(R.string.txt_etf_total_unit, "-")
}
