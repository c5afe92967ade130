package jp.co.cyvatro.usstock.stock.remote

import jp.co.cyvatro.usstock.graphql.MarketNewsHeadlineDetailQuery

/**
 * Picks headline2 from the response; null when the server leaves it out.
 */
object ForeignStatusMapper : Function1<MarketNewsHeadlineDetailQuery.Data, MarketNewsHeadlineDetailQuery.GetHeadline?> {
    override fun invoke(p1: MarketNewsHeadlineDetailQuery.Data): MarketNewsHeadlineDetailQuery.GetHeadline? {
        return p1.headline2
    }
}
