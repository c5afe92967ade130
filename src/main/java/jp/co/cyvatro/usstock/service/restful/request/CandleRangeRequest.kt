/*
 * Holds the query for candles between a start datetime and an optional end, with annotations
 * marking which fields count as request parameters.
 */
package jp.co.cyvatro.usstock.service.restful.request

import java.net.URLEncoder

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.util.RequestIgnoreParam
import jp.co.cyvatro.usstock.util.RequestParam

data class CandleRangeRequest(
    @RequestParam val begin_datetime: String,
    @RequestParam val end_time: String? = null,
    @RequestIgnoreParam val security_id: String,
    @RequestParam val interval: String,
    @RequestParam val countryCode: String? = null
) : Storable {
    /**
     * Encoded again on each read with UTF-8 form encoding, so a space becomes '+' and '/' becomes
     * '%2F'.
     */
    val ric: String get() = URLEncoder.encode(security_id, "UTF-8")
}
