/*
 * Holds one account-type row of valuation and profit figures, and is comparable so that a list of
 * rows sorts by account type.
 */
package jp.co.cyvatro.usstock.account.beans

import jp.co.cyvatro.usstock.enums.AccountType

data class ClassificationBean(
  val specificAccountCode: String,
  val frnEvaluationAmount: String?,
  val evaluationAmount: String?,
  var frnEvaluationProfitLoss: String?,
  var evaluationProfitLoss: String?,
  var frnEvaluationProfitLossPercent: String?,
  var evaluationProfitLossPercent : String?,
  val directionColor: Int,
  val frnDirectionColor: Int
) : Comparable<ClassificationBean> {
  /**
   * 口座区分（AccountType）の定義順で比較する
   */
  override fun compareTo(other: ClassificationBean): Int {
    // The ordinal difference follows AccountType's declaration order, and valueOf throws
    // IllegalArgumentException for a code that names no constant.
    return AccountType.valueOf(specificAccountCode).ordinal - AccountType.valueOf(other.specificAccountCode).ordinal
  }
}
