/*
 * Carries one trade limit row as nullable strings: code, name, deficit amount, trade date and
 * value date. Text fields default to "-" and the two dates to empty strings.
 */
package jp.co.cyvatro.usstock.account.beans

data class TradeLimit(
    val securitiesCode: String? = "-", // 証券コード
    val securitiesName: String? = "-", // 証券名
    val deficitBalanceAmount: String? = "-", // 不足金額
    //取引日
    val tradeDate: String? = "",
    //受渡日
    val valueDate: String? = ""
){

    override fun toString(): String {
        return "TradeLimitBean(securitiesCode=$securitiesCode, securitiesName=$securitiesName, deficitBalanceAmount=$deficitBalanceAmount, tradeDate=$tradeDate, valueDate=$valueDate)"
    }
}
