/*
 * Price request posted to the /ad/api/bi/price path and decoded as HeracrossPriceResponse;
 * PriceFetcher picks it for delayed screens.
 */
package jp.co.cyvatro.usstock.price.fetch.request

import jp.co.cyvatro.usstock.service.modules.heracross.request.HeracrossPriceRequest
import jp.co.cyvatro.usstock.service.modules.heracross.response.HeracrossPriceResponse

class DelayedPriceRequest(
    override val requestBuilder: () -> HeracrossPriceRequest
) : HeracrossRequestBase<HeracrossPriceRequest, HeracrossPriceResponse>() {
    override val typeReference = HeracrossPriceResponse::class
    override val path = "/ad/api/bi/price"
}
