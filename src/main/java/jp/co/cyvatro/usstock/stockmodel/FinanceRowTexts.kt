/*
 * Five row display strings, each a dash until assigned.
 */
package jp.co.cyvatro.usstock.stockmodel

class FinanceRowTexts {
    var firstText = "-"
    var secondText = "-"
    var thirdText = "-"
    var fourthText = "-"
    var fifthText = "-"
}
