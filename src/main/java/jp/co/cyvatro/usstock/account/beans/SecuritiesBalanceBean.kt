/*
 * Describes one holding row, with several values paired as a plain field and an frn-prefixed
 * field.
 */
package jp.co.cyvatro.usstock.account.beans

/**
 * No property has a default, so all twenty-one must be passed; only the four profit-loss fields
 * are var, and the two direction colors are Int.
 */
data class SecuritiesBalanceBean(
    val listedSecuritiesStatus: String?,
    val specificAccountCode: String,
    val securitiesName: String?,
    val securitiesCode: String?,
    val marketCode: String,
    val securitiesQuantity: String?,
    val evaluationAmount: String?,
    val frnEvaluationAmount: String?,
    val lastPrice: String?,
    val tickArrow: String,
    val acquisitionPrice: String?,
    val frnAcquisitionPrice: String?,
    var evaluationProfitLossPercent: String?,
    var frnEvaluationProfitLossPercent: String?,
    var evaluationProfitLoss: String?,
    var frnEvaluationProfitLoss: String?,
    val countryCode: String,
    val currencyCode: String,
    val directionColor: Int,
    val frnDirectionColor: Int,
    val ric: String?,
)
