/*
 * Defines fixed option lists for the market ranking and security-type filters, each pairing a
 * label string from app resources with the matching query enum's rawValue. The labels are read
 * once, when the object is first accessed.
 */
package jp.co.cyvatro.usstock.list.filter

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.graphql.input.PortfolioColumn
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.view.pop.RankingTypePopup.RankingType

object MarketFilterOptions {
    /**
     * Order matters here: index 0, the buy/sell column, is what defaultRanking returns.
     */
    val rankingOptions: List<RankingType> = listOf(
        RankingType(
            App.instance().resources.getString(R.string.txt_market_ranking_buy_sell),
            PortfolioColumn.BUY_SELL.rawValue
        ),
        RankingType(
            App.instance().resources.getString(R.string.txt_market_ranking_exec),
            PortfolioColumn.EXEC.rawValue
        ),
        RankingType(
            App.instance().resources.getString(R.string.txt_market_ranking_poss_cnt),
            PortfolioColumn.POSS_CNT.rawValue
        ),
        RankingType(
            App.instance().resources.getString(R.string.txt_market_ranking_poss_bal),
            PortfolioColumn.POSS_BAL.rawValue
        )
    )

    /**
     * A getter, so it reads the current first element on each call.
     */
    val defaultRanking get() = rankingOptions[0]

    /**
     * Reuses the RankingType pair for security types, with a SecurityType rawValue as the value.
     */
    val securityTypeOptions: List<RankingType> = listOf(
        RankingType(
            App.instance().resources.getString(R.string.txt_market_securities_stock),
            SecurityType.STOCK.rawValue
        ),
        RankingType(
            App.instance().resources.getString(R.string.txt_market_securities_etf),
            SecurityType.ETF.rawValue
        ),
        RankingType(
            App.instance().resources.getString(R.string.txt_market_securities_adr),
            SecurityType.ADR.rawValue
        )
    )

    /**
     * Defaults to the first entry, the stock type.
     */
    val defaultSecurityType get() = securityTypeOptions[0]
}
