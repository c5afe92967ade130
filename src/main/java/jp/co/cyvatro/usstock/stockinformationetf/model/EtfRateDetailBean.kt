/*
 * Mutable holder for five rate detail strings, each starting as "-".
 */
package jp.co.cyvatro.usstock.stockinformationetf.model

class EtfRateDetailBean {
    var amount: String = "-"
    var change: String = "-"
    var nav: String = "-"
    var rate: String = "-"
    var unit: String = "-"
}
