/*
 * Serializable market description, built empty, from a MarketFragment, or from explicit values.
 * Both filled constructors look up name in ErrorMapper.getTimeZones() by the stored code, leaving
 * it null when the code is missing from that map.
 */
package jp.co.cyvatro.usstock.view.stockheader.model

import java.io.Serializable
import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.network.graphql.ErrorMapper

class MarketInfo : Serializable {
    var type: ExchangeMarket? = null
    var region: String? = null
    var exchange: String? = null
    var code: String? = null
    var name: String? = null

    constructor()

    constructor(marketFragment: MarketFragment) {
        this.type = marketFragment.marketCode
        this.region = marketFragment.marketName
        this.exchange = marketFragment.marketShortName
        // code holds the fragment's time zone, and that same value keys the name lookup below.
        this.code = marketFragment.timeZone
        this.name = ErrorMapper.getTimeZones().getOrDefault(marketFragment.timeZone, null)
    }

    constructor(
        type: ExchangeMarket?,
        region: String?,
        exchange: String?,
        code: String?
    ) {
        this.type = type
        this.region = region
        this.exchange = exchange
        this.code = code
        this.name = ErrorMapper.getTimeZones().getOrDefault(code, null)
    }
}
