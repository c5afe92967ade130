/*
 * Mutable cell display strings: two start as dash placeholders, and the side texts come from
 * DateUtil.toDashedFormat().
 */
package jp.co.cyvatro.usstock.stockmodel

import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.account.toStringOrDefault

class FinanceCellTexts {
    var defaultText = "-"
    var percentText = "-%"
    var leftText = DateUtil.toDashedFormat()
    var rightText = DateUtil.toDashedFormat()

    // Only defaultText is taken over from other
    fun copyFrom(other: FinanceCellTexts?): FinanceCellTexts {
        defaultText = other?.defaultText.toStringOrDefault()
        // Returning this lets the call be chained onto a new instance.
        return this
    }
}
