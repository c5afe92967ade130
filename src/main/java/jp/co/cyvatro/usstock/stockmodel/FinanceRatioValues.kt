/*
 * Ratio display strings whose placeholders already carry a 倍 or % suffix where the field has one,
 * else a bare dash.
 */
package jp.co.cyvatro.usstock.stockmodel

class FinanceRatioValues {
    var valueOne = "-倍"
    var percentOne = "-%"
    var multipleTwo = "-倍"

    var valueOne2 = "-"
    var percentTwo = "-%"
    var percentThree = "-%"
    var valueTwo = "-"
    var valueThree = "-"
    var valueFour = "-"
    var multipleThree = "-倍"
    var valueFive = "-"
    var valueSix = "-"
}
