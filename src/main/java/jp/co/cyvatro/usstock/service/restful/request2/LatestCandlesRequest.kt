/*
 * Fetches the latest candles for one RIC through the listLatestCandles path, with parameters
 * copied from a LastCandlesRequest built just before sending.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import jp.co.cyvatro.usstock.service.restful.request.LastCandlesRequest
import jp.co.cyvatro.usstock.service.restful.response.ChartResponse

class LatestCandlesRequest(
        private var requestBuilder: () -> LastCandlesRequest
        ) : LazyRequest<LastCandlesRequest, ChartResponse>() {

    override fun getRequestBuilder(): () -> LastCandlesRequest = requestBuilder

    /**
     * Invokes the builder on every read only to take its ric.
     */
    override val path: String get() = "information/chart/rics/${getRequestBuilder()().ric}/candles:listLatestCandles"

    override val typeReference = ChartResponse::class
}
