/*
 * Price request posted to the /ar/api/bi/price path and decoded as HeracrossPriceResponse;
 * PriceFetcher uses it whenever it does not choose DelayedPriceRequest.
 */
package jp.co.cyvatro.usstock.price.fetch.request

import jp.co.cyvatro.usstock.service.modules.heracross.request.HeracrossPriceRequest
import jp.co.cyvatro.usstock.service.modules.heracross.response.HeracrossPriceResponse

class PriceRequest(
    override val requestBuilder: () -> HeracrossPriceRequest
) : HeracrossRequestBase<HeracrossPriceRequest, HeracrossPriceResponse>() {
    override val typeReference = HeracrossPriceResponse::class
    override val path = "/ar/api/bi/price"
}
