/*
 * Frn-prefixed and plain profit-loss strings default to a dash; both colour ints have no default,
 * so every caller must pass them.
 */
package jp.co.cyvatro.usstock.account.beans

import androidx.annotation.ColorInt

data class ProfitLossSummaryBean(
    val frnEvaluationAmount: String? = "-",
    val evaluationAmount: String? = "-",
    var frnEvaluationProfitLoss: String? = "-",
    var evaluationProfitLoss: String? = "-",
    var frnEvaluationProfitLossPercent: String? = "-",
    var evaluationProfitLossPercent: String? = "-",
    @ColorInt val directionColor: Int,
    @ColorInt val frnDirectionColor: Int,
)
