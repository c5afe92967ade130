/*
 * Tells whether an API path name is in a fixed set of names, so callers can branch on a small
 * group of known endpoints by exact name.
 */
package jp.co.cyvatro.usstock.util

object ApiPathFilter {

    private val fullPaths: List<String> = arrayListOf(
        "getIndicatorHash",
        "getIndicatorChartHash",
        "getEvaluationProfitLossSummary",
        "getExchangeRate",
        "getForeignStockAttentionSecurities",
        "getForeignStockEtf",
        "getForeignStockEtfPercentageChangeInPrice",
        "getForeignStockEtfDividendHistory",
        "getForeignStockPrice",
        "getForeignStockSecuritiesSummary",
        "getForeignStockAnnouncementSchedule"
    )

    private val hashPaths: List<String> = arrayListOf(
        "getBulletin",
        "getForeignStockChartHash",
        "getForeignStockPriceHash"
    )

    /**
     * Exact, case-sensitive match of the whole string against fullPaths; an empty string or any
     * other spelling returns false.
     */
    fun isWhitelisted(path: String): Boolean {
        return fullPaths.contains(path)
    }
}
