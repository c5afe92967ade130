/*
 * Fetches candles over a range for one RIC, with parameters copied from a CandleRangeRequest built
 * just before sending.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import jp.co.cyvatro.usstock.service.restful.request.CandleRangeRequest
import jp.co.cyvatro.usstock.service.restful.response.ChartResponse

class CandleRangeRequest2(
        private var requestBuilder: () -> CandleRangeRequest
        ) : LazyRequest<CandleRangeRequest, ChartResponse>() {

    override fun getRequestBuilder(): () -> CandleRangeRequest = requestBuilder

    /**
     * Calls the builder on every read just to take its ric.
     */
    override val path: String get() = "information/chart/rics/${getRequestBuilder()().ric}/candles"

    override val typeReference = ChartResponse::class
}
