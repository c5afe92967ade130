package jp.co.cyvatro.usstock.base.chart.entity.technical

/** One setting row: a switch bound to [boolKey] and/or a slider bound to [intKey] within [min]..[max]. */
class TechnicalItem {

    var title: String = ""
    var boolKey: String? = null
    var intKey: String? = null
    /**
     * With these defaults the fragment's slider runs from 0 to 254, shown as 1 to 255.
     */
    var min = 1
    var max = 255
}
