/*
 * Six display strings, each a dash placeholder until assigned; copyFrom returns this so it can
 * follow a constructor call.
 */
package jp.co.cyvatro.usstock.stockmodel

import jp.co.cyvatro.usstock.util.account.toStringOrDefault

class FinanceDetailTexts {
    var firstText = "-"
    var secondText = "-"

    var thirdText = "-"
    var fourthText = "-"

    var fifthText = "-"
    var sixthText = "-"

    // Only fourthText is taken over from other
    fun copyFrom(other: FinanceDetailTexts?): FinanceDetailTexts {
        fourthText = other?.fourthText.toStringOrDefault()
        return this
    }
}
