/*
 * Nine summary display strings, each starting as a dash placeholder until a caller assigns it.
 */
package jp.co.cyvatro.usstock.stockmodel

class FinanceSummaryValues {
    var firstValue = "-"
    var secondValue = "-"

    var thirdValue = "-"
    var fourthValue = "-"
    var fifthValue = "-"

    var sixthValue = "-"
    var seventhValue = "-"

    var eighthValue = "-"

    var ninthValue = "-"
}
