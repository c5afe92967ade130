/*
 * Holds a hash value and a market data type string, with helpers that read that string as a delay
 * flag or as a MarketDataType.
 */
package jp.co.cyvatro.usstock.service.restful.response

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.graphql.input.MarketDataType

class HashResponse : Storable {
    var hashValue: String? = null
    var realTimeType: String? = null

    /**
     * 遅延データかを判定
     */
    fun isDelay(): Boolean {
        // Any value other than REAL's raw value, including null, counts as delayed.
        return when (realTimeType) {
            MarketDataType.DELAY.rawValue -> true
            MarketDataType.REAL.rawValue -> false
            else -> true
        }
    }

    /**
     * StringをEnumに
     */
    fun realTimeType(): MarketDataType? = try {
        // A null string or any exception from the lookup returns null.
        realTimeType?.let { MarketDataType.valueOf(it) }
    } catch (e: Exception) {
        null
    }

}
