/*
 * Holds fixed values shared across the app: HTTP status-code patterns, the market, product and
 * currency codes, a default built once from the user agent, and a list of treasury symbols.
 */
package jp.co.cyvatro.usstock.config

import jp.co.cyvatro.usstock.network.UserAgent
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ForeignProductCode

object StockConstants {
    val instance: StockConstants
        get() = this


    /**
     * Anchored at both ends, so "404" matches but "4040" or " 404" does not.
     */
    val code4xxRegex = Regex("^4[0-9]{2}$")
    val code5xxRegex = Regex("^5[0-9]{2}$")

    val primes = listOf(11F, 13F, 17F, 19F)

    /**
     * Define Market & currency & stock type.
     */
    val market = CountryCode.US
    val stockType = ForeignProductCode.FOREIGN_STOCK
    val currency = CurrencyCode.USD

    /**
     * Default value.
     */
    val defaultValue = UserAgent.buildUserAgent()

    /**
     * US Treasury yield symbols.
     */
    val treasurySymbols = listOf("US10YT=XX" , "US2YT=XX", "US30YT=XX", "US5YT=XX")

}
