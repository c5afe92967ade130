/*
 * Holds the query for a count of candles up to an optional end, with annotations marking which
 * fields count as request parameters.
 */
package jp.co.cyvatro.usstock.service.restful.request

import java.net.URLEncoder

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.util.RequestIgnoreParam
import jp.co.cyvatro.usstock.util.RequestParam

data class LastCandlesRequest(
    @RequestParam val count: Int,
    @RequestParam val end: String? = null,
    @RequestParam val interval: String,
    @RequestIgnoreParam val security_id: String,
    @RequestParam val countryCode: String? = null
) : Storable {
    /**
     * Encoded again on each read with UTF-8 form encoding, so a space becomes '+' and '/' becomes
     * '%2F'.
     */
    val ric: String get() = URLEncoder.encode(security_id, "UTF-8")
}
